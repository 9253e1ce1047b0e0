/*
 * Shows the child companies stored as a JSON array under the "ChildCompany" preference and lets
 * the user pick one. A pick saves its clientid and clientname to preferences. If the screen was
 * opened with "from" equal to "login", it then opens DashboardActivity. In every case the screen
 * finishes, so the previous screen sees the saved choice.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ChildCompanyAdapter;
import evrano.cloudapp.net.cpsservices.Common.DividerItemDecoration;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.LoginEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class ChildCompanyActivity extends AppCompatActivity {
    private ChildCompanyAdapter.OnCompanySelectionListener onCompanySelectionListener;
    private Activity CurrentActivity = this;
    private RecyclerView rv_child_client;
    private String childcompany;
    /**
     * Set from the "from" extra; only "login", ignoring case, makes a pick open the dashboard.
     */
    private String from;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_company);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();
        UIComponent();
    }

    private void init() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        final SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
        childcompany = spm.GetSPDataString("ChildCompany", "");

        // Callers must start this screen with extras, because getExtras() is read here without a
        // null check.
        from = getIntent().getExtras().getString("from");
    }

    private void UIComponent() {
        rv_child_client = findViewById(R.id.rv_child_client);
        LinearLayoutManager llm = new LinearLayoutManager(CurrentActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_child_client.setLayoutManager(llm);
        rv_child_client.addItemDecoration(new DividerItemDecoration(CurrentActivity, LinearLayoutManager.VERTICAL, 0));
        // The list is built once with a fixed adapter, so fixed size is declared.
        rv_child_client.setHasFixedSize(true);

        onCompanySelectionListener = new ChildCompanyAdapter.OnCompanySelectionListener() {
            @Override
            public void onSelect(String clientid, String clientname) {
                SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                // The selection is saved before finish so that screens resumed or started
                // afterwards can read it.
                spm.SetSPDataString("clientid", clientid);
                spm.SetSPDataString("clientname", clientname);
                // From any other origin, finish simply returns to the screen that opened this one.
                if (from.equalsIgnoreCase("login")) {
                    Intent SelectActivity = new Intent(CurrentActivity, DashboardActivity.class);
                    SelectActivity.putExtra("from", "home");
                    startActivity(SelectActivity);
                }
                finish();
            }
        };

        // Gson turns the stored JSON array into an array, and each element becomes one row.
        LoginEntity.LoginData.ChildCompany[] childCompanies = Smart.GetGSON().fromJson(childcompany, LoginEntity.LoginData.ChildCompany[].class);

        // Copied into an ArrayList because Arrays.asList returns a fixed-size view of the array.
        ArrayList<LoginEntity.LoginData.ChildCompany> dataList = new ArrayList<>(Arrays.asList(childCompanies));
        ChildCompanyAdapter adapter = new ChildCompanyAdapter(CurrentActivity, dataList, onCompanySelectionListener);
        rv_child_client.setAdapter(adapter);
    }
}

/*
 * Shows login-support contacts and email addresses taken from a remote-configuration JSON string.
 * onCreate gives both RecyclerViews vertical layout managers, then asks
 * FirebaseRemoteConfigurationChecker for the contact list, with this activity as the callback.
 * onLoginSupportContactListReceive parses the JSON and attaches one adapter to each list.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import evrano.cloudapp.net.cpsservices.Adapter.EcomLoginSupportAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.EcomLoginSupportEmailListAdapter;
import evrano.cloudapp.net.cpsservices.Common.FirebaseRemoteConfigurationChecker;
import evrano.cloudapp.net.cpsservices.Entity.EcomLoginSupportContactListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.lang.reflect.Type;

/**
 * The checker delivers the contact-list JSON through the LoginSupportContactList callback
 * implemented here.
 */
public class EcomLoginSupportActivity extends AppCompatActivity  implements FirebaseRemoteConfigurationChecker.LoginSupportContactList {

    private Activity CurrentActivity = this;
    private RecyclerView ecom_support_rv_contact_list, ecom_support_rv_email_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecom_login_support);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UIComponent();

        // Runs after UIComponent, because the callback sets adapters on the RecyclerViews that
        // UIComponent prepares.
        FirebaseRemoteConfigurationChecker.with(CurrentActivity).GetLoginSupportContactList(this).check();
    }

    /**
     * Each list gets its own LinearLayoutManager, because one manager cannot serve two
     * RecyclerViews.
     */
    private void UIComponent() {
        ecom_support_rv_contact_list = findViewById(R.id.ecom_support_rv_contact_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CurrentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ecom_support_rv_contact_list.setLayoutManager(linearLayoutManager);

        ecom_support_rv_email_list = findViewById(R.id.ecom_support_rv_email_list);
        linearLayoutManager = new LinearLayoutManager(CurrentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ecom_support_rv_email_list.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onLoginSupportContactListReceive(String contactListJson) {
        // serializeNulls and pretty printing affect only writing JSON; parsing here works the same
        // without them.
        GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
        gsonBuilder.setPrettyPrinting();
        Type type = new TypeToken<EcomLoginSupportContactListEntity>() {}.getType();

        EcomLoginSupportContactListEntity entity = gsonBuilder.create().fromJson(contactListJson, type);
        // The contact list and the email list come from the same parsed entity, and each goes to
        // its own adapter.
        EcomLoginSupportAdapter adapter = new EcomLoginSupportAdapter(CurrentActivity, entity.getContactlist());
        ecom_support_rv_contact_list.setAdapter(adapter);

        EcomLoginSupportEmailListAdapter emailListAdapter = new EcomLoginSupportEmailListAdapter(CurrentActivity, entity.getEmaillist());
        ecom_support_rv_email_list.setAdapter(emailListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like Back; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

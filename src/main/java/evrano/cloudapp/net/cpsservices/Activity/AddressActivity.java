/*
 * Lists the signed-in client's saved addresses from a web service and lets the user add, edit or
 * delete them. When the "from" extra is "select", the user can instead pick one address and return
 * it to the caller. UIComponent requests the list, and it is requested again after
 * AddNewAddressActivity returns RESULT_OK for request code 1001. The three-argument OnResponse
 * handles request code "126" (list) and the four-argument one handles "135" (delete); each parses
 * on the calling thread and posts view work through runOnUiThread. arr_address and
 * addressListAdapter are shared state: a list reply replaces both, and a confirmed delete removes
 * one entry and notifies the adapter.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evrano.cloudapp.net.cpsservices.Adapter.AddressListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse, WebService.WSResponseWithExtra {

    private Activity CurrentActivity = this;
    private RecyclerView rv_address_book;
    private AddressListAdapter addressListAdapter;
    /**
     * Built once in UIComponent before the first list request, so every adapter created by a list
     * reply gets the same callbacks.
     */
    private AddressListAdapter.onAddressClickListener onAddressClickListener;
    /**
     * ClientId and CompanyId come from shared preferences in init. From holds the "from" extra:
     * "select" means pick mode, and the value is also handed to the adapter and kept across
     * recreation.
     */
    private String ClientId, CompanyId, From;
    private ArrayList<AddressListEntity.Data> arr_address;
    /**
     * Becomes true only after an add or edit returns RESULT_OK, so onBackPressed can tell the
     * caller to reload.
     */
    private Boolean addressChange = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so the Calligraphy interceptor registered in init
        // can apply the default font as views inflate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Smart.SetToolBar(CurrentActivity, toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CurrentActivity, AddNewAddressActivity.class);
                // The add path shares request code 1001 with the edit path, so onActivityResult
                // refetches the list after either one succeeds.
                startActivityForResult(intent, 1001);
            }
        });
    }

    private void init() {

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Both ids fall back to an empty string when nothing is stored, and are sent unchanged in
        // the list request.
        ClientId = new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", "");
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");

        if (getIntent().getExtras() != null) {
            From = getIntent().getExtras().getString("from");
            // Only the value "select" is acted on; it switches the title to the select-address
            // text, and any other value keeps the default title.
            if (From.equals("select")) {
                setTitle(getString(R.string.select_address));
            }
        }

        arr_address = new ArrayList<>();
    }

    private void UIComponent() {
        rv_address_book = findViewById(R.id.rv_address_book);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CurrentActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_address_book.setLayoutManager(mLayoutManager);
        rv_address_book.setHasFixedSize(true);
        onAddressClickListener = new AddressListAdapter.onAddressClickListener() {
            @Override
            public void OnEdit(AddressListEntity.Data data) {
                Intent intent = new Intent(CurrentActivity, AddNewAddressActivity.class);
                // The chosen entry travels under Constants.Address, an extra the add button's
                // intent does not carry.
                intent.putExtra(Constants.Address, data);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void OnSelect(AddressListEntity.Data data) {
                // In pick mode the chosen address goes back to the caller under Constants.Address
                // with RESULT_OK, and this screen closes immediately.
                Intent intent = new Intent();
                intent.putExtra(Constants.Address, data);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void OnDelete(final AddressListEntity.Data addressListEntity) {
                // Deletion waits for the dialog answer. The address is captured through the final
                // parameter so the callback can read its addressid.
                Smart.showYesNoDialog(CurrentActivity, "Alert!", "Are you sure want to delete address? ", "Yes", "No", false, 1001, new YesNoAlertDialogListener() {
                    @Override
                    public void onYesNoDialogButtonClicked(int dialogId, int buttonId) {
                        // Positive button of the alertdialog is pressed
                        if (buttonId == 1) {
                            DeleteAddress(addressListEntity.addressid);
                        }
                    }
                }, getSupportFragmentManager());
            }
        };
        // The first request is made only after the listener exists, because the "126" handler
        // passes it to the new adapter.
        GetAddressList();


    }

    /**
     * Sends ClientId as both personid and clientid, with requiredall set to "1". The reply is
     * routed by request code "126" with an empty extra parameter.
     */
    private void GetAddressList() {
        Map<String, String> jsonValues = new HashMap<String, String>();

        jsonValues.put("companyid", CompanyId);
        jsonValues.put("personid", ClientId);
        jsonValues.put("clientid", ClientId);
        jsonValues.put("requiredall", "1");

        JSONObject jsonObject = new JSONObject(jsonValues);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // If FetchDataProgressDialog throws IOException, it is only logged and the current
            // list stays on screen.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/Service/CustomerAddressList/DeviceType=Android", body, "126", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void DeleteAddress(String addressid) {
        Map<String, String> jsonValues = new HashMap<String, String>();

        jsonValues.put("addressid", addressid);

        JSONObject jsonObject = new JSONObject(jsonValues);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // The address id is passed as the extra parameter so the "135" handler knows which
            // entry to drop once the server confirms the delete.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/Service/deleteAddress/DeviceType=Android", body, "135", addressid);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    @Override
    public void OnResponse(String RequestCode, String ExtraParam, String Response) {
        switch (RequestCode) {
            case "126":
                try {
                    if (!Smart.isStringNullOrEmpty(Response)) {

                        // An empty or null reply is ignored. A parse failure lands in the catch
                        // below and is only logged.
                        final AddressListEntity addressListEntity = Smart.GetGSON().fromJson(Response, AddressListEntity.class);
                        runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              // When statuscode is true, the whole list and its
                                              // adapter are replaced, so a reload after an add or
                                              // edit shows fresh data. When it is false, the
                                              // server's error message is shown and the old list
                                              // stays.
                                              if (addressListEntity.statuscode) {
                                                  arr_address = addressListEntity.getArr_data();
                                                  addressListAdapter = new AddressListAdapter(CurrentActivity, arr_address, onAddressClickListener, From);
                                                  rv_address_book.setAdapter(addressListAdapter);
                                                  addressListAdapter.notifyDataSetChanged();
                                              } else {
                                                  //Something went wrong
                                                  CustomToast.makeText(CurrentActivity, addressListEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();

                                              }
                                          }
                                      }
                        );

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void OnResponse(String RequestCode, String ExtraParam, String Status, String Response) {
        switch (RequestCode) {
            case "135":
                try {
                    if (!Smart.isStringNullOrEmpty(Response)) {
                        final BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(Response, BaseNewEntity.class);
                        runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                              if (baseNewEntity.statuscode) {
                                                  CustomToast.makeText(CurrentActivity, "Address Deleted Successfully.", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                                                  // contains and remove both use
                                                  // AddressListEntity.Data's equals, so the listed
                                                  // entry is matched against a Data built only from
                                                  // the deleted id.
                                                  if (arr_address.contains(new AddressListEntity.Data(ExtraParam))) {
                                                       arr_address.remove(new AddressListEntity.Data(ExtraParam));
                                                  }
                                                  // Runs even when no entry matched.
                                                  // addressListAdapter is the one made by the most
                                                  // recent list reply.
                                                  addressListAdapter.notifyDataSetChanged();


                                              } else {
                                                  //Something went wrong
                                                  CustomToast.makeText(CurrentActivity, baseNewEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();

                                              }
                                          }
                                      }
                        );

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave both the list and the change flag untouched.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            addressChange = true;
            GetAddressList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("onSaveInstanceState--" + From);

        // From is written to the saved state here and read back in onRestoreInstanceState when the
        // activity is recreated.
        outState.putString("from", From);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        From = savedInstanceState.getString("from");
        Log.e("onRestore", "" + From);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the same onBackPressed logic, so it can also return reload_data;
        // afterwards the item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Outside pick mode, after an add or edit, the caller receives RESULT_OK with reload_data
        // set to true. In pick mode, or when nothing changed, the default back handling runs
        // instead.
        if (addressChange && !"select".equals(From)) {
            Intent intent = new Intent();
            intent.putExtra("reload_data", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}

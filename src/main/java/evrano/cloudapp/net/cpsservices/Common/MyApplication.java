/*
 * Sets up process-wide services when the app starts. Before onCreate, attachBaseContext installs
 * MultiDex so classes in secondary dex files can load. onCreate then enables Crashlytics and tags
 * reports with the user read from SharedPrefManager. Next it registers the local ReActiveAndroid
 * database with its table classes and migrations. Last, it sets Firebase Remote Config defaults
 * and starts a fetch.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.ReActiveConfig;
import com.reactiveandroid.internal.database.DatabaseConfig;

import evrano.cloudapp.net.cpsservices.DatabaseManager.TabConsumptionTypeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabDoctorMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabHospitalMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductData;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductUnitsMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSalesPersonMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSchemeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabUnitOfMeasureMaster;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
     private static final String TAG = "MyApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics keeps this setting across launches, so collection stays on from the first
        // start onward.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        LogUser();
        // Every table class must be listed here to be usable. MIGRATION_1_2 and MIGRATION_2_3 carry
        // existing version 1 and 2 databases to version 3.
        DatabaseConfig databaseConfig = new DatabaseConfig.Builder(MerilCardioDB.class)
                .addModelClasses(TabHospitalMaster.class,
                        TabSalesPersonMaster.class,
                        TabDoctorMaster.class,
                        TabProductMaster.class,
                        TabProductUnitsMaster.class,
                        TabUnitOfMeasureMaster.class,
                        TabConsumptionTypeMaster.class,
                        TabSaveConsumptionEntry.class,
                TabSchemeMaster.class,
                        TabProductData.class)
                .addMigrations(MerilCardioDB.MIGRATION_1_2, MerilCardioDB.MIGRATION_2_3)
                .build();
        // Table classes can be read or saved only after this call registers the database
        // configuration built above.
        ReActiveAndroid.init(new ReActiveConfig.Builder(this)
                .addDatabaseConfigs(databaseConfig)
                .build());

        //Firebase config
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults apply until fetched values are activated, and for any key the server does not
        // define; note that force_number_of_product_per_page is stored as the string "20", not a
        // number.
        Map<String, Object>   remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("force_update_required",false);
        remoteConfigDefaults.put("force_update_current_version","1.0.0");
        remoteConfigDefaults.put("force_number_of_product_per_page","20");
        remoteConfigDefaults.put("force_update_store_url","");
        remoteConfigDefaults.put("sales_dashboard_promotion_block","");
        remoteConfigDefaults.put("sales_dashboard_second_block","");
        remoteConfigDefaults.put("sales_dashboard_second_block_header","");
        remoteConfigDefaults.put("sales_dashboard_third_block","");
        remoteConfigDefaults.put("sales_dashboard_third_block_header","");
        remoteConfigDefaults.put("sales_dashboard_fourth_block","");
        remoteConfigDefaults.put("sales_dashboard_fourth_block_header","");
        remoteConfigDefaults.put("sales_dashboard_offer_block","");
        remoteConfigDefaults.put("customer_app_is_login_required",false);
        remoteConfigDefaults.put("order_module_product_screen_configuration","");
        remoteConfigDefaults.put("login_support_contact_list","");

        // setDefaultsAsync returns a Task that is not waited on here.
        firebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // The argument is the minimum cache age in seconds, so nearly every launch asks the server
        // unless Firebase throttles the request; fetch only downloads, and readers see nothing new
        // until values are activated.
        firebaseRemoteConfig.fetch(1)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // A failed fetch is dropped silently, and the defaults or previously
                        // activated values stay in use.
                        if (task.isSuccessful()) {
                            LogUtils.printVerbose(TAG,"remote config is fetched.");
                            // fetchAndActivate applies the default minimum interval, so the values
                            // just fetched count as fresh and are activated from cache; its own
                            // result is not observed.
                            firebaseRemoteConfig.fetchAndActivate();
                        }
                    }
                });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, which precedes onCreate; on API 21 and later the platform
        // loads secondary dex files itself.
        MultiDex.install(this);
    }

    private void LogUser(){
        SharedPrefManager sharedPrefManager =new SharedPrefManager(getApplicationContext());
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();

        // With no stored client id, for example on a fresh install, the user id falls back to "0"
        // and the custom keys below are empty strings.
        instance.setUserId(sharedPrefManager.GetSPDataString(SharedPrefManager.SP_ClientId,"0"));

        instance.setCustomKey("Username",sharedPrefManager.GetSPDataString(SharedPrefManager.SP_ClientName,""));
        instance.setCustomKey("CompanyId",sharedPrefManager.GetSPDataString(SharedPrefManager.SP_CompanyID,""));
        instance.setCustomKey("ContactNumber",sharedPrefManager.GetSPDataString(SharedPrefManager.SP_ContactNum,""));
    }
}

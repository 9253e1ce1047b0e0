package evrano.cloudapp.net.cpsservices.Common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.Entity.FetcheDataFromSerialNumberEntity;
import evrano.cloudapp.net.cpsservices.Entity.SaveDataEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * Uploads every unsynced consumption row in one job and marks each synced once the server reports
 * success.
 */
public class DataSyncServiceBasedOnNetworkConnection extends JobIntentService implements WebService.WSResponseWithExtra {


    private Context context;

    private String CompanyId="" ,UserId="";
    private int responseAPI;
    private SharedPrefManager spm ;

    /**
     * All work enqueued for this service must use this same job id.
     */
    private static final int JOB_ID = 2;

    private static final String ID = "Id";

    private String TAG = DataSyncServiceBasedOnNetworkConnection.class.getSimpleName();

    public DataSyncServiceBasedOnNetworkConnection() {



    }

    public static void enqueueWork(Context context,Intent intent) {

        enqueueWork(context, DataSyncServiceBasedOnNetworkConnection.class, JOB_ID, intent);
    }

    private int requestAPI = 0;
    private Intent activeJob = null;

    @Override
    protected void onHandleWork(final Intent intent) {

        // The user and company ids are read fresh for each job. Both go through Integer.parseInt
        // later, so they must be stored as numbers.
        spm = new SharedPrefManager(this);

        UserId = spm.GetSPDataString("personid","");
        CompanyId = spm.GetSPDataString("CompanyID","");
        context = this;

        //Data synchronization start
        if (activeJob == null) {

            activeJob = intent;
            // The counters are reset for each job, so Progress reports only on this job's upload.
            requestAPI = 0;
            responseAPI = 0;
            WebService.failuerresponseAPI = 0;
            // synchronize data here...

            Synchronize();

        }
        else
        {
            // I'm busy, refuse to execute more jobs...
            LogUtils.printVerbose(TAG,"onHandleWork I'm already busy, refuse to work >:(");

        }
    }

    /**
     * Each call sends every row of the isSync=0 result. When there are no rows, nothing is sent and
     * no notification is posted.
     */
    private synchronized void Synchronize() {


        ArrayList<TabSaveConsumptionEntry> tabSaveConsumptionEntries = Smart.Select("isSync=0", TabSaveConsumptionEntry.class);

        for (TabSaveConsumptionEntry entry : tabSaveConsumptionEntries) {
            SaveDataOnline(entry);

        }
        if (requestAPI == 0) {
            activeJob = null;
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

//Save an offline entry to the server

    private void SaveDataOnline(TabSaveConsumptionEntry model) {

        // The request is counted before the call so that Progress can compare it with the results.
        requestAPI++;
        SaveDataEntity saveDataEntity = new SaveDataEntity(0,
                model.getConsumptionDate(), model.getSalesPersonId(), model.getProductSerialNo(), model.getSizeId(),
                model.getBatchNo(), model.getMFDDate(), model.getExpiryDate(),
                model.getItemId(), model.getHospitalID(), model.getClientId(), model.getPatientName(),
                model.getConsumptionTypeID(), model.isAgainstPrimarySales(), model.isQREntry(),
                Integer.parseInt(UserId), Integer.parseInt(CompanyId),
                false, model.getIPNo(), model.getSchemeID(), model.getSchemeName());
        // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out of
        // the body.
        GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
        gsonBuilder.setPrettyPrinting();

        Gson gson = gsonBuilder.create();
        String JSONObject = gson.toJson(saveDataEntity);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, JSONObject);

        try {
            // "147" is the request code that OnResponse switches on. The row id is passed as the
            // extra so the response marks this same row.
            WebService.FetchData(context,
                    "https://crm.example/CardioWebApi/api/ProductConsumption/SaveProductConsumptionDetail/DeviceType=Android",
                    body, "147", String.valueOf(model.getId()));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // The uploads of one job answer on several network threads: one at a time, so the count
    // and the notification that the last answer posts are both whole.
    @Override
    public synchronized void OnResponse(String requestCode, String extra, String extra1, String response) {
        switch (requestCode) {
            case "147":
                try {
                    FetcheDataFromSerialNumberEntity fetcheDataFromSerialNumberEntity = Smart.GetGSON().fromJson(response, FetcheDataFromSerialNumberEntity.class);
                    if (fetcheDataFromSerialNumberEntity.statuscode) {

                        // Marks exactly the row whose id came back as extra.
                        Smart.Update(ID+"="+extra, TabSaveConsumptionEntry.class, "isSync=1");

                        responseAPI ++;

                    }
                    else {

                        // Server-reported failures are counted on WebService, not in this service.
                        WebService.failuerresponseAPI++;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    WebService.failuerresponseAPI++;
                }
                // Runs after a success, a reported failure or a parse exception alike.
                Progress();
                break;
        }
    }

    public void Progress() {
        LogUtils.printVerbose(TAG,"RESULT---->>>>  "+ requestAPI + "    ----    " + responseAPI);


        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        // 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(2);


        // This holds once every upload of the job has been answered in OnResponse, with a success or
        // a failure. A transport failure or an HTTP error status never reaches OnResponse (this
        // service is not a WSResponse), so such a job stays open and activeJob stays set.
        if (requestAPI == WebService.failuerresponseAPI + responseAPI) {
            activeJob = null;
            // With one upload and one success this reads "1/1". After a parse exception it reads
            // "0/1" with the failure text.
            String str = "" + responseAPI + "/" + requestAPI + "\n"
                    + (responseAPI == requestAPI ? " Product Data Submitted Successfully." : " Product Data Submission Failed.");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(str)
                    .setSound(defaultRingtoneUri)
                    .setAutoCancel(true)
                    .setWhen(when)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // Notification channels exist from API 26. Creating a channel again with the same id
            // is allowed on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification);
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.notification_channel_greetings), NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.CYAN);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The fixed id 1 means each new result replaces the previous notification.
            notificationManager.notify(1, builder.build());
        }
    }
}

/*
 * Sends HTTP requests through OkHttp and hands the response text back to the calling screen
 * through the WSResponse or WSResponseWithExtra callbacks defined at the end. The public
 * FetchData, FetchDataProgressDialog and GET overloads all lead into three workers: GetFetchData
 * for GET, and two POST FetchData variants, one taking an Activity and one taking a plain Context.
 * Each worker first checks network and then internet availability, builds a client with fixed
 * timeouts and enqueues the call. Error outcomes show a toast and mostly bump the shared static
 * responseAPI counter, then either dismiss the progress dialog or report Failure. A 2xx response
 * with a non-empty body dismisses the dialog and reports Success. ServerUrl lets a system property
 * redirect every request to another scheme, host and port.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class WebService {

    /**
     * Status strings handed to OnResponse as its Status argument. Failure also forms part of a log
     * tag in the failure callbacks.
     */
    public static final String Failure = "Failure";
    public static final String Success = "Success";
    /**
     * Counts requests that ended on a non-2xx status, a null response or missing connectivity;
     * OkHttp onFailure and empty-body outcomes do not touch it. The Activity paths increment it on
     * the UI thread. The Context paths increment it on the main looper or on the calling thread,
     * and only for WSResponse contexts. It is never reset within this class.
     */
    public static int responseAPI;
    public static int failuerresponseAPI;
    public static int requestAPI;
    /**
     * Simple class name, used as the log tag for timing and failure messages.
     */
    private static final String TAG = WebService.class.getSimpleName();

    // ---------------------------------------------------------------------------------------------
    public static void FetchData(Activity activity, String Url, RequestBody body, String UrlCode) throws IOException {
        // POST with no dialog and an empty ExtraParam. Because no dialog is passed, every error
        // path reports Failure through WSResponse.OnResponse instead of only dismissing a dialog.
        FetchData(activity, Url, body, UrlCode, null, "");
    }
    /**
     * The caller owns and shows this dialog, and the worker dismisses it. When a dialog is given,
     * the error paths dismiss it and skip the Failure callback, so the screen learns of the error
     * only from the toast.
     */
    public static void FetchData(Activity activity, String Url, RequestBody body, String UrlCode, ProgressDialog progressDialog) throws IOException {
        FetchData(activity, Url, body, UrlCode, progressDialog, "");
    }
    /**
     * Non-empty ExtraParam sends a successful result to WSResponseWithExtra with ExtraParam passed
     * back. Failures still go to WSResponse with the plain three-argument form.
     */
    public static void FetchData(Activity activity, String Url, RequestBody body, String UrlCode, String ExtraParam) throws IOException {
        FetchData(activity, Url, body, UrlCode, null, ExtraParam);
    }
    // ---------------------------------------------------------------------------------------------

    public static void FetchDataProgressDialog(Activity activity, String Url, RequestBody body, String UrlCode) throws IOException {
        // Shows a blocking spinner for the duration of the POST, with no extra parameter.
        FetchDataProgressDialog(activity, Url, body, UrlCode, "");
    }
    /**
     * Differs from GetFetchDataProgressDialog only in the case of its name and simply delegates to
     * it.
     */
    public static void GETFetchDataProgressDialog(Activity activity, String Url, String UrlCode) throws IOException {
        GetFetchDataProgressDialog(activity, Url, UrlCode);
    }

    /**
     * Must be called on the main thread because it creates and shows a dialog before the request
     * starts. The dialog is then passed to the worker, which dismisses it on every outcome unless
     * the activity has been destroyed. As a result the Failure callback is not invoked for errors
     * in this mode.
     */
    public static void FetchDataProgressDialog(Activity activity, String Url, RequestBody body, String UrlCode, String ExtraParam) throws IOException {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Chooses the longer message when DeviceNetworkConnectivity does not report a fast
        // connection.
        if (DeviceNetworkConnectivity.isConnectedFast(activity)) {
            progressDialog.setMessage("Please wait...");
        } else {
            progressDialog.setMessage("Internet connection is slow...\n\n Please wait...");
        }
        // Non-cancelable, so the spinner stays until the worker dismisses it. The user cannot
        // close it with the back button.
        progressDialog.setCancelable(false);
        progressDialog.show();

        FetchData(activity, Url, body, UrlCode, progressDialog, ExtraParam);
    }

    /**
     * GET counterpart of FetchDataProgressDialog; the same dialog setup and the same dismissal
     * rules apply.
     */
    public static void GetFetchDataProgressDialog(Activity activity, String Url, String UrlCode) throws IOException {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (DeviceNetworkConnectivity.isConnectedFast(activity)) {
            progressDialog.setMessage("Please wait...");
        } else {
            progressDialog.setMessage("Internet connection is slow...\n\n Please wait...");
        }
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetFetchData(activity, Url, UrlCode, progressDialog);
    }

    /**
     * GET worker with the same flow as the Activity POST worker, minus the request body and
     * ExtraParam. Every successful result goes to WSResponse.
     */
    private static void GetFetchData(final Activity activity, final String Url, final String UrlCode, final ProgressDialog progressDialog) {
        // Taken before the connectivity checks, so elapsed covers queueing, connecting and reading
        // the whole body.
        final long startTime = System.currentTimeMillis();
        // Two-stage check. Without a network the caller sees CONNECTION_ERROR; with a network but
        // no internet it sees NO_ACTIVE_INTERNET_CONNECTION. Neither case reaches OkHttp.
        if (Smart.isNetworkAvailable(activity)) {
            if (Smart.isInternetAvailable(activity)) {

                // Built fresh for each call: 25 s to connect and 20 s per read or write.
                // Connection retries are turned off, so a failed connection goes straight to
                // onFailure instead of being retried silently.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();

                // No method is set, so Request.Builder defaults to GET. The URL passes through
                // ServerUrl, which throws on a malformed Url before anything is enqueued.
                final Request request = new Request.Builder()
                        .url(ServerUrl(Url))
                        .build();

                // enqueue returns at once and runs the callbacks on an OkHttp background thread.
                // Any toast or dialog work below is therefore moved to the UI thread with
                // runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        LogUtils.printVerbose("WebService-" + Failure, Failure);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        LogUtils.printVerbose(TAG, Failure
                                + " -- Total elapsed request/response time in milliseconds: " + elapsed);

                        // Recorded for every failure, whatever the elapsed time, and under the
                        // same "taking too much time" text used for slow successes. BodyToString
                        // gives an empty string for this GET request, so the report carries only
                        // URL, time and timestamp.
                        Exception ex = new Exception(Url
                                + "\n\n Web Service Taking Too Much Time ----"
                                + elapsed + "\n\n" + BodyToString(request)
                                + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                        FirebaseCrashlytics.getInstance().recordException(ex);

                        // The failure toast and dialog handling need the main thread, while
                        // onFailure runs on OkHttp's thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.printVerbose("OnFailure--->", "Resposnse Failed!!!----" + Url);

                                CustomToast.makeText(activity, activity.getString(R.string.SERVER_ERROR_TIMEOUT), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                if (progressDialog != null) {
                                    // Dismissing a dialog whose activity window is already gone
                                    // can throw. The check skips dismissal once the activity is
                                    // destroyed, for example after the user leaves during a slow
                                    // request.
                                    if (!activity.isDestroyed()) {
                                        progressDialog.dismiss();
                                    }
                                } else if (activity instanceof WSResponse) {
                                    ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.SERVER_ERROR_TIMEOUT));
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Guards the response reference before status and body are read. The else
                        // branch treats a null response as a failure.
                        if (response!=null){
                            if (response.isSuccessful()) {
                                // string() reads and closes the whole body and can only be called
                                // once. It runs here on the background thread before any UI hop,
                                // so the text can be handed on as a plain String.
                                String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->",""+ResponseString);

                                // end time
                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                LogUtils.printVerbose(TAG, Url + " -- milliseconds: " + elapsed);

                                // Dismissed before the result is delivered, so the spinner is gone
                                // by the time the screen handles the data.
                                if (progressDialog != null && !activity.isDestroyed()) {
                                    progressDialog.dismiss();
                                }
                                // Slow successes are still reported. For example, 12500 ms exceeds
                                // 10000 and is recorded to Crashlytics with the URL and body,
                                // while 9800 ms is only logged.
                                if (elapsed > 10000) {
                                    Exception ex = new Exception(Url
                                            + "\n\n Web Service Taking Too Much Time ----"
                                            + elapsed + "\n\n" + BodyToString(request)
                                            + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }

                                // A non-empty body is delivered as Success. OnResponse is called
                                // straight from the OkHttp callback thread, so an implementation
                                // that touches views has to switch to the UI thread itself.
                                if (!Smart.isStringNullOrEmpty(ResponseString)) {
                                    if (activity instanceof WSResponse) {
                                        ((WSResponse) activity).OnResponse(UrlCode, Success, ResponseString);
                                    }
                                } else if (Smart.isStringNullOrEmpty(ResponseString)) {
                                    // A 2xx response with an empty body shows NO_DATA_FOUND and
                                    // leaves responseAPI untouched. No callback follows, so a
                                    // screen without a dialog receives no result for this call.
                                    LogUtils.printVerbose("responseFromServer--->", Url + "----" + activity.getString(R.string.NO_DATA_FOUND) + "----" + ResponseString);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomToast.makeText(activity, activity.getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                            LogUtils.printVerbose(TAG, "Failure From Server----" + Url + "----" + BodyToString(request));
                                        }
                                    });
                                }
                            } else {
                                // The error body is still read. For example, a 500 response
                                // carrying an error message passes that text as Data in the
                                // Failure callback, unless a dialog is present, in which case only
                                // the toast reports it.
                                final String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + Url + "----" + ResponseString);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Incremented inside the UI runnable, so every update to
                                        // the counter happens on the main thread.
                                        responseAPI++;
                                        CustomToast.makeText(activity, activity.getString(R.string.RESPONSE_FAILED), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                        LogUtils.printVerbose(TAG, "Response notSuccessfull----" + Url + "----" + BodyToString(request));
                                        if (progressDialog != null) {
                                            if (!activity.isDestroyed()) {
                                                progressDialog.dismiss();
                                            }
                                        } else if (activity instanceof WSResponse) {
                                            ((WSResponse) activity).OnResponse(UrlCode, Failure, ResponseString);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Treated like any other failed response: generic toast, counter
                            // increment, then either dialog dismissal or a Failure callback
                            // carrying the same text.
                            LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + "Null");

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseAPI++;
                                    CustomToast.makeText(activity, "Please Try Again Later.", Toast.LENGTH_LONG, CustomToast.ERROR).show();

                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    } else if (activity instanceof WSResponse) {
                                        ((WSResponse) activity).OnResponse(UrlCode, Failure, "Please Try Again Later.");
                                    }
                                }
                            });
                        }
                    }
                });

            } else {
                // Internet is unreachable although a network exists. runOnUiThread runs at once
                // when the caller is already on the main thread, so the dialog shown just before
                // is dismissed immediately.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseAPI++;
                        CustomToast.makeText(activity, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        } else if (activity instanceof WSResponse) {
                            ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION));
                        }
                    }
                });
            }
        } else {
            // No network at all; handled the same way as the no-internet branch but with
            // CONNECTION_ERROR.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    responseAPI++;
                    CustomToast.makeText(activity, activity.getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    } else if (activity instanceof WSResponse) {
                        ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.CONNECTION_ERROR));
                    }
                }
            });
        }
    }

    /**
     * POST worker for an Activity. Unlike the GET worker it attaches the body, logs it before
     * sending, and uses ExtraParam to choose which interface receives a successful result.
     */
    public static void FetchData(Activity activity, String Url, RequestBody body, String UrlCode, ProgressDialog progressDialog, String ExtraParam) {
        final long startTime = System.currentTimeMillis();

        if (Smart.isNetworkAvailable(activity)) {
            if (Smart.isInternetAvailable(activity)) {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();

                final Request request = new Request.Builder()
                        .url(ServerUrl(Url))
                        .post(body)
                        .build();
                // Serialises the body into a buffer just for this log line, so the body is written
                // once here and again when OkHttp sends it.
                LogUtils.printVerbose("RequestBody", BodyToString(request));

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        LogUtils.printVerbose("WebService-" + Failure, Failure);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        LogUtils.printVerbose(TAG, Failure
                                + " -- Total elapsed request/response time in milliseconds: " + elapsed);

                        // Sent for every transport failure, including refused connections and DNS
                        // errors, with the posted body included for diagnosis.
                        Exception ex = new Exception(Url
                                + "\n\n Web Service Taking Too Much Time ----"
                                + elapsed + "\n\n" + BodyToString(request)
                                + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                        FirebaseCrashlytics.getInstance().recordException(ex);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.printVerbose("OnFailure--->", "Resposnse Failed!!!----" + Url);
                                CustomToast.makeText(activity, activity.getString(R.string.SERVER_ERROR_TIMEOUT), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                if (progressDialog != null) {
                                    // Same destroyed-activity guard as the GET worker: if the
                                    // screen is gone, the dialog is left alone.
                                    if (!activity.isDestroyed()) {
                                        progressDialog.dismiss();
                                    }
                                } else if (activity instanceof WSResponse) {
                                    ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.SERVER_ERROR_TIMEOUT));
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        if (response!=null){
                            if (response.isSuccessful()) {
                                String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->",""+ResponseString);

                                // end time
                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                LogUtils.printVerbose(TAG, Url + " -- milliseconds: " + elapsed);

                                // Dismissed before the Success callback and before the empty-body
                                // check, so the spinner closes even when no data follows.
                                if (progressDialog != null && !activity.isDestroyed()) {
                                    progressDialog.dismiss();
                                }
                                // Same ten-second threshold as the GET worker, with the posted
                                // body attached to the report.
                                if (elapsed > 10000) {
                                    Exception ex = new Exception(Url
                                            + "\n\n Web Service Taking Too Much Time ----"
                                            + elapsed + "\n\n" + BodyToString(request)
                                            + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }

                                if (!Smart.isStringNullOrEmpty(ResponseString)) {
                                    // ExtraParam chooses the receiver. When it is null or empty,
                                    // WSResponse gets OnResponse(UrlCode, Success, body). When
                                    // ExtraParam is "row3", WSResponseWithExtra gets
                                    // OnResponse(UrlCode, "row3", Success, body). If the activity
                                    // lacks the matching interface, the result is dropped without
                                    // a message.
                                    if (Smart.isStringNullOrEmpty(ExtraParam)) {
                                        if (activity instanceof WSResponse) {
                                            ((WSResponse) activity).OnResponse(UrlCode, Success, ResponseString);
                                        }
                                    } else {
                                        if (activity instanceof WSResponseWithExtra) {
                                            ((WSResponseWithExtra) activity).OnResponse(UrlCode, ExtraParam, Success, ResponseString);
                                        }
                                    }
                                } else if (Smart.isStringNullOrEmpty(ResponseString)) {
                                    // An empty 2xx body brings only a toast, whatever ExtraParam
                                    // holds. Neither interface is called.
                                    LogUtils.printVerbose("responseFromServer--->", Url + "----" + activity.getString(R.string.NO_DATA_FOUND) + "----" + ResponseString);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomToast.makeText(activity, activity.getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                            LogUtils.printVerbose(TAG, "Failure From Server----" + Url + "----" + BodyToString(request));
                                        }
                                    });
                                }
                            } else {
                                // Non-2xx failures always use the three-argument WSResponse form,
                                // even when ExtraParam was given, so the extra value does not come
                                // back on errors.
                                final String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + Url + "----" + ResponseString);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Counted on the main thread, as in the GET worker.
                                        responseAPI++;
                                        CustomToast.makeText(activity, activity.getString(R.string.RESPONSE_FAILED), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                        LogUtils.printVerbose(TAG, "Response notSuccessfull----" + Url + "----" + BodyToString(request));
                                        if (progressDialog != null) {
                                            if (!activity.isDestroyed()) {
                                                progressDialog.dismiss();
                                            }
                                        } else if (activity instanceof WSResponse) {
                                            ((WSResponse) activity).OnResponse(UrlCode, Failure, ResponseString);
                                        }
                                    }
                                });
                            }
                        } else {
                            // A null response counts as a failure with a fixed text, used both for
                            // the toast and for the callback Data.
                            LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + "Null");

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    responseAPI++;
                                    CustomToast.makeText(activity, "Please Try Again Later.", Toast.LENGTH_LONG, CustomToast.ERROR).show();

                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    } else if (activity instanceof WSResponse) {
                                        ((WSResponse) activity).OnResponse(UrlCode, Failure, "Please Try Again Later.");
                                    }
                                }
                            });
                        }
                    }
                });

            } else {
                // Same no-internet handling as the GET worker, on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        responseAPI++;
                        CustomToast.makeText(activity, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        } else if (activity instanceof WSResponse) {
                            ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION));
                        }
                    }
                });
            }
        } else {
            // Same no-network handling as the GET worker, with CONNECTION_ERROR.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    responseAPI++;
                    CustomToast.makeText(activity, activity.getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    } else if (activity instanceof WSResponse) {
                        ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.CONNECTION_ERROR));
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static void FetchData(Context activity, String Url, RequestBody body, String UrlCode,  String ExtraParam) throws IOException {
        // Context form of the plain POST with no dialog, so results reach only a context that
        // implements WSResponse or WSResponseWithExtra.
        FetchData(activity, Url, body, UrlCode, null, ExtraParam);
    }

    /**
     * This overload takes a Context instead of an Activity. Toasts, counter updates and callbacks
     * all happen only when the context implements WSResponse. A Context has no runOnUiThread, so
     * the network callbacks post them to the main looper with a Handler; the no-network paths run
     * them on the calling thread.
     */
    public static void FetchData(Context activity, String Url, RequestBody body, String UrlCode, ProgressDialog progressDialog, String ExtraParam) {

        // Measured from before the connectivity checks, as in the Activity workers.
        final long startTime = System.currentTimeMillis();

        if (Smart.isNetworkAvailable(activity)) {
            if (Smart.isInternetAvailable(activity)) {

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();

                final Request request = new Request.Builder()
                        .url(ServerUrl(Url))
                        .post(body)
                        .build();
                // The body is logged before sending, as in the Activity POST worker.
                LogUtils.printVerbose("RequestBody", BodyToString(request));

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        LogUtils.printVerbose("WebService-" + Failure, Failure);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        LogUtils.printVerbose(TAG, Failure
                                + " -- Total elapsed request/response time in milliseconds: " + elapsed);

                        Exception ex = new Exception(Url
                                + "\n\n Web Service Taking Too Much Time ----"
                                + elapsed + "\n\n" + BodyToString(request)
                                + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                        FirebaseCrashlytics.getInstance().recordException(ex);

                        // The whole failure report sits inside this check, including dialog
                        // dismissal. A context that does not implement WSResponse therefore gets
                        // no toast, no dismissal and no callback; only the log and the Crashlytics
                        // record remain.
                        if (activity instanceof WSResponse) {
                            // A Handler on the main looper stands in for runOnUiThread, which
                            // Context does not offer.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.printVerbose("OnFailure--->", "Resposnse Failed!!!----" + Url);
                                    CustomToast.makeText(activity, activity.getString(R.string.SERVER_ERROR_TIMEOUT), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                    if (progressDialog != null) {
                                        // No isDestroyed check here, because a Context has no such
                                        // method; the dialog is dismissed without condition.
                                        progressDialog.dismiss();
                                    } else if (activity instanceof WSResponse) {
                                        ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.SERVER_ERROR_TIMEOUT));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        if (response!=null){
                            if (response.isSuccessful()) {
                                String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->",""+ResponseString);

                                // end time
                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                LogUtils.printVerbose(TAG, Url + " -- milliseconds: " + elapsed);

                                // This success-path dismissal is not tied to WSResponse, so a
                                // dialog passed with any context closes on a 2xx response.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (elapsed > 10000) {
                                    Exception ex = new Exception(Url
                                            + "\n\n Web Service Taking Too Much Time ----"
                                            + elapsed + "\n\n" + BodyToString(request)
                                            + "\n\n----" + DateTimeUtils.getTodaysDateTime());
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }

                                // Success routing matches the Activity worker. The
                                // WSResponseWithExtra branch does not require WSResponse, so a
                                // context implementing only the extra interface still receives
                                // results.
                                if (!Smart.isStringNullOrEmpty(ResponseString)) {
                                    if (Smart.isStringNullOrEmpty(ExtraParam)) {
                                        if (activity instanceof WSResponse) {
                                            ((WSResponse) activity).OnResponse(UrlCode, Success, ResponseString);
                                        }
                                    } else {
                                        if (activity instanceof WSResponseWithExtra) {
                                            ((WSResponseWithExtra) activity).OnResponse(UrlCode, ExtraParam, Success, ResponseString);
                                        }
                                    }
                                } else if (Smart.isStringNullOrEmpty(ResponseString)) {
                                    LogUtils.printVerbose("responseFromServer--->", Url + "----" + activity.getString(R.string.NO_DATA_FOUND) + "----" + ResponseString);
                                    // The NO_DATA_FOUND toast is shown only to WSResponse
                                    // contexts, and it is posted to the main looper.
                                    if (activity instanceof WSResponse) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                CustomToast.makeText(activity, activity.getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                                LogUtils.printVerbose(TAG, "Failure From Server----" + Url + "----" + BodyToString(request));
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Read on the background thread before posting, because the body
                                // cannot be read again later.
                                final String ResponseString = response.body().string();
                                LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + Url + "----" + ResponseString);

                                // Non-2xx handling for a Context: the counter, toast and either
                                // dismissal or a Failure callback, posted only when the context
                                // implements WSResponse.
                                if (activity instanceof WSResponse) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            responseAPI++;
                                            CustomToast.makeText(activity, activity.getString(R.string.RESPONSE_FAILED), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                            LogUtils.printVerbose(TAG, "Response notSuccessfull----" + Url + "----" + BodyToString(request));
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            } else if (activity instanceof WSResponse) {
                                                ((WSResponse) activity).OnResponse(UrlCode, Failure, ResponseString);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            LogUtils.printVerbose("Resposnse--->", "Resposnse Failed!!!----" + "Null");

                            // A null response is handled only for WSResponse contexts, with the
                            // same fixed text as the Activity workers.
                            if (activity instanceof WSResponse) {
                                responseAPI++;
                                CustomToast.makeText(activity, "Please Try Again Later.", Toast.LENGTH_LONG, CustomToast.ERROR).show();

                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                } else if (activity instanceof WSResponse) {
                                    ((WSResponse) activity).OnResponse(UrlCode, Failure, "Please Try Again Later.");
                                }
                            }
                        }
                    }
                });

            } else {
                // No internet: for WSResponse contexts the counter, toast and dismissal or
                // callback run on the calling thread.
                if (activity instanceof WSResponse) {
                    responseAPI++;
                    CustomToast.makeText(activity, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    } else if (activity instanceof WSResponse) {
                        ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION));
                    }
                }
            }
        } else {
            // No network: the same pattern as the branch above, with CONNECTION_ERROR.
            if (activity instanceof WSResponse) {
                responseAPI++;
                CustomToast.makeText(activity, activity.getString(R.string.CONNECTION_ERROR), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                } else if (activity instanceof WSResponse) {
                    ((WSResponse) activity).OnResponse(UrlCode, Failure, activity.getString(R.string.CONNECTION_ERROR));
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    /**
     * With the system property server.url set (e.g. http://127.0.0.1:8089), requests go to that
     * scheme, host and port, keeping their path and query.
     */
    private static HttpUrl ServerUrl(String Url) {
        // parse returns null for anything that is not a well-formed http or https URL, and in that
        // case Url is used as it stands.
        HttpUrl server = HttpUrl.parse(System.getProperty("server.url", ""));
        // get throws IllegalArgumentException for a malformed Url. Since this runs before enqueue,
        // the exception leaves the FetchData call on the caller's thread.
        HttpUrl url = HttpUrl.get(Url);
        // Only scheme, host and port are replaced. With server.url pointing at a local host on
        // port 9000, an https request for /v1/items?id=7 becomes an http request to that host and
        // port with the same path and query. If server.url gives no port, OkHttp fills in the
        // default port for its scheme.
        return server == null ? url : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /**
     * Renders a request body as text for logs and Crashlytics reports; it never throws.
     */
    private static String BodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            // GET requests carry no body
            if (copy.body() == null) {
                return "";
            }
            final Buffer buffer = new Buffer();
            // Writes the body into an in-memory okio Buffer and decodes it as UTF-8. For example,
            // a FormBody holding a=1 and b=2 comes out as a=1&b=2.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            // This fixed text replaces the body when writing fails, so the logging and reporting
            // above always get a string.
            return "did not work";
        }
    }

    /**
     * Public helper that renders any RequestBody. It wraps the body in a POST request that is
     * never sent, and a null body makes post() throw.
     */
    public static String BodyToString(final RequestBody requestBody) {
        final Request request = new Request.Builder()
                .url("http://service.example/")
                .post(requestBody)
                .build();

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // No null check is needed, because post() has already required a body.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
    //---------------------------------------------------------------------------------------------
    /**
     * Interceptor to control cache
     * @return Interceptor
     */
    private static Interceptor provideCacheInterceptor() {
        // Rewrites cache headers on responses that would otherwise not be cached. If the response
        // has no Cache-Control header, or the header contains no-store, no-cache, must-revalidate
        // or max-stale=0, it is replaced with public, max-stale=86400.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                // Re-write response header to force use of cache
                String cacheHeader = response.header("Cache-Control");

                // Plain substring tests. For example, "private, no-cache" matches and is
                // rewritten, "max-age=60" is kept, and a missing header is always rewritten.
                if (cacheHeader == null || cacheHeader.contains("no-store") || cacheHeader.contains("no-cache") ||
                        cacheHeader.contains("must-revalidate") || cacheHeader.contains("max-stale=0")) {

                    new CacheControl.Builder()
                            .maxStale(1, TimeUnit.DAYS)
                            .build();

                    // header() replaces every existing Cache-Control value. 86400 seconds is one
                    // day, matching the maxStale of the offline interceptor.
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-stale=86400")
                            .build();
                }
                return response;
            }
        };
    }

    /**
     * Interceptor that falls back to a cached response (up to a day stale)
     * when the network request fails.
     */
    private static Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                try {
                    // Any Exception from the network attempt, not only IOException, leads to the
                    // cache retry below.
                    return chain.proceed(chain.request());
                } catch (Exception e) {
                    // onlyIfCached keeps the retry off the network. maxStale accepts a cached copy
                    // up to one day past its freshness; without such a copy, OkHttp answers with a
                    // 504 response.
                    CacheControl cacheControl = new CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(1, TimeUnit.DAYS)
                            .build();

                    Request offlineRequest = chain.request().newBuilder()
                            .cacheControl(cacheControl)
                            .build();

                    // Calling proceed a second time on the same chain is allowed for application
                    // interceptors, but not for network interceptors.
                    return chain.proceed(offlineRequest);
                }
            }
        };
    }
    //---------------------------------------------------------------------------------------------

    public interface WSResponse {
        /**
         * UrlCode comes back unchanged, so an implementer with several requests in flight can
         * match each result to its call. Status is Success or Failure, and Data is the response
         * body or an error text.
         */
        void OnResponse(String UrlCode, String Status, String Data);
    }

    public interface WSResponseWithExtra {
        /**
         * Called only for successful, non-empty responses made with a non-empty ExtraParam. Every
         * failure arrives through WSResponse instead.
         */
        void OnResponse(String UrlCode, String ExtraParam, String Status, String Data);
    }
}

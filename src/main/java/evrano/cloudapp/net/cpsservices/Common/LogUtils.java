/*
 * Static logging helpers; only printVerbose forwards its tag and message to Log.v, and the other
 * four methods do nothing.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.util.Log;

public class LogUtils {
    public static void printInfo(String tag, String message) {
    }

    public static void printDebug(String tag, String message) {
    }

    public static void printWarning(String tag, String message) {
    }

    public static void printVerbose(String tag, String message) {
        Log.v(tag, message);
    }
    public static void printError(Throwable t){
    }
}

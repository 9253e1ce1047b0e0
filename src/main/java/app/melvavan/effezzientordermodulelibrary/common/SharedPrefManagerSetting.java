/*
 * Reads and writes strings in a private settings preferences file. Each write opens a fresh editor
 * and applies it, and each read returns the caller's default when the key is missing.
 */
package app.melvavan.effezzientordermodulelibrary.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The order module's settings file, "OrderModuleSettingSharedPref", such as the last connected
 * Bluetooth printer.
 */
public class SharedPrefManagerSetting {
    private Context context;
    private SharedPreferences pref;
    /**
     * 0 equals Context.MODE_PRIVATE.
     */
    private int PRIVATE_MODE = 0;
    private static final String SP_SharedPrefSetting = "OrderModuleSettingSharedPref";

    public SharedPrefManagerSetting(Context context)
    {
        this.context=context;
        pref = context.getSharedPreferences(SP_SharedPrefSetting, PRIVATE_MODE);
    }
    public void SetSPDataString(String key, String Value)
    {
        // apply makes the new value readable at once and saves it to disk in the background.
        pref.edit().putString(key, Value).apply();
    }
    public String GetSPDataString(String key, String defaultvalue)
    {
        return pref.getString(key,defaultvalue);
    }
}

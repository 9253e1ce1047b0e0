/*
 * Wraps a private SharedPreferences file for the order module. The constructor opens the file and
 * creates one editor, which all later writes reuse, each applying at once. Getters read straight
 * from the file and return the caller's default when the key is missing. Smart.UserParams reads
 * the user and company ids from here.
 */
package app.melvavan.effezzientordermodulelibrary.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The order module's own preferences file, "OrderModuleSharedPref", apart from the app's
 * "SharedPref". The app copies the session ids into it.
 */
public class SharedPrefManager {
    private Context context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app can read the file.
     */
    private int PRIVATE_MODE = 0;
    private static final String SP_SharedPref = "OrderModuleSharedPref";

    public SharedPrefManager(Context context)
    {
        this.context=context;
        pref = context.getSharedPreferences(SP_SharedPref, PRIVATE_MODE);
        // One editor is kept for the object's lifetime and shared by every SetSPDataString call.
        editor =pref.edit();
    }
    public void SetSPDataString(String key, String Value)
    {
        editor.putString(key, Value);
        // apply updates the in-memory preferences at once, so a following GetSPDataString sees the
        // value, and writes the file in the background.
        editor.apply();
    }
    public String GetSPDataString(String key, String defaultvalue)
    {
        return pref.getString(key,defaultvalue);
    }
    public boolean GetSPDataBoolean(String key, boolean defaultvalue)
    {
        return pref.getBoolean(key,defaultvalue);
    }
}

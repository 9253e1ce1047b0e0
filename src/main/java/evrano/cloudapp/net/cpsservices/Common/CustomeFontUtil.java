/*
 * Uses reflection to replace one of Typeface's static fields, chosen by name, with a typeface
 * loaded from an asset file. Any failure, such as a missing asset or an unknown field name, is
 * only logged, and the field keeps its old value.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class CustomeFontUtil {

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {

        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The target is null because the field is static.
            defaultFontTypefaceField.set(null, customFontTypeface);

        } catch (Exception e) {
            Log.e("CustomeFontUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}

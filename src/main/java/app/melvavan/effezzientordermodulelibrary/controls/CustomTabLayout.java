/*
 * Each constructor only forwards its arguments to TabLayout's matching one, covering creation from
 * code, from XML, and from XML with a default style attribute.
 */
package app.melvavan.effezzientordermodulelibrary.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The order module's tab strip; it behaves as a plain TabLayout.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

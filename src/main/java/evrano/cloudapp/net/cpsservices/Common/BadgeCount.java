/*
 * Writes a count into the R.id.ic_group_count layer of a LayerDrawable icon. It reuses the
 * BadgeDrawable already in that layer when there is one, and otherwise creates a new one.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import evrano.cloudapp.net.cpsservices.R;

public class BadgeCount {

    public static void setBadgeCount(Context context, LayerDrawable icon,
                                     String count) {
        Drawable mDrawable = icon.findDrawableByLayerId(R.id.ic_group_count);
        BadgeDrawable mBadge;
        if (mDrawable!=null && mDrawable instanceof BadgeDrawable)
            mBadge = (BadgeDrawable) mDrawable;
        else
            mBadge = new BadgeDrawable(context);
        //reuse drawable if possible
        mBadge.setCount(count);
        // mutate() runs before the layer is replaced, so the new badge is not shared with other
        // drawables that use the same icon state.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, mBadge);
    }
}

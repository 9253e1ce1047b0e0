/*
 * Callback for a tap on a card at a list position, passing its region name.
 */
package evrano.cloudapp.net.cpsservices.Interface;

import android.view.View;

public interface OnItemTouchListenerCustom {
    void onCardViewTap(View view, int position,String regionName);
}

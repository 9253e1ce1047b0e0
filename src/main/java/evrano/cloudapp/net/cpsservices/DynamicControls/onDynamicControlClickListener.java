/*
 * Callback a page uses to report a tap, carrying the accumulated filter values and the page type
 * to open.
 */
package evrano.cloudapp.net.cpsservices.DynamicControls;

import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;

import java.util.ArrayList;

public interface onDynamicControlClickListener {
    void OnControlClick(ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selectedValues, String pageType);
}

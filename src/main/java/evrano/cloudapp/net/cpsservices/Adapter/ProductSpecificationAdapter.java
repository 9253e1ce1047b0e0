/*
 * Lists product specification groups, one card per entry showing the spec id, the spec name and an
 * EditText used as a picker. Touching the EditText reads the row position from its tag and turns
 * that spec's Arr_SpecListData into PopUpKeyValue entries. It then shows them in a cancelable
 * PopUpListWithSearch dialog, using the hosting Activity's FragmentManager and the spec name as
 * the dialog tag. The SpecSelecctedItem callback is stored at construction.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Common.KeyValueSpinner;
import evrano.cloudapp.net.cpsservices.Entity.ProductSpecification;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ProductSpecificationAdapter extends RecyclerView.Adapter<ProductSpecificationAdapter.ProductSpecificationViewHolder> {

    private Context context;
    private ArrayList<ProductSpecification.ConfigData> arr;
    KeyValueSpinner adapter;
    /**
     * Shared across rows and overwritten on every touch with the touched row's option list.
     */
    ArrayList<ProductSpecification.ConfigData.SpecListData> arr_spec;
    SpecSelecctedItem specSelecctedItem;

    public ProductSpecificationAdapter(Context context, ArrayList<ProductSpecification.ConfigData> arr,SpecSelecctedItem specSelecctedItem) {
        this.context = context;
        this.arr = arr;
        this.specSelecctedItem=specSelecctedItem;
    }

    @Override
    public ProductSpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_product_specification, parent, false);
        ProductSpecificationViewHolder viewHolder = new ProductSpecificationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductSpecificationViewHolder holder, final int position) {
        final ProductSpecification.ConfigData data = arr.get(position);
        holder.card_txt_spec_id.setText(data.SpecId);
        holder.card_txt_spec_name.setText(data.SpecName);
        // Position tag read back on touch, so the popup uses the entry at that index when it is
        // touched.
        holder.card_sp_spec_list_data.setTag(R.string.KEY_POPUP,position);

        holder.card_sp_spec_list_data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The cast holds because this listener is attached only to
                        // card_sp_spec_list_data, which is an EditText.
                        EditText et1=(EditText)view;
                        int pos=(int)et1.getTag(R.string.KEY_POPUP);
                        ProductSpecification.ConfigData data1 = arr.get(pos);

                        arr_spec = data1.Arr_SpecListData;
                        ArrayList<PopUpKeyValue> arrayList=new ArrayList<>();
                        for (int i = 0; i < arr_spec.size(); i++)
                        {
                            // Each option becomes a PopUpKeyValue of data name, data id and false,
                            // in that order and in list order. An empty option list opens an empty
                            // popup.
                            arrayList.add(new PopUpKeyValue(arr_spec.get(i).getDataName().toString(),arr_spec.get(i).getDataId().toString(),false));
                        }
                        
                        // The adapter's context must be an Activity, or this cast throws
                        // ClassCastException on the first touch.
                        FragmentManager fm = ((Activity) context).getFragmentManager();
                        PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(arrayList);
                        popUpListWithSearch.setCancelable(true);
                        popUpListWithSearch.show(fm, data1.getSpecName());
                        break;
                }
                // Returning true consumes every touch event, including those that do not open the
                // popup, so the EditText's own touch handling does not run.
                return  true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    /**
     * Callback taking a chosen data id and data name.
     */
    public interface SpecSelecctedItem
    {
        void OnSpecSelectedItem(String DataID,String DataName);
    }


    /**
     * Inner (non-static) class; card_sp_spec_list_data_id is looked up here but not written during
     * binding.
     */
    class ProductSpecificationViewHolder extends RecyclerView.ViewHolder {
        TextView card_txt_spec_name, card_txt_spec_id,card_sp_spec_list_data_id;
        EditText card_sp_spec_list_data;
        public ProductSpecificationViewHolder(View v) {
            super(v);
            card_txt_spec_name=(TextView)v.findViewById(R.id.card_txt_spec_name);
            card_txt_spec_id=(TextView)v.findViewById(R.id.card_txt_spec_id);
            card_sp_spec_list_data=(EditText)v.findViewById(R.id.card_sp_spec_list_data);
            card_sp_spec_list_data_id=(TextView)v.findViewById(R.id.card_sp_spec_list_data_id);

        }
    }
}

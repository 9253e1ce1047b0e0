/*
 * Shows a customer's products in a RecyclerView, one card per entry, filled with the item name,
 * client and vendor machine numbers, billing period and call type. Each bind stores the row's
 * position as a tag on the card's root layout. The click listener reads that tag back, fetches the
 * entry from the same list and passes five of its fields to the OnProductClick callback supplied
 * at construction. The list is kept by reference, so later changes to it reach the screen only
 * when the adapter is notified.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.CustomerProductEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {

    private Context context;
    /**
     * Backing list, indexed by position both when binding and when a card is tapped.
     */
    private ArrayList<CustomerProductEntity.Data> arr;
    private OnProductClick onProductClick;


    public ProductListAdapter(Context context, ArrayList<CustomerProductEntity.Data> arr, OnProductClick onProductClick) {
        this.context = context;
        this.arr = arr;
        this.onProductClick=onProductClick;
    }

    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_product_list, parent, false);
        ProductListViewHolder viewHolder = new ProductListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductListViewHolder holder, int position) {
        CustomerProductEntity.Data data = arr.get(position);
        holder.cpl_txt_item_name.setText(data.itemname);
        holder.cpl_txt_item_serial_number.setText("Client Machiene No: "+data.clientmachineno);
        holder.cpl_txt_bill_date.setText(data.billstartdate+" to "+data.billenddate);
        holder.cpl_txt_call_type.setText(data.calltype);
        // The listener below reads this tag instead of capturing position, so a tap forwards
        // whatever entry sits at the stored index in arr at tap time.
        holder.cpl_ll_parent.setTag(R.string.POSITION, position);
        holder.cpl_txt_item_vendor_number.setText("Vendor Machiene No: "+data.vendormachineno);

        holder.cpl_ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos=(int)view.getTag(R.string.POSITION);
                CustomerProductEntity.Data data1=arr.get(pos);
                // Argument order matters: clientmachineno is passed as serialNumber, and clientid
                // comes last.
                onProductClick.onClick(data1.itemid,data1.itemname,data1.calltypeid,data1.clientmachineno,data1.clientid);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list directly; an empty list shows no cards.
        return arr.size();
    }

    /**
     * Caches the card's views once per inflated layout so binding does no lookups.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        TextView cpl_txt_item_name, cpl_txt_item_serial_number, cpl_txt_bill_date, cpl_txt_call_type,cpl_txt_item_vendor_number;
        LinearLayout cpl_ll_parent;
        public ProductListViewHolder(View v) {
            super(v);
            cpl_ll_parent=(LinearLayout)v.findViewById(R.id.cpl_ll_parent);
            cpl_txt_item_name=(TextView)v.findViewById(R.id.cpl_txt_item_name);
            cpl_txt_item_serial_number=(TextView)v.findViewById(R.id.cpl_txt_item_serial_number);
            cpl_txt_bill_date=(TextView)v.findViewById(R.id.cpl_txt_bill_date);
            cpl_txt_call_type=(TextView)v.findViewById(R.id.cpl_txt_call_type);
            // The vendor number field is looked up under the id cpl_txt_vendor_item_serial_number,
            // not a name matching the field.
            cpl_txt_item_vendor_number=(TextView)v.findViewById(R.id.cpl_txt_vendor_item_serial_number);

        }
    }

    /**
     * Receives the tapped product's item id, name, call type id, client machine number and client
     * id.
     */
    public interface OnProductClick
    {
        void onClick(String itemid,String itemName,String calltypeid,String serialNumber,String clientid);
    }
}

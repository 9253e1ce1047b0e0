/*
 * Lists the items of a shopping cart. Each row shows the product name, a quantity stepper, the
 * rate formatted through the "rs" string resource, and the unit name. A stepper click writes the
 * new quantity, and for a positive rate a new amount, straight into the list's CartData object,
 * then reports that object to the context. The delete icon only reports its item. Removing the row
 * and refreshing the list are left to the listener. The context must implement
 * CartProductClickListener, or construction fails with ClassCastException.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Controls.CountStepperButton;
import evrano.cloudapp.net.cpsservices.Entity.GetCartDataEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartListViewHolder> {
    // region Variable Initialization
    private  Context context;
    /**
     * This is the caller's list, not a copy. Stepper clicks change its entries in place, so the
     * caller sees the new quantities and amounts.
     */
    private ArrayList<GetCartDataEntity.Data.CartData> arr;
    private CartProductClickListener onCartProductClickListener;
    // endregion

    public CartListAdapter(Context context, ArrayList<GetCartDataEntity.Data.CartData> arr){
        this.context = context;
        this.arr = arr;

        try {
            // The context is cast to the listener, so any Activity that uses this adapter must
            // implement both cart callbacks.
            onCartProductClickListener = (CartProductClickListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Calling Activity must implement CartProductClickListener interface");
        }
    }

    @NonNull
    @Override
    public CartListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.card_shopping_cart_product_list, parent, false);
        return new CartListViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull CartListViewHolder holder, int position) {
        final GetCartDataEntity.Data.CartData data = arr.get(position);

        holder.card_scpl_txt_item_name.setText(data.getProductname());

        // The stepper takes the quantity as a String.
        holder.card_scpl_stepper_qty.setNumber(String.valueOf(data.getQuantity()));
        // The row position is stored on the stepper so its click handler can find the matching
        // entry in arr.
        holder.card_scpl_stepper_qty.setTag(R.string.POSITION, position);
        holder.card_scpl_stepper_qty.setOnClickListener(new CountStepperButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                CountStepperButton countStepperButton = (CountStepperButton) view;
                int pos = (int) countStepperButton.getTag(R.string.POSITION);

                // The stepper's current number text is parsed as an int below, so it must hold
                // plain integer text.
                String qty = holder.card_scpl_stepper_qty.getNumber();

                arr.get(pos).setQuantity(Integer.parseInt(qty));

                // The amount is recomputed only for a positive rate. For example, rate 40 and
                // quantity 3 store 120, while a zero rate leaves the previous amount unchanged.
                if(arr.get(pos).getRate() > 0){
                    arr.get(pos).setAmount(arr.get(pos).getRate() * Integer.parseInt(qty));
                }

                GetCartDataEntity.Data.CartData cartData = arr.get(pos);

                // The listener receives the same object that was just updated, not a copy.
                onCartProductClickListener.onClick(cartData);

            }
        });

        holder.card_scpl_img_delete_item.setTag(R.string.POSITION, position);
        holder.card_scpl_img_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageView imageView = (ImageView)view;
                int pos = (int) imageView.getTag(R.string.POSITION);

                GetCartDataEntity.Data.CartData cartData = arr.get(pos);

                // The item is passed on as is. Nothing is removed from arr here.
                onCartProductClickListener.onDelete(cartData);

            }
        });




        // The rate is turned into text with String.valueOf and substituted into the "rs" format
        // string.
        holder.card_scpl_txt_item_price.setText(String.format(context.getResources().getString(R.string.rs), String.valueOf(data.getRate())));
        holder.card_scpl_txt_unit_measure.setText(data.getUnitname());
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    class CartListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout card_scpl_parent_price_list;
        private ImageView card_scpl_img_item, card_scpl_img_delete_item;
        private TextView card_scpl_txt_item_name, card_scpl_txt_item_price, card_scpl_txt_item_org_price, card_scpl_txt_item_disc, card_scpl_txt_unit_measure;
        private CountStepperButton card_scpl_stepper_qty;

        public CartListViewHolder(@NonNull View itemView) {
            super(itemView);
            card_scpl_parent_price_list = itemView.findViewById(R.id.card_scpl_parent_price_list);
            card_scpl_img_item = itemView.findViewById(R.id.card_scpl_img_item);
            card_scpl_img_delete_item = itemView.findViewById(R.id.card_scpl_img_delete_item);
            card_scpl_txt_item_name = itemView.findViewById(R.id.card_scpl_txt_item_name);
            card_scpl_txt_item_price = itemView.findViewById(R.id.card_scpl_txt_item_price);
            card_scpl_txt_item_org_price = itemView.findViewById(R.id.card_scpl_txt_item_org_price);
            card_scpl_txt_item_disc = itemView.findViewById(R.id.card_scpl_txt_item_disc);
            card_scpl_txt_unit_measure = itemView.findViewById(R.id.card_scpl_txt_unit_measure);
            card_scpl_stepper_qty = itemView.findViewById(R.id.card_scpl_stepper_qty);
        }
    }

    /**
     * The two callbacks separate a quantity change (onClick) from a removal request (onDelete).
     */
    public interface CartProductClickListener{
        void onClick(GetCartDataEntity.Data.CartData cartData);
        void onDelete(GetCartDataEntity.Data.CartData cartData);
    }
}

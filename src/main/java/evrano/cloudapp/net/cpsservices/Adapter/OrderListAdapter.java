/*
 * Shows OrderListEntity.Data orders as card_order_list cards: product name, order number,
 * customer, rate, quantity, order date, status and a Glide-loaded product image. The host Context
 * must implement both OnClickOrderCart and onItemClickListner. A tap on the card goes to
 * OnOrderClick, and a tap on the delete icon goes to OnDelete. Each handler looks the order up
 * again from the position stored as a view tag. Orders that are not deletable get a
 * half-transparent delete icon, and its click still calls OnDelete.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.OrderListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<OrderListEntity.Data> mOrderList;
    /**
     * This and itemClickListener are both the host Context, cast in the constructor.
     */
    private OnClickOrderCart onClickOrderCart;
    private onItemClickListner itemClickListener;

    public interface OnClickOrderCart {
        void OnOrderClick(OrderListEntity.Data data);
    }


    public interface onItemClickListner {

        void OnDelete(OrderListEntity.Data data);
    }

    public OrderListAdapter(Context context, ArrayList<OrderListEntity.Data> arr_OrderListEntity) {
        this.mContext = context;
        this.mOrderList = arr_OrderListEntity;

        // Both casts share one try block, so a host missing either interface gets the same
        // exception message, which names DialogClickListener.
        try {
            this.onClickOrderCart = (OnClickOrderCart) context;
            this.itemClickListener = (onItemClickListner) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Activity must implement DialogClickListener interface");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_order_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OrderListEntity.Data homeData = mOrderList.get(position);
        // A non-recyclable holder is not handed to another position from the pool; without this,
        // the 0.5 alpha set below for undeletable orders could carry into a deletable order's row,
        // since nothing sets it back to 1.
        holder.setIsRecyclable(false);

        // The position is kept as a tag under the POSITION string resource id, and the click
        // handler reads it back to fetch the order from mOrderList at click time.
        holder.list_parent.setTag(R.string.POSITION, position);
        holder.list_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast matches list_parent's CardView type, and the tag unboxes to the
                // position stored at bind time.
                int pos = (int) ((CardView) view).getTag(R.string.POSITION);
                OrderListEntity.Data data = mOrderList.get(pos);
                onClickOrderCart.OnOrderClick(data);


            }
        });


        holder.txt_ProductName.setText(homeData.getItemname());
        // String.valueOf turns the order id into text whatever its type; for example, an id of
        // 1024 shows as "Order No: 1024".
        holder.txt_OrderNo.setText("Order No: " + String.valueOf(homeData.getMitsuorderid()));
        holder.txt_ClientName.setText(homeData.getCustomername());

        // R.string.rs serves as a format pattern with one string argument; both the unit price
        // here and the product price below are filled from getOrderrate.
        holder.txt_UnitPrice.setText(String.format(mContext.getString(R.string.rs), String.valueOf(homeData.getOrderrate())));
        holder.txt_Qty.setText(String.valueOf(homeData.getOrderqty()));
        holder.txt_ProductPrice.setText(String.format(mContext.getString(R.string.rs), String.valueOf(homeData.getOrderrate())));

        holder.txt_OrderDate.setText("Ordered on " + homeData.getOrderdate());
        holder.txt_OrderStatus.setText(homeData.getOrderstatus());

        // The launcher icon is shown while the image loads and again if the load fails, so the
        // card always shows a picture.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(mContext)
                .load(homeData.getItemimage())
                .apply(requestOptions)
                .into(holder.img_ProductImage);


        holder.iv_delete_order.setTag(R.string.POSITION, position);
        holder.iv_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast matches iv_delete_order's ImageView type; the order is fetched by the
                // tagged position rather than taken from homeData.
                int pos = (int) ((ImageView) view).getTag(R.string.POSITION);
                OrderListEntity.Data data = mOrderList.get(pos);
                itemClickListener.OnDelete(data);
            }
        });

        // Only undeletable orders change the icon; deletable ones keep the layout's own alpha.
        if (!homeData.isIsorderdeletable()) {
            holder.iv_delete_order.setAlpha(0.5f);
        }


    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * A static holder that finds each card view once; as a nested class, its private fields stay
     * reachable from the enclosing adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView list_parent;
        private ImageView img_ProductImage, iv_delete_order;
        private TextView txt_ProductName, txt_OrderNo, txt_ClientName, txt_UnitPrice, txt_Qty, txt_ProductPrice, txt_OrderDate, txt_OrderStatus;

        ViewHolder(View itemView) {
            super(itemView);
            list_parent = itemView.findViewById(R.id.card_order_list_parent);
            img_ProductImage = itemView.findViewById(R.id.list_order_img_ProductImage);
            txt_ProductName = itemView.findViewById(R.id.list_order_txt_ProductName);
            txt_OrderNo = itemView.findViewById(R.id.list_order_txt_OrderNo);
            txt_ClientName = itemView.findViewById(R.id.list_order_txt_ClientName);
            txt_UnitPrice = itemView.findViewById(R.id.list_order_txt_UnitPrice);
            txt_Qty = itemView.findViewById(R.id.list_order_txt_Qty);
            txt_ProductPrice = itemView.findViewById(R.id.list_order_txt_ProductPrice);
            iv_delete_order = itemView.findViewById(R.id.iv_delete_order);
            txt_OrderDate = itemView.findViewById(R.id.list_order_txt_OrderDate);
            txt_OrderStatus = itemView.findViewById(R.id.list_order_txt_OrderStatus);

        }
    }
}

/*
 * Shows GetCustomerOrderEntity.Data orders as card_order_list_new cards and reports card taps to
 * the host Context through OnClickOrderCart. Binding fills the name, order number, unit amount,
 * quantity, line amount, total amount, date and status. It then loads the product image by
 * appending getItemimage to a fixed base address. Each card's click looks the order up again by
 * the position tag stored at bind time, so the host receives the entry held in mOrderList when the
 * tap happens.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.GetCustomerOrderEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class OrderListNewAdapter extends RecyclerView.Adapter<OrderListNewAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<GetCustomerOrderEntity.Data> mOrderList;
    /**
     * Holds the same object as mContext, cast in the constructor.
     */
    private OnClickOrderCart onClickOrderCart;

    public interface OnClickOrderCart {
        void OnOrderClick(GetCustomerOrderEntity.Data data);

    }


    public OrderListNewAdapter(Context context, ArrayList<GetCustomerOrderEntity.Data> arr_OrderListEntity) {
        this.mContext = context;
        this.mOrderList = arr_OrderListEntity;

        // A Context that does not implement OnClickOrderCart fails here with a ClassCastException,
        // before any row is created.
        try {
            this.onClickOrderCart = (OnClickOrderCart) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Activity must implement DialogClickListener interface");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_order_list_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetCustomerOrderEntity.Data homeData = mOrderList.get(position);
        // A non-recyclable holder is not reused for a different position, so each bound card keeps
        // its own views, tag and listener.
        holder.setIsRecyclable(false);

        // The position is stored under the POSITION string resource id and read back in onClick to
        // fetch the current entry from mOrderList.
        holder.list_parent.setTag(R.string.POSITION, position);
        holder.list_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast matches list_parent's CardView type, and the tag unboxes to the Integer
                // stored above.
                int pos = (int) ((CardView) view).getTag(R.string.POSITION);
                GetCustomerOrderEntity.Data data = mOrderList.get(pos);
                onClickOrderCart.OnOrderClick(data);


            }
        });


        holder.txt_ProductName.setText(homeData.getItemname());
        holder.txt_OrderNo.setText("Order No: " + homeData.getOrderno());

        // The unit price and the amount field below both show getItemamount through the rs
        // pattern, while the product price uses getOrderamount.
        holder.txt_UnitPrice.setText(String.format(mContext.getString(R.string.rs), String.valueOf(homeData.getItemamount())));
        holder.txt_Qty.setText(String.valueOf(homeData.getOrderqty()));
        // Passed without String.valueOf, so the rs pattern's placeholder must accept
        // getItemamount's type; a %s placeholder accepts any value.
        holder.txt_Amt.setText(String.format(mContext.getString(R.string.rs), homeData.getItemamount()));
        holder.txt_ProductPrice.setText(String.format(mContext.getString(R.string.rs), String.valueOf(homeData.getOrderamount())));
        holder.txt_OrderDate.setText("Ordered on " + homeData.getOrderdate());
        holder.txt_OrderStatus.setText(homeData.getOrderstatus());

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        // The image name is concatenated onto a fixed base, so a null name becomes the text "null"
        // in the request path; the launcher icon covers both loading and failure.
        Glide.with(mContext)
                .load("https://crm.example//images/item/" + homeData.getItemimage())
                .apply(requestOptions)
                .into(holder.img_ProductImage);


    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    /**
     * A static holder that looks up each card view once per inflated row, so binding only assigns
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView list_parent;
        private ImageView img_ProductImage, iv_delete_order;
        private TextView txt_ProductName, txt_OrderNo, txt_ClientName, txt_UnitPrice, txt_Qty,txt_Amt, txt_ProductPrice, txt_OrderDate, txt_OrderStatus;
        private LinearLayout list_order_ll_amt;

        ViewHolder(View itemView) {
            super(itemView);
            list_parent = itemView.findViewById(R.id.card_order_list_parent);
            img_ProductImage = itemView.findViewById(R.id.list_order_img_ProductImage);
            txt_ProductName = itemView.findViewById(R.id.list_order_txt_ProductName);
            txt_OrderNo = itemView.findViewById(R.id.list_order_txt_OrderNo);
            txt_ClientName = itemView.findViewById(R.id.list_order_txt_ClientName);
            txt_UnitPrice = itemView.findViewById(R.id.list_order_txt_UnitPrice);
            txt_Qty = itemView.findViewById(R.id.list_order_txt_Qty);
            txt_Amt = itemView.findViewById(R.id.list_order_txt_amt);
            txt_ProductPrice = itemView.findViewById(R.id.list_order_txt_ProductPrice);
            iv_delete_order = itemView.findViewById(R.id.iv_delete_order);
            txt_OrderDate = itemView.findViewById(R.id.list_order_txt_OrderDate);
            txt_OrderStatus = itemView.findViewById(R.id.list_order_txt_OrderStatus);
            list_order_ll_amt = itemView.findViewById(R.id.list_order_ll_amt);

        }
    }
}

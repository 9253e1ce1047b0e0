/*
 * Shows catalogue products as cards with name, offer price and cover image, and reports card taps
 * and single-piece add-to-cart taps through onItemClick. The single-piece add button is shown or
 * hidden once per holder from the isSinglePcsAvailable flag. The single-piece price row is decided
 * on each bind from the product's offer price and MRP. Holders are recycled normally, so each bind
 * resets text, listeners and price-row visibility.
 */
package app.melvavan.effezzientordermodulelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleNewProductListEntity;
import app.melvavan.effezzientordermodulelibrary.interfaces.WebAPIConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class OrderModuleCataLogProductListAdapter extends RecyclerView.Adapter<OrderModuleCataLogProductListAdapter.ProductHolder> {
    private Context context;
    /**
     * Held by reference, and it must not be null, since getItemCount reads its size.
     */
    private ArrayList<OrderModuleNewProductListEntity.Data> productList;
    private onItemClick onItemClick;
    /**
     * Fixed for the adapter's life: it sets the add-to-cart button visibility when each holder is
     * built and is passed through to onItemClick.
     */
    private boolean isSinglePcsAvailable;
    public OrderModuleCataLogProductListAdapter(Context context, ArrayList<OrderModuleNewProductListEntity.Data> list, onItemClick onItemClick, boolean isSinglePcsAvailable) {
        this.context = context;
        this.productList = list;
        this.onItemClick = onItemClick;
        this.isSinglePcsAvailable = isSinglePcsAvailable;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_catalog_product_list, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        if (productList.size() > 0)
        {
                OrderModuleNewProductListEntity.Data pos = productList.get(position);
                // Any exception is only printed. The card then stays partly bound.
                try {
                        holder.txt_item_name.setText(pos.getItemname());
                        // The offer price is formatted with "%s/-", so 250 becomes "250/-"; a null
                        // price would read "null/-", though the row is then hidden below.
                        holder.txt_single_pcs_price_value.setText(String.format("%s/-", pos.getOfferprice()));

                        Glide.with(context).load(WebAPIConstants.ITEM_IMAGE_URL + pos.getCoverimage()).apply(new RequestOptions().placeholder(R.drawable.ic_no_image_available).error(R.drawable.ic_no_image_available).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.iv_product);
                              holder.ll_add_to_cart_single_pcs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onItemClick.AddToCart(pos);
                                }
                            });
                            // position is captured at bind time, so after the list changes the
                            // adapter needs a rebind for the index to stay current.
                            holder.cv_main.setOnClickListener(v -> {
                                onItemClick.onItemClick(pos, position, isSinglePcsAvailable);
                            });
                            // The price row needs a non-null positive offer price and a positive
                            // MRP; an offer of 0 or an MRP of 0 hides it.
                            if (pos.getOfferprice() != null && pos.getOfferprice().doubleValue() > 0.0 && pos.getMrp() > 0.0)
                                holder.ll_single_pcs_price.setVisibility(View.VISIBLE);
                            else
                                holder.ll_single_pcs_price.setVisibility(View.GONE);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
      private  ImageView iv_product ;
        private CardView cv_main;
        private ConstraintLayout cl_parent;
        private LinearLayout ll_single_piece,ll_single_pcs_price,ll_add_to_cart_single_pcs;
        private TextView txt_item_name, txt_single_pcs_price_value;
        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_cover_product);
            cv_main = itemView.findViewById(R.id.cv_main);
            cl_parent = itemView.findViewById(R.id.cl_parent);
            ll_single_piece = itemView.findViewById(R.id.ll_single_piece);
            ll_single_pcs_price = itemView.findViewById(R.id.ll_single_pcs_price);
            ll_add_to_cart_single_pcs = itemView.findViewById(R.id.ll_add_to_cart_single_pcs);
            txt_item_name = itemView.findViewById(R.id.txt_item_name);
            txt_single_pcs_price_value = itemView.findViewById(R.id.txt_single_pcs_price_value);
            // Set once here rather than per bind because the flag is the same for every row.
            ll_add_to_cart_single_pcs.setVisibility(isSinglePcsAvailable?View.VISIBLE:View.GONE);

        }
    }

    /**
     * Host callbacks: a card tap passes the product, its position and the single-piece flag;
     * AddToCart passes only the product.
     */
    public interface onItemClick {
        void onItemClick(OrderModuleNewProductListEntity.Data entity, int pos, boolean isSinglePcsAvailable);
        void AddToCart(OrderModuleNewProductListEntity.Data entity);
    }
}

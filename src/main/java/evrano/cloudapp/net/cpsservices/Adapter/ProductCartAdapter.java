/*
 * Shows the products held in TabProductData rows as card_prd_cart entries, each with category
 * name, brand, call type, amount and a category icon loaded by Glide. The caller owns the list and
 * passes it in, together with a touch listener. Binding reads rows from the list by position and
 * getItemCount returns its size, so the cart shows whatever the list holds when RecyclerView asks.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductData;
import evrano.cloudapp.net.cpsservices.Interface.OnItemTouchListenerCustom;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ProductCartAdapter extends RecyclerView.Adapter<ProductCartAdapter.ProductCartViewHolder> {

    Context context;
    ArrayList<TabProductData> arr;
    OnItemTouchListenerCustom onItemTouchListenerCustom;

    /**
     * The list is kept by reference, so the caller's later changes appear after the caller sends a
     * notify call.
     */
    public ProductCartAdapter(Context context, ArrayList<TabProductData> arr, OnItemTouchListenerCustom onItemTouchListenerCustom) {

        this.context = context;
        this.arr = arr;
        this.onItemTouchListenerCustom = onItemTouchListenerCustom;
    }

    @NonNull
    @Override
    public ProductCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_prd_cart,parent,false);
        return new ProductCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCartViewHolder holder, int position) {

        TabProductData dataProduct = arr.get(position);

        holder.txt_cart_category.setText(dataProduct.ProductCategoryName);
        holder.txt_cart_brand.setText(dataProduct.BrandName);
        holder.txt_cart_service.setText(dataProduct.CallTypeName);

        // The amount goes straight to setText, with no rs currency pattern applied as in the order
        // adapters.
        holder.txt_cart_amount.setText(dataProduct.Amount);
        // The icon path is the category's icon name appended to a fixed base address; unlike the
        // order adapters, no placeholder or error drawable is applied to this request.
        Glide.with(context)
                .load("https://crm.example//images/"+dataProduct.ProductCategoryIcon)
                .into(holder.img_cart_prd_category);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    /**
     * A static holder that finds the card and its bound child views once per inflated row, so
     * binding avoids repeated findViewById calls.
     */
    static class ProductCartViewHolder extends RecyclerView.ViewHolder {

        TextView txt_cart_category,txt_cart_brand,txt_cart_service,txt_cart_amount;
        ImageView img_cart_prd_category;
        CardView cv_prd_cart;

        public ProductCartViewHolder(@NonNull View view) {
            super(view);

            txt_cart_category = view.findViewById(R.id.txt_cart_category);
            txt_cart_brand = view.findViewById(R.id.txt_cart_brand);
            txt_cart_service = view.findViewById(R.id.txt_cart_service);
            txt_cart_amount = view.findViewById(R.id.txt_cart_amount);
            img_cart_prd_category = view.findViewById(R.id.img_cart_prd_category);
            cv_prd_cart = view.findViewById(R.id.cv_prd_cart);
        }
    }
}

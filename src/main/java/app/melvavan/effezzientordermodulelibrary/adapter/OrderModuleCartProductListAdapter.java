/*
 * Binds each cart line, a counter-wise cart detail with its nested product, into a card that shows
 * brand, category, name, image, prices, discount and quantity labels. Taps go back to the host
 * through the onItemClick interface. In editable mode each card gets remove, move-to-list and
 * plus/minus handlers. Plus/minus compute a new quantity and a catalogue quantity and pass both to
 * onModifiedQty, or call onRemoveProduct when the count reaches zero. Display toggles and label
 * texts come from SharedPrefManager keys read when each holder is built, and the context must be
 * an Activity.
 */
package app.melvavan.effezzientordermodulelibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager;
import app.melvavan.effezzientordermodulelibrary.common.Smart;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleCartDataEntity;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleNewProductListEntity;
import app.melvavan.effezzientordermodulelibrary.interfaces.WebAPIConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Holds the caller's list by reference, not a copy, so changes the host makes to it show up on the
 * next bind or getItemCount call; the host must notify the adapter after changing it.
 */
public class OrderModuleCartProductListAdapter extends RecyclerView.Adapter<OrderModuleCartProductListAdapter.CartHolder> {
    private Context context;
    /**
     * width is overwritten with half the screen width whenever a CartHolder is built.
     */
    private int width, height;
    private ArrayList<OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails> cartList;
    private onItemClick onItemClick;
    /**
     * When true, the holder hides the footer and quantity controls and bind attaches no click
     * handlers, so none of the interface callbacks fire.
     */
    private boolean is_ReadOnly;
    public OrderModuleCartProductListAdapter(Context context, ArrayList<OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails> list, onItemClick onItemClick, boolean is_ReadOnly) {
        this.context = context;
        this.cartList = list;
        this.onItemClick = onItemClick;
        this.is_ReadOnly = is_ReadOnly;
    }

    @NonNull
    @Override
    public CartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the CartHolder
        // constructor then applies image sizing and the preference-driven visibilities.
        View view = LayoutInflater.from(context).inflate(R.layout.card_cart_product_list, parent, false);
        return new CartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartHolder holder, int position) {
        if (cartList.size() > 0)
        {
                // Holders are kept out of the reuse pool. Some branches below change visibility in
                // one direction only (the brand view goes INVISIBLE and nothing here makes it
                // visible again), so a reused holder could carry that state into another row.
                holder.setIsRecyclable(false);
                OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails pos = cartList.get(position);
                // Null entries are skipped and the card stays as inflated.
                if (pos != null)
                {
                    try {
                        // Everything below dereferences productDetails; a null one throws into the
                        // catch and the card stays as inflated.
                        OrderModuleNewProductListEntity.Data productDetails=pos.getProductDetails();
                        // INVISIBLE rather than GONE keeps the brand line's space in the layout
                        // when the brand is missing.
                        if (Smart.isStringNullOrEmpty(productDetails.getBrandname()))
                        {
                            holder.txt_brand_name.setVisibility(View.INVISIBLE);
                            holder.txt_brand_name.setText("");
                        }
                        else
                        {
                            holder.txt_brand_name.setText(productDetails.getBrandname());
                        }
                        if (Smart.isStringNullOrEmpty(productDetails.getCategoryname()))
                        {
                            holder.txt_category_name.setText("");
                        }
                        else
                        {
                            holder.txt_category_name.setText(productDetails.getCategoryname());
                        }
                        holder.txt_product_name.setText(productDetails.getItemname());

                        // The quantity box shows the full catalogue quantity, not getQuantity; the
                        // plus/minus handlers base their arithmetic on one or the other depending
                        // on SP_ORDER_FLOW.
                        holder.txt_qty_value.setText(String.valueOf(pos.getFullCatalogQty()));
                        // Single-piece price and discount apply only to catalogue products;
                        // non-catalogue items clear all three fields. Each number is turned into a
                        // string before the null/empty/zero check.
                        if (productDetails.isIscatalogue()) {
                            if (Smart.isStringNullOrEmptyOrZero(String.valueOf(productDetails.getCataloguedetail().getSinglepcsprice()))) {
                                holder.txt_single_price_title.setText("");
                                holder.txt_single_price_value.setText("");
                            } else {
                                holder.txt_single_price_title.setText(context.getString(R.string.single_price));
                                holder.txt_single_price_value.setText(String.format(context.getResources().getString(R.string.rs), String.valueOf(productDetails.getCataloguedetail().getSinglepcsprice())));
                            }
                            if (Smart.isStringNullOrEmptyOrZero(String.valueOf(productDetails.getCataloguedetail().getSinglepcsdiscount()))) {
                                holder.txt_single_price_discount.setText("");
                            } else {
                                // A single-piece discount of 15 reads "15% off".
                                holder.txt_single_price_discount.setText(productDetails.getCataloguedetail().getSinglepcsdiscount()+"% off");
                            }
                        } else {
                            holder.txt_single_price_title.setText("");
                            holder.txt_single_price_value.setText("");
                            holder.txt_single_price_discount.setText("");
                        }
                        // Both prices get a "/-" suffix appended to the value's string form.
                        holder.txt_selling_price_value.setText(pos.getSellingPrice()+"/-");
                        holder.txt_original_price_value.setText(pos.getOriginalPrice()+"/-");
                        // Percentage discount wins over amount: with 10 percent and an amount of
                        // 50 only "10% off" is shown. The amount is shown bare when the percentage
                        // is empty or zero, and the view is cleared and hidden when both are.
                        if (!Smart.isStringNullOrEmptyOrZero(""+pos.getDiscountPerc())) {
                            // The view is shown only when the SP_ORDER_MODULE_SHOW_DISCOUNT
                            // preference allows it.
                            if (holder.txt_per_item_discount.getVisibility() == View.GONE && new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_DISCOUNT", true))
                                holder.txt_per_item_discount.setVisibility(View.VISIBLE);
                            holder.txt_per_item_discount.setText(pos.getDiscountPerc()+"% off");
                        }
                        else if (!Smart.isStringNullOrEmptyOrZero(""+pos.getDiscountAmount()))
                        {
                            if (holder.txt_per_item_discount.getVisibility() == View.GONE && new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_DISCOUNT", true))
                                holder.txt_per_item_discount.setVisibility(View.VISIBLE);
                            holder.txt_per_item_discount.setText(""+pos.getDiscountAmount());
                        }
                        else
                        {
                            holder.txt_per_item_discount.setText("");
                            holder.txt_per_item_discount.setVisibility(View.GONE);
                        }
                        // txt_original_price carries the product's MRP, while
                        // txt_original_price_value carries the cart line's original price; both
                        // follow SP_ORDER_MODULE_SHOW_MRP.
                        holder.txt_original_price.setText(String.valueOf(productDetails.getMrp()));
                        // The image URL is ITEM_IMAGE_URL followed by the cover image name; one
                        // drawable serves as placeholder and error image, and
                        // DiskCacheStrategy.ALL caches both the source and the transformed image.
                        Glide.with(context).load(WebAPIConstants.ITEM_IMAGE_URL + productDetails.getCoverimage()).apply(new RequestOptions().placeholder(R.drawable.ic_no_image_available).error(R.drawable.ic_no_image_available).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.iv_product);

                            // The listeners capture pos and position as they were at bind time; if
                            // the list changes without a rebind, callbacks receive the old index.
                            if (!is_ReadOnly)
                            {
                            holder.cv_main.setOnClickListener(v -> {
                                onItemClick.onItemClick(productDetails, pos, position);
                            });
                            holder.txt_remove_product.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClick.onRemoveProduct(pos,position);
                                }
                            });
                            holder.txt_move_to_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClick.onAddToWishList(pos,position);
                                }
                            });
                            // Any SP_ORDER_FLOW other than NORMAL (case-insensitive, default
                            // NORMAL) increments the full catalogue quantity; NORMAL increments
                            // getQuantity, so quantity 4 sends 5.
                            holder.iv_qty_plus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    BigDecimal qty = BigDecimal.ZERO;
                                     qty=   new SharedPrefManager(context).GetSPDataString("SP_ORDER_FLOW", "NORMAL").equalsIgnoreCase("NORMAL")!=true ? pos.getFullCatalogQty().add(BigDecimal.valueOf(1.0)):  BigDecimal.valueOf(pos.getQuantity()).add(BigDecimal.valueOf(1.0));
                                    // With catalogue detail, the second argument is the current
                                    // quantity plus the number of designs (6 and 3 give 9);
                                    // without it the value stays BigDecimal 0.0, which
                                    // String.valueOf renders as "0.0".
                                    BigDecimal catalogQty=BigDecimal.valueOf(0.0);
                                    if (pos.getProductDetails().getCataloguedetail() != null) {
                                        catalogQty =  BigDecimal.valueOf(cartList.get(position).getQuantity()).add(new BigDecimal(pos.getProductDetails().getCataloguedetail().getNoofdesigns()));
                                    }

                                    // intValue drops any fraction, so 5.5 would be sent as 5.
                                    onItemClick.onModifiedQty(qty.intValue(),String.valueOf(catalogQty),pos);
                                }
                            });
                            // Mirrors plus: NORMAL flow decrements getQuantity, any other flow
                            // decrements the full catalogue quantity.
                            holder.iv_qty_minus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    BigDecimal qty = BigDecimal.ZERO;

                                    if(new SharedPrefManager(context).GetSPDataString("SP_ORDER_FLOW", "NORMAL").equalsIgnoreCase("NORMAL"))
                                         qty =   BigDecimal.valueOf(pos.getQuantity()).subtract(BigDecimal.valueOf(1.0));
                                    else
                                        qty =   pos.getFullCatalogQty().subtract(BigDecimal.valueOf(1.0));

                                    // compareTo rather than equals, so 0 and 0.0 both count as
                                    // zero; quantity 1 in NORMAL flow reaches zero and the line is
                                    // removed instead of updated.
                                    if(qty.compareTo(BigDecimal.ZERO) == 0){
                                        onItemClick.onRemoveProduct(pos,position);
                                    }else {
                                        BigDecimal catalogQty=BigDecimal.valueOf(0.0);
                                        if (pos.getProductDetails().getCataloguedetail() != null) {
                                            // The guard compares the current quantity, before the
                                            // decrement, with the number of designs. Quantity 2
                                            // with 3 designs shows the warning and sends nothing;
                                            // quantity 6 with 3 designs sends qty 5 and a
                                            // catalogue quantity of 3.
                                            if (BigDecimal.valueOf(cartList.get(position).getQuantity()).compareTo(new BigDecimal(pos.getProductDetails().getCataloguedetail().getNoofdesigns()))<0) {
                                                CustomToast.makeText(context,"You can't Enter Quantity less then NoOfDesign.",Toast.LENGTH_LONG,CustomToast.WARNING).show();
                                            }
                                             else
                                            {
                                                catalogQty =  BigDecimal.valueOf(cartList.get(position).getQuantity()).subtract(new BigDecimal(pos.getProductDetails().getCataloguedetail().getNoofdesigns()));
                                                onItemClick.onModifiedQty(qty.intValue(), String.valueOf(catalogQty),pos);
                                            }
                                        }
                                        else
                                        {
                                            onItemClick.onModifiedQty(qty.intValue(), String.valueOf(catalogQty),pos);
                                        }
                                    }
                                }
                            });
                        }
                            else
                            {
                                // Read-only cards get the quantity label here; the block below may
                                // overwrite it.
                                holder.txt_qty_lbl_value.setText(String.valueOf(pos.getQuantity()));
                            }
                            // The quantity/pieces labels show quantity and design count when
                            // catalogue detail has designs, and hide when the count is zero or
                            // less. With no catalogue detail they hide for editable cards and show
                            // the quantity for read-only ones.
                            if (productDetails.getCataloguedetail() != null) {
                                if (productDetails.getCataloguedetail().getNoofdesigns() > 0) {
                                    holder.txt_qty_lbl_value.setText(String.valueOf(cartList.get(position).getQuantity()));
                                    holder.txt_nop_lbl_value.setText(String.valueOf(productDetails.getCataloguedetail().getNoofdesigns()));
                                    holder.ll_qty_lbl_values.setVisibility(View.VISIBLE);
                                } else {
                                    holder.ll_qty_lbl_values.setVisibility(View.GONE);
                                }
                            } else if (!is_ReadOnly) {
                                holder.ll_qty_lbl_values.setVisibility(View.GONE);
                                holder.ll_qty_lbl_values.setVisibility(View.GONE);
                            } else {
                                holder.ll_qty_lbl_values.setVisibility(View.VISIBLE);
                                holder.txt_qty_lbl_value.setText(String.valueOf(pos.getQuantity()));
                            }
                    }
                    catch (Exception e)
                    {
                        // The exception is only printed, so a bad row leaves its card partly
                        // filled rather than crashing the list.
                        e.printStackTrace();
                    }
                }

        }
    }

    @Override
    public int getItemCount() {
        // Dereferences cartList, so the list passed in must not be null.
        return cartList.size();
    }

    /**
     * Inner, not static, so it reads the adapter's context, is_ReadOnly and width fields.
     */
    public class CartHolder extends RecyclerView.ViewHolder {
       private  ImageView iv_product, iv_qty_minus, iv_qty_plus;
        private CardView cv_main;
        private ConstraintLayout cl_parent;
        private LinearLayout ll_parent, ll_qty, ll_footer, ll_qty_lbl_values, ll_nop_lbl_values, ll_full_price;
        private TextView txt_brand_name, txt_product_name, txt_category_name,
                txt_original_price, txt_selling_price_value, txt_original_price_value,
                txt_per_item_discount,txt_single_price_title,txt_single_price_value,txt_single_price_discount,
                txt_qty_lbl_value, txt_qty_lbl,txt_nop_lbl_value,txt_nop_lbl,txt_remove_product,txt_move_to_list,txt_qty_value;
        /**
         * Looks up every view once and applies the settings that do not change per row: image
         * height, read-only visibility, and the preference-driven visibilities and labels.
         */
        public CartHolder(@NonNull View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_cover_product);
            cv_main = itemView.findViewById(R.id.cv_main);
            cl_parent = itemView.findViewById(R.id.cl_parent);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            ll_qty = itemView.findViewById(R.id.ll_qty);
            ll_footer = itemView.findViewById(R.id.ll_footer);
            ll_qty_lbl_values = itemView.findViewById(R.id.ll_qty_lbl_values);
            ll_nop_lbl_values = itemView.findViewById(R.id.ll_nop_lbl_values);
            ll_full_price = itemView.findViewById(R.id.ll_full_price);

            txt_brand_name = itemView.findViewById(R.id.txt_brand_name);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_category_name = itemView.findViewById(R.id.txt_category_name);
            txt_original_price = itemView.findViewById(R.id.txt_original_price);
            txt_selling_price_value = itemView.findViewById(R.id.txt_selling_price_value);
            txt_original_price_value = itemView.findViewById(R.id.txt_original_price_value);
            txt_per_item_discount = itemView.findViewById(R.id.txt_per_item_discount);
            txt_single_price_title = itemView.findViewById(R.id.txt_single_price_title);
            txt_single_price_value = itemView.findViewById(R.id.txt_single_price_value);
            txt_single_price_discount = itemView.findViewById(R.id.txt_single_price_discount);
            txt_qty_lbl_value = itemView.findViewById(R.id.txt_qty_lbl_value);
            txt_qty_lbl = itemView.findViewById(R.id.txt_qty_lbl);
            txt_nop_lbl_value = itemView.findViewById(R.id.txt_nop_lbl_value);
            txt_nop_lbl = itemView.findViewById(R.id.txt_nop_lbl);
            txt_remove_product = itemView.findViewById(R.id.txt_remove_product);
            txt_move_to_list = itemView.findViewById(R.id.txt_move_to_list);
            iv_qty_minus = itemView.findViewById(R.id.iv_qty_minus);
            iv_qty_plus = itemView.findViewById(R.id.iv_qty_plus);
            txt_qty_value = itemView.findViewById(R.id.txt_qty_value);
            // context is cast to Activity to reach the window manager, so the adapter must be
            // built with an Activity context or this throws ClassCastException.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The image height below is a quarter of the screen height minus the action bar
            // height: 1920 px and 168 px give 312 px.
            width = displayMetrics.widthPixels/2;
            //row image view
            iv_product.getLayoutParams().height =
                    (int) (
                            displayMetrics.heightPixels /4 -
                            Smart.getActionbarHeight(context));
            // Read-only cards hide the footer and quantity controls, which matches bind attaching
            // no handlers in that mode.
            if (is_ReadOnly)
            {
                ll_footer.setVisibility(View.GONE);
                ll_qty.setVisibility(View.GONE);
            }
            else
            {
                ll_footer.setVisibility(View.VISIBLE);
                ll_qty.setVisibility(View.VISIBLE);
            }
            // Preferences are read when the holder is built, not on each bind. SHOW_MRP (default
            // true) governs three views and SHOW_NOP defaults to false. SHOW_DISCOUNT only sets
            // the starting discount visibility, which bind may later change.
            txt_original_price.setVisibility(new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_MRP", true)?View.VISIBLE:View.GONE);
            txt_original_price_value.setVisibility(new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_MRP", true)?View.VISIBLE:View.GONE);
            ll_full_price.setVisibility(new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_MRP", true)?View.VISIBLE:View.GONE);
            ll_nop_lbl_values.setVisibility(new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_NOP", false)?View.VISIBLE:View.GONE);
            txt_per_item_discount.setVisibility(new SharedPrefManager(context).GetSPDataBoolean("SP_ORDER_MODULE_SHOW_DISCOUNT", true)?View.VISIBLE:View.GONE);
            // Label texts come from preferences, with "Qty:" and "No of Pieces:" as defaults.
            txt_qty_lbl.setText(new SharedPrefManager(context).GetSPDataString("SP_ORDER_MODULE_LABEL_CART_QTY", "Qty:"));
            txt_nop_lbl.setText(new SharedPrefManager(context).GetSPDataString("SP_ORDER_MODULE_LABEL_NOP", "No of Pieces:"));

        }
    }

    /**
     * Host callbacks, called only for editable cards. onModifiedQty receives the truncated new
     * quantity, the catalogue quantity as a string and the cart line.
     */
    public interface onItemClick {
        void onItemClick(OrderModuleNewProductListEntity.Data entity, OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails pos,int position);
        void onRemoveProduct(OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity, int position);
        void onAddToWishList(OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity, int position);
        void onModifiedQty(int qty,String noOfDesign,OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity);
    }
}

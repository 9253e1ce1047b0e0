/*
 * Shows brand cards, each with an optional name and a Glide-loaded image, sized by a layout mode
 * string given at construction. The constructor casts the hosting Context itself to
 * OnSDBrandClickListener. The adapter can therefore be built only from a context implementing that
 * interface, and taps need no listener argument. Each bind tags the card with its position. A tap
 * reads the tag, fetches that entry and hands it to onBrandClick.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.OrderModuleFilterValuesWithImageEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SalesDashboardBrandAdapter extends RecyclerView.Adapter<SalesDashboardBrandAdapter.BrandViewHolder> {

    private Context context;
    private ArrayList<OrderModuleFilterValuesWithImageEntity> arrayList;
    private OnSDBrandClickListener onSDBrandClickListener;
    /**
     * Layout mode: "verticallist" and "horizontallist" match case-sensitively, "linear" ignoring
     * case. Any other value keeps the XML sizes. Must be non-null, since equals is called on it.
     */
    private String SDFilterType;


    public SalesDashboardBrandAdapter(Context context, ArrayList<OrderModuleFilterValuesWithImageEntity> arrayList, String SDFilterType) {
        this.context = context;
        this.arrayList = arrayList;
        this.SDFilterType = SDFilterType;

        // the hosting context must implement the click listener
        try {
            // Cast fails fast at construction rather than at the first tap, rethrown with a
            // message that names the interface.
            onSDBrandClickListener = (OnSDBrandClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement OnSDBrandClickListener interface");
        }
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_sales_dashboard_brand, parent, false);
        BrandViewHolder viewHolder = new BrandViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BrandViewHolder holder, final int position) {
        OrderModuleFilterValuesWithImageEntity BrandImgEntity = arrayList.get(position);

        // Both branches set visibility of the name and its partition together, so a recycled
        // holder that hid them for one row shows them again for a row that has a name.
        if (Smart.isStringNullOrEmpty(BrandImgEntity.getName())) {
            holder.card_brand_sd_partition.setVisibility(View.GONE);
            holder.card_brand_sd_txt.setVisibility(View.GONE);

        } else {
            holder.card_brand_sd_txt.setText(BrandImgEntity.getName());
            holder.card_brand_sd_txt.setVisibility(View.VISIBLE);
            holder.card_brand_sd_partition.setVisibility(View.VISIBLE);
        }

        if (SDFilterType.equals("verticallist")) {
            // LayoutParams sizes are in pixels, so the image gets full width and a fixed 400 px
            // height whatever the screen density.
            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 400);
            holder.card_brand_sd_img.setLayoutParams(param);
        }

        if (SDFilterType.equals("horizontallist")) {
            // The context must be an Activity here. Example: a 1080 px wide display gives the card
            // a 540 × 400 px size, so two cards fit side by side.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(displayMetrics.widthPixels / 2, 400);
            holder.card_brand_sd_parent.setLayoutParams(param);
        }

        if (SDFilterType.equalsIgnoreCase("linear")) {
            // Same as the vertical case but 600 px tall; here the image is resized, not the card
            // parent.
            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 600);
            holder.card_brand_sd_img.setLayoutParams(param);
        }

        String url = BrandImgEntity.getImagepath();
        // Launcher icon is shown while the image loads; Glide replaces any earlier load on this
        // ImageView when the holder is rebound.
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.card_brand_sd_img);

        holder.card_brand_sd_parent.setTag(R.string.POSITION, position);
        // The lambda reads the position tag at tap time rather than capturing position.
        holder.card_brand_sd_parent.setOnClickListener(v -> {
            int pos = (int) v.getTag(R.string.POSITION);
            OrderModuleFilterValuesWithImageEntity BrandImgEntity1 = arrayList.get(pos);
            onSDBrandClickListener.onBrandClick(BrandImgEntity1);
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Implemented by the hosting context; receives the tapped entry itself.
     */
    public interface OnSDBrandClickListener {
        void onBrandClick(OrderModuleFilterValuesWithImageEntity brandImgEntity);
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout card_brand_sd_parent;
        private RelativeLayout card_brand_sd_partition;
        private ImageView card_brand_sd_img;
        private TextView card_brand_sd_txt;

        BrandViewHolder(View v) {
            super(v);
            card_brand_sd_parent = (ConstraintLayout) v.findViewById(R.id.card_brand_sd_parent);
            card_brand_sd_partition = (RelativeLayout) v.findViewById(R.id.card_brand_sd_partition);
            card_brand_sd_img = (ImageView) v.findViewById(R.id.card_brand_sd_img);
            card_brand_sd_txt = (TextView) v.findViewById(R.id.card_brand_sd_txt);
        }
    }
}

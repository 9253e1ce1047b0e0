/*
 * Binds search-result product cards in a RecyclerView and hands user actions back to the hosting
 * Activity through OnProductClick. Each bind fills the texts and prices and a discount label,
 * attaches a nested, flex-wrapped chip list of specification values, and loads the product image
 * with Glide. Clicks on the quantity stepper and the information icon go straight to the callback.
 * Tapping the price area toggles the single expanded row held in mExpandedPosition, saves the
 * current scroll spot to the default SharedPreferences, and rebinds every row so the activated
 * state follows.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Controls.CountStepperButton;
import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SearchProductListAdapter extends RecyclerView.Adapter<SearchProductListAdapter.SearchProductListViewHolder>
{
    private static final String TAG = SearchProductListAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<SearchProductListEntity.Data> arr;

    /**
     * Adapter position of the one row whose price area is activated; -1 means none. Only the
     * price-area click changes it, so at most one row holds it at a time.
     */
    private int mExpandedPosition = -1;
    private RecyclerView recyclerView;

    public SearchProductListAdapter(Context context, ArrayList<SearchProductListEntity.Data> arr, RecyclerView recyclerView) {
        this.context = context;
        this.arr = arr;
        this.recyclerView = recyclerView;
        // The Context doubles as the listener, so the adapter can only be built from a component
        // that implements OnProductClick; any other type fails here with a ClassCastException
        // rather than later on a click.
        try {
            onProductClick = (OnProductClick) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement DialogClickListener interface");
        }
    }

    private OnProductClick onProductClick;


    /**
     * Implemented by the hosting Context; onClick carries the row's data, the quantity parsed from
     * its stepper and its adapter position.
     */
    public interface OnProductClick
    {
        void onClick(SearchProductListEntity.Data data, int quantity, int position);
        void onShare(SearchProductListEntity.Data data);
        void onInformationClick(SearchProductListEntity.Data data);
    }
    @NonNull
    @Override
    public SearchProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.card_searched_product, parent, false);
        return new SearchProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchProductListViewHolder holder, int position)
    {
        final SearchProductListEntity.Data searchProductListEntity = arr.get(position);
        holder.csp_txt_item_name.setText(searchProductListEntity.getItemname());
        holder.csp_txt_item_code.setText(searchProductListEntity.getProductcode());
        holder.csp_txt_unit_measure.setText(searchProductListEntity.getUnitmeasure());
        holder.csp_txt_item_remark.setText(searchProductListEntity.getItemremark());
        holder.csp_stepper_qty.setNumber(String.valueOf(searchProductListEntity.getQuantity()));
        // The row position is stored on the stepper view itself, so the click handler looks up the
        // item for the row this view is currently bound to.
        holder.csp_stepper_qty.setTag(R.string.POSITION, position);
        holder.csp_stepper_qty.setOnClickListener(new CountStepperButton.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = (int) ((CountStepperButton)v).getTag(R.string.POSITION);
                SearchProductListEntity.Data data = arr.get(position);
                // The stepper's text must be a whole number; anything else makes parseInt throw a
                // NumberFormatException on the click.
                int quantity = Integer.parseInt(holder.csp_stepper_qty.getNumber());
                onProductClick.onClick(data, quantity, position);
            }
        });

        holder.card_iv_information.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onProductClick.onInformationClick(searchProductListEntity);
            }
        });

        // Both prices are passed as strings into the R.string.rs format pattern unchanged.
        holder.csp_txt_item_price.setText(String.format(context.getResources().getString(R.string.rs), searchProductListEntity.getSellingprice()));
        holder.csp_txt_item_org_price.setText(String.format(context.getResources().getString(R.string.rs), searchProductListEntity.getPurchaseprice()));

        // The selling price must parse as a double, or this throws. The discount text is only shown
        // when the selling price is above zero.
        if (Double.parseDouble(searchProductListEntity.getSellingprice()) > 0)
        {
            // The purchase price must also parse as a decimal, or the BigDecimal constructor
            // throws; whatever text Smart returns is shown with "% off" appended.
            String percentage = Smart.discountAfterChangeInUnitPriceCalculater(new BigDecimal(searchProductListEntity.getPurchaseprice()), new BigDecimal(searchProductListEntity.getSellingprice()));
            holder.csp_txt_item_disc.setText(new StringBuilder(percentage).append("% off"));
        }
        else
        {
            holder.csp_txt_item_disc.setText("");
        }

        // The specification chips get a new adapter when the list is non-null; otherwise none.
        if (searchProductListEntity.getArr_spec() != null)
        {
            // A new chip adapter is built on every bind, so a recycled holder never shows a
            // previous row's specifications.
            SearchedProductSpecificationNameAdapter searchedProductSpecificationNameAdapter = new SearchedProductSpecificationNameAdapter(context, searchProductListEntity.getArr_spec());
            holder.csp_rv_specification.setAdapter(searchedProductSpecificationNameAdapter);
        }
        else
        {
            holder.csp_rv_specification.setAdapter(null);
        }

        holder.csp_parent_price_list.setTag(R.string.POSITION, position);

        // Computed at bind time and captured by the click handler below, so a click toggles
        // relative to the state drawn on screen.
        final boolean isExpanded = position==mExpandedPosition;
        holder.csp_parent_price_list.setActivated(isExpanded);

        holder.csp_parent_price_list.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int position = (int) ((LinearLayout)view).getTag(R.string.POSITION);
                SearchProductListEntity.Data data = arr.get(position);
                // Tapping the expanded row collapses it to -1; tapping any other row makes that
                // row the expanded one. For example, with row 3 expanded, a tap on row 5 sets 5
                // and the rebind deactivates row 3.
                mExpandedPosition = isExpanded ? -1 : position;

                // Remember the current scroll position before the list is refreshed
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                // The first attached child gives the first visible adapter position and its top
                // edge in pixels; for example, position 12 scrolled 40 px past the top yields 12
                // and -40.
                View v = recyclerView.getChildAt(0);
                final int firstVisibleItem  =   recyclerView.getChildAdapterPosition(v);
                int top = v.getTop();

                final SharedPreferences.Editor editor = sharedPref.edit();
                // Saved under the keys "position" and "offset" with apply(), which writes
                // asynchronously.
                editor.putInt("position", firstVisibleItem).putInt("offset", top).apply();
                // Rebinds every row, because the old expanded row must lose its activated state
                // and the new one must gain it; notifying a single item would leave the other one
                // stale.
                notifyDataSetChanged();
            }
        });


        LogUtils.printVerbose(TAG, searchProductListEntity.getItemimage());

        // The launcher icon is shown while the image loads and when loading fails.
        Glide.with(context).load(searchProductListEntity.getItemimage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.csp_img_item);
    }

    @Override
    public int getItemCount()
    {
        return arr.size();
    }

    /**
     * Inner (non-static) class, so the constructor can use the adapter's context for the flex
     * layout manager.
     */
    public class SearchProductListViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView csp_img_item, csp_img_share_item, card_iv_information;

        private TextView  csp_txt_item_name,csp_txt_unit_measure,csp_txt_item_remark,  csp_txt_item_code, csp_txt_item_price, csp_txt_item_org_price, csp_txt_item_disc;

        private LinearLayout csp_parent_price_list;

        private RecyclerView csp_rv_specification;

        private CountStepperButton csp_stepper_qty;

        public SearchProductListViewHolder(@NonNull final View view)
        {
            super(view);

            csp_parent_price_list = view.findViewById(R.id.csp_parent_price_list);
            csp_img_item = view.findViewById(R.id.csp_img_item);
            csp_img_share_item = view.findViewById(R.id.csp_img_share_item);
            csp_txt_item_name = view.findViewById(R.id.csp_txt_item_name);
            csp_txt_item_code = view.findViewById(R.id.csp_txt_item_code);
            csp_txt_item_price = view.findViewById(R.id.csp_txt_item_price);
            csp_txt_item_org_price = view.findViewById(R.id.csp_txt_item_org_price);
            csp_txt_item_disc = view.findViewById(R.id.csp_txt_item_disc);

            csp_txt_unit_measure = view.findViewById(R.id.csp_txt_unit_measure);
            csp_txt_item_remark = view.findViewById(R.id.csp_txt_item_remark);
            csp_rv_specification = view.findViewById(R.id.csp_rv_specification);
            card_iv_information = view.findViewById(R.id.card_iv_information);

            csp_stepper_qty = (CountStepperButton) view.findViewById(R.id.csp_stepper_qty);


            // The chip count differs per product, so the nested list's size is not fixed; its
            // flexbox manager lays chips out in rows and wraps to a new line when a row is full.
            csp_rv_specification.setHasFixedSize(false);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            csp_rv_specification.setLayoutManager(layoutManager);
        }
    }
}

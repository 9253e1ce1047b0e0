/*
 * A card that shows a label above a list, both of which start fully transparent. Callers fill it
 * through the setters and then call setAlphaView to fade the filled parts in. The adapter is built
 * with whatever viewType holds at that moment, so setViewType must run before setArrayList. Only
 * the AttributeSet constructors call init, so an instance built with just a Context has no
 * inflated children.
 */
package evrano.cloudapp.net.cpsservices.DynamicControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.controls.GridDividerDecoration;

import evrano.cloudapp.net.cpsservices.Adapter.SalesDashboardBrandAdapter;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.OrderModuleFilterValuesWithImageEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class CardViewControl extends CardView {
    private TextView txt_block1_label;
    private RecyclerView rv_block1;
    private String block1Header;
    private ArrayList<OrderModuleFilterValuesWithImageEntity> arrayList;
    private String viewType;

    public CardViewControl(@NonNull Context context) {
        super(context);
    }

    public CardViewControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardViewControl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this card and starts both children at alpha 0, so nothing shows
     * until setAlphaView animates it.
     */
    private void init() {
        inflate(getContext(), R.layout.control_dynamic_card_view, this);

        txt_block1_label = findViewById(R.id.txt_dynamic_dashboard_block1_label);
        rv_block1 = findViewById(R.id.rv_dynamic_dashboard_block1);

        txt_block1_label.setAlpha(0f);
        rv_block1.setAlpha(0f);
    }

    /**
     * The field is stored even when empty, because setAlphaView reads it to decide whether the
     * label fades in. A null or empty header leaves the label's previous text in place.
     */
    public void setBlock1Header(String header) {
        this.block1Header = header;
        if (!Smart.isStringNullOrEmpty(block1Header))
            txt_block1_label.setText(this.block1Header);
    }

    /**
     * An empty list attaches no adapter, so the list keeps whatever adapter it had, or none.
     */
    public void setArrayList(ArrayList<OrderModuleFilterValuesWithImageEntity> arrayList) {
        this.arrayList = arrayList;

        if (arrayList.size() > 0) {
            SalesDashboardBrandAdapter adapter = new SalesDashboardBrandAdapter(getContext(), arrayList, viewType);
            rv_block1.setAdapter(adapter);
        }
    }

    /**
     * "grid" in any letter case gives three columns; any other value gives a vertical list. A
     * divider decoration is added on every call.
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;

        if (this.viewType.equalsIgnoreCase("grid")) {
            rv_block1.setLayoutManager(new GridLayoutManager(rv_block1.getContext(), 3));
        } else {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.getContext());
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_block1.setLayoutManager(mLinearLayoutManager);
        }
        rv_block1.addItemDecoration(new GridDividerDecoration(rv_block1.getContext(), getResources().getDrawable(R.drawable.line_divider_sales_dashboard)));
    }


    /**
     * Registers a one-shot pre-draw listener, so the fades start once layout is done. Each part
     * fades in over 500 ms, and only if it has content.
     */
    public void setAlphaView() {
        final ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the animation runs on the first pre-draw only.
                getViewTreeObserver().removeOnPreDrawListener(this);

                if (!Smart.isStringNullOrEmpty(block1Header)) {
                    ViewCompat.animate(txt_block1_label).alpha(1).setDuration(500);
                }
                if (arrayList != null && arrayList.size() > 0) {
                    // The 120 ms start delay makes the list follow the label.
                    ViewCompat.animate(rv_block1).alpha(1).setStartDelay(120).setDuration(500);
                }
                // Returning false cancels this one draw pass; the next frame draws the views
                // already animating.
                return false;
            }
        });
    }
}

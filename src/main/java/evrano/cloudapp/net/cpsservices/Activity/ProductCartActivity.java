/*
 * Shows every TabProductData row stored on the device in a vertical RecyclerView with dividers.
 * The rows are read once, when the activity is created, through ReactiveAndroid's Select and
 * handed to ProductCartAdapter. attachBaseContext sets up the font interceptor before onCreate
 * inflates the layout, so the default font applies to this screen's views.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.reactiveandroid.query.Select;

import evrano.cloudapp.net.cpsservices.Adapter.ProductCartAdapter;
import evrano.cloudapp.net.cpsservices.Common.DividerItemDecoration;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductData;
import evrano.cloudapp.net.cpsservices.Interface.OnItemTouchListenerCustom;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class ProductCartActivity extends AppCompatActivity {
    private static final String TAG = "ProductCartActivity";
    private Activity CurrentActivity = this;

    RecyclerView rv_prd_cart;
    OnItemTouchListenerCustom onItemTouchListener;
    /**
     * Starts empty so that UIComponent can fill it in place. The adapter is given this same list
     * object.
     */
    ArrayList<TabProductData> arr_prddata = new ArrayList<>();
    ProductCartAdapter prdcartadapter;



    /**
     * Sets the default font through ViewPump and Calligraphy before any layout is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cart);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Must follow setContentView, since UIComponent looks up rv_prd_cart in the inflated
        // layout.
        UIComponent();
    }

    /**
     * Builds the list with a divider
     * between rows. Rows come from arr_prddata through ProductCartAdapter, and item touches go to
     * onItemTouchListener.
     */
    private void UIComponent() {
        rv_prd_cart = (RecyclerView) findViewById(R.id.rv_prd_cart);
        rv_prd_cart.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);   //Single Column
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rv_prd_cart.setLayoutManager(layoutManager);
        rv_prd_cart.addItemDecoration(new DividerItemDecoration(CurrentActivity, 1, 0));
        // Fetches every row with no filter or order. An empty table leaves an empty list, so the
        // adapter is built with no rows.
        arr_prddata.addAll(Select.from(TabProductData.class).fetch());
        // Logs the row count to help check what was loaded from the database.
        Log.e(TAG,"Size-"+arr_prddata.size());
         prdcartadapter = new ProductCartAdapter(CurrentActivity,arr_prddata, onItemTouchListener);
        rv_prd_cart.setAdapter(prdcartadapter);
    }



}

/*
 * Shows the cart in a RecyclerView whose adapter was given arr_cart. Each refresh clears and
 * refills that list in place and then calls notifyDataSetChanged. The cart is fetched in onCreate
 * and again in onRestart, so coming back from another screen shows current data. Each adapter
 * callback (remove, move to wish list, change quantity) posts the item id to its own URL under
 * CART_CHANGE_CODE. OnResponse reports a failed change as an error toast and then refetches the
 * cart, whether or not the change succeeded. Tapping a line opens the product list, searched by
 * the item's name.
 */
package app.melvavan.effezzientordermodulelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.adapter.OrderModuleCartProductListAdapter;
import app.melvavan.effezzientordermodulelibrary.common.Smart;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleCartDataEntity;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleNewProductListEntity;
import app.melvavan.effezzientordermodulelibrary.interfaces.APIConstants;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The user's cart: the lines of every counter with their quantities, prices and discounts, and the
 * total. Each change is sent to the server and the cart is read again.
 */
public class OrderModuleCartActivity extends AppCompatActivity implements WebService.WSResponse, OrderModuleCartProductListAdapter.onItemClick {

    /**
     * OnResponse tells answers apart only by this code; any other code is handled as the result of
     * a cart change.
     */
    private static final String CART_LIST_CODE = "311";
    private static final String CART_CHANGE_CODE = "312";

    private Activity CurrentActivity = OrderModuleCartActivity.this;
    private RecyclerView rv_list;
    private TextView txt_no_data, txt_total_amount;
    /**
     * The lines of all counters flattened into one list; it is never reassigned, only cleared and
     * refilled.
     */
    private ArrayList<OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails> arr_cart = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_module_activity_recycler);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.order_module_cart));
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(R.string.order_module_empty_cart);
        txt_total_amount = findViewById(R.id.txt_total_amount);
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        // The adapter is created once, with arr_cart and this activity as its click listener.
        rv_list.setAdapter(new OrderModuleCartProductListAdapter(CurrentActivity, arr_cart, this, false));
        GetCartList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GetCartList();
    }

    private void GetCartList() {
        Smart.PostData(CurrentActivity, APIConstants.ORDER_MODULE_CART_LIST_URL, Smart.UserParams(CurrentActivity), CART_LIST_CODE);
    }

    /**
     * Shared by the three change callbacks: it adds the line's item id to the given params and
     * posts them to url under CART_CHANGE_CODE.
     */
    private void ChangeCart(String url, OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity, JsonObject params) {
        params.addProperty(APIConstants.ITEM_ID, entity.getProductDetails().getItemid());
        Smart.PostData(CurrentActivity, url, params, CART_CHANGE_CODE);
    }

    @Override
    public void onItemClick(OrderModuleNewProductListEntity.Data entity, OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails pos, int position) {
        // Only search_string is passed, so the product list opens with no customer type, order
        // type, distributor id or filter.
        startActivity(new Intent(CurrentActivity, OrderModuleProductListActivity.class).putExtra("search_string", entity.getItemname()));
    }

    @Override
    public void onRemoveProduct(OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity, int position) {
        // Removal sends just the user and company ids and the item id.
        ChangeCart(APIConstants.ORDER_MODULE_REMOVE_FROM_CART_URL, entity, Smart.UserParams(CurrentActivity));
    }

    @Override
    public void onAddToWishList(OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity, int position) {
        JsonObject params = Smart.UserParams(CurrentActivity);
        // "move" takes the line out of the cart as it goes into the wish list.
        params.addProperty(APIConstants.MODE, "move");
        ChangeCart(APIConstants.ORDER_MODULE_ADD_TO_WISHLIST_URL, entity, params);
    }

    @Override
    public void onModifiedQty(int qty, String noOfDesign, OrderModuleCartDataEntity.Data.CartDetails.CounterWiseDetails entity) {
        JsonObject params = Smart.UserParams(CurrentActivity);
        // The new quantity and the number of designs reported by the adapter are sent together in
        // one update.
        params.addProperty(APIConstants.QUANTITY, qty);
        params.addProperty(APIConstants.NO_OF_DESIGN, noOfDesign);
        ChangeCart(APIConstants.ORDER_MODULE_UPDATE_CART_QTY_URL, entity, params);
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        if (!WebService.Success.equals(status)) {
            return;
        }
        runOnUiThread(() -> {
            try {
                // Cart list answer: rebuild the lines and the total.
                if (requestCode.equals(CART_LIST_CODE)) {
                    OrderModuleCartDataEntity cart = Smart.GetGSON().fromJson(response, OrderModuleCartDataEntity.class);
                    arr_cart.clear();
                    if (cart.isStatuscode()) {
                        // Example: two counters holding 2 and 3 lines give 5 entries in arr_cart,
                        // in counter order.
                        for (OrderModuleCartDataEntity.Data.CartDetails counter : cart.getData().getCartDetails()) {
                            arr_cart.addAll(counter.getCounterWiseDetails());
                        }
                        // The total is set only on success; otherwise the old text stays but is
                        // hidden, because the list is then empty.
                        txt_total_amount.setText(getString(R.string.order_module_total, String.valueOf(cart.getData().getTotalAmount())));
                    }
                    rv_list.getAdapter().notifyDataSetChanged();
                    txt_no_data.setVisibility(arr_cart.isEmpty() ? View.VISIBLE : View.GONE);
                    // The total and the empty-cart text are never visible together.
                    txt_total_amount.setVisibility(arr_cart.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    // A change answer is parsed only for its status and error message.
                    BaseNewEntity result = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    if (!result.isStatuscode()) {
                        CustomToast.makeText(CurrentActivity, result.getErrordata().message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    }
                    // The cart is fetched again after every change, including a failed one, so the
                    // lines and the total follow what the server holds.
                    GetCartList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lists products for the customer and order context passed in as extras. init reads those extras
 * before anything else. GetProductList posts the ids, the search string, the mode ("wishlist" or
 * empty) and any filter values, and the answer refills arr_product, which the card adapter was
 * given. A card's button calls AddToCart; tapping a card opens a dialog with the prices and
 * catalogue details, whose buttons add to the cart or change the wish list. OnResponse handles the
 * answers by request code, and the menu opens the cart and, when allowed, the stock screen.
 */
package app.melvavan.effezzientordermodulelibrary.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.adapter.OrderModuleCataLogProductListAdapter;
import app.melvavan.effezzientordermodulelibrary.common.Smart;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleNewProductListEntity;
import app.melvavan.effezzientordermodulelibrary.interfaces.APIConstants;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The catalogue, or with the extra wishlist "true" the user's wish list: a card per product with
 * its offer price and an add-to-cart button; a tap shows the product and adds it to or removes it
 * from the wish list.
 */
public class OrderModuleProductListActivity extends AppCompatActivity implements WebService.WSResponse, OrderModuleCataLogProductListAdapter.onItemClick {

    /**
     * Request codes for the three kinds of call; OnResponse switches on them.
     */
    private static final String PRODUCT_LIST_CODE = "301";
    private static final String ADD_TO_CART_CODE = "302";
    private static final String WISH_LIST_CODE = "303";
    /**
     * Ids of the menu items added in onCreateOptionsMenu and checked in onOptionsItemSelected.
     */
    private static final int MENU_CART = 1, MENU_CURRENT_STOCK = 2;

    private Activity CurrentActivity = OrderModuleProductListActivity.this;
    private RecyclerView rv_list;
    private TextView txt_no_data;
    private ArrayList<OrderModuleNewProductListEntity.Data> arr_product = new ArrayList<>();
    /**
     * Name from the latest AddToCart call, read by the success toast when the answer arrives.
     */
    private String addedItemName;
    /**
     * Extras copied once by init and sent with every product-list request.
     */
    private String distributorCustomerMapId, customerType, orderType, searchString;
    private boolean showCurrentStockOption, isWishList;
    /**
     * Filter values from the "FilterSelectedValue" extra, or null when none were passed.
     */
    private ArrayList<OrderModuleFilterEntity.Data.SelectedValues> arr_selected_values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_module_activity_recycler);
        // init runs before the title is set, because the title depends on isWishList.
        init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(isWishList ? R.string.order_module_wish_list : R.string.order_module_catalogue);
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(R.string.order_module_no_products);
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        // The adapter is given arr_product, which is refilled in place on every list answer.
        rv_list.setAdapter(new OrderModuleCataLogProductListAdapter(CurrentActivity, arr_product, this, true));
        GetProductList();
    }

    private void init() {
        Intent intent = getIntent();
        distributorCustomerMapId = intent.getStringExtra("distributor_customer_map_id");
        customerType = intent.getStringExtra("customer_type");
        orderType = intent.getStringExtra("order_type");
        searchString = intent.getStringExtra("search_string");
        showCurrentStockOption = intent.getBooleanExtra("show_current_stock_option", false);
        // Only the text "true", in any letter case, turns on wish-list mode; a missing extra
        // leaves it off.
        isWishList = "true".equalsIgnoreCase(intent.getStringExtra("wishlist"));
        arr_selected_values = intent.getParcelableArrayListExtra("FilterSelectedValue");
    }

    private void GetProductList() {
        JsonObject params = Smart.UserParams(CurrentActivity);
        params.addProperty(APIConstants.DISTRIBUTOR_CUSTOMER_MAP_ID, distributorCustomerMapId);
        params.addProperty(APIConstants.CUSTOMER_TYPE, customerType);
        params.addProperty(APIConstants.ORDER_TYPE, orderType);
        params.addProperty(APIConstants.SEARCH_STRING, searchString);
        // "wishlist" asks for the user's wish list; an empty string asks for the normal catalogue.
        params.addProperty(APIConstants.MODE, isWishList ? "wishlist" : "");
        // A null filter list sends no SELECTED_VALUES key at all, instead of an empty array.
        if (arr_selected_values != null) {
            // Gson turns the parcelled filter entries into a JSON array in the body.
            params.add(APIConstants.SELECTED_VALUES, Smart.GetGSON().toJsonTree(arr_selected_values));
        }
        Smart.PostData(CurrentActivity, APIConstants.ORDER_MODULE_PRODUCT_LIST_URL, params, PRODUCT_LIST_CODE);
    }

    @Override
    public void AddToCart(OrderModuleNewProductListEntity.Data entity) {
        JsonObject params = Smart.UserParams(CurrentActivity);
        params.addProperty(APIConstants.ITEM_ID, entity.getItemid());
        // The card button always adds a quantity of 1; quantities are changed later in the cart.
        params.addProperty(APIConstants.QUANTITY, 1);
        addedItemName = entity.getItemname();
        Smart.PostData(CurrentActivity, APIConstants.ORDER_MODULE_ADD_TO_CART_URL, params, ADD_TO_CART_CODE);
    }

    @Override
    public void onItemClick(OrderModuleNewProductListEntity.Data entity, int pos, boolean isSinglePcsAvailable) {
        // The dialog text starts with brand, category, MRP and offer price, converted to text with
        // String.valueOf.
        String message = getString(R.string.order_module_product_detail, entity.getBrandname(), entity.getCategoryname(), String.valueOf(entity.getMrp()), String.valueOf(entity.getOfferprice()));
        // Catalogue lines (single-piece price, discount, number of designs) are appended only when
        // the product is a catalogue and its details are present.
        if (entity.isIscatalogue() && entity.getCataloguedetail() != null) {
            OrderModuleNewProductListEntity.Data.Cataloguedetail detail = entity.getCataloguedetail();
            message += getString(R.string.order_module_catalogue_detail, String.valueOf(detail.getSinglepcsprice()), String.valueOf(detail.getSinglepcsdiscount()), String.valueOf(detail.getNoofdesigns()));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(CurrentActivity)
                .setTitle(entity.getItemname())
                .setMessage(message)
                .setNegativeButton(R.string.order_module_close, null)
                .setNeutralButton(isWishList ? R.string.order_module_remove_from_wish_list : R.string.order_module_add_to_wish_list, (dialog, which) -> {
                    JsonObject params = Smart.UserParams(CurrentActivity);
                    params.addProperty(APIConstants.ITEM_ID, entity.getItemid());
                    Smart.PostData(CurrentActivity, isWishList ? APIConstants.ORDER_MODULE_REMOVE_FROM_WISHLIST_URL : APIConstants.ORDER_MODULE_ADD_TO_WISHLIST_URL, params, WISH_LIST_CODE);
                });
        // Add to cart is offered only when the adapter reports that a single piece is available;
        // otherwise the dialog has just Close and the wish-list button.
        if (isSinglePcsAvailable) {
            builder.setPositiveButton(R.string.order_module_add_to_cart, (dialog, which) -> AddToCart(entity));
        }
        builder.show();
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        if (!WebService.Success.equals(status)) {
            return;
        }
        runOnUiThread(() -> {
            try {
                switch (requestCode) {
                    case PRODUCT_LIST_CODE:
                        OrderModuleNewProductListEntity productList = Smart.GetGSON().fromJson(response, OrderModuleNewProductListEntity.class);
                        // Clearing first means a failed status shows the empty text rather than
                        // the earlier products.
                        arr_product.clear();
                        if (productList.isStatuscode()) {
                            arr_product.addAll(productList.getData());
                        }
                        rv_list.getAdapter().notifyDataSetChanged();
                        txt_no_data.setVisibility(arr_product.isEmpty() ? View.VISIBLE : View.GONE);
                        break;
                    // Cart and wish-list answers share the base status parsing; a failure shows
                    // the server's message.
                    case ADD_TO_CART_CODE:
                    case WISH_LIST_CODE:
                        BaseNewEntity result = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                        if (!result.isStatuscode()) {
                            CustomToast.makeText(CurrentActivity, result.getErrordata().message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                        } else if (requestCode.equals(ADD_TO_CART_CODE)) {
                            CustomToast.makeText(CurrentActivity, getString(R.string.order_module_added_to_cart, addedItemName), Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                        } else if (isWishList) {
                            GetProductList();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CART, Menu.NONE, R.string.order_module_cart);
        // The stock item is always added but visible only when show_current_stock_option was true.
        menu.add(Menu.NONE, MENU_CURRENT_STOCK, Menu.NONE, R.string.order_module_current_stock).setVisible(showCurrentStockOption);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case MENU_CART:
                // The cart opens with no extras, since it reads the cart from the stored user ids.
                startActivity(new Intent(CurrentActivity, OrderModuleCartActivity.class));
                return true;
            case MENU_CURRENT_STOCK:
                // The stock screen gets the same customer type this list was opened with.
                startActivity(new Intent(CurrentActivity, CurrentAvailableStockActivity.class).putExtra("customer_type", customerType));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

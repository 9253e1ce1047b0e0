/*
 * Pages through the price list for the category, group and sub-group taken from the intent,
 * filtered by the search box, and keeps the cart in step as the user changes quantities.
 * GetProductList sends request "132" with the page number as its extra; OnResponse clears
 * arr_product for page 1, appends for later pages, and stores NextPage, which the endless scroll
 * listener uses to ask for the next page. onClick from the adapter routes each stepper change to
 * add ("133"), update ("137") or remove ("138"), each carrying the product's itemid so the reply
 * can find its row. Page and add replies set CartCounter from the server, and removals lower it
 * locally, both through SetCartCounter.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.SearchProductListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.Entity.AddToCartResponseEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The price list of a category, group and sub-group (0 for any), searched by name. The quantity
 * stepper of a product puts it in the cart, changes its quantity, or takes it out at 0.
 */
public class SearchProductActivity extends AppCompatActivity implements WebService.WSResponseWithExtra, SearchProductListAdapter.OnProductClick {

    private static final String TAG = SearchProductActivity.class.getSimpleName();
    /**
     * Sent as noofrecords on every page request, so each page asks for up to 20 products.
     */
    private static final String PRODUCTS_PER_PAGE = "20";
    private Activity CurrentActivity = this;

    private EditText edt_search;
    private TextView txt_cart, txt_no_product;
    private RecyclerView rv_product;
    private EndlessRecyclerViewScrollListener scrollListener;
    private SearchProductListAdapter searchProductListAdapter;
    /**
     * Shared with SearchProductListAdapter, so rows are added, cleared and edited in place rather
     * than the list being replaced.
     */
    private ArrayList<SearchProductListEntity.Data> arr_product;
    private String ClientId, CompanyId;
    /**
     * NextPage comes from the last page reply and stays 0 until the first one arrives; CartCounter
     * mirrors the number on txt_cart and is the base for the local decrement after a removal.
     */
    private int CategoryId, GroupId, SubGroupId, NextPage, CartCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);

        Toolbar toolbar = findViewById(R.id.toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The client id goes out as "userid" in the page and cart requests.
        ClientId = new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", "");
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");
        // The home tile passes no extras, so every product is listed.
        CategoryId = getIntent().getIntExtra("categoryid", 0);
        GroupId = getIntent().getIntExtra("groupid", 0);
        SubGroupId = getIntent().getIntExtra("subgroupid", 0);
        arr_product = new ArrayList<>();

        edt_search = findViewById(R.id.search_product_edt_search);
        txt_cart = findViewById(R.id.search_product_txt_cart);
        txt_no_product = findViewById(R.id.search_product_txt_no_product);
        rv_product = findViewById(R.id.rv_search_product);

        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        rv_product.setLayoutManager(layoutManager);
        searchProductListAdapter = new SearchProductListAdapter(CurrentActivity, arr_product, rv_product);
        rv_product.setAdapter(searchProductListAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page number is ignored, and paging follows NextPage from the
                // server. Before the first reply NextPage is 0, so no extra page is asked for.
                if (NextPage > 0) {
                    GetProductList(NextPage);
                }
            }
        };
        rv_product.addOnScrollListener(scrollListener);

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the keyboard's search action reloads, starting from page 1, which replaces
                // the list; other actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    GetProductList(1);
                    return true;
                }
                return false;
            }
        });
        txt_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CurrentActivity, ShoppingCartActivity.class));
            }
        });

        // The first load uses the still-empty search box, so every product matching the category,
        // group and sub-group is asked for.
        GetProductList(1);
    }

    /**
     * Page 1 replaces the list; later pages are added to it.
     */
    private void GetProductList(int page) {
        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("companyid", CompanyId);
        par.put("categoryid", String.valueOf(CategoryId));
        par.put("groupid", String.valueOf(GroupId));
        par.put("subgroupid", String.valueOf(SubGroupId));
        // The text is trimmed, so a box holding only spaces searches as an empty string.
        par.put("searchstring", edt_search.getText().toString().trim());
        par.put("pagenumber", String.valueOf(page));
        par.put("noofrecords", PRODUCTS_PER_PAGE);

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(par).toString());
        try {
            // The page number rides along as the extra so OnResponse can tell a fresh search from
            // a further page.
            WebService.FetchDataProgressDialog(CurrentActivity, WebAPIConstants.GET_MITSU_PRICE_LIST_URL, body, "132", String.valueOf(page));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only for products without a cart id; it sends the product, the unit, the quantity
     * just set in onClick, and the selling price as rate.
     */
    private void AddToCart(SearchProductListEntity.Data data) {
        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("appname", "mitsu");
        par.put("productid", data.getItemid());
        par.put("unitid", data.getUnitmeasureid());
        par.put("quantity", String.valueOf(data.getQuantity()));
        par.put("rate", data.getSellingprice());

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(par).toString());
        try {
            // The itemid is the extra so the "133" reply can store the new cart id on the right
            // row.
            WebService.FetchData(CurrentActivity, WebAPIConstants.ADD_TO_CART_URL, body, "133", data.getItemid());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the cart line by cart id alone and sends the new quantity.
     */
    private void UpdateCart(SearchProductListEntity.Data data) {
        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("appname", "mitsu");
        par.put("cartid", String.valueOf(data.getCartid()));
        par.put("quantity", String.valueOf(data.getQuantity()));

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(par).toString());
        try {
            WebService.FetchData(CurrentActivity, WebAPIConstants.UPDATE_CART_URL, body, "137", data.getItemid());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the cart id; the itemid extra lets the reply clear it on the row.
     */
    private void RemoveFromCart(SearchProductListEntity.Data data) {
        Map<String, String> par = new HashMap<>();
        par.put("cartid", String.valueOf(data.getCartid()));

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(par).toString());
        try {
            WebService.FetchData(CurrentActivity, WebAPIConstants.REMOVE_FROM_CART_URL, body, "138", data.getItemid());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * ExtraParam is the page number for "132" and the product's itemid for the cart requests.
     */
    @Override
    public void OnResponse(String requestCode, final String ExtraParam, String status, final String response) {
        try {
            // Any other request code is ignored.
            switch (requestCode) {
                case "132":
                    // The catch covers parsing only; the runnables run later on the main thread,
                    // outside this try.
                    final SearchProductListEntity searchProductListEntity = Smart.GetGSON().fromJson(response, SearchProductListEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (searchProductListEntity.statuscode) {
                                // For example, a search loads page 1 and replaces the list with up
                                // to 20 rows; a scroll then loads page 2 and appends to it, giving
                                // up to 40.
                                if (ExtraParam.equals("1")) {
                                    arr_product.clear();
                                }
                                arr_product.addAll(searchProductListEntity.getArr_data());
                                searchProductListAdapter.notifyDataSetChanged();
                                // The server's next page number drives onLoadMore; a value of 0 or
                                // less ends paging.
                                NextPage = searchProductListEntity.getNextpage();
                                SetCartCounter(searchProductListEntity.getCartcounter());
                                txt_no_product.setVisibility(arr_product.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                CustomToast.makeText(CurrentActivity, searchProductListEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }
                        }
                    });
                    break;
                case "133":
                    final AddToCartResponseEntity addToCartResponseEntity = Smart.GetGSON().fromJson(response, AddToCartResponseEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (addToCartResponseEntity.statuscode) {
                                // Finds the row by list equality against a Data built from the
                                // itemid; the index is -1 when no row matches.
                                int index = arr_product.indexOf(new SearchProductListEntity.Data(ExtraParam));
                                if (index >= 0) {
                                    // With a cart id set, the next stepper change on this row
                                    // becomes an update or a removal instead of another add.
                                    arr_product.get(index).setCartid(addToCartResponseEntity.getData().getCartid());
                                }
                                // The count comes from the server here rather than being
                                // incremented locally.
                                SetCartCounter(addToCartResponseEntity.getData().getCartcounter());
                                CustomToast.makeText(CurrentActivity, "Added to Cart", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                            } else {
                                CustomToast.makeText(CurrentActivity, addToCartResponseEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }
                        }
                    });
                    break;
                case "137":
                case "138":
                    final BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!baseNewEntity.statuscode) {
                                CustomToast.makeText(CurrentActivity, baseNewEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            } else if (requestCode.equals("138")) {
                                int index = arr_product.indexOf(new SearchProductListEntity.Data(ExtraParam));
                                if (index >= 0) {
                                    arr_product.get(index).setCartid(0);
                                }
                                SetCartCounter(CartCounter - 1);
                                CustomToast.makeText(CurrentActivity, "Product Removed", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                            } else {
                                // An update needs no local change, since onClick already stored
                                // the quantity on the row.
                                CustomToast.makeText(CurrentActivity, "Cart Updated Successfully", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                            }
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the field and the label in step; the label text is search_product_cart with the count
     * filled in.
     */
    private void SetCartCounter(int cartCounter) {
        CartCounter = cartCounter;
        txt_cart.setText(getString(R.string.search_product_cart, CartCounter));
    }

    /**
     * Routes the stepper: cart id 0 with quantity 2 adds, cart id 15 with quantity 3 updates, cart
     * id 15 with quantity 0 removes, and cart id 0 with quantity 0 sends nothing.
     */
    @Override
    public void onClick(SearchProductListEntity.Data data, int quantity, int position) {
        // The quantity is stored first because the request builders read it from the row.
        data.setQuantity(quantity);
        if (data.getCartid() == 0) {
            if (quantity > 0) {
                AddToCart(data);
            }
        } else if (quantity > 0) {
            UpdateCart(data);
        } else {
            RemoveFromCart(data);
        }
    }

    @Override
    public void onShare(SearchProductListEntity.Data data) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the product name followed by the selling price formatted through the
        // rs string.
        intent.putExtra(Intent.EXTRA_TEXT, data.getItemname() + " " + String.format(getString(R.string.rs), data.getSellingprice()));
        startActivity(Intent.createChooser(intent, data.getItemname()));
    }

    @Override
    public void onInformationClick(SearchProductListEntity.Data data) {
        Intent intent = new Intent(CurrentActivity, ProductInformationActivity.class);
        // The row itself is passed under "object" for the information screen.
        intent.putExtra("object", data);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows details of one product picked on another screen. It reads the product summary from an
 * intent extra, posts the product id to a web service, and fills the name, description, image
 * slider and specification list from the reply. onCreate sets up the toolbar, then init reads the
 * stored user id and the extra, then UIComponent binds the views and sends the request. The reply
 * comes back through OnResponse, the WebService.WSResponse callback, which parses the JSON and
 * updates the views on the UI thread. The slider's dot row is rebuilt from dotsCount each time a
 * page is selected.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import evrano.cloudapp.net.cpsservices.Adapter.SliderPagerAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.SpecificationRecyclerviewAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.ProductInformationEntity;
import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ProductInformationActivity extends AppCompatActivity implements WebService.WSResponse {

    /**
     * Serves as the context for preferences, the web call, the adapters and the created dot views.
     */
    private Activity CurrentActivity = this;

    private SearchProductListEntity.Data product_data;
    private String product_id;
    private String CompanyId;
    private String UserId;

    private RecyclerView specification_recyclerview;
    private SpecificationRecyclerviewAdapter specificationRecyclerviewAdapter;
    private TextView txt_product_name;
    private TextView txt_product_desc;
    private TextView txt_no_specification;
    private TextView txt_other_specification_value;
    private ViewPager product_detail_viewpager;

    private SliderPagerAdapter pagerAdapter;
    private ArrayList<String> imageList;
    /**
     * Intent extra key under which the caller puts the serialized SearchProductListEntity.Data.
     */
    private static final String OBJECT = "object";
    /**
     * Number of slider images. It stays 0 until a reply with images arrives, so earlier indicator
     * draws add no dots.
     */
    private int dotsCount;
    private ImageView[] dots;
    private LinearLayout linearLayout;

    /**
     * Filled from the reply and handed to the specification adapter.
     */
    private ArrayList<ProductInformationEntity.Data.ItemSpecification> itemSpecifications;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation so the Calligraphy font
        // settings can apply.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_information);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        Smart.SetToolBar(CurrentActivity, mToolbar);
        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // init must run before UIComponent, because UIComponent reads product_data to build the
        // request.
        init();
        UIComponent();

    }

    private void init() {
        // Installs a process-wide ViewPump configuration whose Calligraphy interceptor uses Roboto
        // Regular as the default font and reads per-view overrides from the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Both values fall back to empty strings when nothing is stored; only UserId is put into
        // the request.
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");
        UserId = new SharedPrefManager(CurrentActivity).GetSPDataString("personid", "");

        if (getIntent().getExtras() != null) {
            // The extra must be a serialized SearchProductListEntity.Data; its item id becomes
            // product_id.
            product_data = (SearchProductListEntity.Data) getIntent().getSerializableExtra(OBJECT);
            product_id = product_data.getItemid();
        }
    }

    private void UIComponent() {

        imageList = new ArrayList<>();
        itemSpecifications = new ArrayList<>();

        txt_product_name = (TextView) findViewById(R.id.txt_product_name);
        txt_product_desc = (TextView) findViewById(R.id.txt_product_desc);

        txt_no_specification = (TextView) findViewById(R.id.txt_no_specification);
        txt_other_specification_value = (TextView) findViewById(R.id.txt_other_specification_value);

        product_detail_viewpager = (ViewPager) findViewById(R.id.product_detail_viewpager);
        // Only onPageSelected does work: each newly selected page redraws the dots with that page
        // highlighted.
        product_detail_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                drawPageSelectionIndicators(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        specification_recyclerview = (RecyclerView) findViewById(R.id.specification_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        specification_recyclerview.setLayoutManager(layoutManager);
        specification_recyclerview.setHasFixedSize(true);

        // Sending the request as the last setup step means every view is bound before OnResponse
        // can use it.
        GetProductData(product_data.getItemid());
    }

    private void GetProductData(String itemid) {
        Map<String, String> params = new HashMap<>();
        // The map becomes a flat JSON object, posted as the JSON-typed request body.
        params.put("UserID", UserId);
        params.put("companyid", String.valueOf(28));
        params.put("ProductId", itemid);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            // "168" is the request code passed back to OnResponse, where the matching case handles
            // the reply. An IOException here is only printed, leaving the screen unfilled.
            WebService.FetchDataProgressDialog(CurrentActivity,
                    "https://sales.example/CardioWebApi/api/DiagnoApp/GetProductInformation/DeviceType=Android",
                    body, "168");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void drawPageSelectionIndicators(int mPosition) {
        // Removing the old dots first keeps the row from growing on every page change.
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        linearLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        // Example: with dotsCount 3 and mPosition 1, dots 0 and 2 get the unselected drawable and
        // dot 1 gets the selected one.
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(CurrentActivity);
            if (i == mPosition)
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selected_indicator));
            else
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.unselected_indicator));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Four-pixel left and right margins space the dots apart; setMargins takes pixels.
            params.setMargins(4, 0, 4, 0);
            linearLayout.addView(dots[i], params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item behaves as back; every other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void OnResponse(String requestCode, String responseTag, final String response) {
        // Only request code "168" is handled; replies with any other code are ignored.
        switch (requestCode) {
            case "168":
                try {
                    // View updates are posted to the UI thread, since the callback may arrive on a
                    // different thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProductInformationEntity entity;
                            try {
                                // A parse failure is printed and the reply is dropped, leaving the
                                // views unchanged.
                                entity = Smart.GetGSON().fromJson(response, ProductInformationEntity.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            // Views are filled only when parsing produced an object and its
                            // statuscode is true.
                            if (entity != null && entity.statuscode) {
                                // The name comes from the product passed in the intent; the
                                // description comes from the reply.
                                txt_product_name.setText(product_data.getItemname());
                                txt_product_desc.setText(entity.getData().getItemdescription());

                                // A null or empty other-specification text is replaced with a
                                // fixed string resource.
                                if (!Smart.isStringNullOrEmpty(entity.getData().getOtherspecification())) {
                                    txt_other_specification_value.setText(entity.getData().getOtherspecification());
                                } else {
                                    txt_other_specification_value.setText(getString(R.string.no_other_specification_value));
                                }

                                if (entity.getData().getItemImages() != null) {
                                    if (entity.getData().getItemImages().size() > 0) {
                                        for (int i = 0; i < entity.getData().getItemImages().size(); i++) {
                                            // Each image name is prefixed with the server's image
                                            // path to form a full address for the slider adapter.
                                            imageList.add("https://sales.example//images/" + entity.getData().getItemImages().get(i));
                                        }
                                        // dotsCount is set before the first draw so page 0's
                                        // indicator row gets one dot per image.
                                        dotsCount = imageList.size();
                                        pagerAdapter = new SliderPagerAdapter(CurrentActivity, imageList);
                                        product_detail_viewpager.setAdapter(pagerAdapter);
                                        drawPageSelectionIndicators(0);
                                    }
                                }

                                // When the list is null, neither view's visibility is changed, so
                                // the layout's defaults remain.
                                if (entity.getData().getItemSpecifications() != null) {
                                    if (entity.getData().getItemSpecifications().size() > 0) {
                                        specification_recyclerview.setVisibility(View.VISIBLE);
                                        txt_no_specification.setVisibility(View.GONE);

                                        // Items are appended to the field, and that same list is
                                        // the one given to the adapter.
                                        itemSpecifications.addAll(entity.getData().getItemSpecifications());

                                        specificationRecyclerviewAdapter = new SpecificationRecyclerviewAdapter(itemSpecifications, CurrentActivity);
                                        specification_recyclerview.setAdapter(specificationRecyclerviewAdapter);

                                    } else {
                                        specification_recyclerview.setVisibility(View.GONE);
                                        txt_no_specification.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

/*
 * Shows a three-column grid of item groups for one category, or of the subgroups of one group, and
 * leads from it to product search. init reads the user id from shared preferences and takes the
 * category and optional group from Serializable intent extras. UIComponent builds the grid and
 * click listeners, then requests subgroups if a group was passed and groups otherwise. The request
 * is tagged "173" or "174", and OnResponse fills the same RecyclerView on the UI thread. Tapping a
 * group that has subgroups reopens this activity one level deeper; any other tap opens
 * SearchProductActivity with category, group and subgroup ids.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ItemGroupListAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.ItemSubGroupListAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.CategoryEntity;
import evrano.cloudapp.net.cpsservices.Entity.ItemGroupListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ItemSubGroupListEntity;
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

public class ItemGroupListActivity extends AppCompatActivity implements WebService.WSResponse {
    /**
     * Intent extra keys: CATEGORYID carries a CategoryEntity.Data and GROUPID an
     * ItemGroupListEntity.Data, both read back as Serializable objects in init.
     */
    private static final String CATEGORYID = "catgeoryid";
    private static final String GROUPID="groupid";
    private static final String SUBCATEGORY_OBJ="subcategory";
    /**
     * Request codes given to startActivityForResult when opening product search or a deeper group
     * level.
     */
    private static final int SEARCHPRODUCT_RESULT=1001;
    private static final int GROUPlIST_RESULT=1002;
    private Activity CurrentActivity = this;
    /**
     * Stays "0" when no category extra arrives; it is later passed to Integer.parseInt on every
     * click, so it must hold a numeric string.
     */
    private String category_id ="0";
    /**
     * Null unless a GROUPID extra was supplied; whether it is set decides if UIComponent loads
     * subgroups or groups.
     */
    private String selected_groupID;
    private RecyclerView rv_groupList;
    private RecyclerView.LayoutManager groupList_manager;
    private ArrayList<ItemGroupListEntity.Data> groupList;
    private ArrayList<ItemSubGroupListEntity.Data> subgroupList;
    private ItemGroupListEntity.Data group_data;
    private ItemGroupListAdapter ItemGroupListAdapter;
    private ItemGroupListAdapter.OnGroupClickListner ongroupClickListner;
    private ItemSubGroupListAdapter itemSubGroupListAdapter;
    private ItemSubGroupListAdapter.OnSubGroupClickListner onsubgroupClickListner;
    private SharedPrefManager spm;
    private String CompanyId ="";
    private String UserId="";
    private CategoryEntity.Data data;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors registered in init, here the
        // Calligraphy default font, act on every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before UIComponent, because UIComponent reads category_id and
        // selected_groupID, which init sets, to choose the request; OnResponse in turn relies on
        // the lists and listeners UIComponent creates.
        init();
        UIComponent();
    }
    private void init() {
        // ViewPump.init configures the process-wide ViewPump, so the default font set here applies
        // wherever ViewPump-wrapped contexts are used.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build())).build());

        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");

        // The two extras are read independently; when both are present the group name is set last
        // and becomes the title.
        if (getIntent().getExtras() != null) {
           if( (getIntent().getSerializableExtra(CATEGORYID))!=null){
               data = (CategoryEntity.Data) getIntent().getSerializableExtra(CATEGORYID);
               category_id =String.valueOf(data.getCategoryid());
               setTitle(data.getCategoryname());
           }
            if( (getIntent().getSerializableExtra(GROUPID))!=null){
                group_data = (ItemGroupListEntity.Data) getIntent().getSerializableExtra(GROUPID);
                selected_groupID =String.valueOf(group_data.getGroupid());
                setTitle(group_data.getGroupname());
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Builds a JSON body from UserID, companyid and the category id and posts it; the reply
     * arrives later through OnResponse under tag "173". An IOException is only printed, so the
     * grid stays empty and no error is shown.
     */
    private void GetGroupList(String categoryId) {
         Map<String, String> RequestBodyMap = new HashMap();
        RequestBodyMap.put("UserID", UserId);
        RequestBodyMap.put("companyid", String.valueOf(28));
        RequestBodyMap.put("categoryid", categoryId);
        JSONObject jsonObject = new JSONObject(RequestBodyMap);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://crm.example/CardioWebApi/api/DiagnoApp/ItemGroupList/DeviceType=Android", requestBody, "173");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as GetGroupList, but also sends the chosen group id together with the current
     * category_id; the reply comes back under tag "174".
     */
    private void GetSubGroupList(String groupId) {
        Map<String, String> RequestBodyMap = new HashMap();
        RequestBodyMap.put("UserID", UserId);
        RequestBodyMap.put("companyid", String.valueOf(28));
        RequestBodyMap.put("groupid", groupId);
        RequestBodyMap.put("categoryid", category_id);
        JSONObject jsonObject = new JSONObject(RequestBodyMap);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://crm.example/CardioWebApi/api/DiagnoApp/ItemSubGroupList/DeviceType=Android", requestBody, "174");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void UIComponent() {
        rv_groupList = findViewById(R.id.rv_groupList);
        groupList= new ArrayList<>();
        subgroupList = new ArrayList<>();
        // One grid serves both groups and subgroups; whichever response arrives sets its own
        // adapter on it.
        groupList_manager = new GridLayoutManager(CurrentActivity, 3);
        rv_groupList.setLayoutManager(groupList_manager);

        ongroupClickListner = new ItemGroupListAdapter.OnGroupClickListner() {
            @Override
            public void onClick(ItemGroupListEntity.Data data) {
                // Drilling down passes this activity's category object
                // (ItemGroupListActivity.this.data, not the clicked group) plus the clicked group.
                // The new instance therefore has selected_groupID set and loads subgroups for that
                // group.
                if (data.getHassubgroup()){
                    Intent loginIntent = new Intent(CurrentActivity, ItemGroupListActivity.class);
                    loginIntent.putExtra(CATEGORYID,ItemGroupListActivity.this.data);
                    loginIntent.putExtra(GROUPID,data);
                    startActivityForResult(loginIntent,GROUPlIST_RESULT);
                }else{
                    Intent loginIntent = new Intent(CurrentActivity, SearchProductActivity.class);
                    loginIntent.putExtra("categoryid", Integer.parseInt(category_id));
                    loginIntent.putExtra("groupid", data.getGroupid());
                    // Subgroup id 0 is passed when a group without subgroups is picked directly.
                    loginIntent.putExtra("subgroupid", 0);
                    startActivityForResult(loginIntent,SEARCHPRODUCT_RESULT);
                }
            }
        };

        onsubgroupClickListner = new ItemSubGroupListAdapter.OnSubGroupClickListner() {
            @Override
            public void onClick(ItemSubGroupListEntity.Data data) {
                Intent loginIntent = new Intent(CurrentActivity, SearchProductActivity.class);
                // Integer.parseInt throws NumberFormatException if category_id is not a numeric
                // string.
                loginIntent.putExtra("categoryid", Integer.parseInt(category_id));
                loginIntent.putExtra("groupid", data.getGroupid());
                loginIntent.putExtra("subgroupid", data.getSubgroupid());
                startActivityForResult(loginIntent,SEARCHPRODUCT_RESULT);
            }
        };


        // For example, opened from a group tap with group id 12, selected_groupID is "12" and
        // GetSubGroupList("12") runs; opened from a category only, GetGroupList(category_id) runs.
        if (!(Smart.isStringNullOrEmpty(selected_groupID))){
            GetSubGroupList(selected_groupID);
        }else {
            GetGroupList(category_id);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only category_id is saved. onRestoreInstanceState runs after onCreate, so the request
        // sent during onCreate has already used the value taken from the intent.
        outState.putString("categoryid",category_id);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        category_id = savedInstanceState.getString("categoryid");
    }
    @Override
    public void OnResponse(String requestId, String status, String response) {
        // requestId is the tag given to FetchData; any other tag is ignored.
        switch (requestId) {
            case "173":
                // The adapter and RecyclerView may only be changed on the UI thread, so parsing
                // and binding are posted there.
                ItemGroupListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ItemGroupListEntity itemgroupEntity = Smart.GetGSON().fromJson(response, ItemGroupListEntity.class);
                            if (itemgroupEntity.statuscode){
                                // Results are appended to groupList. A parse exception or a false
                                // statuscode leaves the grid as it was, and an empty list attaches
                                // no adapter.
                                groupList.addAll(itemgroupEntity.getArrayList());
                                if (groupList.size()>0){
                                    ItemGroupListAdapter = new ItemGroupListAdapter(CurrentActivity,groupList,ongroupClickListner);
                                    rv_groupList.setAdapter(ItemGroupListAdapter);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case "174":
                if (status == "Success") {
                    ItemGroupListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ItemSubGroupListEntity itemsubgroupEntity = Smart.GetGSON().fromJson(response, ItemSubGroupListEntity.class);
                                if (itemsubgroupEntity.statuscode){
                                    // Each successful reply appends to subgroupList; the adapter
                                    // is then rebuilt over the whole list.
                                    subgroupList.addAll(itemsubgroupEntity.getArrayList());
                                    if (subgroupList.size()>0){
                                        itemSubGroupListAdapter = new ItemSubGroupListAdapter(CurrentActivity,subgroupList,onsubgroupClickListner);
                                        // Replaces whatever adapter the shared grid held before.
                                        rv_groupList.setAdapter(itemSubGroupListAdapter);
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                break;

        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back key and leaves this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

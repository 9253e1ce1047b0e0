/*
 * Fetches one person's target and actual figures for today from a web API and shows them twice: as
 * rows in a data table and as a grouped bar chart. onCreate reads the person and company ids from
 * shared preferences, sets up the table, list and chart, then posts the request with request code
 * "142". OnResponse parses the JSON into TargetVsActualEntity and moves to the UI thread. There it
 * fills the table, builds two bar data sets and groups them so that group i sits between x = i and
 * i + 1. The axis formatter labels each group from arrayList_lbl, so the labels must be rebuilt
 * together with the chart data.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.TargetVsActualEntity;
import evrano.cloudapp.net.cpsservices.R;

import ir.androidexception.datatable.DataTable;
import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class TargetVsActualActivity extends AppCompatActivity implements WebService.WSResponse {

    private static final String TAG = "TargetVsActualActivity";
    /**
     * Held as a field so the anonymous runnables and listeners can pass the activity as a Context.
     */
    private Activity CurrentActivity = this;
    private DataTable data_table;
    private RecyclerView rv;
    /**
     * Filled once in init from shared preferences, with "0" when a key is missing, and sent on
     * every request.
     */
    private String UserId, CompanyId;
    private BarChart tva_bar_graph;
    /**
     * X-axis labels for the chart: the entry at index i labels bar group i, which spans x = i to
     * i + 1 (the label is centred on it). The list is replaced on every response that has data.
     */
    protected ArrayList<String> arrayList_lbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before GetTargetVsActual because the request body reads UserId and
        // CompanyId. UIComponent must run before any response arrives because OnResponse draws
        // into data_table and tva_bar_graph.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_vs_actual);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        GetTargetVsActual(DateTimeUtils.GetTodaysDate());
    }

    private void init() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        UserId = sharedPrefManager.GetSPDataString("personid", "0");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "0");
        arrayList_lbl = new ArrayList<>();
    }

    private void UIComponent() {
        data_table = (DataTable) findViewById(R.id.data_table_target_vs_actual);
        rv = (RecyclerView) findViewById(R.id.tva_rvTargetList);
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CurrentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        tva_bar_graph = findViewById(R.id.tva_bar_graph);
        initBarGraph(tva_bar_graph);
    }

    /**
     * Sends personid, CompanyId and FinancialDate as a JSON body. The "142" code passed with it is
     * how OnResponse tells this reply apart. If the call throws IOException, the stack trace is
     * printed and nothing is shown to the user.
     */
    private void GetTargetVsActual(String toDate) {
        Map<String, String> param = new HashMap<>();
        param.put("personid", UserId);
        param.put("CompanyId", CompanyId);
        param.put("FinancialDate", toDate);
        JSONObject params = new JSONObject(param);

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, params.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/TargetActual/GetTargetActualList/DeviceType=Android", body, "142");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String ReqCode, String uri, String response) {
        try {
            if (ReqCode == "142") {
                // An empty or null response changes nothing on screen and shows no message.
                if (!Smart.isStringNullOrEmpty(response)) {
                    final TargetVsActualEntity targetVsActualEntity = Smart.GetGSON().fromJson(response, TargetVsActualEntity.class);
                    // The single parsed object is wrapped in a list only so the error branch below
                    // can read its message through arR.get(0).
                    final ArrayList<TargetVsActualEntity> arR = new ArrayList<TargetVsActualEntity>(Arrays.asList(targetVsActualEntity));

                    // Table and chart are views, so all of the drawing is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (targetVsActualEntity.statuscode) {

                                // When the status is true but the data list is empty, the previous
                                // table and chart stay as they were and no message is shown.
                                if (targetVsActualEntity.getArr_data().size() > 0) {

                                    final ArrayList<TargetVsActualEntity.Data> arrData = targetVsActualEntity.getArr_data();
                                    LoadDataTable(arrData);
                                    // Labels are rebuilt for every response so the axis formatter
                                    // never mixes labels from an older reply with the new bars.
                                    arrayList_lbl = new ArrayList<>();
                                    final String[] category = new String[arrData.size() + 1];

                                    BarDataSet set1 = null, set2 = null;

                                    if (arrData.size() > 0) {
                                        ArrayList<BarEntry> tarr = new ArrayList<>();
                                        ArrayList<BarEntry> aarr = new ArrayList<>();

                                        // add Target & Actual First
                                        String tval = arrData.get(0).getTargetval();
                                        tarr.add(new BarEntry(0, Smart.isStringNullOrEmpty(tval) ? 0 : Float.parseFloat(tval)));
                                        String tqty = arrData.get(0).getTargetqty();
                                        aarr.add(new BarEntry(0, Smart.isStringNullOrEmpty(tqty) ? 0 : Float.parseFloat(tqty)));
                                        arrayList_lbl.add("Target");

                                        float xVal = 0;
                                        // from index == 0 is target & shift actual value to 1 to End of list
                                        for (int ii = 0; ii < arrData.size(); ii++) {
                                            String aval = arrData.get(ii).getActualval();
                                            tarr.add(new BarEntry(++xVal, Smart.isStringNullOrEmpty(aval) ? 0 : Float.parseFloat(aval)));
                                            String aqty = arrData.get(ii).getActualqty();
                                            aarr.add(new BarEntry(xVal, Smart.isStringNullOrEmpty(aqty) ? 0 : Float.parseFloat(aqty)));
                                            arrayList_lbl.add(arrData.get(ii).getCategory());
                                        }

                                        // set1 holds the money values and set2 the quantities.
                                        // Both are plotted on the left axis, because the right
                                        // axis is disabled in initBarGraph.
                                        set1 = new BarDataSet(tarr, "");
                                        set1.setColors(ColorTemplate.COLORFUL_COLORS);
                                        set1.setValueTextSize(10);
                                        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

                                        set2 = new BarDataSet(aarr, "");
                                        set2.setColors(ColorTemplate.COLORFUL_COLORS);
                                        set2.setValueTextSize(10);
                                        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

                                        int cateLen = category.length;
                                        if (cateLen > 0) {
                                            set1.setStackLabels(category);
                                            set2.setStackLabels(category);
                                        } else {
                                            set1.setStackLabels(new String[]{""});
                                            set2.setStackLabels(new String[]{""});
                                        }
                                    }

                                    // groupBars below needs at least two data sets, which these
                                    // are.
                                    BarData data = new BarData(set1, set2);
                                    data.setBarWidth(0.4f);
                                    // Resetting the minimum scale to 1 lets a new data load be
                                    // fully zoomed out.
                                    tva_bar_graph.setScaleMinima(1f, 1f);
                                    tva_bar_graph.setData(data);
                                    float groupSpace = 0.3f;
                                    float barSpace = 0.02f;
                                    float barWidth = (1f - groupSpace) / 2 - barSpace;
                                    // The 0.4 width set above is replaced here. With two data
                                    // sets, one group is 2 * (0.33 + 0.02) + 0.3 = 1 wide, so
                                    // group i spans x = i to i + 1.
                                    data.setBarWidth(barWidth);
                                    tva_bar_graph.getXAxis().setAxisMinimum(0);
                                    // The axis maximum is one group width per label, and one label
                                    // per group, centred on it.
                                    tva_bar_graph.getXAxis().setAxisMaximum(0 + tva_bar_graph.getBarData().getGroupWidth(groupSpace, barSpace) * arrayList_lbl.size());
                                    // One label per group. Together with granularity 1, this stops
                                    // the axis from inventing labels between groups.
                                    tva_bar_graph.getXAxis().setLabelCount(arrayList_lbl.size());
                                    tva_bar_graph.getXAxis().setCenterAxisLabels(true);
                                    // Must run after setData and setBarWidth, because it moves the
                                    // bars of each group from x = 0 onward using the current bar
                                    // width and spaces.
                                    tva_bar_graph.groupBars(0, groupSpace, barSpace);
                                    tva_bar_graph.getLegend().setWordWrapEnabled(true);
                                }
                            } else {
                                // A false status shows the server's error message from errordata.
                                CustomToast.makeText(CurrentActivity, arR.get(0).errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }

                        }
                    });
                }
            }
        } catch (final Exception e) {
            // Reached when parsing the response throws, for example on malformed JSON. Errors
            // raised later inside the posted runnable are not caught here.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.makeText(CurrentActivity, "Unable to load data", Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling the Up button, this still falls through to super and returns its result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the look of the chart once. Data, axis range and grouping are applied per response in
     * OnResponse.
     */
    private void initBarGraph(BarChart term_bc) {

        // The Y animation runs over 5 seconds.
        term_bc.animateY(5000);
        term_bc.getAxisRight().setEnabled(false);

        term_bc.getXAxis().setLabelRotationAngle(45);
        term_bc.setDrawGridBackground(false);

        term_bc.getDescription().setEnabled(false);
        //XAxis
        XAxis xAxis = term_bc.getXAxis();
        // A granularity of 1 keeps x labels on whole-group steps, matching one label per group.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // With centred labels the axis also asks for x = -1, left of the first group, and
                // may ask for one past the last; those get no label.
                int index = (int) value;
                return index >= 0 && index < arrayList_lbl.size() ? arrayList_lbl.get(index) : "";
            }
        });

        YAxis left = term_bc.getAxisLeft();
        // Large numbers on the left axis are shortened with magnitude suffixes, for example
        // thousands shown with k.
        left.setValueFormatter(new LargeValueFormatter());
        left.setDrawGridLines(false);
        // Leaves 35 percent of headroom above the tallest bar for the value text.
        left.setSpaceTop(35f);
        left.setAxisMinimum(0f);
        // Left-axis labels are at least 25 units apart.
        left.setGranularity(25f);
        left.setGranularityEnabled(true);
        YAxis right = term_bc.getAxisRight();
        right.setDrawGridLines(false);
        right.setAxisMinimum(0f);
    }

    /**
     * Replaces the whole table with one row per data item, in three equal-weight columns.
     */
    private void LoadDataTable(ArrayList<TargetVsActualEntity.Data> mGroupFinancialInputEntity_List) {

        DataTableHeader header = new DataTableHeader.Builder()
                .item("Category", 1)
                .item("Target", 1)
                .item("Actual", 1)
                .build();

        ArrayList<DataTableRow> rows = new ArrayList<>();

        for (int i = 0; i < mGroupFinancialInputEntity_List.size(); i++) {

            // The Target and Actual cells join quantity and value with a dash, for example
            // quantity 10 and value 5000 show as "10-5000". A null field appears as the text
            // "null".
            DataTableRow row = new DataTableRow.Builder()
                    .value(mGroupFinancialInputEntity_List.get(i).getCategory())
                    .value(mGroupFinancialInputEntity_List.get(i).getTargetqty() + "-" + mGroupFinancialInputEntity_List.get(i).getTargetval())
                    .value(mGroupFinancialInputEntity_List.get(i).getActualqty() + "-" + mGroupFinancialInputEntity_List.get(i).getActualval())
                    .build();
            rows.add(row);
        }

        data_table.setHeader(header);
        data_table.setRows(rows);
        // Table rows are only drawn after inflate, so it must come after setHeader and setRows.
        data_table.inflate(this);
    }
}

/*
 * Shows one FAQ question with its answer and a grid of reference images. onCreate sets up the
 * toolbar, then init reads the stored person id and the question object passed in the intent, then
 * UIComponent builds the views and the image grid and asks for the answer. The request goes out
 * with tag "162" and the reply comes back through OnResponse. OnResponse parses the reply on the
 * UI thread into the answer text and the image list that the adapter shares. If the reply's status
 * code is false or parsing throws, the whole answer area is hidden.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.FAQsAnswerReferenceImagesRecyclerviewAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.FAQsAnswerEntity;
import evrano.cloudapp.net.cpsservices.Entity.FAQsQuestionEntity;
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

public class FAQsAnswerActivity extends AppCompatActivity implements WebService.WSResponse {

    private static final String TAG = FAQsAnswerActivity.class.getSimpleName();
    /**
     * Intent extra key under which the caller passes a serialized FAQsQuestionEntity.Data.
     */
    private static final String QUESTION_OBJ = "question";
    /**
     * Stays 0 when no question extra arrives, and the answer request is still sent with 0.
     */
    private int question_id = 0;
    private Activity CurrentActivity = FAQsAnswerActivity.this;
    private FAQsQuestionEntity.Data fetch_questions_data;
    private SharedPrefManager spm;
    private String CompanyId = "", UserId = "";
    private TextView faqs_answer_txt_question_value, faqsanswer_txt_answer_value;
    private RecyclerView reference_images_recyclerview;
    private FAQsAnswerReferenceImagesRecyclerviewAdapter referenceImagesRecyclerviewAdapter;
    /**
     * One list instance, created in UIComponent and handed to the adapter; OnResponse appends to
     * it and then notifies the adapter, so it must never be reassigned.
     */
    private ArrayList<FAQsAnswerEntity.Data.ImageList> imagesArrayList;
    private FAQsAnswerReferenceImagesRecyclerviewAdapter.OnImageClickListner imageClickListner;
    private ConstraintLayout answer_constraintLayout;
    private TextView txt_no_reference_image_found;
    /**
     * Set in UIComponent to a three-column GridLayoutManager.
     */
    private RecyclerView.LayoutManager linearLayoutManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors installed in init act on views
        // inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_answer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(FAQsAnswerActivity.this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before UIComponent, because UIComponent reads fetch_questions_data, which
        // init fills from the intent.
        init();
        UIComponent();
    }

    private void init() {
        // Installs a ViewPump with a Calligraphy interceptor, so inflated text views use Roboto
        // Regular unless they set the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        // With no extras, or no "question" extra, fetch_questions_data stays null and the question
        // text keeps its layout default.
        if (getIntent().getExtras() != null) {
            if (getIntent().getSerializableExtra(QUESTION_OBJ) != null) {
                fetch_questions_data = (FAQsQuestionEntity.Data) getIntent().getSerializableExtra(QUESTION_OBJ);
            }
        }

    }

    private void UIComponent() {
        faqs_answer_txt_question_value = findViewById(R.id.faqs_answer_txt_question_value);
        faqsanswer_txt_answer_value = findViewById(R.id.faqsanswer_txt_answer_value);
        reference_images_recyclerview = findViewById(R.id.faqs_answer_reference_images_recyclerview);
        linearLayoutManager = new GridLayoutManager(CurrentActivity, 3);
        reference_images_recyclerview.setLayoutManager(linearLayoutManager);
        imagesArrayList = new ArrayList<>();
        // Opens ShowImageActivity with the tapped image's path; an empty or null path is ignored,
        // so the viewer is never started without one.
        imageClickListner = new FAQsAnswerReferenceImagesRecyclerviewAdapter.OnImageClickListner() {
            @Override
            public void onImageClick(String FilePath) {
                if (!Smart.isStringNullOrEmpty(FilePath)) {
                    Intent intent = new Intent(CurrentActivity, ShowImageActivity.class);
                    intent.putExtra("FilePath", FilePath);
                    startActivity(intent);
                }
            }
        };
        answer_constraintLayout = findViewById(R.id.answer_constraintLayout);
        txt_no_reference_image_found = findViewById(R.id.txt_no_reference_image_found);
        referenceImagesRecyclerviewAdapter = new FAQsAnswerReferenceImagesRecyclerviewAdapter(CurrentActivity, imagesArrayList, imageClickListner);
        reference_images_recyclerview.setAdapter(referenceImagesRecyclerviewAdapter);
        // Without a question object, question_id stays 0 for the request below.
        if (fetch_questions_data != null) {
            faqs_answer_txt_question_value.setText(fetch_questions_data.getQuestionname());
            question_id = fetch_questions_data.getQuestionid();
        }
        // Runs even when no question was passed, so the server is asked for question 0 in that
        // case.
        GetAnswerData(question_id);
    }

    private void GetAnswerData(int question_id) {
        Map<String, Object> map = new HashMap<>();
        // A stored id of "25" is sent as the number 25; an empty or null id sends 0.
        if (!Smart.isStringNullOrEmpty(UserId)) {
            map.put("UserID", Integer.valueOf(UserId));
        } else {
            map.put("UserID", 0);
        }
        map.put("companyid", 47);
        map.put("FAQQuestionID", question_id);
        // Builds a body such as {"UserID":25,"companyid":47,"FAQQuestionID":3}; HashMap sets no
        // key order.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody jsonBody = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // Tag "162" is how OnResponse matches this reply; the IOException catch only logs,
            // leaving the screen without an answer.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://salescrm.example/CardioWebApi/api/FAQ/GetFAQAnswer/DeviceType=Android", jsonBody, "162");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String RequestTag, String sStatus, String sResponse) {
        // Replies with any other tag are ignored.
        switch (RequestTag) {
            case "162":
                if (sStatus == "Success") {
                    // The views are updated inside runOnUiThread because the callback may run off
                    // the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FAQsAnswerEntity faQsAnswerEntity = Smart.GetGSON().fromJson(sResponse, FAQsAnswerEntity.class);
                                if (faQsAnswerEntity.statuscode) {
                                    faqsanswer_txt_answer_value.setText(faQsAnswerEntity.getData().getAnswer());
                                    // A null image list throws here and falls into the catch
                                    // below, which hides the answer area.
                                    if (faQsAnswerEntity.getData().getImageLists().size() > 0) {
                                        txt_no_reference_image_found.setVisibility(View.GONE);
                                        // Appends to the shared list and then notifies the
                                        // adapter, so the grid redraws with the new images.
                                        imagesArrayList.addAll(faQsAnswerEntity.getData().getImageLists());
                                        referenceImagesRecyclerviewAdapter.notifyDataSetChanged();
                                    } else {
                                        txt_no_reference_image_found.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // statuscode false hides the answer layout rather than showing
                                    // an error message.
                                    answer_constraintLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                answer_constraintLayout.setVisibility(View.GONE);
                                ex.printStackTrace();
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
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Shows the questions of one FAQ category as a vertical list and opens the answer screen when a
 * question is tapped. The category id comes in through the arguments built by newInstance and is
 * posted, with the stored user id, to the FAQ web API. OnResponse flattens the returned
 * subcategories into one list of rows for the adapter. The fetch starts from setUserVisibleHint
 * when the fragment becomes visible while already resumed, or from SetUpData once the views exist
 * if it became visible earlier; the flags track which of these applies.
 */
package evrano.cloudapp.net.cpsservices.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Activity.FAQsAnswerActivity;
import evrano.cloudapp.net.cpsservices.Adapter.FAQsSubCategoryFragmentAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.RecyclerSectionItemDecoration;
import evrano.cloudapp.net.cpsservices.Entity.FAQsQuestionEntity;
import evrano.cloudapp.net.cpsservices.Entity.FAQsQuestionsResponseEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class FAQsSubCategoryFragment extends Fragment implements WebService.WSResponse {

    private static final String TAG = FAQsSubCategoryFragment.class.getSimpleName();
    private static final String QUESTION_OBJ = "question";

    private View view;
    private Activity activity;
    private RecyclerView faqs_subcategory_recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<FAQsQuestionEntity.Data> dataArr;
    private RecyclerSectionItemDecoration recyclerSectionItemDecoration;
    private SharedPrefManager spm;
    private String CompanyId = "", UserId = "";
    private Bundle FAQSBundle;
    private TextView txt_no_question;
    private int FAQsCatId;
    private FAQsSubCategoryFragmentAdapter faQsSubCategoryFragmentAdapter;
    /**
     * Set by setUserVisibleHint. is_Visible means the fragment was shown before it resumed and
     * still owes a fetch; is_Resumed means the hint itself already fetched; is_Created records
     * that a visible hint has arrived at least once.
     */
    private Boolean is_Visible = false, is_Resumed = false, is_Created = false;
    private FAQsSubCategoryFragmentAdapter.OnQuestionClickListner questionClickListner;

    public FAQsSubCategoryFragment() {

    }

    /**
     * Of these arguments, this class reads only faqcategoryid; the name and image are stored
     * alongside it.
     */
    public static FAQsSubCategoryFragment newInstance(int mId, String mName, String mIamge) {
        FAQsSubCategoryFragment fragmentFirst = new FAQsSubCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("faqcategoryid", mId);
        args.putString("faqcaetgoryname", mName);
        args.putString("faqimage", mIamge);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here. They are null when the fragment is built with the
        // no-argument constructor, and then neither fetch path runs.
        FAQSBundle = getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity is kept because OnResponse needs its runOnUiThread; the field stays null if
        // the context is not an Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.demo_fragment_layout, container, false);
        // Preferences are read here, before onActivityCreated, so UserId is ready by the time
        // SetUpData fetches.
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views and layout manager must exist before SetUpData, because it clears the layout
        // manager before fetching.
        UIComponent(getView());
        SetUpData();
    }

    private void init() {
        spm = new SharedPrefManager(getActivity());
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
    }

    private void SetUpData() {
        // Fetches only when a visible hint arrived before the fragment resumed. If the hint came
        // while the fragment was resumed, setUserVisibleHint has already fetched.
        if (!is_Resumed && is_Visible) {
            if (FAQSBundle != null) {
                FAQsCatId = FAQSBundle.getInt("faqcategoryid");
                linearLayoutManager.removeAllViews();
                GetSubCategoryWithQuestions(FAQsCatId);
            }
        }
    }

    private void UIComponent(View view) {
        faqs_subcategory_recyclerview = view.findViewById(R.id.faqs_subcategory_recyclerview);
        dataArr = new ArrayList<>();
        txt_no_question = view.findViewById(R.id.txt_no_question);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        faqs_subcategory_recyclerview.setLayoutManager(linearLayoutManager);

        questionClickListner = new FAQsSubCategoryFragmentAdapter.OnQuestionClickListner() {
            @Override
            public void onQuestionClick(FAQsQuestionEntity.Data data) {
                Intent intent = new Intent(getActivity(), FAQsAnswerActivity.class);
                intent.putExtra(QUESTION_OBJ, data);
                startActivity(intent);
            }
        };
    }

    //GetFAQQuestion
    private void GetSubCategoryWithQuestions(int FAQsCatId) {
        String Json_Url = "https://salescrm.example/CardioWebApi/api/FAQ/GetFAQQuestion/DeviceType=Android";

        Map<Object, Object> params = new HashMap<>();
        // An empty stored user id is sent as 0. Any other value must be numeric, because
        // Integer.valueOf throws on text that isn't.
        if (Smart.isStringNullOrEmpty(UserId)) {
            params.put("UserID", 0);
        } else {
            params.put("UserID", Integer.valueOf(UserId));
        }
        params.put("companyid", 47);
        params.put("faqcategoryid", FAQsCatId);

        JSONObject jsonObj = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObj.toString());
        try {
            // The tag "161" is the identifier OnResponse switches on to recognise this reply; only
            // IOException is caught here.
            WebService.FetchDataProgressDialog(getActivity(), Json_Url, body, "161");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles three cases. Shown while resumed: fetch at once and set is_Resumed. Shown before
     * resume: only set is_Visible, so SetUpData fetches once the views are built. Hidden after a
     * visible hint: clear both flags so the next showing decides again. The first case relies on
     * linearLayoutManager already existing, which holds because UIComponent runs before the
     * fragment resumes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            is_Resumed = true;
            is_Visible = false;
            is_Created = true;
            if (FAQSBundle != null) {
                FAQsCatId = FAQSBundle.getInt("faqcategoryid");
                // A new list is assigned so the reload starts empty; the adapter that holds the
                // old list is replaced when the response arrives.
                dataArr = new ArrayList<>();
                linearLayoutManager.removeAllViews();
                GetSubCategoryWithQuestions(FAQsCatId);
            }
        } else if (isVisibleToUser) {
            is_Resumed = false;
            is_Visible = true;
            is_Created = true;
        } else if (!isVisibleToUser && is_Created) {
            is_Visible = false;
            is_Resumed = false;
        }
    }

    @Override
    public void OnResponse(String identifier, String responseType, String responseString) {
        // Only identifier 161 is handled; any other identifier falls through the switch and is
        // ignored.
        switch (identifier) {
            case "161":
                if (responseType == "Success") {
                    // Parsing and view updates are posted to the UI thread, because views may only
                    // be changed there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FAQsQuestionsResponseEntity FAQsCategoriesResponseEntity = Smart.GetGSON().fromJson(responseString, FAQsQuestionsResponseEntity.class);
                                if (FAQsCategoriesResponseEntity.statuscode) {
                                    dataArr.clear();
                                    // Flattens the nested reply so that each question becomes its
                                    // own row carrying its subcategory id and name. For example,
                                    // two subcategories with 3 and 2 questions give 5 rows, the
                                    // first 3 tagged with the first subcategory.
                                    for (int i = 0; i < FAQsCategoriesResponseEntity.getDataArr().size(); i++) {
                                        FAQsQuestionsResponseEntity.Data data = FAQsCategoriesResponseEntity.getDataArr().get(i);
                                        for (int j = 0; j < data.getQuestions().size(); j++) {
                                            dataArr.add(new FAQsQuestionEntity.Data(
                                                    data.getSubcategoryid(),
                                                    data.getSubcategoryname(),
                                                    data.getQuestions().get(j).getQuestionid(),
                                                    data.getQuestions().get(j).getQuestionname())
                                            );
                                        }
                                    }
                                    txt_no_question.setVisibility(View.GONE);
                                    faqs_subcategory_recyclerview.setVisibility(View.VISIBLE);
                                    faQsSubCategoryFragmentAdapter = new FAQsSubCategoryFragmentAdapter(getActivity(), dataArr, questionClickListner);
                                    faqs_subcategory_recyclerview.setAdapter(faQsSubCategoryFragmentAdapter);
                                    // The decoration is added once per fragment instance, since
                                    // addItemDecoration appends a new decoration on every call and
                                    // reloads would otherwise stack them.
                                    if (recyclerSectionItemDecoration == null) {
                                        int sectionHeaderHeight = getResources().getDimensionPixelSize(R.dimen.reg_dimen_30dp);
                                        recyclerSectionItemDecoration = new RecyclerSectionItemDecoration(sectionHeaderHeight, true, faQsSubCategoryFragmentAdapter);
                                        faqs_subcategory_recyclerview.addItemDecoration(recyclerSectionItemDecoration);
                                    }
                                } else {
                                    // A false statuscode hides the list and shows the no-questions
                                    // text instead.
                                    faqs_subcategory_recyclerview.setVisibility(View.GONE);
                                    txt_no_question.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                // A parse or view failure shows the empty-state text and a toast,
                                // but leaves the list's visibility unchanged.
                                txt_no_question.setVisibility(View.VISIBLE);
                                CustomToast.makeText(getActivity(), getString(R.string.NO_QUESTIONS_FOUND), 1).show();
                                ex.printStackTrace();
                            }
                        }
                    });
                }
                break;
        }
    }
}

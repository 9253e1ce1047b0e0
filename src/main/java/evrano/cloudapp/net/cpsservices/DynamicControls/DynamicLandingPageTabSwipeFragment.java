/*
 * Loads a landing-page configuration from the server for one content item and builds its controls
 * from the reply. newInstance puts the item into the arguments. onCreateView seeds the filter list
 * and reads the company id. onActivityCreated binds the views and creates the click listener.
 * Every onResume sends the request, tagged "182". OnResponse parses the reply and passes each
 * configuration section to setDynamicControls. That method fills a vertical ViewPager2 with
 * full-screen pages or shows the card control instead.
 */
package evrano.cloudapp.net.cpsservices.DynamicControls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import evrano.cloudapp.net.cpsservices.Common.WebService;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;

import com.google.gson.Gson;

import evrano.cloudapp.net.cpsservices.Activity.DynamicLandingDashboardActivity;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.DynamicLandingPageEntity;
import evrano.cloudapp.net.cpsservices.R;
import evrano.cloudapp.net.cpsservices.RequestEntity.GetLandingPageConfigurationRequestEntity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;

public class DynamicLandingPageTabSwipeFragment extends Fragment implements WebService.WSResponse {
    private static final String TAG = DynamicLandingPageTabSwipeFragment.class.getSimpleName();
    /**
     * Arguments captured in onCreate and read later by init.
     */
    private Bundle bundle;
    private String CompanyId;
    private DynamicLandingPageEntity.Data.Configuration.Content content;
    /**
     * Filter values sent with the request and handed to every page; it starts with one entry for
     * this fragment's content.
     */
    private ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selectedValues;

    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so init and the web call can
     * use it.
     */
    private Activity activity;

    //Tab Configuration
    private ViewPagerAdapter mSectionsPagerAdapter;
    private ViewPager2 mViewPager;

    //Card View Configuration
    private CardViewControl cardViewControl;

    //Click Listener
    private onDynamicControlClickListener ondynamicControlClickListener;
    //Instance
    public static DynamicLandingPageTabSwipeFragment newInstance(DynamicLandingPageEntity.Data.Configuration.Content content) {
        DynamicLandingPageTabSwipeFragment frag = new DynamicLandingPageTabSwipeFragment();
        Bundle bundle = new Bundle();
        // The key "Data" must match the one init reads back.
        bundle.putParcelable("Data", content);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        bundle = this.getArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sales_dashboard2_horizontal_data_fragment, container, false);
        init();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        UIComponent(getView());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the configuration is fetched again each time the fragment comes
        // back. The content's subtype is used as the page type, which requires the fragment to
        // have been created through newInstance.
        GetLandingPageConfiguration(selectedValues, content.getContentsubtype());
    }


    private void init() {
        selectedValues = new ArrayList<>();

        // Without arguments, content stays null and the filter list stays empty.
        if (bundle != null) {
            content = bundle.getParcelable("Data");
            // Seeds the filter list with one entry built from this content's type and reference
            // id.
            selectedValues.add(new OrderModuleFilterEntity.Data.SelectedValues(content.getContenttype(), "", content.getContentrefid(), 0, "", false));
        }
        // Falls back to "" when no company id is stored. GetLandingPageConfiguration then
        // sends no request.
        CompanyId = new SharedPrefManager(activity).GetSPDataString("CompanyID", "");
    }

    private void UIComponent(View view) {
        mViewPager = (ViewPager2) view.findViewById(R.id.sd2_hd_viewpager);
        // Keeps one page on each side of the current page created.
        mViewPager.setOffscreenPageLimit(1);

        cardViewControl = (CardViewControl) view.findViewById(R.id.sd2_hd_card_view_control);


        // Built here, in onActivityCreated, which comes before onResume starts the fetch, so the
        // listener already exists when the adapter creates pages.
        ondynamicControlClickListener = (selectedValues, pageType) -> {
            Intent intent = new Intent(activity, DynamicLandingDashboardActivity.class);
            intent.putExtra("pagetype", pageType);
            intent.putExtra("FilterSelectedValue", selectedValues);
            startActivity(intent);
        };
    }


    private void GetLandingPageConfiguration(ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selectedValues, String pageType) {
        if (CompanyId == null || CompanyId.isEmpty()) {
            return;
        }
        // CompanyId must hold a decimal integer here because it is parsed with Integer.parseInt.
        GetLandingPageConfigurationRequestEntity request = new GetLandingPageConfigurationRequestEntity(Integer.parseInt(CompanyId), 0, "", pageType, "", selectedValues);

        Gson gson = Smart.GetGSON();

        LogUtils.printVerbose(TAG, gson.toJson(request));

        RequestBody body = RequestBody.create(gson.toJson(request), WebAPIConstants.JSON);

        try {
            // "182" is the mode that OnResponse switches on to route this reply.
            WebService.FetchDataProgressDialog(activity, "https://api.example/CardioWebApi/api/LandingPage/GetLandingPageConfiguration//DeviceType=Android", body, "182");
        } catch (IOException e) {
            // An IOException is only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String mode, String code, String feed) {
        // Only mode "182" is handled; replies with any other mode are ignored.
        switch (mode) {
            case "182":
                try {
                    // Parsing runs on the calling thread. All view changes are posted through
                    // runOnUiThread.
                    DynamicLandingPageEntity entity = Smart.GetGSON().fromJson(feed, DynamicLandingPageEntity.class);

                    activity.runOnUiThread(() -> {
                        if (entity.statuscode) {
                            // A reply with no sections clears the pager by removing its adapter.
                            if (entity.getData().getArr_configuration().size() > 0) {
                                // Sections are applied in order, so a later pager section replaces
                                // the adapter set by an earlier one.
                                for (DynamicLandingPageEntity.Data.Configuration sectionDetails : entity.getData().getArr_configuration()) {
                                    setDynamicControls(sectionDetails);
                                }
                            } else {
                                mViewPager.setAdapter(null);
                            }
                        } else {
                            CustomToast.makeText(activity, entity.getErrordata().message, 1, CustomToast.ERROR).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> CustomToast.makeText(activity, "Unable to load data", 1, CustomToast.ERROR).show());
                }
                break;
        }
    }

    private void setDynamicControls(DynamicLandingPageEntity.Data.Configuration subSection) {

        // The section type is matched case-insensitively against the literal string exactly as
        // written.
        if (subSection.getSectiontype().equalsIgnoreCase("VeritcalFragmentView")) {
            mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

            // The child fragment manager makes the pages belong to this fragment. The lifecycle
            // passed is this fragment's.
            mSectionsPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), subSection.getArr_content());
            mViewPager.setAdapter(mSectionsPagerAdapter);
        }
        // The card path hides the pager and passes an empty list, so setArrayList attaches no
        // adapter.
        if (subSection.getSectiontype().equalsIgnoreCase("CardView")) {
            mViewPager.setVisibility(View.GONE);
            cardViewControl.setVisibility(View.VISIBLE);

            cardViewControl.setBlock1Header("Block Header 1");
            cardViewControl.setArrayList(new ArrayList<>());
        }


    }

    /**
     * An inner class, so createFragment can read the outer fragment's selectedValues and click
     * listener.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {
        ArrayList<DynamicLandingPageEntity.Data.Configuration.Content> arrayList;

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<DynamicLandingPageEntity.Data.Configuration.Content> arrayList) {
            super(fragmentManager, lifecycle);
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page gets the content item at its position plus the outer filter list.
            FullScreenSingleTextViewVerticalFragment fragment = FullScreenSingleTextViewVerticalFragment.newInstance(arrayList.get(position), selectedValues);
            // The listener is set on the fragment object, not stored in its arguments.
            fragment.setOnControlClickListener(ondynamicControlClickListener);

            return fragment;
        }

        @Override
        public int getItemCount() {
            // One page per content item; an empty list gives no pages.
            return arrayList.size();
        }
    }

}

/*
 * Shows a header and a vertical list of support team entries taken from a parcelable passed in at
 * creation. onViewCreated reads the parcelable, UIComponent builds the RecyclerView with an
 * adapter over an empty list, and setUpData then copies the entries into that same list instance
 * and notifies the adapter. UIComponent must therefore run before setUpData, or the list and
 * adapter would not yet exist.
 */
package evrano.cloudapp.net.cpsservices.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.GetAdminDetailRecyclerviewAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.Entity.GetAdminDetailEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SupportDialog extends DialogFragmentResultable {

    private RecyclerView support_team_detail_recyclerview;
    private GetAdminDetailEntity.Data data;
    private TextView txt_header_detail;
    private GetAdminDetailRecyclerviewAdapter adminDetailRecyclerviewAdapter;
    private ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail> supportTeamDetails;
    private String UserId;

    public SupportDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.support_dialog_layout, container, false);
    }

    /**
     * The entity goes into the argument bundle as a Parcelable under the key that onViewCreated
     * reads back.
     */
    public static SupportDialog newInstance(GetAdminDetailEntity.Data data) {
        SupportDialog frg = new SupportDialog();
        Bundle args = new Bundle();
        args.putParcelable("supportdialogdata", data);
        frg.setArguments(args);
        return frg;
    }

    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result is null if the argument is missing; setUpData then leaves the dialog empty.
        data = getArguments().getParcelable("supportdialogdata");
        UIComponent(view);
        setUpData();
    }

    private void UIComponent(View view) {
        UserId = new SharedPrefManager(getActivity()).GetSPDataString("personid", "");
        txt_header_detail = (TextView) view.findViewById(R.id.txt_header_detail);
        supportTeamDetails = new ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail>();
        support_team_detail_recyclerview = view.findViewById(R.id.support_team_detail_recyclerview);
        // Draws a divider line between the vertical rows.
        support_team_detail_recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        support_team_detail_recyclerview.setLayoutManager(llm);
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // adding rows does not re-measure the view itself.
        support_team_detail_recyclerview.setHasFixedSize(true);
        // The adapter is given the list instance that setUpData later fills.
        adminDetailRecyclerviewAdapter = new GetAdminDetailRecyclerviewAdapter(supportTeamDetails, getActivity());
        support_team_detail_recyclerview.setAdapter(adminDetailRecyclerviewAdapter);
    }

    private void setUpData() {
        // With no data, the header keeps its layout text and the list stays empty.
        if(data !=null){
            txt_header_detail.setText(data.getHeaderdetail());
            supportTeamDetails.addAll(data.getSupportteamdetail());
            // The adapter is notified because the rows were added directly to the list it was
            // built with.
            adminDetailRecyclerviewAdapter.notifyDataSetChanged();
        }
    }
}

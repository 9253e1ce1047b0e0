/*
 * A dialog fragment that collects a new shipping address: free-text address and pincode, plus a
 * state and a city picked from lists fetched from the server. Touching the state field requests
 * the state list (call number "163"), and its reply opens a searchable popup. Choosing a state
 * clears the city, and touching the city field then requests that state's cities (call "164").
 * Submit asks for confirmation and then posts the address with the stored person and distributor
 * ids (call "165"). Every reply comes back through OnResponse, which dispatches on the call number
 * and closes the dialog after the save reply.
 */
package evrano.cloudapp.net.cpsservices.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.CityEntity;
import evrano.cloudapp.net.cpsservices.Entity.StateEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChnageShippingAddressDialog extends DialogFragmentResultable implements WebService.WSResponse, View.OnClickListener, View.OnTouchListener, PopUpListWithSearch.PopUpListDialogClickListener
{
    private Button sc_custom_dialog_btn_close,sc_custom_dialog_btn_submit;
    private EditText sc_custom_dialog_txt_address,sc_custom_dialog_txt_state,sc_custom_dialog_txt_city,sc_custom_dialog_txt_pincode;
    private static final String CITY = "Select City";
    private static final String STATE = "Select State";
    /**
     * stateid and cityid hold the keys picked in the popups and start null; UserId and
     * distributorID are read from shared preferences when the view is built.
     */
    private String stateid,cityid,distributorID,UserId;

    /**
     * Tags given to show() for each popup; onPopUpListDoneClick gets them back as its tag argument
     * to tell a state choice from a city choice.
     */
    private static final String POPUP_STATE = "1002";
    private static final String POPUP_CITY = "1003";

    /**
     * Each successful reply clears and refills its list, so a list only holds the latest fetch.
     */
    private ArrayList<StateEntity.StateData> state_arrayList;
    private ArrayList<CityEntity.CityData> city_arrayList;

    private PopUpListWithSearch plws_state,plws_city;
    /**
     * Set in onPopUpListDoneClick: true when the picked city key differs from the previous one or
     * the city is cleared, false when the same key is picked again.
     */
    private Boolean CityChange;
    /**
     * Needed before submit, because the confirmation dialog in onClick is shown with this manager.
     */
    public FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, so the title bar is
        // removed here before the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.shopping_cart_custom_dialog, container, false);
        return view;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.UIComponent(view);
    }

    /**
     * Called from onViewCreated, so views exist before listeners are attached. Missing preference
     * entries fall back to empty strings, which are then sent as is in the save request.
     */
    private void UIComponent(View view){
        UserId = new SharedPrefManager(getActivity()).GetSPDataString("personid","");
        distributorID = new SharedPrefManager(getActivity()).GetSPDataString("distributorid","");

        city_arrayList = new ArrayList<>();
        state_arrayList = new ArrayList<>();

        sc_custom_dialog_txt_address = view.findViewById(R.id.sc_custom_dialog_txt_address);
        sc_custom_dialog_txt_state = view.findViewById(R.id.sc_custom_dialog_txt_state);
        sc_custom_dialog_txt_city = view.findViewById(R.id.sc_custom_dialog_txt_city);
        sc_custom_dialog_txt_pincode = view.findViewById(R.id.sc_custom_dialog_txt_pincode);
        sc_custom_dialog_btn_submit = view.findViewById(R.id.sc_custom_dialog_btn_submit);
        sc_custom_dialog_btn_close = view.findViewById(R.id.sc_custom_dialog_btn_close);
        
        // The state and city fields react to touch instead of typing; onTouch turns a tap into a
        // list fetch.
        sc_custom_dialog_txt_state.setOnTouchListener(this);
        sc_custom_dialog_txt_city.setOnTouchListener(this);
        
        sc_custom_dialog_btn_submit.setOnClickListener(this);
        sc_custom_dialog_btn_close.setOnClickListener(this);
        
    }

    /**
     * The callNo values match the numbers passed to WebService in GetStateList, GetCityList and
     * ChangeShippingAddress. Each case moves its work onto the UI thread because it shows toasts,
     * popups or dismisses the dialog. A parse exception in the outer block is only printed,
     * leaving the dialog unchanged.
     */
    @Override
    public void OnResponse(String callNo, String success, String result) {
        switch (callNo) {

            case "163":
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StateEntity statenew_ = Smart.GetGSON().fromJson(result, StateEntity.class);
                            // Only a statuscode of "1" is handled; any other code is ignored
                            // without a message, and an empty data list shows the no-data toast
                            // instead of a popup.
                            if (statenew_.statuscode.equals("1")) {
                                state_arrayList.clear();
                                state_arrayList.addAll(statenew_.getArr_data());
                                if (state_arrayList.size() > 0) {
                                    LoadingState(state_arrayList);
                                } else {
                                    CustomToast.makeText(getActivity(), getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case "164":
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null or empty reply is skipped with no message; the state case
                            // above has no such check.
                            if (!Smart.isStringNullOrEmpty(result)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityEntity citynew_ = Smart.GetGSON().fromJson(result, CityEntity.class);
                                        if (citynew_.statuscode.equals("1")) {
                                            city_arrayList.clear();
                                            city_arrayList.addAll(citynew_.getArr_data());
                                            if (city_arrayList.size() > 0) {
                                                LoadingCity(city_arrayList);
                                            } else {
                                                CustomToast.makeText(getActivity(), getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case "165":
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!Smart.isStringNullOrEmpty(result)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseNewEntity response_ = Smart.GetGSON().fromJson(result, BaseNewEntity.class);
                                        // Here statuscode is a boolean, unlike the "1" string in
                                        // the state and city replies. Both branches dismiss:
                                        // success shows the saved message, failure shows the
                                        // server's error message.
                                        if (response_.statuscode) {
                                            CustomToast.makeText(getActivity(), getString(R.string.ADDRESS_SAVED), Toast.LENGTH_LONG).show();
                                            dismiss();
                                        } else {
                                            CustomToast.makeText(getActivity(), response_.errordata.getMessage(), Toast.LENGTH_LONG).show();
                                            dismiss();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * The empty searchstring asks for the whole list. The reply arrives in OnResponse under "163",
     * and a progress dialog is shown meanwhile.
     */
    private void GetStateList(){
        Map<String, String> body = new HashMap<>();
        body.put("UserId", "1");
        body.put("searchstring", "");
        JSONObject object = new JSONObject(body);
        RequestBody mbody = RequestBody.create(WebAPIConstants.JSON, object.toString());
        try {
            // No request is made if the send throws IOException; the error is only printed.
            WebService.FetchDataProgressDialog(getActivity(), "https://salescrm.example/CardioWebApi/api/State", mbody, "163");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as GetStateList, filtered by the given state key; the reply arrives under
     * "164".
     */
    private void GetCityList(String stateID){
        Map<String, String> body = new HashMap<>();
        body.put("UserId", "1");
        body.put("StateId", stateID);
        body.put("searchstring", "");
        JSONObject object = new JSONObject(body);
        RequestBody mbody = RequestBody.create(WebAPIConstants.JSON, object.toString());
        try {
            WebService.FetchDataProgressDialog(getActivity(), "https://salescrm.example/CardioWebApi/api/City", mbody, "164");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one popup row per state, with the name as display text and the state id as key, none
     * preselected. For example, two states produce a two-row popup. An empty list shows nothing.
     * The popup is shown through the activity's framework fragment manager, not the
     * fragmentManager field.
     */
    public void LoadingState(ArrayList<StateEntity.StateData> state_arrayList1) {
        if (state_arrayList1.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValues = new ArrayList<PopUpKeyValue>();
            for (int i = 0; i < state_arrayList1.size(); i++) {
                popUpKeyValues.add(new PopUpKeyValue((state_arrayList1.get(i).getStatename()), state_arrayList1.get(i).getStateid(), false));
            }
            plws_state = PopUpListWithSearch.newInstance(popUpKeyValues, "");
            plws_state.setCancelable(true);
            plws_state.show(getActivity().getFragmentManager(), POPUP_STATE);
        }
    }

    /**
     * Mirror of LoadingState for cities, using city name and id, shown under the POPUP_CITY tag.
     */
    public void LoadingCity(ArrayList<CityEntity.CityData> city_arrayList1) {
        if (city_arrayList1.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValues = new ArrayList<PopUpKeyValue>();
            for (int i = 0; i < city_arrayList1.size(); i++) {
                popUpKeyValues.add(new PopUpKeyValue((city_arrayList1.get(i).getCityname()), city_arrayList1.get(i).getCityid(), false));
            }
            plws_city = PopUpListWithSearch.newInstance(popUpKeyValues, "");
            plws_city.setCancelable(true);
            plws_city.show(getActivity().getFragmentManager(), POPUP_CITY);
        }
    }

    /**
     * selectedOptionValue is the display text and selectedOptionKey the id from the picked row.
     */
    @Override
    public void onPopUpListDoneClick(String selectedOptionValue, String selectedOptionKey, String tag) {
        switch (tag) {
            case POPUP_STATE:
                sc_custom_dialog_txt_state.setText(selectedOptionValue);
                // The city is cleared on every state pick because a previously chosen city belongs
                // to the old state.
                sc_custom_dialog_txt_city.setText("");
                cityid = "";
                stateid = selectedOptionKey;
                break;

            case POPUP_CITY:
                // An empty key means the selection was cleared. Example: with cityid "12", picking
                // key "12" sets CityChange false, picking "15" sets it true, and picking nothing
                // sets it true and empties the field.
                if (selectedOptionKey.length() > 0) {
                    if (!selectedOptionKey.equals(cityid))
                        CityChange = true;
                    else
                        CityChange = false;
                    sc_custom_dialog_txt_city.setText(selectedOptionValue);
                    cityid = selectedOptionKey;
                } else {
                    CityChange = true;
                    sc_custom_dialog_txt_city.setText("");
                    cityid = "";
                }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP triggers a fetch, so one tap sends one request rather than one on down
        // and one on up.
        if (event.getAction() == MotionEvent.ACTION_UP){
            switch (v.getId()) {
                case R.id.sc_custom_dialog_txt_state:
                    if (Smart.isInternetAvailable(getActivity())) {
                        GetStateList();
                    } else {
                        CustomToast.makeText(getActivity(), getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG).show();
                    }
                    // Returning true consumes the touch, so the EditText itself never receives the
                    // tap.
                    return true;

                case R.id.sc_custom_dialog_txt_city:
                    if (Smart.isInternetAvailable(getActivity())) {
                        // Both the stored key and the visible text must be non-empty. stateid is
                        // still null until a state has been picked, which shows the
                        // select-state-first toast instead.
                        if (!Smart.isStringNullOrEmpty(stateid) && !Smart.isStringNullOrEmpty(sc_custom_dialog_txt_state.getText().toString())) {
                            GetCityList(stateid);
                        } else {
                            CustomToast.makeText(getActivity(), getString(R.string.SELECT_STATE_FIRST), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CustomToast.makeText(getActivity(), getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG).show();
                    }
                    return true;

            }
        }
        // Other motion events and other views are left to normal handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sc_custom_dialog_btn_submit:
                // The save runs only when the listener reports 1 in its second argument; any other
                // value does nothing.
                Smart.showYesNoDialog(getActivity(), "Alert", getString(R.string.CONFIRMATION_CHANGE_ADDRESS), "Yes", "No", true, 1, new YesNoAlertDialogListener() {
                    @Override
                    public void onYesNoDialogButtonClicked(int option_id, int v) {
                        switch (v) {

                            case 1:
                                ChangeShippingAddress();
                                break;
                        }
                    }
                }, fragmentManager);
                break;

            case R.id.sc_custom_dialog_btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Sends whatever stateid, cityid and the text fields hold at that moment, together with the
     * ids read in UIComponent. The reply is handled under "165".
     */
    private void ChangeShippingAddress(){
        Map<String, String> body = new HashMap<>();
        body.put("UserId", UserId);
        body.put("CompanyId", String.valueOf(28));
        body.put("distributorid", distributorID);
        body.put("address", sc_custom_dialog_txt_address.getText().toString());
        body.put("StateId", stateid);
        body.put("CityId", cityid);
        body.put("pincode", sc_custom_dialog_txt_pincode.getText().toString());
        JSONObject object = new JSONObject(body);
        RequestBody mbody = RequestBody.create(WebAPIConstants.JSON, object.toString());
        try {
            WebService.FetchDataProgressDialog(getActivity(), "https://salescrm.example/CardioWebApi/api/DiagnoApp/SaveAddress/DeviceType=Android", mbody, "165");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Lets the user cancel one order by choosing a reason and an optional remark, then reports the
 * outcome back to the caller. Touching the read-only reason field opens a searchable pick list. If
 * no reason codes are held yet, it first fetches them over the network with request tag "166".
 * Picking a reason fills the field, stores the reason id and records whether a remark is required.
 * The delete button validates these and posts the cancel request tagged "170". Both replies arrive
 * in OnResponse, which switches on the tag; on success it sets an OK result carrying the order id
 * and closes the dialog.
 */
package evrano.cloudapp.net.cpsservices.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.Entity.DeleteOrderReasonCodeEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearchObject;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, touches, web service replies and pop-up selections,
 * so every callback works on the same fields below.
 */
public class DeleteOrderDialog extends DialogFragmentResultable implements View.OnClickListener, WebService.WSResponse, View.OnTouchListener, PopUpListWithSearchObject.PopUpListDialogClickListener {

    private static final String TAG = "DeleteOrderDialog";
    /**
     * Used both as the tag when showing the reason pop-up and to recognise its selection in
     * onPopUpListDoneClick, so the two uses must stay equal.
     */
    private static final String POPUP_CANCEL_REASON = "CANCEL_REASON";

    EditText fdod_edt_ResonCode, fdod_edt_Remark;
    Button fdod_btn_delete, fdod_btn_cancel;
    /**
     * Read from the argument bundle in onViewCreated; OrderDetailId is sent as OrderID and handed
     * back to the caller on success.
     */
    String UserId, OrderDetailId, CompanyId;
    /**
     * Cached reason codes; starts empty, so the first tap on the reason field goes to the network
     * and later taps reuse the list.
     */
    ArrayList<DeleteOrderReasonCodeEntity.Data> arr_delete_order_reason;
    /**
     * Set from the chosen reason; when true, Validate rejects an empty remark.
     */
    private boolean is_Remark;
    /**
     * Stays null until a reason is picked; sent to the server as ReasonCodeId.
     */
    String reason_code_id;

    public DeleteOrderDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * The keys written here must match those read back in onViewCreated; unlike constructor
     * arguments, the bundle is kept when the fragment is recreated.
     */
    public static DeleteOrderDialog newInstance(String user_id, String companyId, String order_detail_id) {
        DeleteOrderDialog frg = new DeleteOrderDialog();
        Bundle args = new Bundle();
        args.putString("clientid", user_id);
        args.putString("CompanyId", companyId);
        args.putString("_id", order_detail_id);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.frg_delete_order_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserId = getArguments().getString("clientid");
        CompanyId = getArguments().getString("CompanyId");
        OrderDetailId = getArguments().getString("_id");
        // An empty list makes onTouch's size check send the first tap to a fetch.
        arr_delete_order_reason = new ArrayList<>();
        UIComponent(view);
    }

    private void UIComponent(View view) {
        fdod_edt_ResonCode = view.findViewById(R.id.fdod_edt_ResonCode);
        fdod_edt_Remark = view.findViewById(R.id.fdod_edt_Remark);
        fdod_btn_delete = view.findViewById(R.id.fdod_btn_delete);
        fdod_btn_cancel = view.findViewById(R.id.fdod_btn_cancel);

        // TYPE_NULL keeps the soft keyboard from opening, so the field is filled only from the
        // pop-up.
        fdod_edt_ResonCode.setInputType(InputType.TYPE_NULL);
        fdod_edt_ResonCode.setOnTouchListener(this);

        fdod_btn_delete.setOnClickListener(this);
        fdod_btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fdod_btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.fdod_btn_delete:
                if (Validate()) {
                    DeleteOrder(OrderDetailId);
                }
                break;
        }
    }

    private Boolean Validate() {
        // Fails only when both the reason id and the remark are empty; with no reason picked but a
        // remark of "duplicate", this check passes.
        if (Smart.isStringNullOrEmpty(reason_code_id) && Smart.isStringNullOrEmpty(fdod_edt_Remark.getText().toString())) {
            Smart.ShakeView(getActivity(), fdod_edt_ResonCode, "Please Select Reason Code.");
            return false;
        } else if (Smart.isStringNullOrEmpty(fdod_edt_Remark.getText().toString()) && is_Remark) {
            Smart.ShakeView(getActivity(), fdod_edt_Remark, "Please Enter Remark for Delete Order.");
            return false;
        } else
            return true;
    }

    /**
     * Builds a JSON body from the user, order, reason, remark and company values and posts it with
     * tag "170", which OnResponse uses to route the reply.
     */
    private void DeleteOrder(String orderid) {
        Map<String, String> parms = new HashMap<>();
        parms.put("UserID", UserId);
        parms.put("OrderID", orderid);
        parms.put("ReasonCodeId", reason_code_id);
        parms.put("Remark", fdod_edt_Remark.getText().toString());
        parms.put("CompanyId", CompanyId);

        final JSONObject jsonObject = new JSONObject(parms);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            WebService.FetchDataProgressDialog(getActivity(), "https://crm.example/CardioWebApi/api/DiagnoApp/CancelOrder/DeviceType=Android", body, "170");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a reason code lookup tagged "166"; the pop-up is shown only later, when OnResponse
     * receives the list.
     */
    private void GetDeleteOrderReasonCode() {
        Map<String, String> parms = new HashMap<>();
        parms.put("CompanyId", "1");
        parms.put("personid", UserId);
        parms.put("code", "OC");

        final JSONObject jsonObject = new JSONObject(parms);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            WebService.FetchDataProgressDialog(getActivity(), "https://crm.example/CardioWebApi/api/ReasonCodeList/GetReasonCodeList/DeviceType=Android", body, "166");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Written while the "170" reply is parsed and read afterwards by the Runnable posted to the UI
     * thread.
     */
    private String DisplayMessage = "";

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        switch (requestCode) {
            case "170":
                if (status == "Success") {
                    // 170 : DeleteOrder.
                    try {

                        JSONObject jres = new JSONObject(response);
                        if (response.length() > 0) {
                            // These checks run in order on a lower-cased copy of the reply, so a
                            // later match overrides an earlier one; a reply that mentions both a
                            // message and an error ends as "Error" and is shown as a failure.
                            if (response.toLowerCase().contains("Message".toLowerCase())) {
                                DisplayMessage = jres.getString("Message");
                            }
                            if (response.toLowerCase().contains("Value".toLowerCase())) {
                                DisplayMessage = jres.getString("Value".toLowerCase());
                            }
                            if (response.toLowerCase().contains("Error".toLowerCase())) {
                                DisplayMessage = "Error";
                            }
                            LogUtils.printVerbose("DIsp", DisplayMessage);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only this exact text, ignoring case, counts as success; any
                                    // other message leaves the dialog open with a CANCELED result.
                                    if (DisplayMessage.equalsIgnoreCase("Deleted Successfully")) {
                                        CustomToast.makeText(getActivity(), "Order Deleted Successfully", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                                        Intent returnIntent = new Intent();
                                        // The caller receives the order id under this key so it
                                        // can drop that order from its own data.
                                        returnIntent.putExtra("removed_order_id", OrderDetailId);
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        getDialog().dismiss();

                                    } else {
                                        setResult(Activity.RESULT_CANCELED);
                                        CustomToast.makeText(getActivity(), "Something went wrong. \nPlease try again later.", Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Parse failures are only logged, so no toast appears and the dialog stays
                        // open.
                        e.printStackTrace();
                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the status is not success, the raw reply text is shown as a
                            // long toast.
                            Toast.makeText(getActivity(), response, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                break;
            case "166":
                try {
                    if (!Smart.isStringNullOrEmpty(response)) {
                        // The reply is parsed with GSON, and only a true statuscode caches the
                        // list and opens the pop-up.
                        final DeleteOrderReasonCodeEntity dreasoncode = Smart.GetGSON().fromJson(response, DeleteOrderReasonCodeEntity.class);
                        if (dreasoncode.statuscode) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    arr_delete_order_reason = dreasoncode.getArr_data();
                                    LoadDeleteReasonCode(arr_delete_order_reason);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Wraps each reason as a PopUpKeyValue that carries the reason object itself as payload, so
     * the selection callback can read its remark flag. It passes the field's current text to the
     * pop-up and shows it under POPUP_CANCEL_REASON; a null list shows nothing.
     */
    private void LoadDeleteReasonCode(ArrayList<DeleteOrderReasonCodeEntity.Data> arr_delete_order_reason) {
        ArrayList<PopUpKeyValue> list = new ArrayList<>();
        if (arr_delete_order_reason != null) {
            for (int i = 0; i < arr_delete_order_reason.size(); i++) {
                list.add(new PopUpKeyValue(arr_delete_order_reason.get(i).getReasoncodename(), arr_delete_order_reason.get(i).getReasoncodeid(), false, arr_delete_order_reason.get(i)));
            }
            PopUpListWithSearchObject dialogf = PopUpListWithSearchObject.newInstance(list, "Select", fdod_edt_ResonCode.getText().toString());
            dialogf.setCancelable(true);
            dialogf.show(getFragmentManager(), POPUP_CANCEL_REASON);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_UP, so one tap opens one pop-up or starts one fetch rather than one
        // per touch event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.fdod_edt_ResonCode:
                    // Reuse the loaded reason codes, otherwise fetch them first
                    if(arr_delete_order_reason != null && arr_delete_order_reason.size()>0)
                    {
                        LoadDeleteReasonCode(arr_delete_order_reason);
                    }
                    else {
                        GetDeleteOrderReasonCode();
                    }
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its normal touch
        // handling.
        return false;
    }

    @Override
    public void onPopUpListDoneClick(String name, String id, String tag, Object objRequest) {
        if (tag.equalsIgnoreCase(POPUP_CANCEL_REASON)) {
            fdod_edt_ResonCode.setText(name);
            // The cast relies on the payload set in LoadDeleteReasonCode being a reason entity.
            is_Remark = ((DeleteOrderReasonCodeEntity.Data) objRequest).getRemarkrequired();

            reason_code_id = id;
        }
    }
}

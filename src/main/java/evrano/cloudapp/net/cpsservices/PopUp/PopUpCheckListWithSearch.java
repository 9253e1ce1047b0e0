/*
 * Dialog that shows a searchable checklist of PopUpKeyValue items and returns the checked ones as
 * two comma-separated strings. A newInstance overload packs the list and options into the
 * arguments; onViewCreated unpacks them and resolves the DialogClickListener, and UIComponent
 * wires the views. The map hm holds the selection, keyed by value member with the display member
 * as value. It is shared with every PopUpCheckListWithSearchAdapter built here, and those adapters
 * update it as boxes change. Typing in the search box rebuilds the adapter over the matching
 * items, and a speech result delivered to onActivityResult is typed into that box.
 */
package evrano.cloudapp.net.cpsservices.PopUp;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Controls.CustomEditText;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PopUpCheckListWithSearch extends DialogFragment {

    private static final String TAG = "PopUpCheckListWithSearch";
    private LinearLayout ll_popup_list_with_search_done;
    /**
     * arrayList is the list currently shown; arrayList_backup points at the full list from the
     * arguments.
     */
    private ArrayList<PopUpKeyValue> arrayList, arrayList_backup;
    private RecyclerView rv_popup_list_with_search;
    private CustomEditText edt_search_popup_list_with_search;
    private Button btn_search_popup_add_new;
    private DialogClickListener callback;
    private PopUpCheckListWithSearchAdapter popUpListWithSearchAdapter;
    private Boolean addnew;
    private Boolean isVoiceEnable;
    private int EDITTEXT_TAG;
    private String title;
    private TextView txt_title;
    private String DisplayMember = "";
    private String ValueMember = "";
    private HashMap<String, String> hm;

    /**
     * The shorter overloads fall back to an empty title, tag 0, no add-new button and no voice
     * behaviour.
     */
    public static PopUpCheckListWithSearch newInstance(ArrayList<PopUpKeyValue> arrayList) {
        return newInstance(arrayList, "", 0, false, false);
    }

    public static PopUpCheckListWithSearch newInstance(ArrayList<PopUpKeyValue> arrayList, String title) {
        return newInstance(arrayList, title, 0, false, false);
    }

    public static PopUpCheckListWithSearch newInstance(ArrayList<PopUpKeyValue> arrayList, String title, Boolean addnew) {
        return newInstance(arrayList, title, 0, addnew, false);
    }

    public static PopUpCheckListWithSearch newInstance(ArrayList<PopUpKeyValue> arrayList, String title, int editTextId, Boolean isVoiceEnable) {
        return newInstance(arrayList, title, editTextId, false, isVoiceEnable);
    }

    /**
     * The Boolean parameters are unboxed by putBoolean, so passing null throws
     * NullPointerException.
     */
    public static PopUpCheckListWithSearch newInstance(ArrayList<PopUpKeyValue> arrayList, String title, int edittext_tag, Boolean addnew, Boolean isVoiceEnable) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("ParcelableArrayList", arrayList);
        args.putString("title", title);
        args.putInt("edittext_tag", edittext_tag);
        args.putBoolean("AddNew", addnew);
        args.putBoolean("isVoiceEnable", isVoiceEnable);
        PopUpCheckListWithSearch fragment = new PopUpCheckListWithSearch();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here because a window feature must be requested before
        // the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.popup_list_with_search, container, false);
        return view;
    }


    public void setCallback(DialogClickListener callback) {
        this.callback = callback;
    }

    public interface DialogClickListener {
        void onDoneClick(String displayMember, String valueMember, String intent_tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EDITTEXT_TAG = getArguments().getInt("edittext_tag");
        arrayList = getArguments().getParcelableArrayList("ParcelableArrayList");
        addnew = getArguments().getBoolean("AddNew");
        isVoiceEnable = getArguments().getBoolean("isVoiceEnable");
        title = getArguments().getString("title");
        // This copies the reference only. The full list survives filtering because the search
        // assigns new lists to arrayList rather than editing this one.
        arrayList_backup = arrayList;

        // A callback set through setCallback before the view is created takes priority. Otherwise
        // the host activity must implement DialogClickListener, or a ClassCastException with this
        // message is thrown.
        if (callback == null) {
            try {
                callback = (PopUpCheckListWithSearch.DialogClickListener) getActivity();
            } catch (ClassCastException e) {
                throw new ClassCastException("Calling fragment must implement DialogClickListener interface");
            }
        }

        UIComponent(view);

    }

    /*XML Components*/
    private void UIComponent(View view) {

        hm = new HashMap<>();
        ll_popup_list_with_search_done = view.findViewById(R.id.ll_popup_list_with_search_done);
        txt_title = view.findViewById(R.id.txt_title);
        btn_search_popup_add_new = view.findViewById(R.id.btn_search_popup_add_new);
        edt_search_popup_list_with_search = view.findViewById(R.id.edt_search_popup_list_with_search);
        rv_popup_list_with_search = view.findViewById(R.id.rv_popup_list_with_search);
        rv_popup_list_with_search.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv_popup_list_with_search.setLayoutManager(llm);

        /*Add new button visibility*/
        if (addnew) {
            btn_search_popup_add_new.setVisibility(View.VISIBLE);
        } else {
            btn_search_popup_add_new.setVisibility(View.GONE);
        }


        // With an empty or null title, the layout's own title text stays.
        if (!Smart.isStringNullOrEmpty(title)) {
            txt_title.setText(title);
        }

        // Items that arrive already checked seed the selection, so pressing Done without touching
        // anything still returns them.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getChecked()) {
                hm.put(arrayList.get(i).getValueMember(), arrayList.get(i).getDisplayMember());
            }
        }


        popUpListWithSearchAdapter = new PopUpCheckListWithSearchAdapter(getActivity(), arrayList, hm, isVoiceEnable);
        rv_popup_list_with_search.setAdapter(popUpListWithSearchAdapter);

        ll_popup_list_with_search_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both strings come from one pass over hm, so the nth value pairs with the nth
                // display member, though HashMap order need not match list order. For example,
                // entries 7→Red and 9→Blue give "7,9," and "Red,Blue," before trimming.
                for (Map.Entry<String, String> entry : hm.entrySet()) {
                    ValueMember = ValueMember + entry.getKey() + ",";
                    DisplayMember = DisplayMember + entry.getValue() + ",";
                }

                // The trailing comma is removed only when something was selected; an empty
                // selection reports two empty strings.
                if (DisplayMember.length() > 0 && ValueMember.length() > 0) {
                    DisplayMember = DisplayMember.substring(0, DisplayMember.length() - 1);
                    ValueMember = ValueMember.substring(0, ValueMember.length() - 1);
                }


                // The fragment's tag, given when it was shown, lets one listener tell which caller
                // the result belongs to.
                callback.onDoneClick(DisplayMember, ValueMember, (String) getTag());

                getDialog().dismiss();
            }
        });


        edt_search_popup_list_with_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-insensitive substring test on the display member only, so an
                // empty query matches every item.
                String str = s.toString().toLowerCase();
                ArrayList<PopUpKeyValue> sortList = new ArrayList<PopUpKeyValue>();
                // Each query filters the full list, not the previous result, so deleting
                // characters brings items back.
                arrayList = arrayList_backup;

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getDisplayMember().toLowerCase().contains(str)) {
                        sortList.add(arrayList.get(i));
                    }
                }
                arrayList = sortList;

                // Checked matches are put into hm again; putting an existing key still leaves one
                // entry per value member.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getChecked()) {
                        hm.put(arrayList.get(i).getValueMember(), arrayList.get(i).getDisplayMember());
                    }
                }

                // The new adapter over the filtered list shares the same hm, so selections made
                // before the search are kept.
                popUpListWithSearchAdapter = new PopUpCheckListWithSearchAdapter(getActivity(), arrayList, hm, isVoiceEnable);
                rv_popup_list_with_search.setAdapter(popUpListWithSearchAdapter);
                popUpListWithSearchAdapter.notifyDataSetChanged();



                // With voice enabled, a single remaining match is added to the selection and Done
                // is clicked in code, which reports the result and dismisses the dialog.
                if(isVoiceEnable){
                    if (arrayList.size() == 1) {
                        hm.put(arrayList.get(0).getValueMember(), arrayList.get(0).getDisplayMember());
                        ll_popup_list_with_search_done.performClick();
                    }
                }


            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {

            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            switch (requestCode) {
                // Only request code 1001 is handled. The first recognised phrase becomes the
                // search text, which runs the text watcher's filter, and the cursor is then moved
                // to the end.
                case 1001: {

                    edt_search_popup_list_with_search.setText(result.get(0));
                    edt_search_popup_list_with_search.setSelection(edt_search_popup_list_with_search.getText().toString().length());

                }
                break;
            }


        }


    }

}

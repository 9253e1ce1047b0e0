/*
 * Shows a searchable single-choice list of PopUpKeyValue items in a dialog and reports the picked
 * entry to a listener. newInstance packs the list, title, initial search text and add-new flag
 * into the fragment arguments. onViewCreated unpacks them, resolves the listener and calls
 * UIComponent to wire the views. A row tap reaches PopUpSelectedItem, which forwards the display
 * and value text plus this fragment's tag to the listener and closes the dialog. Each edit of the
 * search box rebuilds the adapter over a filtered copy of the full list held in arrayList_backup.
 */
package evrano.cloudapp.net.cpsservices.PopUp;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Controls.DividerItemDecorationDialog;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductMaster;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class PopUpListWithSearch extends DialogFragment {

    private LinearLayout ll_popup_list_with_search_done;
    private TextView txt_title;
    /**
     * arrayList is the list currently shown, while arrayList_backup keeps the full argument list
     * so that every filter starts from all items.
     */
    private ArrayList<PopUpKeyValue> arrayList, arrayList_backup;
    private EditText edt_search_popup_list_with_search;
    private Button btn_search_popup_add_new;
    private String title;
    private String searchstring;
    private Boolean addnew;
    private RecyclerView rv_popup_list_with_search;
    private PopUpListWithSearchAdapter popUpListWithSearchAdapter;
    private PopUpListWithSearchAdapter.PopUpSelectedItem popUpSelectedItem;

    private static final String TAG = "PopUpListWithSearch";

    /**
     * Defaults to the title "Select", no search text and a hidden add-new button.
     */
    public static PopUpListWithSearch newInstance(ArrayList<PopUpKeyValue> kvarr) {
        return newInstance(kvarr, "Select", "", false);
    }

    public static PopUpListWithSearch newInstance(ArrayList<PopUpKeyValue> kvarr, String title) {
        return newInstance(kvarr, title, "", false);
    }

    public static PopUpListWithSearch newInstance(ArrayList<PopUpKeyValue> kvarr, String title, Boolean addNew) {
        return newInstance(kvarr, title, "", addNew);
    }

    public static PopUpListWithSearch newInstance(ArrayList<PopUpKeyValue> kvarr, String title, String searchstring) {
        return newInstance(kvarr, title, searchstring, false);
    }

    /**
     * Every overload ends here. The values go into the arguments bundle and are read back in
     * onViewCreated rather than being held in fields.
     */
    public static PopUpListWithSearch newInstance(ArrayList<PopUpKeyValue> kvarr, String title, String searchstring, Boolean addNew) {
        PopUpListWithSearch fragment = new PopUpListWithSearch();

        Bundle args = new Bundle();
        args.putParcelableArrayList("ParcelableArrayList", kvarr);
        args.putString("title", title);
        args.putString("SearchString", searchstring);
        args.putBoolean("AddNew", addNew);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar. Window features must be requested before the dialog's
        // content is set, which is why this runs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.popup_list_with_search, container,
                false);
    }

    /**
     * Receives the result. If setCallback has not been called by the time the view is created, the
     * host activity is used instead.
     */
    private PopUpListDialogClickListener callback;

    public void setCallback(PopUpListDialogClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arrayList = getArguments().getParcelableArrayList("ParcelableArrayList");
        title = getArguments().getString("title");
        searchstring = getArguments().getString("SearchString");
        addnew = getArguments().getBoolean("AddNew");
        // Same list object, not a copy. Filtering never changes its contents; it only replaces
        // arrayList.
        arrayList_backup = arrayList;
        // A failed cast is rethrown with a message that the host must implement the listener, so a
        // host without it fails as soon as the dialog's view is created.
        if (callback == null) {
            try {
                callback = (PopUpListDialogClickListener) getActivity();
            } catch (ClassCastException exception) {
                throw new ClassCastException("Calling fragment must implement DialogClickListener interface");
            }
        }
        UIComponent(view);
    }

    private void UIComponent(View view) {
        ll_popup_list_with_search_done = (LinearLayout) view.findViewById(R.id.ll_popup_list_with_search_done);

        txt_title = (TextView) view.findViewById(R.id.txt_title);
        edt_search_popup_list_with_search = (EditText) view.findViewById(R.id.edt_search_popup_list_with_search);
        btn_search_popup_add_new = (Button) view.findViewById(R.id.btn_search_popup_add_new);


        rv_popup_list_with_search = (RecyclerView) view.findViewById(R.id.rv_popup_list_with_search);
        rv_popup_list_with_search.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_popup_list_with_search.setLayoutManager(layoutManager);
        rv_popup_list_with_search.addItemDecoration(new DividerItemDecorationDialog(getDialog().getContext()));

        popUpSelectedItem = new PopUpListWithSearchAdapter.PopUpSelectedItem() {
            @Override
            public void onPopUpItemSelection(String DisplayMember, String ValueMember, Object obj) {
                // getTag() is the tag the fragment was shown with, which lets one listener tell
                // several pickers apart.
                callback.onPopUpListDoneClick(DisplayMember, ValueMember, getTag());
                getDialog().dismiss();
            }
        };

        // The done row is hidden because picking a row already finishes this single-choice dialog.
        ll_popup_list_with_search_done.setVisibility(View.GONE);
        // With a null or empty title, the layout's own text is left in place.
        if (!Smart.isStringNullOrEmpty(title)) {
            txt_title.setText(title);
        }
        if (addnew) {
            btn_search_popup_add_new.setVisibility(View.VISIBLE);
        } else {
            btn_search_popup_add_new.setVisibility(View.GONE);
        }
        popUpListWithSearchAdapter = new PopUpListWithSearchAdapter(getActivity(), arrayList, popUpSelectedItem);
        rv_popup_list_with_search.setAdapter(popUpListWithSearchAdapter);

        // The initial search text is set before the watcher below is added. It fills the box and
        // puts the cursor at its end, but it does not filter the list; the full list shows until
        // the user edits.
        if (!TextUtils.isEmpty(searchstring)) {
            edt_search_popup_list_with_search.setText(searchstring);
            edt_search_popup_list_with_search.setSelection(edt_search_popup_list_with_search.getText().length());
        }

        edt_search_popup_list_with_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match on DisplayMember only. With items "Apple" and
                // "Grape", typing "ap" keeps both and "pl" keeps only "Apple"; an empty box
                // matches every item.
                String text = s.toString().toLowerCase();
                ArrayList<PopUpKeyValue> al_pk = new ArrayList<>();
                // Resetting to the full list first means that deleting characters widens the
                // result again.
                arrayList = arrayList_backup;

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getDisplayMember().toLowerCase().contains(text)) {
                        al_pk.add(arrayList.get(i));
                    }
                }
                arrayList = al_pk;

                // A new adapter over the filtered list replaces the old one, so the positions it
                // stores refer to the filtered list.
                popUpListWithSearchAdapter = new PopUpListWithSearchAdapter(getActivity(), arrayList, popUpSelectedItem);
                rv_popup_list_with_search.setAdapter(popUpListWithSearchAdapter);
                popUpListWithSearchAdapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        btn_search_popup_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed "add_new" text in both fields tells the listener that the user asked
                // to create an entry rather than pick one.
                callback.onPopUpListDoneClick("add_new", "add_new", getTag());
                getDialog().dismiss();
            }
        });
    }

    /**
     * Implemented by the host activity or passed to setCallback; TAG carries the fragment's tag.
     */
    public interface PopUpListDialogClickListener {
        void onPopUpListDoneClick(String DisplayMember, String ValueMember, String TAG);
    }

    /**
     * Variant listener that receives a TabProductMaster in place of the text fields.
     */
    public interface PopUpListWithObjectDialogClickListner {
        void onPopUpListDoneClik(TabProductMaster tabProductMaster, String TAG);
    }
}

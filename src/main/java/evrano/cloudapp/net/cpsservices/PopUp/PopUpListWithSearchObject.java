/*
 * Shows a searchable single-choice dialog of PopUpKeyValue items whose listener also receives the
 * object attached to the chosen item. Arguments go from newInstance through the bundle to
 * onViewCreated, which resolves the listener and wires the views in UIComponent. A row tap goes
 * from the adapter through PopUpSelectedItem to the listener with display text, value, fragment
 * tag and object, then closes the dialog. Typing in the search box filters the full list kept in
 * arrayList_backup and rebuilds the adapter over the matches.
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
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class PopUpListWithSearchObject extends DialogFragment {

    private LinearLayout ll_popup_list_with_search_done;
    private TextView txt_title;
    /**
     * arrayList is what is shown, and arrayList_backup is the full list that each filter pass
     * starts from.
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

    private static final String TAG = "PopUpListWithSearchObject";

    /**
     * Defaults to no search text and a hidden add-new button.
     */
    public static PopUpListWithSearchObject newInstance(ArrayList<PopUpKeyValue> kvarr, String title, Object obj) {
        return newInstance(kvarr, title, "", false, obj);
    }

    public static PopUpListWithSearchObject newInstance(ArrayList<PopUpKeyValue> kvarr, String title, Boolean addNew, Object obj) {
        return newInstance(kvarr, title, "", addNew, obj);
    }

    public static PopUpListWithSearchObject newInstance(ArrayList<PopUpKeyValue> kvarr, String title, String searchstring, Object obj) {
        return newInstance(kvarr, title, searchstring, false, obj);
    }

    /**
     * The list, title, search text and flag go into the arguments bundle and are read back in
     * onViewCreated.
     */
    public static PopUpListWithSearchObject newInstance(ArrayList<PopUpKeyValue> kvarr, String title, String searchstring, Boolean addNew, Object obj) {
        PopUpListWithSearchObject fragment = new PopUpListWithSearchObject();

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
        // Removes the title bar; window features must be requested before the dialog's content is
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.popup_list_with_search, container,
                false);
    }

    /**
     * Used if set before the view is created; otherwise onViewCreated falls back to the host
     * activity.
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
        // Same list object, not a copy. Filtering only reassigns arrayList and leaves this list
        // whole.
        arrayList_backup = arrayList;
        // A host that cannot be cast fails here with a ClassCastException that carries a message.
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
                // Passes on the tapped item's obj. If the list was rebuilt from a parcel, obj is
                // null because PopUpKeyValue does not write it.
                callback.onPopUpListDoneClick(DisplayMember, ValueMember, getTag(), obj);
                getDialog().dismiss();
            }
        };

        // Hidden because a single tap already completes the choice.
        ll_popup_list_with_search_done.setVisibility(View.GONE);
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

        // The search text is set before the watcher is attached, so the list starts unfiltered
        // even when text is prefilled.
        if (!TextUtils.isEmpty(searchstring)) {
            edt_search_popup_list_with_search.setText(searchstring);
            edt_search_popup_list_with_search.setSelection(edt_search_popup_list_with_search.getText().length());
        }

        edt_search_popup_list_with_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring test on DisplayMember. With "Red" and "Green", typing
                // "re" keeps both and "gr" keeps only "Green"; empty text keeps all items.
                String text = s.toString().toLowerCase();
                ArrayList<PopUpKeyValue> al_pk = new ArrayList<>();
                // Starting from the full list on every edit lets removed characters bring items
                // back.
                arrayList = arrayList_backup;

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getDisplayMember().toLowerCase().contains(text)) {
                        al_pk.add(arrayList.get(i));
                    }
                }
                arrayList = al_pk;

                // Replacing the adapter keeps its stored row positions in line with the filtered
                // list.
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
                // Sends the fixed "add_new" text in both fields and a null object, so the listener
                // can tell a create request from a real pick.
                callback.onPopUpListDoneClick("add_new", "add_new", getTag(), null);
                getDialog().dismiss();
            }
        });
    }

    /**
     * The host activity implements this unless setCallback supplies a listener; obj is null in the
     * add-new case.
     */
    public interface PopUpListDialogClickListener {
        void onPopUpListDoneClick(String DisplayMember, String ValueMember, String TAG, Object obj);
    }
}

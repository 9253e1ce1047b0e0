/*
 * Supplies the drop-down rows and the filtering for a text field that suggests key/value entries
 * as the user types. Three lists work together: the full entries, the currently shown matches, and
 * a scratch list of matches that the filter rebuilds. The Filter builds its matches from the full
 * list, and publishResults then replaces the shown list and refreshes the view. getCount, getItem
 * and getView read only the shown list. A tap on a row's text sends that entry's display text,
 * value and object to the listener given in the constructor. getItemValue maps a typed display
 * text back to its value.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import evrano.cloudapp.net.cpsservices.Common.KeyValueEntity;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextviewAdapter extends ArrayAdapter<KeyValueEntity> {

    private static final String TAG = AutoCompleteTextviewAdapter.class.getSimpleName();

    // region Objects Declaration
    private final Context mContext;
    private final int mLayoutResourceId;
    private OnAutoTextViewDoneClickListner onDoneClickListner;
    /**
     * In order: the rows currently shown, the full set that filtering and getItemValue search, and
     * the scratch list refilled on each filter run.
     */
    private final List<KeyValueEntity> mHospitals_Pathlabs, mHospitals_Pathlabs_All, mHospitals_Pathlabs_Suggestion;
    // endregion

    // region Constructor
    public AutoCompleteTextviewAdapter(final Context context, final int resource, final List<KeyValueEntity> objects,
                                       OnAutoTextViewDoneClickListner onDoneClickListner) {
        super(context, resource, objects);
        mContext = context;
        mLayoutResourceId = resource;
        // Copies are taken because publishResults clears and refills the shown list, and that must
        // not change the caller's list.
        mHospitals_Pathlabs = new ArrayList<>(objects);
        mHospitals_Pathlabs_All = new ArrayList<>(objects);
        mHospitals_Pathlabs_Suggestion = new ArrayList<>();
        this.onDoneClickListner = onDoneClickListner;
    }
    // endregion

    // region Methods

    @Override
    public int getCount() {
        // The count comes from the filtered list, not ArrayAdapter's own storage, so it stays in
        // step with getItem below.
        return mHospitals_Pathlabs.size();
    }

    @Override
    public KeyValueEntity getItem(int position) {
        return mHospitals_Pathlabs.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the row position, so it changes whenever the filtered list changes.
        return i;
    }

    /**
     * Searches the full list, not the filtered one, and returns the value of the first entry whose
     * trimmed display text equals value, ignoring case. For example, a display text of " Lab One "
     * matches "lab one", but " lab one" with a leading space does not, because value itself is not
     * trimmed. It returns "" when nothing matches.
     */
    public String getItemValue(String value) {
        LogUtils.printVerbose(TAG, "Value==" + value);
        LogUtils.printVerbose(TAG, "size==" + mHospitals_Pathlabs.size() + "--" + mHospitals_Pathlabs_All.size() + "--" + mHospitals_Pathlabs_Suggestion.size());
        for (int i = 0; i < mHospitals_Pathlabs_All.size(); i++) {
            KeyValueEntity department = mHospitals_Pathlabs_All.get(i);
            LogUtils.printVerbose(TAG, "Value1==" + department.getDisplayMember() + "  DIsp==" + value);
            if (department.getDisplayMember().trim().equalsIgnoreCase(value)) {
                LogUtils.printVerbose(TAG, "Value2==" + department.getValueMember());
                return department.getValueMember();
            }
        }
        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // The inflater is taken from the context cast to Activity, so the adapter must be
                // built with an Activity context.
                LayoutInflater layoutInflater = ((Activity)mContext).getLayoutInflater();
                convertView = layoutInflater.inflate(mLayoutResourceId, parent,false);
            }

            final KeyValueEntity department = getItem(position);

            TextView tvAuto_Tv = (TextView) convertView.findViewById(R.id.textView1);
            tvAuto_Tv.setText(department.getDisplayMember());
            // The listener is set again on every bind so that a recycled row reports the entity it
            // shows now, not the one it showed before.
            tvAuto_Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The third argument is always the fixed tag "hospital_pathlab".
                    onDoneClickListner.OnClick(department.getDisplayMember(), department.getValueMember(), "hospital_pathlab", department.getObject());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // AutoCompleteTextView uses this text when a suggestion is picked, so the field is
                // filled with the display text rather than the object's toString.
                return ((KeyValueEntity) (resultValue)).getDisplayMember();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // A null constraint returns an empty FilterResults (count 0, values null), which
                // publishResults treats as "show everything".
                if (constraint != null) {
                    mHospitals_Pathlabs_Suggestion.clear();
                    for (KeyValueEntity department : mHospitals_Pathlabs_All) {

                        // This is a case-insensitive substring match, so typing "lab" keeps "City
                        // Lab" and "Labcorp Centre".
                        if (department.getDisplayMember().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            mHospitals_Pathlabs_Suggestion.add(department);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    // A copy of the shared suggestion list is handed over, so the next filter run
                    // can clear the shared list safely.
                    filterResults.values = new ArrayList<>(mHospitals_Pathlabs_Suggestion);
                    filterResults.count = mHospitals_Pathlabs_Suggestion.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // The shown list is cleared first. For a non-null constraint with no matches, such
                // as "xyz", count is 0, so neither branch refills it and the drop-down ends up
                // empty.
                mHospitals_Pathlabs.clear();
                if (filterResults != null && filterResults.count > 0) {
                    for (Object object : (List<?>) filterResults.values) {
                        if (object instanceof KeyValueEntity) {
                            mHospitals_Pathlabs.add((KeyValueEntity) object);
                        }
                    }
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    mHospitals_Pathlabs.addAll(mHospitals_Pathlabs_All);
                }
                // This redraw is needed because getCount and getItem read mHospitals_Pathlabs
                // directly.
                notifyDataSetChanged();
            }
        };
    }
    // endregion

    public interface OnAutoTextViewDoneClickListner {
        /**
         * The callback receives the display text, the value, a fixed reference tag and the entry's
         * attached object.
         */
        void OnClick(String DisplayMember, String ValueMember, String RefferenceOne, Object object);
    }
}

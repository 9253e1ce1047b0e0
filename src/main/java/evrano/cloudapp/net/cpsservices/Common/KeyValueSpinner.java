/*
 * Adapts a list of KeyValueEntity pairs to an Android Spinner. Each row shows an entry's
 * DisplayMember, and the lookup methods let callers translate between positions, labels and
 * ValueMember keys. The list passed to the constructor is held by reference and read on every
 * call, so counts and rows follow later changes made to that same list. Every lookup scans from
 * the start and returns the first match.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

/**
 * A custom key-value pair adapter for Spinner where both keys and values are strings
 */
public  class KeyValueSpinner implements SpinnerAdapter {

    Context context;
    ArrayList<KeyValueEntity> arrayList;

    public KeyValueSpinner(Context context, ArrayList<KeyValueEntity> arrayList) {
        super();
        this.context=context;
        this.arrayList=arrayList;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
       return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return  arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Maps a selected position back to its key; the position must lie in 0 to getCount()-1, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public String getIdFromIndex( int pos)
    {
        return arrayList.get(pos).getValueMember();
    }
   public String GetDisplayMember(int pos)
    {
        return arrayList.get(pos).getDisplayMember().toString();
    }
    /**
     * Matches ValueMember exactly and case-sensitively, and returns the label of the first match
     * or an empty string when nothing matches; an entry whose ValueMember is null throws
     * NullPointerException here.
     */
    public String GetDisplayMember(String valuememeber)
   {
       for(int i=0;i<arrayList.size();i++)
       {
           KeyValueEntity keyValueEntity=arrayList.get(i);
           if(keyValueEntity.getValueMember().equals(valuememeber))
           {
               return keyValueEntity.getDisplayMember();
           }

       }
       return "";
   }
    /**
     * Case-sensitive: with entries (Apple,1) and (Pear,2), GetValueMember("Pear") gives "2" but
     * GetValueMember("pear") gives an empty string.
     */
    public String GetValueMember(String displayMember)
    {
        for(int i=0;i<arrayList.size();i++)
        {
            KeyValueEntity keyValueEntity=arrayList.get(i);
            if(keyValueEntity.getDisplayMember().equals(displayMember))
            {
                return keyValueEntity.getValueMember();
            }

        }
        return "";
    }
    /**
     * Returns -1 when no key matches, so check the result before using it as a position.
     */
    public int getIndexById(String id)
    {
       for(int i=0;i<arrayList.size();i++)
       {
           KeyValueEntity keyValueEntity=arrayList.get(i);
           if(keyValueEntity.getValueMember().equals(id))
           {
               return i;
           }
       }
        return -1;
    }
    /**
     * Ignores case and only returns a position, without selecting anything; with the entries
     * above, SetIndexByData("pear") gives 1.
     */
    public int SetIndexByData(String displayMember)
    {
        for(int i=0;i<arrayList.size();i++)
        {
            KeyValueEntity keyValueEntity=arrayList.get(i);
            if(keyValueEntity.getDisplayMember().equalsIgnoreCase(displayMember))
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return arrayList.isEmpty();
    }

    /**
     * Row for the closed spinner: on each call a new platform one-line TextView is inflated and
     * its text set to 14sp; the cast needs the layout's root to be a TextView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView view1 = (TextView) inflater.inflate(android.R.layout.simple_dropdown_item_1line, null);
        view1.setText(arrayList.get(position).getDisplayMember());
        view1.setTextSize(14);
        return view1;
    }

    /**
     * Rows in the open list use the app's dropdown_text_view layout at 16sp, and its root must
     * also be a TextView.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView view1 = (TextView) inflater.inflate(R.layout.dropdown_text_view, null);
        view1.setText(arrayList.get(position).getDisplayMember());
        view1.setTextSize(16);
        return view1;
    }


    protected final static int EXTRA = 1;
    protected SpinnerAdapter adapter;
    protected LayoutInflater layoutInflater;
    protected int nothingSelectedLayout;
    protected int nothingSelectedDropdownLayout;

}

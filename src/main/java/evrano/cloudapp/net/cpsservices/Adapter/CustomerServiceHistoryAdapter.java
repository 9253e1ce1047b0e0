/*
 * A RecyclerView adapter whose getItemCount returns 0, so a RecyclerView using it shows no rows
 * and never asks it to bind any; its CustomerServiceHistory holder only wraps a view and looks up
 * no children.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CustomerServiceHistoryAdapter extends RecyclerView.Adapter<CustomerServiceHistoryAdapter.CustomerServiceHistory> {

    @Override
    public CustomerServiceHistory onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(CustomerServiceHistory holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class CustomerServiceHistory extends RecyclerView.ViewHolder{

        public CustomerServiceHistory(View view){
            super(view);

        }
    }
}

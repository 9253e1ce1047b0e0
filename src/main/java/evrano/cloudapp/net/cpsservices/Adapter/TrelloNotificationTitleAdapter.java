/*
 * Shows notification groups, one card per criteria, and each card holds a nested RecyclerView of
 * that group's tasks. onBindViewHolder sets the criteria title and builds a new
 * TrelloNotificationListAdapter over the group's task list, so the Context must also implement
 * TrelloNotificationListAdapter.OnTrelloNotificationClick. The StickyHeaderInterface methods let
 * NotificationTitleItem find and draw a pinned header. isHeader marks a group as a header when it
 * has exactly one task, getHeaderPositionForItem walks back to such a group, and bindHeaderData
 * writes a criteria title into the header view.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.Controls.NotificationTitleItem;
import evrano.cloudapp.net.cpsservices.Entity.TrelloNotificationListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class TrelloNotificationTitleAdapter extends RecyclerView.Adapter<TrelloNotificationTitleAdapter.TrelloNotificationTitleHolder>
        implements NotificationTitleItem.StickyHeaderInterface {

    private final Context mContext;
    private final ArrayList<TrelloNotificationListEntity.Data> arr_criteria_list;
    /**
     * This holds only the adapter created by the most recent bind. Each nested RecyclerView keeps
     * its own adapter through setAdapter.
     */
    private TrelloNotificationListAdapter trelloNotificationListAdapter;
    private TextView txt_notification_title;


    public TrelloNotificationTitleAdapter(Context mContext, ArrayList<TrelloNotificationListEntity.Data> arr_criteria_list) {
        this.mContext = mContext;
        this.arr_criteria_list = arr_criteria_list;
    }

    @NonNull
    @Override
    public TrelloNotificationTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.context_notification_title, parent, false);
        return new TrelloNotificationTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrelloNotificationTitleHolder holder, int position) {
        TrelloNotificationListEntity.Data trelloNotificationListEntity = arr_criteria_list.get(position);
        holder.txt_notification_title.setText(trelloNotificationListEntity.getCriteria());

        // A new child adapter is built on every bind. A recycled card therefore never shows the
        // tasks of the group it was bound to before.
        trelloNotificationListAdapter = new TrelloNotificationListAdapter(mContext,
                arr_criteria_list.get(position).getArr_data());
            holder.rv_notification_task_list.setAdapter(trelloNotificationListAdapter);
            trelloNotificationListAdapter.notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return arr_criteria_list.size();
    }

    // Walks back to the nearest header; falls back to 0 when none is found.
    @Override
    public int getHeaderPositionForItem(int i) {
        // Example: if only position 1 is a header and i is 4, the loop checks positions 4, 3, 2
        // and 1, then returns 1. If no position from i down to 0 is a header, the result stays 0.
        int headerPosition = 0;
        do {
            if (this.isHeader(i)) {
                headerPosition = i;
                break;
            }
            i -= 1;
        } while (i >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int i) {
        // A group with at least one task gets the title layout, and an empty group (size 0) gets
        // context_notification_list.
        if (arr_criteria_list.get(i).getArr_data().size() > 0) {
            return R.layout.context_notification_title;
        } else {
            return R.layout.context_notification_list;
        }
    }

    @Override
    public void bindHeaderData(View header, int headerPosition, int itemPosition) {
        txt_notification_title = header.findViewById(R.id.txt_notification_title);
        // The text comes from itemPosition, not headerPosition. With a header at 2 and item 5 at
        // the top, the pinned header shows the criteria of item 5.
        txt_notification_title.setText(arr_criteria_list.get(itemPosition).getCriteria());
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // A group with exactly one task counts as a header, and groups with 0 or 2 or more tasks
        // do not. The result drives getHeaderPositionForItem.
        if (arr_criteria_list.get(itemPosition).getArr_data().size() == 1) {
            return true;
        } else  {
            return false;
        }
    }


    public class TrelloNotificationTitleHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv_notification_task_list;
        private EndlessRecyclerViewScrollListener scrollListener;
        private TextView txt_notification_title;
        private LinearLayoutManager layoutManager;

        public TrelloNotificationTitleHolder(@NonNull View itemView) {
            super(itemView);
            txt_notification_title = itemView.findViewById(R.id.txt_notification_title);
            rv_notification_task_list = itemView.findViewById(R.id.rv_notification_task_list);

            // Each holder creates its own LinearLayoutManager, because a LayoutManager can be
            // attached to only one RecyclerView at a time.
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_notification_task_list.setLayoutManager(layoutManager);
        }
    }
}

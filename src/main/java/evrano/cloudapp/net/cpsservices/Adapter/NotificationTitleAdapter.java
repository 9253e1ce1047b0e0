/*
 * Renders grouped notifications as an outer list of criteria headings, each with its own nested
 * RecyclerView driven by a new NotificationListAdapter over that group's entries. It also answers
 * the NotificationTitleItem.StickyHeaderInterface callbacks. isHeader marks a group as a header
 * when it holds one or two entries, getHeaderPositionForItem walks back to the nearest such group,
 * and bindHeaderData writes a group's criteria into the header view. Because each nested adapter
 * is built from the same Context, that Context must implement
 * NotificationListAdapter.OnNotificationClick.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Controls.NotificationTitleItem;
import evrano.cloudapp.net.cpsservices.Entity.GetNotificationListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class NotificationTitleAdapter extends RecyclerView.Adapter<NotificationTitleAdapter.NotificationTitleHolder> implements NotificationTitleItem.StickyHeaderInterface {

    private final Context context;

    private final ArrayList<GetNotificationListEntity.Data> arr_criteria_list;

    /**
     * Set only by bindHeaderData to the title view inside the header it is drawing, and reassigned
     * on every header bind.
     */
    private TextView txt_notification_title;


    /**
     * Shared across binds: each onBindViewHolder replaces this and the fields below with new
     * objects, so they refer only to the most recently bound group.
     */
    private ArrayList<GetNotificationListEntity.Data.DataNotification> arr_notification_list;

    private NotificationListAdapter notificationListAdapter;
    private LinearLayoutManager layoutManager;

    public NotificationTitleAdapter(Context context, ArrayList<GetNotificationListEntity.Data> arr_criteria_list) {

        this.context = context;
        this.arr_criteria_list = arr_criteria_list;
    }

    @Override
    public NotificationTitleHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.context_notification_title, parent, false);

        return new NotificationTitleHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationTitleHolder notificationTitleHolder, final int position) {

        final GetNotificationListEntity.Data dataNotificationTask = arr_criteria_list.get(position);

        notificationTitleHolder.txt_notification_title.setText(dataNotificationTask.getCriteria());

        // A new list per bind keeps each row's nested adapter on its own list, not on one buffer
        // that the next bind would overwrite.
        arr_notification_list = new ArrayList<>();

        // Each nested RecyclerView needs its own LayoutManager, because one instance cannot serve
        // two RecyclerViews; hence a new one per bind.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        notificationTitleHolder.rv_notification_task_list.setLayoutManager(layoutManager);

        arr_notification_list.clear();
        // Copies the group's entries, so later changes to the group's own list are not seen by the
        // nested adapter.
        arr_notification_list.addAll(arr_criteria_list.get(position).getArr_data());
        // Construction throws ClassCastException unless context implements OnNotificationClick.
        notificationListAdapter = new NotificationListAdapter(context,arr_notification_list);
        notificationTitleHolder.rv_notification_task_list.setAdapter(notificationListAdapter);
        notificationListAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return arr_criteria_list.size();
    }

    public class NotificationTitleHolder extends RecyclerView.ViewHolder {

        private TextView txt_notification_title;
        private RecyclerView rv_notification_task_list;

        public NotificationTitleHolder(View view) {
            super(view);

            txt_notification_title = view.findViewById(R.id.txt_notification_title);
            rv_notification_task_list = view.findViewById(R.id.rv_notification_task_list);
        }
    }


    /**
     * Scans from itemPosition down to 0 and returns the first index where isHeader is true, or 0
     * if none is found. For example, with group sizes [3,1,4,5], item 3 checks index 3 (size 5,
     * no), then 2 (size 4, no), then 1 (size 1, yes) and returns 1.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {

        int headerPosition = 0;

        do {
            if (this.isHeader(itemPosition)) {

                headerPosition = itemPosition;
                break;
            }

            itemPosition -= 1;
        } while (itemPosition >= 0);

        return headerPosition;
    }

    /**
     * Chooses by group size: exactly one entry gives context_notification_title, and any other
     * size, including 2, gives context_notification_list.
     */
    @Override
    public int getHeaderLayout(int headerPosition) {
        if (arr_criteria_list.get(headerPosition).getArr_data().size() == 1) {
            return R.layout.context_notification_title;
        } else {
            return R.layout.context_notification_list;
        }

    }

    /**
     * The criteria text comes from positionUtama; headerPosition is not consulted here.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition, int positionUtama) {
        txt_notification_title = header.findViewById(R.id.txt_notification_title);
        txt_notification_title.setText(arr_criteria_list.get(positionUtama).getCriteria());
    }

    /**
     * Groups with 0 entries or with 3 or more are not headers.
     */
    @Override
    public boolean isHeader(int itemPosition) {

        return arr_criteria_list.get(itemPosition).getArr_data().size() == 1 || arr_criteria_list.get(itemPosition).getArr_data().size() == 2;
    }

}

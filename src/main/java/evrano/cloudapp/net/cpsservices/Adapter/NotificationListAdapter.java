/*
 * Lists the DataNotification entries of one notification group, showing each entry's message,
 * popup date and a colour strip, and reports taps back to the hosting Context. The constructor
 * requires that Context to implement OnNotificationClick and fails at once otherwise. Each bound
 * row's click then forwards the entry's activity id and activity type to that Context. The list is
 * held by reference, so binding and getItemCount reflect its current contents.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.GetNotificationListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationListHolder> {
    private final Context context;
    private ArrayList<GetNotificationListEntity.Data.DataNotification> arr_notification_list;
    private OnNotificationClick onNotificationClick;


    /**
     * Callback the host Context must implement; it receives the tapped entry's activity id and
     * activity type.
     */
    public interface OnNotificationClick {

        void onNotificationTaskClick(String activityId,String activityType);

    }

    public NotificationListAdapter(Context context, ArrayList<GetNotificationListEntity.Data.DataNotification> arr_notification_list) {

        this.context = context;
        this.arr_notification_list = arr_notification_list;

        // Casting at construction makes a host that lacks the interface fail immediately with a
        // descriptive ClassCastException, not on the first tap.
        try {
            this.onNotificationClick = (OnNotificationClick) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement onNotificationClick interface");
        }

    }

    @Override
    public NotificationListHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.context_notification_list, parent, false);
        return new NotificationListHolder(v);
    }


    @Override
    public void onBindViewHolder(final NotificationListHolder holder, final int position) {

        final GetNotificationListEntity.Data.DataNotification dataNotification = arr_notification_list.get(position);

        holder.txt_notification_message.setText(dataNotification.getMessage());
        holder.txt_notification_date.setText(dataNotification.getPopupdate());

        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB (for example, "#FF0000" gives
        // opaque red); an unparseable or null colour string throws and aborts this bind.
        holder.cv_notification_color.setCardBackgroundColor(Color.parseColor(dataNotification.getColor()));

        // The listener captures the final dataNotification, so it reports the entry bound at this
        // moment; a later rebind of the holder replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onNotificationClick.onNotificationTaskClick(dataNotification.getActivityid(),dataNotification.getActivitytype());

            }
        });

    }


    @Override
    public int getItemCount() {
        return arr_notification_list.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to the enclosing adapter.
     */
    public class NotificationListHolder extends RecyclerView.ViewHolder {

        TextView txt_notification_message,txt_notification_date;
        CardView cv_notification_color;


        public NotificationListHolder(View v) {
            super(v);

            txt_notification_message = v.findViewById(R.id.txt_notification_message);
            txt_notification_date = v.findViewById(R.id.txt_notification_date);
            cv_notification_color = v.findViewById(R.id.cv_notification_color);

        }
    }


}

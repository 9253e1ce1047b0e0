/*
 * Binds notification tasks into cards and reports taps to the hosting Activity. The constructor
 * casts the Context to OnTrelloNotificationClick, so the adapter can only be built from a context
 * that implements it. onBindViewHolder fills in the message, the optional start and end dates, the
 * activity type, a color strip and a priority icon. It then stores the row position as a tag on
 * the card, and the click listener reads that tag back to look up the item and pass its activity
 * id and type to the callback.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.controls.OrderModuleInterceptTouchConstraintLayout;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.TrelloNotificationListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class TrelloNotificationListAdapter extends RecyclerView.Adapter<TrelloNotificationListAdapter.TrelloNotificationListHolder> {

    private final Context mContext;
    private final ArrayList<TrelloNotificationListEntity.Data.TrelloDataNotification> arr_notification_list;
    /**
     * This is the same object as mContext, cast once in the constructor so that every click can
     * reuse it.
     */
    private OnTrelloNotificationClick onTrelloNotificationClick;

    public TrelloNotificationListAdapter(Context mContext, ArrayList<TrelloNotificationListEntity.Data.TrelloDataNotification> arr_notification_list) {
        this.mContext = mContext;
        this.arr_notification_list = arr_notification_list;
        try {
            // The ClassCastException is rethrown with a message that names the required interface.
            // A host that does not implement it fails when the adapter is built, not on the first
            // tap.
            this.onTrelloNotificationClick = (OnTrelloNotificationClick) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement OnTrelloNotificationClick interface");
        }
    }

    @NonNull
    @Override
    public TrelloNotificationListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.context_trello_notification_list, parent, false);
        return new TrelloNotificationListAdapter.TrelloNotificationListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrelloNotificationListHolder holder, int position) {
        TrelloNotificationListEntity.Data.TrelloDataNotification trelloDataNotification = arr_notification_list.get(position);

        holder.txt_notification_message.setText(trelloDataNotification.getMessage());
        // The label and the value are shown or hidden together. Hiding them when the value is null
        // or empty stops a recycled holder from showing the date of a previous row.
        if (!Smart.isStringNullOrEmpty(trelloDataNotification.getStart())) {
            holder.lbl_notification_start.setVisibility(View.VISIBLE);
            holder.txt_notification_start.setVisibility(View.VISIBLE);
            holder.txt_notification_start.setText(trelloDataNotification.getStart());
        } else  {
            holder.lbl_notification_start.setVisibility(View.GONE);
            holder.txt_notification_start.setVisibility(View.GONE);
        }
        // The end date follows the same rule as the start date: shown with its label only when the
        // value is non-empty.
        if (!Smart.isStringNullOrEmpty(trelloDataNotification.getEnd())) {
            holder.lbl_notification_end.setVisibility(View.VISIBLE);
            holder.txt_notification_end.setVisibility(View.VISIBLE);
            holder.txt_notification_end.setText(trelloDataNotification.getEnd());
        } else {
            holder.lbl_notification_end.setVisibility(View.GONE);
            holder.txt_notification_end.setVisibility(View.GONE);
        }
        holder.txt_notification_status_code.setText(trelloDataNotification.getActivitytype());
        // Color.parseColor expects a string it can parse, such as "#FF0000", and throws
        // IllegalArgumentException otherwise. When the color is null or empty, the background is
        // not touched, so the holder keeps the color it had before.
        if (!Smart.isStringNullOrEmpty(trelloDataNotification.getColor())) {holder.view_notification.setBackgroundColor(Color.parseColor(trelloDataNotification.getColor()));}

        // The position is stored on the card under the R.string.POSITION key. The listener is
        // replaced on every bind, so the tag always matches the position this holder was last
        // bound to.
        holder.icl_notification_view.setTag(R.string.POSITION, position);
        holder.icl_notification_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to OrderModuleInterceptTouchConstraintLayout works only if
                // icl_notification_view has that type in context_notification_list's layout file.
                int index = (int) ((OrderModuleInterceptTouchConstraintLayout) v).getTag(R.string.POSITION);
                TrelloNotificationListEntity.Data.TrelloDataNotification data = arr_notification_list.get(index);
                onTrelloNotificationClick.onTrelloNotificationTaskClick(data.getActivityid(), data.getActivitytype());
            }
        });

        if (Smart.isStringNullOrEmpty(String.valueOf(trelloDataNotification.getPriorityid()))) {
            holder.img_notification_priority.setVisibility(View.GONE);
        } else  {

            // Only ids 1, 2 and 3 map to the high, medium and low icons. Any other id leaves the
            // image hidden.
            holder.img_notification_priority.setVisibility(View.GONE);
            if (trelloDataNotification.getPriorityid() == 1) {
                holder.img_notification_priority.setVisibility(View.VISIBLE);
                holder.img_notification_priority.setImageResource(R.drawable.pr_high);
            }

            if (trelloDataNotification.getPriorityid() == 2) {
                holder.img_notification_priority.setVisibility(View.VISIBLE);
                holder.img_notification_priority.setImageResource(R.drawable.pr_medium);
            }

            if (trelloDataNotification.getPriorityid() == 3) {
                holder.img_notification_priority.setVisibility(View.VISIBLE);
                holder.img_notification_priority.setImageResource(R.drawable.pr_low);
            }
        }
    }


    @Override
    public int getItemCount() {
        return arr_notification_list.size();
    }


    /**
     * This is an inner class, so every holder keeps a reference to its adapter.
     */
    public class TrelloNotificationListHolder extends RecyclerView.ViewHolder {
        private OrderModuleInterceptTouchConstraintLayout icl_notification_view;
        private TextView txt_notification_message;
        private TextView lbl_notification_start, lbl_notification_end;
        private TextView txt_notification_start, txt_notification_end;
        private TextView txt_notification_status_code;
        private View view_notification;
        private ImageView img_notification_priority;

        public TrelloNotificationListHolder(@NonNull View itemView) {
            super(itemView);
            icl_notification_view = itemView.findViewById(R.id.icl_notification_view);
            img_notification_priority = itemView.findViewById(R.id.img_notification_priority);
            // The icon starts hidden, and onBindViewHolder decides its visibility again on every
            // bind.
            img_notification_priority.setVisibility(View.GONE);
            txt_notification_message = itemView.findViewById(R.id.txt_notification_message);
            lbl_notification_start = itemView.findViewById(R.id.lbl_notification_start);
            lbl_notification_end = itemView.findViewById(R.id.lbl_notification_end);
            txt_notification_start = itemView.findViewById(R.id.txt_notification_start);
            txt_notification_end = itemView.findViewById(R.id.txt_notification_end);
            view_notification = itemView.findViewById(R.id.view_notification);
            txt_notification_status_code = itemView.findViewById(R.id.txt_notification_status_code);
        }
    }

    /**
     * The hosting Activity implements this interface. It receives the activity id and activity
     * type of the tapped notification.
     */
    public interface OnTrelloNotificationClick {

        void onTrelloNotificationTaskClick(String id, String type);
    }
}

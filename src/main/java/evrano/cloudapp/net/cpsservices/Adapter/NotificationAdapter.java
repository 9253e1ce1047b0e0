/*
 * Feeds a RecyclerView from a caller-supplied list of NotificationEntity objects, one
 * card_notification row per entry. onCreateViewHolder inflates the row, and NotificationViewHolder
 * caches its child views once. onBindViewHolder then only copies the entry's message, task id,
 * task type and popup date into those views. The list is kept by reference and read on every bind
 * and count, so RecyclerView shows whatever the caller's list holds when it next asks, once the
 * caller sends a notify call.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.NotificationEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    /**
     * Public and shared with the caller, so edits made through this field or through the caller's
     * own reference act on the same list that binding and getItemCount read.
     */
    public ArrayList<NotificationEntity> arr_notification;

    public NotificationAdapter(Context context, ArrayList<NotificationEntity> arr_notification) {
        this.context = context;
        this.arr_notification = arr_notification;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and attachToRoot stays false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {

        NotificationEntity notificationEntity = arr_notification.get(position);

        holder.txt_cd_not_message.setText(notificationEntity.Message);
        holder.txt_cd_not_task_id.setText(notificationEntity.Taskid);
        // toString() means a null TaskType or PopupDate throws NullPointerException during
        // binding; trim drops surrounding whitespace before display.
        holder.txt_cd_not_task_type.setText(notificationEntity.TaskType.toString().trim());
        holder.txt_cd_not_date.setText(notificationEntity.PopupDate.toString().trim());

        // The bound position is stored under the CV_Notification_Task_Id resource id, used as a
        // tag key, so the click handler can read it back from the clicked view.
        holder.rl_notification_main.setTag(R.string.CV_Notification_Task_Id,position);
        holder.rl_notification_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The cast matches rl_notification_main's declared LinearLayout type, and the tag
                // unboxes to the Integer stored at bind time.
                int pos = (int) ((LinearLayout) view).getTag(R.string.CV_Notification_Task_Id);
                NotificationEntity notificationEntity = arr_notification.get(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr_notification.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding avoids repeated findViewById
     * calls; being static, it holds no reference to the adapter.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView txt_cd_not_message, txt_cd_not_task_id, txt_cd_not_task_type, txt_cd_not_date;
        ImageView img_cd_not_profile_image, img_cd_not_task_color;
        LinearLayout rl_notification_main;

        public NotificationViewHolder(View view) {
            super(view);
            rl_notification_main = view.findViewById(R.id.rl_notification_main);
            img_cd_not_task_color = view.findViewById(R.id.img_cd_not_task_color);
            txt_cd_not_message = view.findViewById(R.id.txt_cd_not_message);
            txt_cd_not_task_id = view.findViewById(R.id.txt_cd_not_task_id);
            txt_cd_not_task_type = view.findViewById(R.id.txt_cd_not_task_type);
            txt_cd_not_date = view.findViewById(R.id.txt_cd_not_date);
            img_cd_not_profile_image = view.findViewById(R.id.img_cd_not_profile_image);

        }
    }
}

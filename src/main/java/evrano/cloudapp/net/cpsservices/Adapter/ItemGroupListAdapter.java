/*
 * Lists item groups as cards and passes the tapped group to a listener supplied by the caller.
 * Each card shows the group name and an image that Glide loads from the portal's image path plus
 * the group's image name. The launcher icon is shown while the image loads and when it fails. The
 * listener comes in through the constructor, so the hosting screen need not implement it.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.ItemGroupListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ItemGroupListAdapter extends RecyclerView.Adapter<ItemGroupListAdapter.GroupHolder> {
    private Context context;
    private ArrayList<ItemGroupListEntity.Data> itemGroupList;
    private OnGroupClickListner groupClickListner;
    /**
     * The list is held by reference, so changes made by the caller show up after the usual
     * RecyclerView notify calls; the listener is invoked for every card tap.
     */
    public ItemGroupListAdapter(Context context, ArrayList<ItemGroupListEntity.Data> itemGroupList,OnGroupClickListner groupClickListner)
    {
        this.itemGroupList = itemGroupList;
        this.context = context;
        this.groupClickListner = groupClickListner;
    }

    @Override
    public ItemGroupListAdapter.GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_group_list, parent, false);
        return new GroupHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        final ItemGroupListEntity.Data data = itemGroupList.get(position);
        holder.group_name.setText(data.getGroupname());
        // The image name is appended as is; if the request fails, Glide shows the launcher icon.
        Glide.with(context).load("https://portal.example//images/"+data.getGroupimage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.group_image);
        // A new listener is attached on every bind and captures this bind's item, so a recycled
        // card reports the group it currently shows.
        holder.cv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupClickListner.onClick(data);
            }
        });
    }



    @Override
    public int getItemCount() {
        return itemGroupList.size();
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        private TextView group_name;
        private ImageView group_image;
        private CardView cv_group;
        public GroupHolder(View v) {
            super(v);
            group_name = (TextView)v.findViewById(R.id.txt_group_name);
            group_image = (ImageView)v.findViewById(R.id.iv_groupimage);
            cv_group = (CardView)v.findViewById(R.id.cv_group);
        }
    }
    public interface OnGroupClickListner{
        void onClick(ItemGroupListEntity.Data data);
    }
}

/*
 * Lists item subgroups as cards and passes the tapped subgroup to a listener supplied by the
 * caller. It reuses the group card layout and its view ids, so groups and subgroups look the same.
 * A subgroup with no image name gets the launcher icon directly, without a remote request.
 * Otherwise the image is loaded from the portal's image path, with the launcher icon shown while
 * it loads and when it fails.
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

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.ItemSubGroupListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ItemSubGroupListAdapter extends RecyclerView.Adapter<ItemSubGroupListAdapter.SubGroupHolder>
{
    private Context context;
    private ArrayList<ItemSubGroupListEntity.Data> itemSubGroupList;
    private OnSubGroupClickListner subgroupClickListner;

    public ItemSubGroupListAdapter(Context context,ArrayList<ItemSubGroupListEntity.Data> itemSubGroupList,OnSubGroupClickListner subgroupClickListner)
    {
        this.itemSubGroupList = itemSubGroupList;
        this.context = context;
        this.subgroupClickListner = subgroupClickListner;
    }

    @Override
    public SubGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same card layout as the group list is inflated, so the holder below finds its views
        // under the group ids.
        View v = LayoutInflater.from(context).inflate(R.layout.card_group_list, parent, false);
        return new SubGroupHolder(v);
    }

    @Override
    public void onBindViewHolder(SubGroupHolder holder, int position) {
        final ItemSubGroupListEntity.Data data = itemSubGroupList.get(position);
        holder.subgroup_name.setText(data.getSubgroupname());
        // A null or empty image name skips the remote URL, which would otherwise point only at the
        // bare image folder, and loads the launcher resource instead.
        if (!Smart.isStringNullOrEmpty(data.getSubgroupimage())) {
            Glide.with(context).load("https://portal.example//images/" + data.getSubgroupimage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.subroup_image);
        } else {
            // The launcher icon is still loaded through Glide so that any request still pending
            // for the recycled view is replaced.
            Glide.with(context).load(R.mipmap.ic_launcher).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.subroup_image);
        }
        // A fresh listener on each bind captures this bind's item, so a recycled card reports the
        // subgroup it currently shows.
        holder.cv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subgroupClickListner.onClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemSubGroupList.size();
    }

    public class SubGroupHolder extends RecyclerView.ViewHolder
    {
        private TextView subgroup_name;
        private ImageView subroup_image;
        private CardView cv_group;

        public SubGroupHolder(View v)
        {
            super(v);
            // The ids come from the shared group card layout, so a change to that layout affects
            // both the group and subgroup lists.
            subgroup_name = (TextView)v.findViewById(R.id.txt_group_name);
            subroup_image = (ImageView)v.findViewById(R.id.iv_groupimage);
            cv_group = (CardView)v.findViewById(R.id.cv_group);
        }
    }

    public interface OnSubGroupClickListner{
        void onClick(ItemSubGroupListEntity.Data data);
    }
}

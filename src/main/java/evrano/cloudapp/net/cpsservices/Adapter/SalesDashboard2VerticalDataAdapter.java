/*
 * Binds GroupEntity items to tiles that show the group name and an image. Glide loads the image
 * from getGroupimage(), center-crops it and uses the launcher icon both while loading and when
 * loading fails. Rows have no click handling, and the list is held by reference.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.GroupEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SalesDashboard2VerticalDataAdapter extends RecyclerView.Adapter<SalesDashboard2VerticalDataAdapter.VerticalDataViewHolder> {

    private Context context;
    private ArrayList<GroupEntity> arrayList;

    public SalesDashboard2VerticalDataAdapter(Context context, ArrayList<GroupEntity> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public VerticalDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sales_dashboard2_vertical_data_fragment, parent, false);
        VerticalDataViewHolder viewHolder = new VerticalDataViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VerticalDataViewHolder holder, final int position) {
        GroupEntity groupEntity = arrayList.get(position);

        holder.sd2_vd_txt.setText(groupEntity.getGroupname());
        // Glide binds the request to the ImageView. Rebinding a recycled holder starts a new load
        // for that view, and a missing or failing image shows ic_launcher instead.
        Glide.with(context).load(groupEntity.getGroupimage()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop())
                .into(holder.sd2_vd_img);
    }

    @Override
    public int getItemCount() {
        // Count comes straight from the list; an empty list renders nothing.
        return arrayList.size();
    }

    /**
     * Final references to the two views, found once when the holder is created.
     */
    static class VerticalDataViewHolder extends RecyclerView.ViewHolder {
        private final TextView sd2_vd_txt;
        private final ImageView sd2_vd_img;

        public VerticalDataViewHolder(View v) {
            super(v);
            sd2_vd_txt = (TextView) v.findViewById(R.id.sd2_vd_txt);
            sd2_vd_img = (ImageView) v.findViewById(R.id.sd2_vd_img);
        }
    }
}

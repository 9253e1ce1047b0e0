/*
 * Shows dashboard tiles, each with a title and a drawable icon, and forwards tile taps to the
 * listener passed to the constructor. Binding stores the row position as a tag on the card. The
 * click listener reads that tag back, looks up the entity and passes it to
 * DashboardItemClickListner.onItemClick. Unlike the notification and video adapters here, the
 * listener is handed in directly rather than cast from the Context.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Entity.TrueColorDashboardEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class TrueColorDashboardAdapter extends RecyclerView.Adapter<TrueColorDashboardAdapter.DashboardHolder> {

    /**
     * This listener is supplied by the caller and called for every tile tap. Nothing here checks
     * it for null.
     */
    private DashboardItemClickListner itemClickListner;
    private Context context;
    private ArrayList<TrueColorDashboardEntity> trueColorDashboardEntities;

    public TrueColorDashboardAdapter(ArrayList<TrueColorDashboardEntity> trueColorDashboardEntities, Context context, DashboardItemClickListner itemClickListner) {
        this.trueColorDashboardEntities = trueColorDashboardEntities;
        this.context = context;
        this.itemClickListner = itemClickListner;
    }

    @NonNull
    @Override
    public DashboardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_truecolor_dashboard_item, parent, false);
        return new DashboardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardHolder holder, int position) {
        TrueColorDashboardEntity trueColorDashboardEntity = trueColorDashboardEntities.get(position);
        holder.txt_item_title.setText(trueColorDashboardEntity.getTitle());
        // getIcon must return a drawable resource id. Resources.getDrawable throws
        // Resources.NotFoundException for any other value.
        holder.iv_item_image.setImageDrawable(context.getResources().getDrawable(trueColorDashboardEntity.getIcon()));
        holder.cv_dashboard_item.setTag(R.string.POSITION, position);

// This only writes a verbose log line with an image path built from the title. It does not change
// what the tile shows.
LogUtils.printVerbose("Category_Image", "https://crm.example//images/"+trueColorDashboardEntity.getTitle());
        holder.cv_dashboard_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local position shadows the bind parameter. It is read from the tag at click
                // time, so the lookup uses the position from this card's most recent bind.
                int position = (int) ((CardView) v).getTag(R.string.POSITION);
                TrueColorDashboardEntity trueColorDashboardEntity = trueColorDashboardEntities.get(position);
                itemClickListner.onItemClick(trueColorDashboardEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trueColorDashboardEntities.size();
    }


    public class DashboardHolder extends RecyclerView.ViewHolder {

        private TextView txt_item_title;
        private ImageView iv_item_image;
        private CardView cv_dashboard_item;

        public DashboardHolder(@NonNull View itemView) {
            super(itemView);

            txt_item_title = itemView.findViewById(R.id.txt_item_title);
            iv_item_image =  itemView.findViewById(R.id.iv_item_image);
            // The field name differs from the layout id, so card_truecolor_dashboard_item must
            // contain dashboard_cv_TrueColor_dashboard_item, or the later setTag call fails.
            cv_dashboard_item = itemView.findViewById(R.id.dashboard_cv_TrueColor_dashboard_item);

        }
    }

    /**
     * The whole entity is passed, not just its position, so the handler does not need the
     * adapter's list.
     */
    public interface DashboardItemClickListner {
        void onItemClick(TrueColorDashboardEntity trueColorDashboardEntity);
    }
}

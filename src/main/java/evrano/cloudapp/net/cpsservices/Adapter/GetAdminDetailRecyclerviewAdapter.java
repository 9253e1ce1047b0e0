/*
 * Lists support team members as cards, each showing a numbered person name and an email address.
 * The constructor takes the list first and the context second. Rows have no click handling.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.GetAdminDetailEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class GetAdminDetailRecyclerviewAdapter extends RecyclerView.Adapter<GetAdminDetailRecyclerviewAdapter.DetailViewHolder> {

    /**
     * Stored as passed in; getItemCount and binding read it directly.
     */
    private ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail> supportTeamDetails;
    private Context context;

    public GetAdminDetailRecyclerviewAdapter(ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail> detailArrayList, Context context) {
        supportTeamDetails = detailArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_get_admin_detail_recylereview, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        GetAdminDetailEntity.Data.SupportTeamDetail teamDetail = supportTeamDetails.get(position);
        // Numbering starts at one: position 2 with person name Ravi shows "3. Ravi".
        holder.txt_person_name.setText((position + 1) + ". " + teamDetail.getPersonname());
        holder.txt_person_email.setText(teamDetail.getEmailaddress());
    }

    @Override
    public int getItemCount() {
        return supportTeamDetails.size();
    }

    /**
     * Caches the name and email text views once per inflated card for reuse when rows are rebound.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        private TextView txt_person_name,
                txt_person_email;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_person_name = itemView.findViewById(R.id.txt_person_name);
            txt_person_email = itemView.findViewById(R.id.txt_person_email);
        }

    }
}

/*
 * Shows a read-only service history, one card per entry, with product name, date range and status
 * always filled in. Engineer name, reported problem and engineer remark each have their own
 * section. A section is shown only when its string is non-empty and is set to GONE otherwise. The
 * card background follows the engineer name as well: white when a name is present,
 * ServiceCallBackColor when it is empty. Rows have no click handling.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.ProductServiceHistoryEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ProductServiceHistoryAdapter extends RecyclerView.Adapter<ProductServiceHistoryAdapter.ProductHistoryViewHolder> {

    private Context context;
    private ArrayList<ProductServiceHistoryEntity.Data> arr;


    public ProductServiceHistoryAdapter(Context context, ArrayList<ProductServiceHistoryEntity.Data> arr){
        this.context=context;
        this.arr=arr;
    }
    @Override
    public ProductHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.card_product_service_history,parent,false);
        ProductHistoryViewHolder viewHolder=new ProductHistoryViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductHistoryViewHolder holder, int position) {
        // engineername, reportedproblem and engineerremark must be non-null, because length() and
        // equals() are called on them directly.
        ProductServiceHistoryEntity.Data data=arr.get(position);
        holder.cpsh_txt_productname.setText(data.productname);
        // Both branches set visibility because holders are recycled. A section hidden for one row
        // must be made visible again when the holder is rebound to a row that has the value.
        if(data.engineername.length()>0)
        {
            holder.cpsh_txt_engineername.setText(data.engineername);
            holder.cpsh_rl_person.setVisibility(View.VISIBLE);
        }else
        {
            holder.cpsh_rl_person.setVisibility(View.GONE);
        }
        // Dates are joined as-is, e.g. startdate "01-02" and enddate "05-02" give "01-02 To
        // 05-02".
        holder.cpsh_txt_date.setText(data.startdate+" To "+data.enddate);
        holder.cpsh_txt_status.setText(data.status);
        if(data.reportedproblem.length()>0) {
            holder.cpsh_txt_reported_problem.setText(data.reportedproblem);
            holder.cpsh_rl_reported_problem.setVisibility(View.VISIBLE);
        }else
        {
            holder.cpsh_rl_reported_problem.setVisibility(View.GONE);
        }
        if(data.engineerremark.length()>0)
        {
            holder.cpsh_txt_engineer_remark.setText(data.engineerremark);
            holder.cpsh_rl_engineer_remark.setVisibility(View.VISIBLE);
        }else
        {
            holder.cpsh_rl_engineer_remark.setVisibility(View.GONE);
        }

        // This test matches the length check above, so a white card always has the engineer
        // section visible. For example, engineername "" hides the section and uses
        // ServiceCallBackColor.
        if (!data.engineername.equals("")) {
            holder.cpsh_cv_parent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.cpsh_cv_parent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ServiceCallBackColor));
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    /**
     * Holds the card, its three optional section layouts and the text views, all looked up once
     * per inflation.
     */
    static class ProductHistoryViewHolder extends RecyclerView.ViewHolder {
        private CardView cpsh_cv_parent;
        private TextView cpsh_txt_productname, cpsh_txt_engineername, cpsh_txt_date, cpsh_txt_status,cpsh_txt_reported_problem,cpsh_txt_engineer_remark;
        private RelativeLayout cpsh_rl_person,cpsh_rl_reported_problem,cpsh_rl_engineer_remark;
        public ProductHistoryViewHolder(View v) {
            super(v);
            cpsh_cv_parent=(CardView)v.findViewById(R.id.cpsh_cv_parent);
            cpsh_rl_person=(RelativeLayout) v.findViewById(R.id.cpsh_rl_person);
            cpsh_rl_reported_problem=(RelativeLayout)v.findViewById(R.id.cpsh_rl_reported_problem);
            cpsh_rl_engineer_remark=(RelativeLayout)v.findViewById(R.id.cpsh_rl_engineer_remark);
            cpsh_txt_productname=(TextView)v.findViewById(R.id.cpsh_txt_productname);
            cpsh_txt_engineername=(TextView)v.findViewById(R.id.cpsh_txt_engineername);
            cpsh_txt_date=(TextView)v.findViewById(R.id.cpsh_txt_date);
            cpsh_txt_status=(TextView)v.findViewById(R.id.cpsh_txt_status);
            cpsh_txt_reported_problem=(TextView)v.findViewById(R.id.cpsh_txt_reported_problem);
            cpsh_txt_engineer_remark=(TextView)v.findViewById(R.id.cpsh_txt_engineer_remark);
        }
    }
}

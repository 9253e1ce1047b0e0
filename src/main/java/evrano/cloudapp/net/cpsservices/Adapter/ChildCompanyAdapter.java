/*
 * Lists the child companies from the login data, one row each, showing the company name. Tapping a
 * row reads the position stored in its tag, looks up that company and passes its id and name to
 * the listener given in the constructor.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.LoginEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ChildCompanyAdapter extends RecyclerView.Adapter<ChildCompanyAdapter.ChildCompanyViewHolder> {

    // region Variable Initialization
    private Context context;
    /**
     * This is the caller's list, read by reference, and entries are looked up again by position at
     * click time.
     */
    private ArrayList<LoginEntity.LoginData.ChildCompany> arr;
    private OnCompanySelectionListener onCompanySelectionListener;

    // endregion

    //-- Interface to get Selected Datas
    public interface OnCompanySelectionListener {
        void onSelect(String childCompanyId, String childCompanyName );
    }

    public ChildCompanyAdapter(Context context, ArrayList<LoginEntity.LoginData.ChildCompany> arr, OnCompanySelectionListener onCompanySelectionListener) {
        this.context = context;
        this.arr = arr;
        this.onCompanySelectionListener = onCompanySelectionListener;
    }

    @NonNull
    @Override
    public ChildCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.card_child_company, parent, false);
        return new ChildCompanyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildCompanyViewHolder holder, int position) {
        final LoginEntity.LoginData.ChildCompany singleData = arr.get(position);

        // The name is read from the entity's public field, with no getter in between.
        holder.card_txt_child_company.setText(singleData.childclientname);

        // The position goes into the view's tag so the shared click code can tell which row was
        // tapped.
        holder.card_txt_child_company.setTag(R.string.POSITION, position);

        holder.card_txt_child_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TextView tv = (TextView) view;
                // This reads the position from the tapped view, not from a captured variable, so
                // it reflects the latest bind of that recycled row.
                int position = (int) tv.getTag(R.string.POSITION);
                LoginEntity.LoginData.ChildCompany selectedChildClient = arr.get(position);

                // Only the id and name are sent on, not the whole ChildCompany object.
                onCompanySelectionListener.onSelect(selectedChildClient.childclientid, selectedChildClient.childclientname);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter, and it caches the single text
     * view each row uses.
     */
    static class ChildCompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView card_txt_child_company;

        public ChildCompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            card_txt_child_company = itemView.findViewById(R.id.card_txt_child_company);
        }
    }
}

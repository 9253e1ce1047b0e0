/*
 * Shows support contacts as numbered cards, one per ContactList entry, with zone, contact name and
 * mobile number. The list is stored as passed in and read again on each bind. Rows have no click
 * handling.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.EcomLoginSupportContactListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class EcomLoginSupportAdapter extends RecyclerView.Adapter<EcomLoginSupportAdapter.LoginSupportListViewHolder> {

    /**
     * Both fields are final: the adapter never swaps its list, though the caller may still change
     * the list's contents.
     */
    private final Context context;
    private final ArrayList<EcomLoginSupportContactListEntity.ContactList> arrayList;

    public EcomLoginSupportAdapter(Context context, ArrayList<EcomLoginSupportContactListEntity.ContactList> contactLists) {
        this.context = context;
        this.arrayList = contactLists;
    }

    @NonNull
    @Override
    public LoginSupportListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_ecom_login_support, parent, false);
        return new EcomLoginSupportAdapter.LoginSupportListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcomLoginSupportAdapter.LoginSupportListViewHolder holder, int position) {
        EcomLoginSupportContactListEntity.ContactList contactList = arrayList.get(position);

        // Rows are numbered from one, not zero: position 0 with zone North shows "1) North".
        holder.cv_ecom_login_txt_zone.setText(String.format("%s) %s", position + 1, contactList.getZone()));
        holder.cv_ecom_login_txt_contact_name.setText(contactList.getName());
        holder.cv_ecom_login_txt_contact_number.setText(contactList.getMobileno());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Static because it needs nothing from the adapter instance; its three text views are found
     * once per inflated card.
     */
    static class LoginSupportListViewHolder extends RecyclerView.ViewHolder {
        private final TextView cv_ecom_login_txt_zone, cv_ecom_login_txt_contact_name, cv_ecom_login_txt_contact_number;

        public LoginSupportListViewHolder(View itemView) {
            super(itemView);

            cv_ecom_login_txt_zone = itemView.findViewById(R.id.cv_ecom_login_txt_zone);
            cv_ecom_login_txt_contact_name = itemView.findViewById(R.id.cv_ecom_login_txt_contact_name);
            cv_ecom_login_txt_contact_number = itemView.findViewById(R.id.cv_ecom_login_txt_contact_number);
        }
    }
}

/*
 * Shows a plain list of email address strings, one per card, with no numbering and no click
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

import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class EcomLoginSupportEmailListAdapter extends RecyclerView.Adapter<EcomLoginSupportEmailListAdapter.LoginSupportListViewHolder> {

    private final Context context;
    /**
     * Stored as passed in; getItemCount and binding read it directly, so changes show only after a
     * notify call.
     */
    private final ArrayList<String> arrayList;

    public EcomLoginSupportEmailListAdapter(Context context, ArrayList<String> emailList) {
        this.context = context;
        this.arrayList = emailList;
    }

    @NonNull
    @Override
    public LoginSupportListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_ecom_login_email_support, parent, false);
        return new EcomLoginSupportEmailListAdapter.LoginSupportListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcomLoginSupportEmailListAdapter.LoginSupportListViewHolder holder, int position) {
        // Each element is shown exactly as stored; no formatting or checks are applied.
        String emailString = arrayList.get(position);
        holder.cv_ecom_login_txt_email.setText(emailString);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Static because it needs nothing from the adapter; it caches the single email text view for
     * each card.
     */
    static class LoginSupportListViewHolder extends RecyclerView.ViewHolder {
        private final TextView cv_ecom_login_txt_email;

        public LoginSupportListViewHolder(View itemView) {
            super(itemView);

            cv_ecom_login_txt_email = itemView.findViewById(R.id.cv_ecom_login_txt_email);
        }
    }
}

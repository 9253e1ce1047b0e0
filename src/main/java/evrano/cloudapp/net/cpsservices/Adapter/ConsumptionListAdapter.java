/*
 * Shows consumption records as cards, each filled from one ConsumptionListEntity.Data entry, and
 * sends taps back to a listener the caller supplies. The adapter keeps the caller's list as given,
 * so the caller must use RecyclerView's notify methods after changing it. onBindViewHolder writes
 * the row position into a tag on the card and on its delete icon. Each click handler reads that
 * tag back to find the entry, then passes it to the listener with "edit" for the card or "delete"
 * for the icon. The ipno and scheme rows hide their label, colon and value together when the value
 * is null or empty.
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

import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.ConsumptionListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ConsumptionListAdapter extends RecyclerView.Adapter<ConsumptionListAdapter.ViewHolder> {
    /**
     * Backing list read by getItemCount, by binding and by both click handlers; it is the caller's
     * own list, stored as passed in.
     */
    private ArrayList<ConsumptionListEntity.Data> arrayList;
    private Context context;
    /**
     * Receives every tap; the action string it is given tells an edit tap from a delete tap.
     */
    private OnConsumptionItemClickListner itemClickListner;

    public ConsumptionListAdapter(Context context, ArrayList<ConsumptionListEntity.Data> arrayList, OnConsumptionItemClickListner onConsumptionItemClickListner) {
        this.arrayList = arrayList;
        this.context = context;
        this.itemClickListner = onConsumptionItemClickListner;
    }

    @NonNull
    @Override
    public ConsumptionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the card's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.card_consumption_list, parent, false);
        return new ConsumptionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag key is the R.string.POSITION resource id, so this tag does not clash with other
        // tags on the view; a recycled holder gets its tag overwritten on each bind.
        holder.cv_item.setTag(R.string.POSITION,position);
        holder.cv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because this listener is only set on cv_item, a CardView; the tag
                // is the boxed int written at bind time.
                int position = (int) ((CardView) view).getTag(R.string.POSITION);
                ConsumptionListEntity.Data data = arrayList.get(position);
                // The literal "edit" is the contract with the listener, which must compare against
                // exactly this string.
                itemClickListner.onItemClick(data, "edit");
            }
        });


        holder.iv_delete_consumption_detail.setTag(R.string.POSITION, position);
        holder.iv_delete_consumption_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lookup as for the card, keyed on the delete icon, so a delete tap resolves
                // the same entry as an edit tap on that row.
                int position = (int) ((ImageView) view).getTag(R.string.POSITION);
                ConsumptionListEntity.Data data = arrayList.get(position);
                itemClickListner.onItemClick(data, "delete");
            }
        });
        ConsumptionListEntity.Data data = arrayList.get(position);
        holder.txtproduct_serial.setText(data.productserial);
        // DateTimeUtils rewrites the stored year-month-day text into day-month-year order for
        // display.
        holder.txtconsumption_date.setText(DateTimeUtils.ConvertDateFormat(data.consumptiondate, "yyyy-MM-dd", "dd-MM-yyyy"));
        holder.txt_product_name.setText(data.productname);
        holder.txthospital_name.setText(data.hospitalname);
        holder.txtdoctor_name.setText(data.doctorname);
        holder.txtpatient_name.setText(data.patientname);
        holder.txtsalesperson_name.setText(data.salesperson);
        holder.txtconsumption_name.setText(data.consumptionname);

        // Both branches set all three views because a recycled holder keeps the visibility from
        // its previous row; without the else branch, a row with no ipno could show the label left
        // over from an earlier row.
        if (!Smart.isStringNullOrEmpty(data.ipno)) {
            holder.txtconsumption_ipno_title.setVisibility(View.VISIBLE);
            holder.txtconsumption_ipno_colon.setVisibility(View.VISIBLE);
            holder.txtconsumption_ipno.setVisibility(View.VISIBLE);
            holder.txtconsumption_ipno.setText(data.ipno);
        } else {
            holder.txtconsumption_ipno_title.setVisibility(View.GONE);
            holder.txtconsumption_ipno_colon.setVisibility(View.GONE);
            holder.txtconsumption_ipno.setVisibility(View.GONE);
        }

        // Same show-or-hide rule as ipno, applied to schemename.
        if (!Smart.isStringNullOrEmpty(data.schemename)) {
            holder.txtconsumption_scheme_title.setVisibility(View.VISIBLE);
            holder.txtconsumption_scheme_colon.setVisibility(View.VISIBLE);
            holder.txtconsumption_scheme.setVisibility(View.VISIBLE);
            holder.txtconsumption_scheme.setText(data.schemename);
        } else {
            holder.txtconsumption_scheme_title.setVisibility(View.GONE);
            holder.txtconsumption_scheme_colon.setVisibility(View.GONE);
            holder.txtconsumption_scheme.setVisibility(View.GONE);
        }

        // The iv_duplicate marker shows only when isOriginalRecord() returns false, and it is
        // reset to GONE otherwise for the same recycling reason.
        if (!data.isOriginalRecord()) {
            holder.iv_duplicate.setVisibility(View.VISIBLE);
        } else {
            holder.iv_duplicate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the card's child views once per inflated card, so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtproduct_serial, txtconsumption_date, txt_product_name, txtconsumption_ipno, txtconsumption_scheme, txthospital_name, txtdoctor_name, txtpatient_name, txtsalesperson_name, txtconsumption_name;
        private TextView txtconsumption_ipno_title, txtconsumption_ipno_colon,txtconsumption_scheme_title, txtconsumption_scheme_colon;
        private ImageView iv_delete_consumption_detail, iv_duplicate;
        private CardView cv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_item = itemView.findViewById(R.id.cv_consumption_list);
            txtproduct_serial = itemView.findViewById(R.id.txtProductSerialValue);
            txtconsumption_date = itemView.findViewById(R.id.txtConsumptionDateValue);
            txt_product_name = itemView.findViewById(R.id.txtProductNameValue);
            txtconsumption_ipno = itemView.findViewById(R.id.txtConsumptionIPNoValue);
            txtconsumption_ipno_title = itemView.findViewById(R.id.txtConsumptionIPNo);
            txtconsumption_ipno_colon = itemView.findViewById(R.id.txtConsumptionIPNoColon);
            txtconsumption_scheme = itemView.findViewById(R.id.txtConsumptionSchemeValue);
            txtconsumption_scheme_title = itemView.findViewById(R.id.txtConsumptionScheme);
            txtconsumption_scheme_colon = itemView.findViewById(R.id.txtConsumptionSchemeColon);
            txthospital_name = itemView.findViewById(R.id.txtHospitalNameValue);
            txtdoctor_name = itemView.findViewById(R.id.txtDoctorNameValue);
            txtpatient_name = itemView.findViewById(R.id.txtPatientNameValue);
            txtsalesperson_name = itemView.findViewById(R.id.txtSalesPersonValue);
            txtconsumption_name = itemView.findViewById(R.id.txtConsumptionNameValue);
            iv_delete_consumption_detail = itemView.findViewById(R.id.iv_delete_consumption_detail);
            iv_duplicate = itemView.findViewById(R.id.iv_duplicate);
        }
    }

    /**
     * Implemented by the caller; this adapter sends action "edit" for a card tap and "delete" for
     * a delete-icon tap.
     */
    public interface OnConsumptionItemClickListner{
        void onItemClick(ConsumptionListEntity.Data data, String action);
    }
}

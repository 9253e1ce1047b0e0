/*
 * Shows an answer's reference images as thumbnails loaded with Glide, and hands a tapped
 * thumbnail's full image address to a listener. The address is built by putting a fixed server
 * path in front of each entry's getImagepath() value. The same address is built for loading, for
 * the click callback and for the verbose log.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Entity.FAQsAnswerEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class FAQsAnswerReferenceImagesRecyclerviewAdapter extends RecyclerView.Adapter<FAQsAnswerReferenceImagesRecyclerviewAdapter.ReferenceImagesHolder> {
    /**
     * Entries supply only a relative image path; the server path is added at bind time.
     */
    private ArrayList<FAQsAnswerEntity.Data.ImageList> referenceImagesArraylist;
    private Context context;
    private OnImageClickListner imageClickListner;

    public FAQsAnswerReferenceImagesRecyclerviewAdapter(Context context, ArrayList<FAQsAnswerEntity.Data.ImageList> referenceImagesArraylist, OnImageClickListner imageClickListner) {
        this.referenceImagesArraylist = referenceImagesArraylist;
        this.context = context;
        this.imageClickListner = imageClickListner;
    }

    @NonNull
    @Override
    public ReferenceImagesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_faqs_answer_reference_images_recyclerview, parent, false);
        return new ReferenceImagesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FAQsAnswerReferenceImagesRecyclerviewAdapter.ReferenceImagesHolder holder, int position) {
        FAQsAnswerEntity.Data.ImageList imageList = referenceImagesArraylist.get(position);
        // The launcher icon shows while the image loads and when loading fails, so a bad path
        // still shows an image instead of an empty slot.
        Glide.with(context).load("https://crm.example//images/"+referenceImagesArraylist.get(position).getImagepath()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.iv_faqs_answer_reference);
        holder.iv_faqs_answer_reference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind parameter captured by this listener when the row was bound;
                // the listener gets the full address, not the relative path.
                imageClickListner.onImageClick("https://crm.example//images/"+referenceImagesArraylist.get(position).getImagepath());
                // Logs the same address under the tag "Path" so the requested location can be
                // checked.
                LogUtils.printVerbose("Path","https://crm.example//images/"+referenceImagesArraylist.get(position).getImagepath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return referenceImagesArraylist.size();
    }

    public class ReferenceImagesHolder extends RecyclerView.ViewHolder{
        private ImageView iv_faqs_answer_reference;

        public ReferenceImagesHolder(@NonNull View itemView) {
            super(itemView);
            iv_faqs_answer_reference = (ImageView) itemView.findViewById(R.id.iv_faqs_answer_reference);
        }
    }

    /**
     * Receives the complete image address, built the same way as the one Glide loads.
     */
    public interface OnImageClickListner{
        void onImageClick(String path);
    }
}

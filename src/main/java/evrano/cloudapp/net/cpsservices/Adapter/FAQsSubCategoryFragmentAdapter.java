/*
 * Lists FAQ questions and also answers RecyclerSectionItemDecoration's section queries, so the
 * questions appear grouped under subcategory headers. A position starts a section when it is the
 * first row or when its trimmed subcategory name differs from the previous entry's. Grouping
 * therefore depends on the list already being ordered by subcategory. Tapping a question passes
 * its entry to the listener.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Controls.RecyclerSectionItemDecoration;
import evrano.cloudapp.net.cpsservices.Entity.FAQsQuestionEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class FAQsSubCategoryFragmentAdapter extends RecyclerView.Adapter<FAQsSubCategoryFragmentAdapter.SubCategoryQuestionsHolder> implements RecyclerSectionItemDecoration.SectionCallback {

    private Context context;
    private ArrayList<FAQsQuestionEntity.Data> dataArrayList;
    private OnQuestionClickListner questionClickListner;

    public FAQsSubCategoryFragmentAdapter(Context context, ArrayList<FAQsQuestionEntity.Data> dataArrayList, OnQuestionClickListner questionClickListner) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.questionClickListner = questionClickListner;
    }

    @Override
    public boolean isSection(int position) {
        // Only neighbouring entries are compared: names A, A, B, A start sections at 0, 2 and 3,
        // so the second run of A gets its own header. Trimming makes "A " and "A" match, and
        // position 0 short-circuits before any get(position-1).
        return position == 0 || !dataArrayList.get(position).getSubcategoryname().trim().equals(dataArrayList.get(position-1).getSubcategoryname().trim());
    }

    @Override
    public CharSequence getSectionHeader(int position) {
        // Header text is the trimmed subcategory name, so it matches the comparison used by
        // isSection.
        return dataArrayList.get(position).getSubcategoryname().trim();
    }

    @NonNull
    @Override
    public SubCategoryQuestionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_faqs_sub_category_question_recyclerview, parent, false);
        return new SubCategoryQuestionsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FAQsSubCategoryFragmentAdapter.SubCategoryQuestionsHolder holder, int position) {
        // final lets the anonymous listener capture this entry directly instead of looking it up
        // again by position.
        final FAQsQuestionEntity.Data data = dataArrayList.get(position);
        holder.card_sc_txt_question.setText(data.getQuestionname());
        holder.card_sc_txt_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                questionClickListner.onQuestionClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public class SubCategoryQuestionsHolder extends RecyclerView.ViewHolder{
        private TextView card_sc_txt_question;

        public SubCategoryQuestionsHolder(@NonNull View itemView) {
            super(itemView);
            card_sc_txt_question = (TextView) itemView.findViewById(R.id.card_sc_txt_question);
        }
    }


    /**
     * Implemented by the caller and given the tapped question's entry.
     */
    public interface OnQuestionClickListner{
        void onQuestionClick(FAQsQuestionEntity.Data data);
    }
}

/*
 * RecyclerView adapter that shows articles as cards, each with a title and a Glide-loaded image,
 * and reports a tapped article to the host. The Context passed in must implement
 * OnArticlesBlogList: the constructor casts it and throws ClassCastException otherwise. Each
 * card's row index is stored in its tag during bind and read back when the card is clicked.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.GetArticlesBlogEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ArticlesBlogAdapter extends RecyclerView.Adapter<ArticlesBlogAdapter.ArticlesBlogHolder> {

    public interface OnArticlesBlogList {
        void OnArticlesBlogClick(GetArticlesBlogEntity mArticlesBlog);
    }

    private final Context mContext;
    private final ArrayList<GetArticlesBlogEntity> arr_articles_list;
    /**
     * Holds the same object as mContext, viewed through the callback interface.
     */
    private OnArticlesBlogList onArticlesBlogList;

    public ArticlesBlogAdapter(Context mContext, ArrayList<GetArticlesBlogEntity> arr_articles_list) {
        this.mContext = mContext;
        this.arr_articles_list = arr_articles_list;
        // Casting here makes a host that lacks the interface fail when the adapter is built,
        // rather than on the first tap.
        try {
            this.onArticlesBlogList = (OnArticlesBlogList) mContext;
        } catch (ClassCastException mE) {
            throw new ClassCastException("Calling Activity must implement OnArticlesBlogList interface");
        }
    }

    @Override
    public ArticlesBlogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vu = LayoutInflater.from(mContext).inflate(R.layout.card_articles_list, parent, false);
        return new ArticlesBlogHolder(vu);
    }

    @Override
    public void onBindViewHolder(ArticlesBlogHolder holder, int position) {

        // The index is re-tagged on every bind because holders are recycled across rows.
        holder.cv_articles_view.setTag(R.string.POSITION, position);
        holder.cv_articles_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                int pos = (int) ((CardView) mView).getTag(R.string.POSITION);
                GetArticlesBlogEntity mArticlesBlog = arr_articles_list.get(pos);
                onArticlesBlogList.OnArticlesBlogClick(mArticlesBlog);
            }
        });

        holder.txt_articles_link.setText(arr_articles_list.get(position).getTitle());

        // Shows the launcher icon while the image loads and if it fails. thumbnail(0.5f) also
        // requests a half-size version that can appear first.
        Glide.with(mContext).load(arr_articles_list.get(position).getImage()).
                apply(new RequestOptions().
                        placeholder(R.mipmap.ic_launcher).
                        error(R.mipmap.ic_launcher)).
                thumbnail(0.5f)
                .into(holder.img_articles_img);
    }

    @Override
    public int getItemCount() {
        return arr_articles_list.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ArticlesBlogHolder extends RecyclerView.ViewHolder {

        private CardView cv_articles_view;
        private ImageView img_articles_img;
        private TextView txt_articles_link;

        public ArticlesBlogHolder(View itemView) {
            super(itemView);

            this.cv_articles_view = (CardView) itemView.findViewById(R.id.cv_articles_view);
            this.img_articles_img = (ImageView) itemView.findViewById(R.id.img_articles_img);
            this.txt_articles_link = (TextView) itemView.findViewById(R.id.txt_articles_link);
        }
    }
}

/*
 * Shows a fixed list of four articles in a vertical RecyclerView and opens a tapped article's page
 * through a view intent. Each entry is built from an image link, a page link and a title. The
 * adapter is given this activity, which implements OnArticlesBlogList; OnArticlesBlogClick then
 * turns the item's URL into an ACTION_VIEW intent. Nothing is fetched at run time.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ArticlesBlogAdapter;
import evrano.cloudapp.net.cpsservices.Entity.GetArticlesBlogEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

/**
 * Implementing OnArticlesBlogList makes this activity the receiver of article taps through
 * OnArticlesBlogClick.
 */
public class ArticlesBlogsActivity extends AppCompatActivity implements ArticlesBlogAdapter.OnArticlesBlogList {

    private Activity CurrentActivity = this;
    private RecyclerView rv_articles_list;
    private ArticlesBlogAdapter articlesBlogAdapter;
    private ArrayList<GetArticlesBlogEntity> arr_articles_list;
    private ImageView img_articles_no_found;
    private WebView web_view_articles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_blogs);

        init();
        UIComponent();
    }

    private void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void UIComponent() {

        rv_articles_list = findViewById(R.id.rv_articles_list);
        img_articles_no_found = findViewById(R.id.img_articles_no_found);

        // The empty-state image stays hidden because the list is filled with fixed entries
        // straight away.
        img_articles_no_found.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(CurrentActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_articles_list.setLayoutManager(mLayoutManager);
        SetArticleBlogs();
    }

    private void SetArticleBlogs() {
        arr_articles_list = new ArrayList<GetArticlesBlogEntity>();
        arr_articles_list.add(new GetArticlesBlogEntity("https://www.achhikhabar.com/wp-content/uploads/2020/03/International-Womens-Day-Speech-in-Hindi.jpg", "https://www.achhikhabar.com/2020/03/08/international-womens-day-speech-in-hindi/", "अपने जीवन की नायिका बनें, शिकार नहीं! | International Women’s Day"));
        arr_articles_list.add(new GetArticlesBlogEntity("https://www.achhikhabar.com/wp-content/uploads/2019/11/Ajay-Ajmera-Quotes-in-Hindi.jpg", "https://www.achhikhabar.com/2019/11/16/ajay-ajmera-quotes-in-hindi-%E0%A4%85%E0%A4%9C%E0%A4%AF-%E0%A4%85%E0%A4%9C%E0%A4%AE%E0%A5%87%E0%A4%B0%E0%A4%BE-%E0%A4%95%E0%A4%A5%E0%A4%A8/", "\u0938\u0942\u0930\u0924 \u0915\u0947 \u0915\u093e\u092e\u092f\u093e\u092c \u0914\u0902\u091f\u094d\u0930\u093e\u092a\u094d\u0930\u0947\u0902\u092f\u094b\u0930 \u0905\u091c\u092f \u0905\u091c\u092e\u0947\u0930\u093e \u0915\u0947 31 \u092a\u094d\u0930\u0947\u0930\u0915 \u0915\u0925\u0928 | Ajay Ajmera Quotes in Hindi"));
        arr_articles_list.add(new GetArticlesBlogEntity("https://www.achhikhabar.com/wp-content/uploads/2020/05/How-To-Know-If-You-Are-Ready-To-Start-A-Business-in-Hindi.jpeg", "https://www.achhikhabar.com/2020/05/16/how-to-know-if-you-are-ready-to-start-a-business-in-hindi/", "कैसे पता करें कि आप बिजनेस स्टार्ट करने के लिए तैयार हैं या नहीं ? 8 तरीके"));
        arr_articles_list.add(new GetArticlesBlogEntity("https://www.achhikhabar.com/wp-content/uploads/2018/10/How-to-Start-Saree-Business-in-Hindi.jpg", "https://www.achhikhabar.com/2018/10/12/start-saree-business-hindi-%E0%A4%B8%E0%A4%BE%E0%A5%9C%E0%A5%80-%E0%A4%95%E0%A4%BE-%E0%A4%A7%E0%A4%82%E0%A4%A7%E0%A4%BE-%E0%A4%B6%E0%A5%81%E0%A4%B0%E0%A5%82-%E0%A4%95%E0%A4%B0%E0%A5%87%E0%A4%82/", "\u0915\u092e \u0932\u093e\u0917\u0924 \u092e\u0947\u0902 \u0915\u0948\u0938\u0947 \u0936\u0941\u0930\u0942 \u0915\u0930\u0947\u0902 \u0938\u093e\u095c\u093f\u092f\u094b\u0902 \u0915\u093e \u092c\u093f\u091c\u0928\u0947\u0938 | How to start Saree Business in Hindi"));
        // CurrentActivity is passed both as the context and as the OnArticlesBlogList that
        // receives taps.
        articlesBlogAdapter = new ArticlesBlogAdapter(CurrentActivity, arr_articles_list);
        rv_articles_list.setAdapter(articlesBlogAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same back handling as the system back key, and true marks
        // it as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void OnArticlesBlogClick(GetArticlesBlogEntity item) {
        // The item's URL is parsed as-is. ACTION_VIEW leaves the choice of app to the system, and
        // startActivity throws ActivityNotFoundException if no installed app can handle the Uri.
        Uri uri = Uri.parse(item.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}

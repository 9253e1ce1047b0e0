/*
 * Pages a list of image paths in a ViewPager: each page inflates card_slider_image and loads its
 * path with Glide. The pager keys each page by its inflated root, and isViewFromObject and
 * destroyItem treat that root as an ImageView, so the layout's root must be one.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {
    /**
     * Package-private, so ImageClickListener can start an activity with this context and read the
     * paths.
     */
    Context mContext;
    int height ,  width  ;
    ArrayList<String> mResources;
    private LayoutInflater mLayoutInflater;
    public SliderPagerAdapter(Context context, ArrayList<String> resourceArray) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = resourceArray;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // Inflated without attaching, then added to the container by hand as PagerAdapter
        // requires, and the same view is returned as the page key.
        View itemView = mLayoutInflater.inflate(R.layout.card_slider_image, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        Glide.with(mContext).load(mResources.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(imageView);
        container.addView(itemView);
        return itemView;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view from view group specified position
        container.removeView((ImageView) object);
    }
}

/*
 * A single full-screen pager page that shows a heading over an image loaded with Glide. The text
 * colour is taken from the image's muted swatch when one exists. A touch on the text adds this
 * content's filter entry to the inherited list if it is not already there. It then calls the
 * listener with that list and the content subtype. The content and list arrive through the
 * arguments from newInstance, and the listener through setOnControlClickListener.
 */
package evrano.cloudapp.net.cpsservices.DynamicControls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import evrano.cloudapp.net.cpsservices.Common.GlideApp;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Entity.DynamicLandingPageEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class FullScreenSingleTextViewVerticalFragment extends Fragment {
    private static final String TAG = FullScreenSingleTextViewVerticalFragment.class.getSimpleName();
    private Bundle bundle;
    private String CompanyId;

    private Activity activity;

    //Module data
    private DynamicLandingPageEntity.Data.Configuration.Content content;
    /**
     * Replaced by the list from the arguments when there are arguments; otherwise it stays as the
     * empty list init creates.
     */
    private ArrayList<OrderModuleFilterEntity.Data.SelectedValues> arr_selectedValues;

    private onDynamicControlClickListener onControlClickListener;

    public static FullScreenSingleTextViewVerticalFragment newInstance(DynamicLandingPageEntity.Data.Configuration.Content content, ArrayList<OrderModuleFilterEntity.Data.SelectedValues> arr_selectedValues) {
        FullScreenSingleTextViewVerticalFragment frag = new FullScreenSingleTextViewVerticalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Data", content);
        // Both keys must match those init reads.
        bundle.putParcelableArrayList("FilterSelectedValue", arr_selectedValues);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Must be called before the user can touch the text, because the touch handler calls this
     * listener directly.
     */
    public void setOnControlClickListener(onDynamicControlClickListener onControlClickListener) {
        this.onControlClickListener = onControlClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        bundle = this.getArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sales_dashboard2_vertical_data_fragment, container, false);
        // init must come before UIComponent because UIComponent dereferences content.
        init();
        UIComponent(view);
        return view;
    }

    private void init() {
        arr_selectedValues = new ArrayList<>();

        if (bundle != null) {
            content = bundle.getParcelable("Data");
            arr_selectedValues = bundle.getParcelableArrayList("FilterSelectedValue");
        }

        CompanyId = new SharedPrefManager(activity).GetSPDataString("CompanyID", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void UIComponent(View view) {
        ConstraintLayout sd2_cl_parent = (ConstraintLayout) view.findViewById(R.id.sd2_cl_parent);
        TextView sd2_vd_txt = (TextView) view.findViewById(R.id.sd2_vd_txt);
        // The layout stacks the text and image in one parent; bringToFront below keeps the text
        // above the image.
        ImageView sd2_vd_img = (ImageView) view.findViewById(R.id.sd2_vd_img);


        sd2_vd_txt.setText(content.getHeading());
        sd2_vd_txt.bringToFront();

        // Cross-fading makes the placeholder fade out while the loaded bitmap fades in.
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        // The request is tied to the activity's lifecycle. It caches on disk with
        // DiskCacheStrategy.ALL and shows the launcher icon until the image arrives.
        GlideApp.with(activity).asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                .load(content.getMobileurl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The postponed enter transition is started on failure too, so it is not
                        // left waiting for an image that never comes.
                        activity.startPostponedEnterTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        activity.startPostponedEnterTransition();
                        if (resource != null) {
                            // Palette.generate runs synchronously on the thread that delivers this
                            // callback.
                            Palette palette = Palette.from(resource).generate();
                            // Some images have no muted swatch
                            Palette.Swatch mutedSwatch = palette.getMutedSwatch();
                            if (mutedSwatch != null) {
                                // The body text colour is one the swatch picks to read against
                                // that swatch's colour.
                                sd2_vd_txt.setTextColor(mutedSwatch.getBodyTextColor());
                            }
                        }

                        // Returning false lets Glide set the bitmap into the ImageView itself.
                        return false;
                    }
                }).into(sd2_vd_img);

        sd2_vd_txt.setOnTouchListener((v, event) -> {
            // Acts on ACTION_DOWN only. The listener returns false, so the touch event is not
            // consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                OrderModuleFilterEntity.Data.SelectedValues values = new OrderModuleFilterEntity.Data.SelectedValues(content.getContenttype(), "", content.getContentrefid(), 0, "", false);
                // The check uses the list's contains, so it depends on how SelectedValues defines
                // equality. For example, a list holding only the parent's entry grows to two
                // entries on the first tap and, if the probe matches, stays at two on later taps.
                if (!arr_selectedValues.contains(new OrderModuleFilterEntity.Data.SelectedValues(content.getContenttype(), content.getContentrefid()))) {
                    arr_selectedValues.add(values);
                }
                // This page's content subtype becomes the page type of the page to open next.
                onControlClickListener.OnControlClick(arr_selectedValues, content.getContentsubtype());
            }
            return false;
        });
    }


}

/*
 * Binds service-call cards and animates each call's stage as a progress bar plus a scooter image
 * sliding along the card. onBindViewHolder fills the texts, marks the call type red for expired
 * products, and maps callstage "1" to "4" to a progress target and a pixel offset derived from the
 * constructor's screen width. progressAnimation resets both widgets, builds the shared slide
 * animation through Animation, starts it, and counts the bar up on a background thread that posts
 * values back through the adapter's Handler. Row taps report the call id and data to the
 * onServiceClick listener.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.ServiceCallListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class ServiceCallListAdapter extends RecyclerView.Adapter<ServiceCallListAdapter.ServiceCallListViewHolder>
{
    private Context context;
    private ArrayList<ServiceCallListEntity.Data> arr;
    private onServiceClick onServiceClick;

    /**
     * screenWidth comes from the constructor and must be non-null, since it is unboxed for
     * arithmetic on every bind; colWidth is recomputed from it on each bind.
     */
    Integer screenWidth, colWidth;
    /**
     * Written by Animation and read right afterwards by progressAnimation, so those two calls must
     * stay in that order.
     */
    TranslateAnimation anim;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the adapter; the
     * progress updates need that thread to be the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Leaves the context, list, listener and width null, so only the four-argument constructor
     * yields an adapter that can bind rows.
     */
    public ServiceCallListAdapter()
    {

    }
    public ServiceCallListAdapter(Context context, ArrayList<ServiceCallListEntity.Data> arr, onServiceClick onServiceClick, Integer width)
    {
        this.context = context;
        this.arr = arr;
        this.onServiceClick = onServiceClick;
        this.screenWidth  =  width;
    }

    public interface onServiceClick
    {
        void onClick(String CallId, ServiceCallListEntity.Data data);
    }


    @NonNull
    @Override
    public ServiceCallListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.card_service_call_list, parent, false);
        return new ServiceCallListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceCallListViewHolder holder, int position)
    {
        ServiceCallListEntity.Data serviceCallListEntity = arr.get(position);
        holder.cscl_txt_product_name.setText(serviceCallListEntity.product);
        holder.cscl_txt_complain_code.setText("Complain No: " + serviceCallListEntity.complaincode);
        holder.cscl_txt_engg_name.setText(serviceCallListEntity.engineername);
        holder.cscl_txt_call_type.setText(serviceCallListEntity.calltype);
        holder.cscl_txt_call_status.setText(serviceCallListEntity.status);
        holder.cscl_txt_duration.setText(serviceCallListEntity.duration);


        // The flag must be non-null; "true" in any casing turns the call type red. The else branch
        // restores the colors saved in the holder, because a recycled holder would otherwise stay
        // red from an earlier row.
        if (serviceCallListEntity.isproductdateexpired.equalsIgnoreCase("True"))
        {
            holder.cscl_txt_call_type.setTextColor(ContextCompat.getColor(context, R.color.Red));
        }
        else
        {
            holder.cscl_txt_call_type.setTextColor(holder.cscl_call_type_colors);
        }

       holder.cscl_ll_parent.setTag(R.string.POSITION, position);
       holder.cscl_ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) ((LinearLayout)v).getTag(R.string.POSITION);
                ServiceCallListEntity.Data data = arr.get(position);
                onServiceClick.onClick(data.callid, data);
            }
        });

        String[] strings = {"Requested","Allocate","Near You","Resolved"};
        // Integer division gives a third of the width minus a twentieth. For a width of 1080,
        // colWidth is 360 - 54 = 306, so stages 2, 3 and 4 move the scooter to 306, 612 and 918
        // px.
        colWidth = screenWidth / 3;
       colWidth =   colWidth - screenWidth/20;

        // Stages map to bar targets of 5, 35, 65 and 100. callstage must be non-null, and any
        // other value, "5" included, starts no animation and leaves the bar and scooter as they
        // were.
        if (serviceCallListEntity.callstage.equals("1"))
        {
            progressAnimation(holder.cscl_state_progress_bar,5, holder.img_scooter,0);
        }
        if (serviceCallListEntity.callstage.equals("2"))
        {
            progressAnimation(holder.cscl_state_progress_bar,35, holder.img_scooter,colWidth);
        }
        if (serviceCallListEntity.callstage.equals("3"))
        {
            progressAnimation(holder.cscl_state_progress_bar,65, holder.img_scooter,colWidth*2);
        }

        if (serviceCallListEntity.callstage.equals("4"))
        {
            progressAnimation(holder.cscl_state_progress_bar,100, holder.img_scooter,colWidth*3);
        }

        if (serviceCallListEntity.callstage.equals("5"))
        {
        }
    }

    @Override
    public int getItemCount()
    {
        return arr.size();
    }

    static class ServiceCallListViewHolder extends RecyclerView.ViewHolder
    {
LinearLayout cscl_ll_parent;
        ImageView img_scooter;
TextView cscl_txt_product_name,cscl_txt_complain_code,cscl_txt_engg_name,cscl_txt_call_type,cscl_txt_call_status,cscl_txt_duration;

   ProgressBar cscl_state_progress_bar;
        ColorStateList cscl_call_type_colors;
        public ServiceCallListViewHolder(@NonNull View view)
        {
            super(view);
            cscl_ll_parent =  view.findViewById(R.id.cscl_ll_parent);
            cscl_txt_product_name =  view.findViewById(R.id.cscl_txt_product_name);
            cscl_txt_complain_code =  view.findViewById(R.id.cscl_txt_complain_code);
            cscl_txt_engg_name =  view.findViewById(R.id.cscl_txt_engg_name);
            cscl_txt_call_type =  view.findViewById(R.id.cscl_txt_call_type);
            // Read right after the lookup, before any bind changes the color, so this keeps the
            // layout's default colors for restoring.
            cscl_call_type_colors = cscl_txt_call_type.getTextColors();
            cscl_txt_call_status =  view.findViewById(R.id.cscl_txt_call_status);
            cscl_txt_duration =  view.findViewById(R.id.cscl_txt_duration);
            cscl_state_progress_bar              = view.findViewById(R.id.cscl_state_progress_bar);
            img_scooter              = view.findViewById(R.id.cscl_img_scooter);
        }
    }

    /**
     * Builds the animation but does not start it: a 3.5 s move from -70 px to width. When it ends,
     * the left margin is set to width so the image stays where the animation finished.
     */
    public  void Animation(final ImageView imgScooter , final Integer width)
    {
        // The x values are absolute pixel deltas from the image's laid-out spot, which
        // progressAnimation has just reset to a left margin of 0, so the slide runs from 70 px
        // left of the start to width px to the right.
        anim = new TranslateAnimation(-70.0f, width, 0.0f, 0.0f);
        anim.setDuration(3500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The image's parent must be a LinearLayout for this cast to hold.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imgScooter.getLayoutParams();
                params.leftMargin = width;
                imgScooter.setLayoutParams(params);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

/**
 * The bar and the scooter's left margin are reset first, so the scooter runs from the card's
 * start to its stage on every bind. The count-up thread is started in every case.
 */
public void progressAnimation( final ProgressBar pbar,final  Integer prog, final ImageView view, Integer width)
{

    // Each call resets the bar and counts up from 0 on its own counter.
    pbar.setProgress(0);
    // The bar was just set to 0, so this holds for every positive target; all bind-time targets
    // are 5 or more.
    if(pbar.getProgress() < prog){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = 0;
        view.setLayoutParams(params);
        Animation(view,width);
         view.startAnimation(anim);
    }

    // Step the progress bar up on a background thread, posting each value to the UI thread
    new Thread(new Runnable() {

        @Override
        public void run() {

            int count = 0;
            // Steps by one every 80 ms, so a target of 35 takes about 2.8 s and a target of 100
            // takes about 8 s.
            while(pbar.getProgress() < prog){
                count += 1;
                final int value = count;

                try {
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pbar.setProgress( value);


                    }
                });
            }
        }
    }).start();
}
}

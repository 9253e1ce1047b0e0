/*
 * Opens the full-screen image view for one slide of a SliderPagerAdapter: on click it starts
 * ShowImageActivity with that slide's path in the "FilePath" extra.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Intent;
import android.view.View;

import evrano.cloudapp.net.cpsservices.Activity.ShowImageActivity;

/**
 * The path is read from the adapter's list at click time, not when the listener is built, so
 * position must still be a valid index into mResources then.
 */
class ImageClickListener implements View.OnClickListener {   final SliderPagerAdapter adapter;          final int position;                    ImageClickListener(SliderPagerAdapter adapter,
                                                                                                                     int position) {         this.adapter = adapter;                this.position = position;          }                                      @Override             public void onClick(View v) {               Intent intent = new Intent(adapter.mContext, ShowImageActivity.class);                 intent.putExtra("FilePath",adapter.mResources.get(position));                 adapter.mContext.startActivity(intent);           }                                  }

/*
 * Serves one TrelloNotificationListFragment per category string in a ViewPager and uses the
 * category string as the page title. getActiveFragment rebuilds the tag that FragmentPagerAdapter
 * gives its fragments, then uses it to find a page that has already been created. For example, a
 * container id of 7 and position 2 give "android:switcher:7:2".
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import evrano.cloudapp.net.cpsservices.Fragment.TrelloNotificationListFragment;

import java.util.ArrayList;

public class TrelloPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> arr_category_list;


    public TrelloPagerAdapter(FragmentManager supportFragmentManager, ArrayList<String> arr_category_list) {
        super(supportFragmentManager);
        this.arr_category_list = arr_category_list;
    }

    /**
     * findFragmentByTag returns null when the page at that position has not been created yet, so
     * callers must handle null.
     */
    public Fragment getActiveFragment(FragmentManager fragmentManager, ViewPager container, int position) {

        String name = makeFragmentName(container.getId(), position);
        return  fragmentManager.findFragmentByTag(name);
    }

    // Same tag format FragmentPagerAdapter uses for its fragments.
    private String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the matching tag exists.
        // After that it reuses the tagged fragment instead of calling this again.
        return TrelloNotificationListFragment.newInstance(arr_category_list.get(position));
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list gives 0 pages.
        return (arr_category_list.size() > 0) ? arr_category_list.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the category string, the same one passed to the fragment for that position.
        return arr_category_list.get(position);
    }
}

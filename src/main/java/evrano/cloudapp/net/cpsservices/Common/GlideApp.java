package evrano.cloudapp.net.cpsservices.Common;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point that hands out GlideRequests. No annotation processor runs, so the request manager
 * is built here, once, on the application context, and shared by every caller: Glide keeps a
 * manager until it is destroyed, and this one never is. Its lifecycle counts as started from the
 * outset and is never stopped; requests end with the views they load into.
 */
public final class GlideApp {

    private static GlideRequests sRequests;

    private GlideApp() {
    }

    public static synchronized GlideRequests with(Activity activity) {
        if (sRequests != null) {
            return sRequests;
        }
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        };
        RequestManagerTreeNode treeNode = new RequestManagerTreeNode() {
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        };
        sRequests = new GlideRequests(Glide.get(activity), lifecycle, treeNode, activity.getApplicationContext());
        return sRequests;
    }
}

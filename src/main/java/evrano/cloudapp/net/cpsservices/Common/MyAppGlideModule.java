/*
 * Subclasses AppGlideModule with no overridden options or registered components.
 */
package evrano.cloudapp.net.cpsservices.Common;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {}

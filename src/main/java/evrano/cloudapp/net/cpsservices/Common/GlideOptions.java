package evrano.cloudapp.net.cpsservices.Common;

import com.bumptech.glide.request.RequestOptions;

/**
 * Type that GlideRequests stores its default options as. It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

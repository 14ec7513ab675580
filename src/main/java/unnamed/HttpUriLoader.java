/*
 * Glide ModelLoader that accepts android.net.Uri models with an http or https scheme and turns
 * them into GlideUrl models for a delegate loader. Glide asks handles first and then calls
 * buildLoadData for accepted models, so the actual fetching stays in the delegate.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {
    /**
     * Matching is exact and case-sensitive against these lowercase strings; a Uri with no scheme
     * gives null, which the HashSet simply does not contain.
     */
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ModelLoader delegate;

    public HttpUriLoader(ModelLoader sourceLoader) {
        this.delegate = sourceLoader;
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        // The full Uri string is passed with Glide's default headers; width, height and options
        // reach the delegate unchanged.
        return this.delegate.buildLoadData(new GlideUrl(uri.toString(), Headers.DEFAULT), width, height, options);
    }

    @Override // com.bumptech.glide.load.model.ModelLoader
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}

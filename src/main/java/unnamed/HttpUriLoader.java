package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements SourceLoader {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final SourceLoader delegate;

    public HttpUriLoader(SourceLoader sourceLoader) {
        this.delegate = sourceLoader;
    }

    @Override // unnamed.SourceLoader
    public final LoadRequest buildLoad(Object obj, int width, int height, LoadOptions options) {
        Uri uri = (Uri) obj;
        return this.delegate.buildLoad(new RemoteUrl(uri.toString(), RequestHeaders.DEFAULT), width, height, options);
    }

    @Override // unnamed.SourceLoader
    public final boolean canHandle(Object obj) {
        Uri uri = (Uri) obj;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}

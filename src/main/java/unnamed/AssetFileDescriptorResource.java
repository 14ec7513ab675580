/*
 * Opens raw resources as AssetFileDescriptors and closes them, and keeps one Context that a()
 * returns, m() passes to vu along with this object, and zza() passes to rqa.q. The one-argument
 * constructor stores the application context. The two-argument one stores the given context as it
 * is, and its flag is never read.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;

public final class AssetFileDescriptorResource implements ar4, sz1, b38, xsa {
    public final Context context;

    public AssetFileDescriptorResource(Context context) {
        this.context = context.getApplicationContext();
    }

    public AssetFileDescriptorResource(Context context, boolean direct) {
        this.context = context;
    }

    @Override
    public final Object a() {
        return this.context;
    }

    @Override
    public final Class b() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void c(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public final Object d(int resourceId, Resources.Theme theme, Resources resources) {
        // Opens the resource by id; the theme is not used.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public final zq4 m(ric factory) {
        return new vu(this.context, this);
    }

    @Override
    public final void zza(Object obj) {
        ((rqa) obj).q(this.context);
    }
}

/*
 * Implements g1d by building one of two service objects from seven injected providers. The choice
 * rests on a variant byte: the first constructor sets variant 0, and the second, whose parameters
 * come in a different order, sets variant 1. zzb resolves the dependencies each time it is called.
 * It reads the h1d providers through field a and the f1d providers through zzb(), then casts them
 * to the types the target constructor expects. Variant 0 builds an oib. Any other variant builds a
 * uyb together with a c7c made from fourteen azb entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements g1d {
    public final f1d clockProvider;
    public final h1d contextProvider;
    public final h1d dbProvider;
    public final f1d executorProvider;
    public final f1d fileProvider;
    public final h1d serviceProvider;
    public final f1d settingsProvider;
    /**
     * Selects the build path in zzb: 0 builds an oib, and any other value builds a uyb.
     */
    public final byte variant;

    public ServiceFactory(h1d contextProvider, f1d executorProvider, h1d serviceProvider, h1d dbProvider, f1d settingsProvider, f1d fileProvider, f1d clockProvider) {
        this.variant = (byte) 0;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
        this.fileProvider = fileProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Parameter order differs from the other constructor. Arguments of the same provider type can
     * be swapped without a compile error, which would feed the wrong dependency at build time.
     */
    public ServiceFactory(h1d contextProvider, h1d serviceProvider, f1d executorProvider, f1d settingsProvider, f1d fileProvider, f1d clockProvider, h1d dbProvider) {
        this.variant = (byte) 1;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.fileProvider = fileProvider;
        this.clockProvider = clockProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public final Object zzb() {
        switch (this.variant) {
            case 0:
                {
                    Context context = (Context) this.contextProvider.a;
                    // A new okb is created on every call, so each oib gets its own. Context,
                    // service and database values come from field a, and the rest come from zzb().
                    return new oib(context, (Executor) this.executorProvider.zzb(), (yyd) this.serviceProvider.a, (nia) this.dbProvider.a, (ccb) this.settingsProvider.zzb(), (ecb) this.fileProvider.zzb(), new okb(), (osa) this.clockProvider.zzb());
                }
            default:
                {
                    Context context = (Context) this.contextProvider.a;
                    // In this branch serviceProvider supplies an ExecutorService and
                    // executorProvider supplies a qyb, so their roles differ from variant 0
                    // despite the field names.
                    ExecutorService executorService = (ExecutorService) this.serviceProvider.a;
                    qyb executorDependency = (qyb) this.executorProvider.zzb();
                    tyb settingsDependency = (tyb) this.settingsProvider.zzb();
                    File file = (File) this.fileProvider.zzb();
                    i3c clockDependency = (i3c) this.clockProvider.zzb();
                    fwb dbDependency = (fwb) this.dbProvider.a;
                    // Each azb pairs two strings with the parameter classes it lists. c7c.o takes
                    // six single entries, then an array of eight more, fourteen in total, and the
                    // set is rebuilt on every call.
                    c7c descriptors = c7c.o(
                            new azb("", "", Context.class),
                            new azb("", ""),
                            new azb("", "", NetworkCapabilities.class, Long.class, Long.class),
                            new azb("", "", String.class),
                            new azb("", "", View.class, Activity.class),
                            new azb("", "", DisplayMetrics.class, View.class),
                            new azb[]{
                                    new azb("", "", Long[].class, Integer.class),
                                    new azb("", ""),
                                    new azb("", "", Context.class, Integer.class),
                                    new azb("", "", Integer.class, Context.class, Boolean.class),
                                    new azb("", "", Context.class),
                                    new azb("", "", Context.class),
                                    new azb("", "", MotionEvent.class, DisplayMetrics.class),
                                    new azb("", "", MotionEvent.class, DisplayMetrics.class)
                            });
                    // The descriptors pass through f6d.a before the uyb is built.
                    f6d.a(descriptors);
                    // Only the result of the fwb's c0(), taken at build time, is passed on, not
                    // the fwb itself.
                    return new uyb(context, executorService, executorDependency, settingsDependency, file, clockDependency, dbDependency.c0(), descriptors);
                }
        }
    }
}

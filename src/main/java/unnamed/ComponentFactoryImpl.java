/*
 * A single ComponentFactory that dispatches on kind to one of three Firebase component builders,
 * passing its two stored arguments and the container. Kind 0 casts them to a String and a
 * Component for ComponentMonitor.a. Kind 1 casts them to two Qualified values for the Play
 * Integrity registrar. Any other kind casts them to a String and a VersionExtractor for
 * LibraryVersionComponent.a.
 */
package unnamed;

import com.google.firebase.appcheck.playintegrity.FirebaseAppCheckPlayIntegrityRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public ComponentFactoryImpl(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The casts are unchecked until create runs, so arguments that do not match kind fail here
        // with ClassCastException rather than at construction.
        switch (this.kind) {
            case 0:
                return ComponentMonitor.a((String) this.arg1, (Component) this.arg2, componentContainer);
            case 1:
                return FirebaseAppCheckPlayIntegrityRegistrar.a((Qualified) this.arg1, (Qualified) this.arg2, componentContainer);
            default:
                return LibraryVersionComponent.a((String) this.arg1, (LibraryVersionComponent.VersionExtractor) this.arg2, componentContainer);
        }
    }
}

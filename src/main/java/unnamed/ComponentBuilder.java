/*
 * Collects an app component, a view-model component, a scope and a provider through public fields,
 * then builds one of two component types chosen by the variant byte fixed at construction. Both
 * build methods first pass the app and view-model components to f6d.b with their expected classes.
 * Scope and provider are passed along as they stand, so they stay null if never assigned.
 */
package unnamed;

public final class ComponentBuilder {
    public zsa appComponent;
    public ejb scope;
    public final byte variant;
    public final nia parentComponentImpl;
    public wib provider;
    public vpa viewModelComponent;

    public ComponentBuilder(nia parentComponentImpl, byte variantByte) {
        this.variant = variantByte;
        this.parentComponentImpl = parentComponentImpl;
    }

    public final qia buildPrimary() {
        f6d.b(this.appComponent, zsa.class);
        f6d.b(this.viewModelComponent, vpa.class);
        return new qia(this.parentComponentImpl, new bq8((byte) 15), this.appComponent, this.viewModelComponent, new h89((byte) 11, false), this.scope, this.provider);
    }

    public final dja buildSecondary() {
        f6d.b(this.appComponent, zsa.class);
        f6d.b(this.viewModelComponent, vpa.class);
        return new dja(this.parentComponentImpl, new bq8((byte) 15), this.appComponent, this.viewModelComponent, new h89((byte) 11, false), this.scope, this.provider);
    }

    /**
     * Variant 0 yields the primary component. Any other byte value, negative ones included, yields
     * the secondary one.
     */
    public final Object build() {
        switch (variant) {
            case 0:
                return buildPrimary();
            default:
                return buildSecondary();
        }
    }
}

/*
 * Builds one of two result objects on each get call, chosen by the type byte given at
 * construction. Type 0 makes a ResultA from the f1d.b values of all three suppliers plus the host
 * config's label and extras. Any other type makes a ResultB from the subtyper's f1d.b value, the
 * combiner's zzb value and the host config's value.
 */
package unnamed;

public final class DelegatingProvider implements ServiceSupplierBase {
    public final byte type;
    public final f1d subtyper;
    public final f1d combiner;
    public final f1d escaper;
    public final OwnerRef owner;

    public DelegatingProvider(f1d subtyper, f1d combiner, f1d escaper, OwnerRef owner, byte type) {
        this.type = type;
        this.subtyper = subtyper;
        this.combiner = combiner;
        this.escaper = escaper;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: return new ResultA(
                    f1d.b(this.subtyper),
                    f1d.b(this.combiner),
                    f1d.b(this.escaper),
                    ((Host)this.owner.host).config().label(),
                    ((Host)this.owner.host).config().extras());
            default: {
                var resolved = f1d.b(this.subtyper);
                Dependency dependency = (Dependency) this.combiner.zzb();
                ProvidedComponent component = (ProvidedComponent) this.escaper.zzb();
                return new ResultB(
                        resolved,
                        dependency,
                        ((Host)this.owner.host).config().value());
            }
        }
    }
}

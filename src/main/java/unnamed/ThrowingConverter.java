/*
 * a() always throws. A null obj raises a NullPointerException through throw null, and any other
 * value raises ClassCastException. The static block sets INSTANCE before the no8 call.
 */
package unnamed;

public final class ThrowingConverter implements a25 {
    public static final ThrowingConverter INSTANCE;

    @Override
    public final void a(Object obj, Object target) {
        if (obj == null) {
            b25 context = (b25) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ThrowingConverter throwingConverter = new ThrowingConverter();
        INSTANCE = throwingConverter;
        no8.u(no8.k(a19.class, new vs8(1)));
    }
}

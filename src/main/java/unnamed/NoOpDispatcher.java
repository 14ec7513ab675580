/*
 * Dispatcher singleton whose dispatch never returns normally. A null object reaches throw null,
 * which raises a NullPointerException, and any other object raises a ClassCastException. The
 * static block builds a descriptor from nested tag annotations numbered 1 to 4 and discards the
 * result.
 */
package unnamed;

public final class NoOpDispatcher implements Dispatcher {

    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotate(TagAnnotation.class,
                DescriptorBuilder.tag(DescriptorBuilder.annotate(TagAnnotation.class,
                        DescriptorBuilder.tag(DescriptorBuilder.annotate(TagAnnotation.class,
                                DescriptorBuilder.tag(DescriptorBuilder.annotate(TagAnnotation.class, new TagProperty(1)), 2)), 3)), 4)));
    }

    @Override
    public final void dispatch(Object obj, Object callback) {
        if (obj == null) {
            DispatchContext context = (DispatchContext) callback;
            throw null;
        }
        throw new ClassCastException();
    }
}

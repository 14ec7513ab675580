/*
 * Singleton whose class initializer registers a Payload factory with Registry.
 */
package unnamed;

public final class RegistrationHandler implements Dispatcher2 {
    public static final RegistrationHandler INSTANCE = new RegistrationHandler();

    static {
        // Runs once, when the class is first initialized, such as on the first access to INSTANCE.
        Registry.register(Registry.create(Payload.class, new Factory(1)));
    }

    @Override
    public final void dispatch(Object listener, Object value) {
        if (listener == null) {
            Registration registration = (Registration) value;
            throw null;
        }
        throw new ClassCastException();
    }
}

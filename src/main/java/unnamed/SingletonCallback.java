/*
 * Shared dispatcher whose accept always throws. When the first argument is null, it casts the
 * second to EncoderContext and throws NullPointerException; otherwise it throws
 * ClassCastException.
 */
package unnamed;

public final class SingletonCallback implements Dispatcher2 {

	public static final SingletonCallback INSTANCE = new SingletonCallback();
	static {
		TypeRegistry
			.add(TypeRegistry
				.bind(RegisteredType.class,
					new TypeTag(1)));
	}

	@Override
	public final void accept(Object
		                         t,
		                     Object
		                         u) {
		if (t == null) {
			EncoderContext
				message =
				(EncoderContext)
					u;
			throw null;
		}
		throw new ClassCastException();
	}
}

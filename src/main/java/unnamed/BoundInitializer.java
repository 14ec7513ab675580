package unnamed;

/**
 * This class adds no behavior and passes the wrapped value straight to ovc.
 */
public final class BoundInitializer extends ovc {

  public BoundInitializer(qvc wrappedBoolean) {
    super(wrappedBoolean);
  }
}

/*
 * Wraps another type adapter, holding it as a delegate and naming it in its string form.
 */
package unnamed;

public final class NullSafeTypeAdapter extends TypeAdapterBase {
  public final TypeAdapterBase delegate;

  public NullSafeTypeAdapter(TypeAdapterBase delegate) {
    this.delegate = delegate;
  }

  @Override
  public final String toString() {
    return "NullSafeTypeAdapter[" + delegate + "]";
  }
}

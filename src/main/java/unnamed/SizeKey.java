/*
 * Every SizeKey equals every other SizeKey, and all share one hash code derived from the constant
 * 40.0f.
 */
package unnamed;

public final class SizeKey {
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof SizeKey && Float.compare(40.0f, 40.0f) == 0;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(40.0f);
  }
}

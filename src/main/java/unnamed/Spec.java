package unnamed;

/**
 * toString always yields the runtime subclass's simple name, or an empty string when none is
 * available.
 */
public abstract class Spec {
  public final int width;
  public final int height;

  public Spec(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** Bit 1 of {@code flags} resets the width to zero, bit 2 resets the height to zero. */
  public Spec(int width, int height, int flags) {
    // For example, flags 3 zeroes both sizes; higher bits are ignored.
    this(((flags & 0b1) != 0) ? 0 : width, ((flags & 0b10) != 0) ? 0 : height);
  }

  public abstract void execute(
      RenderContext ctx, DrawState ds, PaintParams pp, ColorSpec cs, Bounds spb);

  /**
   * No overlay by default; subclasses override to supply one.
   */
  public Decoration getOverlay(RenderContext ctx) {
    return null;
  }

  @Override
  public final String toString() {
    String name = ClassReflection.forClass(getClass()).getSimpleName();
    return name == null ? "" : name;
  }
}

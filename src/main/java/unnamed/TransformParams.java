/*
 * Declares a message with a version, two sizes and two offsets, and registers one shared default
 * instance when the class loads.
 */
package unnamed;

public final class TransformParams extends ProtoMessage {
  private static final TransformParams DEFAULT_INSTANCE = new TransformParams();
  private int version;
  private float sizeX;
  private float sizeY;
  private float offsetX;
  private float offsetY;

  static {
    ProtoMessage.registerDefault(TransformParams.class, DEFAULT_INSTANCE);
  }

  // Answers the message runtime's requests by method number.
  @Override
  public final Object dispatch(int method, ProtoMessage other) {
    switch (method) {
      case 1:
        return (byte) 1;

      case 3:
        // The schema info pairs the shared default instance with the given empty strings.
        return new MessageSchemaInfo(TransformParams.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});

      case 4:
        // Method 4 makes a new empty message; method 6 returns the shared default.
        return new TransformParams();

      case 5:
        return new ParamsBuilder(TransformParams.DEFAULT_INSTANCE);

      case 6:
        return TransformParams.DEFAULT_INSTANCE;

      default:
        // Any method number without a case above, such as 2, yields null.
        return null;
    }
  }
}

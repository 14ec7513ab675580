/*
 * A lite message with three string fields and a nested config; a shared default instance is
 * registered when the class loads.
 */
package unnamed;

public final class ProtoConfig extends LiteMessageBase {
  private static final ProtoConfig DEFAULT_INSTANCE;

  private int bitField;

  private NestedConfig subMessage;

  private byte memoizedIsInitialized = 2;

  private String name_ = "";

  private String value_ = "";

  private String url_ = "";

  @Override
  public final Object dynamicMethod(int i, LiteMessageBase message) {
    // Dispatches on i - 1. For example, i = 1 returns the memoized byte, i = 4 a new instance and
    // i = 6 the default instance. An unlisted value such as i = 2 sets that byte to 1 for a
    // non-null message and to 0 otherwise.
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
        return new ProtoConfig();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  static {
    ProtoConfig defaultInstance = new ProtoConfig();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessageBase.registerDefaultInstance(ProtoConfig.class, defaultInstance);
  }
}

package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * This class adds no behavior and passes the wrapped value straight to GeneratedMessageLite.Builder.
 */
public final class BoundInitializer extends GeneratedMessageLite.Builder {

  public BoundInitializer(GeneratedMessageLite wrappedBoolean) {
    super(wrappedBoolean);
  }
}

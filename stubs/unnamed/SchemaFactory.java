// Stand-in for protobuf-lite's renamed MessageInfoFactory interface.
package unnamed;

public interface SchemaFactory {
    boolean isSupported(Class messageType);

    MessageSchemaInfo messageInfoFor(Class messageType);
}

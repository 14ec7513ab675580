// Stand-in for protobuf-lite's renamed MessageInfo interface.
package unnamed;

public interface MessageSchemaInfo {
}

/*
 * Declares how nodes are merged, combined through an operator and path, or wrapped, and gives
 * access to an index, a source and an enabled flag.
 */
package unnamed;

public interface OperationBuilder {
    Index getIndex();

    boolean isEnabled();

    ProviderUtils getSource();

    Node merge(Node left, Node right, Scope scope);

    Node combine(Node left, Operator op, NodeValue right, Path2 path, Visitor visitor, Scope scope);

    Node wrap(Node inner, NodeValue wrapper);
}

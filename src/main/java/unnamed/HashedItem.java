/*
 * One accessor for the key; implementations decide how it is built.
 */
package unnamed;

/** An item with a content identity key, independent of its row id. */
public interface HashedItem {
    String hashKey();
}

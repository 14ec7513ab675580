/*
 * Subclass of ij6 that adds no members, giving that base a distinct concrete type.
 */
package unnamed;

public class ObjectHolder extends ij6 {
}

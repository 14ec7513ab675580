/*
 * The three results a tree visitor returns: continue, skip the current subtree, or cancel.
 */
package unnamed;

public enum TraversalControl {
   ContinueTraversal,
   SkipSubtreeAndContinueTraversal,
   CancelTraversal;
}

/*
 * An abstract node that carries a time value and a public next link; createNext returns a new
 * TimedNodeImpl built from the given long.
 */
package unnamed;

public abstract class ChainedNode {
  public ChainedNode next;
  public long time;

  public ChainedNode(long time) {
    this.time = time;
  }

  public abstract void link(ChainedNode next);

  public ChainedNode createNext(long address) {
    return new TimedNodeImpl(address);
  }
}

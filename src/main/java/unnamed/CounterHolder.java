/*
 * Mutable holder for one int, shared by reference so every holder of it sees updates.
 */
package unnamed;

public final class CounterHolder {

	public int count;

}

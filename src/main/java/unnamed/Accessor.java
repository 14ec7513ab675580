/*
 * Abstract cell exposing an object and an int; increment writes back the read int plus one, so
 * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
package unnamed;

public abstract class Accessor {
	public abstract Object readObject();
	public abstract int readInt();
	public abstract void setInt(int value);

	public static void increment(Accessor accessor) {
		int val = accessor.readInt();
		accessor.setInt(val + 1);
	}
}

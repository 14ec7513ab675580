/*
 * Abstract serializable entry value that reports itself as not null and whose text form defaults
 * to "null".
 */
package unnamed;

@SerializedWith(with = bx3.class)
public abstract class yw3 extends EntryValue {

	public static final JsonElementCompanion Companion =
		new JsonElementCompanion();

	public boolean isNull() {
		return false;
	}

	public String describe() {
		return "null";
	}

	@Override
	public String toString() {
		return describe();
	}
}

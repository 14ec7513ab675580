/*
 * A value wrapper around a string key whose equality, hash and text form all come from that
 * string. A null key makes equals on it and hashCode throw NullPointerException.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OpaqueKey) {
            return this.key.equals(((OpaqueKey) obj).key);
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return "OpaqueKey(key=" + this.key + ")";
    }
}

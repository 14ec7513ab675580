/*
 * Value class holding a non-null set of updated config keys; it equals any ConfigUpdate that
 * reports an equal key set, and hashes the set XOR 1000003 so equal sets hash alike.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;

import java.util.Set;

public final class ConfigUpdateValue extends ConfigUpdate {
    public final Set<String> updatedKeys;

    public ConfigUpdateValue(Set<String> updatedKeys) {
        super();
        if (updatedKeys == null) {
            // If Checks.nullPointer returns, throw null still stops construction, so updatedKeys
            // is never null.
            Checks.nullPointer("Null updatedKeys");
            throw null;
        }
        this.updatedKeys = updatedKeys;
    }

    @Override()
    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }

    @Override()
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigUpdate) {
            ConfigUpdate update = (ConfigUpdate) obj;
            return updatedKeys.equals(update.getUpdatedKeys());
        }
        return false;
    }

    @Override()
    public int hashCode() {
        return updatedKeys.hashCode() ^ 1000003;
    }

    @Override()
    public String toString() {
        return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
    }
}

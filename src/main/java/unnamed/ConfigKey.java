/*
 * Immutable key holding the type, enabled and options values taken from a builder, compared and
 * hashed by those three fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ConfigKey {

    @Override
    public final int hashCode() {
        // The two null slots add the same amount to every hash, so equal keys still hash alike.
        return Arrays.hashCode(new Object[]{this.type, null, this.enabled, null, this.options});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfigKey)) return false;
        ConfigKey that = (ConfigKey) other;
        // type is dereferenced directly, so a null type throws here, while enabled and options may
        // be null.
        return this.type.equals(that.type)
                && Objects.equals(this.enabled, that.enabled)
                && Objects.equals(this.options, that.options);
    }

    public final ConfigType type;

    public final Boolean enabled;

    public final ConfigOptions options;

    public ConfigKey(ConfigBuilder builder) {
        this.type = (ConfigType) builder.type;
        this.enabled = (Boolean) builder.enabled;
        this.options = (ConfigOptions) builder.options;
    }

}

/*
 * A config source holding one mutable settings value, with no behavior of its own.
 */
package unnamed;

public final class SettingsBuilder implements ConfigSource {

  public ConfigValue settings;
}

/*
 * ConfigHolderBase subclass that adds no members, so it behaves like its base.
 */
package unnamed;

public final class EmptyConfigHolder extends ConfigHolderBase {}

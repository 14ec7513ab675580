/*
 * Supplies an array of DescriptorEntry objects to callers.
 */
package unnamed;

public interface DescriptorProvider {
    DescriptorEntry[] getDescriptors();
}

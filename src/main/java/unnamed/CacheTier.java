/*
 * Lists four cache tiers: memory cache, memory, disk and network.
 */
package unnamed;

public enum CacheTier {
   MEMORY_CACHE,
   MEMORY,
   DISK,
   NETWORK;
}

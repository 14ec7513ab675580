// Stand-in for Compose foundation's renamed ScrollScope (scrollBy returns the distance consumed).
package unnamed;

public interface FlingScope {
    float scrollBy(float pixels);
}

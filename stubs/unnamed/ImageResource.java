// Stand-in for Glide's renamed Resource interface (a decoded image resource).
package unnamed;

public interface ImageResource {
}

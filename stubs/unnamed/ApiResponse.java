// Stand-in for a renamed Firebase Auth backend response interface.
package unnamed;

public interface ApiResponse {
}

// Stand-in for a renamed Firebase Auth backend API client.
package unnamed;

public final class ApiClient {
}

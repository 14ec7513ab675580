// Stand-in for a renamed Firebase Auth backend response class (AuthUriResponse).
package unnamed;

public final class AuthUriResponse {
}

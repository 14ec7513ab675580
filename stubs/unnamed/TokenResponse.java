// Stand-in for a renamed Firebase Auth backend response class (TokenResponse).
package unnamed;

public final class TokenResponse {
}

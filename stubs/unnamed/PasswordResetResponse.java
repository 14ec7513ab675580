// Stand-in for a renamed Firebase Auth backend password-reset response class.
package unnamed;

public final class PasswordResetResponse implements ApiResponse {
}

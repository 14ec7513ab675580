// Stand-in for a renamed Firebase Auth backend response class (AccountInfo).
package unnamed;

public final class AccountInfo {
}

// Stand-in for a renamed Firebase Auth backend response class (AssertionResponse).
package unnamed;

public final class AssertionResponse {
}

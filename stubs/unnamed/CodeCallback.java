// Stand-in for a renamed Firebase Auth callback interface told of a code (or an error code) string.
package unnamed;

public interface CodeCallback {
    void onCodeSent(String code);
}

// Stand-in for Firebase Realtime Database's renamed Node interface (a snapshot value).
package unnamed;

public interface NodeValue {
}

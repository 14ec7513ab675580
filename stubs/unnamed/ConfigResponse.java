// Stand-in for a renamed Firebase Auth backend response class (ConfigResponse).
package unnamed;

public final class ConfigResponse {
}

// Stand-in for Compose animation-core's renamed FloatAnimationSpec interface.
package unnamed;

public interface FloatSpec {
}

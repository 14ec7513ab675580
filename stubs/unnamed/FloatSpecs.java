// Stand-in for Compose animation-core's renamed per-dimension Animations interface (one float spec per index).
package unnamed;

public interface FloatSpecs {
    FloatSpec get(int index);
}

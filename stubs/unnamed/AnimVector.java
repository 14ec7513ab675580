// Stand-in for Compose animation-core's renamed AnimationVector (size and per-dimension values).
package unnamed;

public interface AnimVector {
    int getSize();

    float get(int index);
}

/*
 * Declares two float mappings, forward and inverse, for implementers.
 */
package unnamed;

public interface FloatTransform {
    float forward(float value);
    float inverse(float value);
}

/*
 * Maps one float to another through a single scale method.
 */
package unnamed;

public interface FloatMapper {
    float scale(float value);
}

/*
 * Single-method contract that maps a kk0 input to an object result.
 */
package unnamed;

public interface Transformer {
    Object transform(kk0 input);
}

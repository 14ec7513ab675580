/*
 * Applies the function to the target in place and returns that same target.
 */
package unnamed;

public final class FunctionTransform extends TransformNode {
    public Callback3 function;

    @Override
    public final TransformTarget transform(TransformTarget target) {
        this.function.invoke(target);
        return target;
    }
}

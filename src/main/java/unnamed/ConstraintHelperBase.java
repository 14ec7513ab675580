/*
 * BaseComponent subclass that adds no fields or methods.
 */
package unnamed;

public class ConstraintHelperBase
    extends BaseComponent
{
}

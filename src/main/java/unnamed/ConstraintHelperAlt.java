/*
 * BaseComponent subclass that declares no members of its own.
 */
package unnamed;

public class ConstraintHelperAlt
        extends BaseComponent {
}

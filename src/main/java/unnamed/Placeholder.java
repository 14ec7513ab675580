/*
 * Subclass of BaseEntity that declares no members of its own.
 */
package unnamed;

public class Placeholder extends BaseEntity {
}

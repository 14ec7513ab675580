/*
 * Declares the single close call used to dismiss a menu from outside it.
 */
package unnamed;

/** A menu that ClickHandler's case 4 closes. */
public interface MenuController {
    void close();
}

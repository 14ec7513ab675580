/*
 * Gives shared copy and share code its host's root binding and helper.
 */
package unnamed;

/** A screen that copies or shares clips: the view for its messages and its image helper. */
public interface ItemShareHost {
    ListBinding getParentBinding();

    ImageShareHelper getImageShareHelper();
}

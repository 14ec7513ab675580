/*
 * Reaches private AppCompat and core menu state by reflection: the listener and callback an
 * ActionMenuView holds, the Toolbar behind a Toolbar's forwarding listener, and a Toolbar's menu
 * providers and click listener. Every getter goes through read, which looks a field up by its
 * exact name on the given class only, so a missing field fails on the first call.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reads the AppCompat Toolbar and ActionMenuView menu fields that R8's merged toolbar forwarder
 * read directly; the real classes keep them package-private or private.
 */
public final class ToolbarMenuFields {
    private static Object read(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            // This is needed because the fields are private or package-private; without it, get
            // throws IllegalAccessException, which is caught below.
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure becomes an unchecked IllegalStateException that names
            // the field and the class and keeps the original exception as its cause.
            throw new IllegalStateException("No field " + name + " in " + owner.getName(), e);
        }
    }

    /** The menu view's item click listener (mOnMenuItemClickListener). */
    public static ActionMenuView.OnMenuItemClickListener clickListener(ActionMenuView view) {
        return (ActionMenuView.OnMenuItemClickListener) read(ActionMenuView.class, "mOnMenuItemClickListener", view);
    }

    /** The menu view's MenuBuilder callback (mMenuBuilderCallback). */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return (MenuBuilder.Callback) read(ActionMenuView.class, "mMenuBuilderCallback", view);
    }

    /**
     * The Toolbar that owns the forwarding listener a Toolbar sets on its menu view; any other
     * listener is not a Toolbar's forwarder and fails like the cast it stands for.
     */
    public static Toolbar toolbarOf(ActionMenuView.OnMenuItemClickListener listener) {
        try {
            // this$0 is the field that holds the enclosing instance of an inner class, so a
            // listener that is not an inner class of some outer object has no such field.
            Field field = listener.getClass().getDeclaredField("this$0");
            field.setAccessible(true);
            // If this$0 holds something other than a Toolbar, this cast throws ClassCastException,
            // which escapes the catch.
            return (Toolbar) field.get(listener);
        } catch (ReflectiveOperationException e) {
            throw new ClassCastException(listener.getClass().getName() + " is not a Toolbar's menu item forwarder");
        }
    }

    /** The menu providers added to the Toolbar (its MenuHostHelper's list), in order. */
    public static List<MenuProvider> menuProviders(Toolbar toolbar) {
        Object helper = read(Toolbar.class, "mMenuHostHelper", toolbar);
        // There are two reads: first the Toolbar's MenuHostHelper, then that helper's provider
        // list. The cast of the result is unchecked.
        return (List<MenuProvider>) read(MenuHostHelper.class, "mMenuProviders", helper);
    }

    /** The Toolbar's own item click listener (mOnMenuItemClickListener). */
    public static Toolbar.OnMenuItemClickListener clickListener(Toolbar toolbar) {
        return (Toolbar.OnMenuItemClickListener) read(Toolbar.class, "mOnMenuItemClickListener", toolbar);
    }
}

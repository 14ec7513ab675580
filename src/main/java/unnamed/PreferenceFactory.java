/*
 * Builds a named store for a context each time get is called: mode 0 creates a new ContextStore,
 * and any other mode returns the platform SharedPreferences of that name.
 */
package unnamed;

import android.content.Context;

public final class PreferenceFactory implements ValueFactory {
    public final Context context;
    public final String name;
    public final byte mode;

    public PreferenceFactory(Context context, String name, byte mode) {
        this.mode = mode;
        this.context = context;
        this.name = name;
    }

    @Override
    public final Object get() {
        byte mode = this.mode;
        String name = this.name;
        Context context = this.context;
        switch (mode) {
            case 0:
                return new ContextStore(context, name);
            default:
                // The value 0 is Context.MODE_PRIVATE, so the preferences file is private to this
                // app.
                return context.getSharedPreferences(name, 0);
        }
    }
}

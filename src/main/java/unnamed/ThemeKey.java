/*
 * Value key made of a theme and a resource id. Equality and hashing both use the two fields, so
 * keys built from the same theme and id match.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {

    public final Resources.Theme theme;
    public final int resId;

    public ThemeKey(Resources.Theme theme, int resId) {
        this.theme = theme;
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeKey)) {
            return false;
        }
        ThemeKey key = (ThemeKey) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(theme, key.theme)) {
            return false;
        }
        return resId == key.resId;
    }

    @Override
    public final int hashCode() {
        // Theme hash times 31, plus the id's hash, which is the id itself.
        int result = theme.hashCode() * 31;
        return Integer.hashCode(resId) + result;
    }

    @Override
    public final String toString() {
        // The text form puts the id straight after the theme, with no separator or label.
        return "Key(theme=" + theme + "" + resId + ")";
    }
}

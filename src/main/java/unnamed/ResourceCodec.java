/*
 * Contract for a value type that is loaded from a resource id and theme, and written out with
 * possible IOException.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceCodec {

    Object loadFromResource(int resId, Resources.Theme theme, Resources resources);

    Class getValueType();

    void writeValue(Object value) throws IOException;
}

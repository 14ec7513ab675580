/*
 * Holds one parsed header value with its parameters and works out a quality weight from its "q"
 * parameter during construction. equals and hashCode use only value and params. Quality is
 * computed from params, so it stays consistent with them.
 */
package unnamed;

import io.ktor.http.HeaderValueParam;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class HeaderValue {
    public final String value;
    public final List params;
    public final double quality;

    public HeaderValue(String value, List params) {
        this.value = value;
        this.params = params;
        Iterator iterator = params.iterator();

        Object found;
        // The search takes the first parameter named exactly "q", matched case-sensitively; any
        // later "q" is ignored, and found is null when there is none.
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                HeaderValueParam param = (HeaderValueParam) element;
                if (!Intrinsics.areEqual(param.getName(), "q")) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        // Quality from the "q" parameter, 1.0 when missing or outside [0, 1]
        HeaderValueParam qParam = (HeaderValueParam) found;
        double q = 1.0;
        if (qParam != null) {
            String qValue = qParam.getValue();
            if (qValue != null) {
                Double parsed = StringsKt.toDoubleOrNull(qValue);
                if (parsed != null) {
                    double dval = parsed;
                    // For example, "q=0.5" gives 0.5, while "q=2" or "q=abc" fall back to 1.0. NaN
                    // fails both comparisons and also gives 1.0.
                    if (0.0D <= dval && dval <= 1.0D) {
                        q = parsed;
                    }
                }
            }
        }

        this.quality = q;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HeaderValue)) {
            return false;
        } else {
            HeaderValue that = (HeaderValue) other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, that.params);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, using the usual multiplier of 31.
        int result = this.value.hashCode() * 31;
        result = result + this.params.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Quality is left out of the text.
        return new StringBuilder("HeaderValue(value=").append(this.value).append(", params=").append(this.params).append(')').toString();
    }
}

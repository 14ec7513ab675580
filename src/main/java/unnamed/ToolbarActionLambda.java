/*
 * A three-argument composable lambda over a kv4 state holder, with two variants chosen by a byte.
 * Variant 0 keeps one ComposeCallbackHolder, creating it only when composer.K() returns v61.a, and
 * passes it to m5a.b with a content lambda built from ComposeRowHelper. Any other variant passes
 * the done string when the holder's Boolean is true, and the edit string otherwise, to f97.d. Both
 * read the third argument as an int flag word and call composer.Q() when N returns false.
 */
package unnamed;

import com.ralrofen.ship.clipboard.R;

public final class ToolbarActionLambda implements t23 {
    public final byte variant;
    public final kv4 state;

    public ToolbarActionLambda(kv4 mutableStateHolder, byte by) {
        this.variant = by;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte by = this.variant;
        sl7 unit = sl7.a;
        kv4 mutableStateHolder = this.state;
        int n = (Integer) object3;
        switch (by) {
            case 0: {
                // (n & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, n = 16 gives false and n = 17 gives true; N receives this value
                // together with the low bit.
                boolean changed = (n & 0x11) != 16;
                p33 composer = (p33) object2;
                if (composer.N(n & 1, changed)) {
                    Object object4 = composer.K();
                    if (object4 == v61.a) {
                        object4 = new ComposeCallbackHolder(mutableStateHolder, (byte) 8);
                        composer.g0(object4);
                    }
                    m5a.b((b23) object4, null, false, null, null, bxd.c(-17130223, new ComposeRowHelper(mutableStateHolder, (byte) 2), composer), composer, 1572870, 62);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                boolean changed = (n & 0x11) != 16;
                p33 composer = (p33) object2;
                if (composer.N(n & 1, changed)) {
                    f97.d(apd.e(composer, ((Boolean) mutableStateHolder.getValue()).booleanValue() ? R.string.done : R.string.edit), null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((dk7) composer.j(fk7.a)).j, composer, 0, 0, 131070);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}

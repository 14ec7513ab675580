/*
 * Extends TextPaint with cached drawing attributes, so that a setter called again with an
 * unchanged value skips work on the paint. Each setter compares the new value with its cached
 * field and returns early when the value is equal, and most also return early on null. Solid color
 * and brush or shader state exclude each other: setting a color clears the brush, shader and
 * shader size, and installing a dk6 brush clears the cached color. A ph built around this paint is
 * created on first use of getNativePaint and reused afterwards, and several setters route through
 * it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.jvm.internal.Intrinsics;

public final class ComposePaint extends TextPaint {
    public byte blendMode;
    public ve0 brush;
    public x11 color;
    public fk6 shadow;
    public rx1 shader;
    public ip6 shaderSize;
    public c52 style;
    public r67 textDecoration;
    public ph textPaint;

    public ComposePaint(int flags) {
        super(flags);
    }

    /**
     * Returns the cached ph, creating it from this paint on the first call. Later calls reuse the
     * same instance, so state set through it persists.
     */
    public final zb5 getNativePaint() {
        ph paint = this.textPaint;
        if (paint != null) {
            return paint;
        }
        ph created = new ph(this);
        this.textPaint = created;
        return created;
    }

    /**
     * Applies the mode through the native paint only when it differs from the cached byte, then
     * caches it. The cached value starts at 0, so passing 0 first does nothing.
     */
    public final void setBlendMode(int mode) {
        if (mode == this.blendMode) {
            return;
        }
        ((ph) getNativePaint()).e(mode);
        this.blendMode = (byte) mode;
    }

    /**
     * Null clears all brush and shader state and the paint's shader. A ts6 brush becomes a solid
     * color, with alpha applied by ltd.a, and is routed through setColor2. A dk6 brush installs
     * its shader, drops the cached color and applies alpha with skd.b. Any other brush type ends
     * in h.b().
     */
    public final void setBrush(ve0 newBrush, long size, float alpha) {
        if (newBrush == null) {
            this.shader = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
            return;
        }
        if (newBrush instanceof ts6) {
            setColor2(ltd.a(alpha, ((ts6) newBrush).a));
            return;
        }
        if (newBrush instanceof dk6) {
            ip6 currentSize = this.shaderSize;
            // Reuses the cached shader when the brush is equal and the size matches by ip6.a. A
            // new brush or a different size rebuilds it through cs6.b, unless the size is the
            // NaN-packed value; in that case any earlier shader stays cached and is installed
            // again.
            if (!Intrinsics.areEqual(this.brush, newBrush) || !(currentSize == null ? false : ip6.a(currentSize.a, size))) {
                // 9205357640488583168L packs NaN into both dimensions
                if (size != 9205357640488583168L) {
                    this.brush = newBrush;
                    this.shaderSize = new ip6(size);
                    this.shader = cs6.b(new oj(newBrush, size, (byte) 0));
                }
            }
            ((ph) getNativePaint()).i(this.shader != null ? (Shader) this.shader.getValue() : null);
            // Clearing the color keeps the color and shader paths exclusive, so a later setColor2
            // with the previous color is not skipped while a shader is drawing.
            this.color = null;
            skd.b(this, alpha);
            return;
        }
        h.b();
    }

    /**
     * Returns early when the value equals the cached color by sk7.a, or when it equals 16.
     * Otherwise it caches the value, sets the color converted by tvd.i, and clears the brush and
     * shader state so that the solid color is what draws.
     */
    public final void setColor2(long value) {
        x11 current = this.color;
        if (!((current == null ? true : !sk7.a(current.a, value)) && value != 16)) {
            return;
        }
        this.color = new x11(value);
        setColor(tvd.i(value));
        this.shader = null;
        this.brush = null;
        this.shaderSize = null;
        setShader(null);
    }

    /**
     * Ignores null or unchanged styles. The style is cached before the type checks, so a style
     * that ends in h.b() is still remembered. pk2.a selects fill. A ty6 calls m(1), passes its a
     * to l, sets its b as the stroke miter, passes its d to k and its c to j, and removes any path
     * effect.
     */
    public final void setDrawStyle(c52 drawStyle) {
        if (drawStyle == null || Intrinsics.areEqual(this.style, drawStyle)) {
            return;
        }
        this.style = drawStyle;
        if (drawStyle.equals(pk2.a)) {
            setStyle(Paint.Style.FILL);
            return;
        }
        if (drawStyle instanceof ty6) {
            ((ph) getNativePaint()).m(1);
            zb5 nativePaint = getNativePaint();
            float f = ((ty6) drawStyle).a;
            ((ph) nativePaint).l(f);
            zb5 nativePaint2 = getNativePaint();
            float f2 = ((ty6) drawStyle).b;
            Paint paint = ((ph) nativePaint2).a;
            paint.setStrokeMiter(f2);
            zb5 nativePaint3 = getNativePaint();
            int i = ((ty6) drawStyle).d;
            ((ph) nativePaint3).k(i);
            zb5 nativePaint4 = getNativePaint();
            int i2 = ((ty6) drawStyle).c;
            ((ph) nativePaint4).j(i2);
            ((ph) getNativePaint()).a.setPathEffect(null);
            return;
        }
        h.b();
    }

    /**
     * Ignores null or unchanged shadows, and fk6.d clears the shadow layer. Otherwise c is passed
     * as the radius and is raised from 0 to Float.MIN_VALUE, because Paint.setShadowLayer removes
     * the layer for a radius of 0. The offset packed in b is split, with the high 32 bits as the x
     * offset and the low 32 bits as the y offset, each read as float bits. The color a is
     * converted by tvd.i.
     */
    public final void setShadow(fk6 newShadow) {
        if (newShadow == null || Intrinsics.areEqual(this.shadow, newShadow)) {
            return;
        }
        this.shadow = newShadow;
        if (newShadow.equals(fk6.d)) {
            clearShadowLayer();
            return;
        }
        fk6 current = this.shadow;
        float f = current.c;
        if (f == 0.0f) {
            f = Float.MIN_VALUE;
        }
        setShadowLayer(f, Float.intBitsToFloat((int) (current.b >> 32)), Float.intBitsToFloat((int) (this.shadow.b & 4294967295L)), tvd.i(this.shadow.a));
    }

    /**
     * Flag value 1 in the decoration's a turns on underline and flag value 2 turns on
     * strike-through, since (a | n) == a holds only when those bits are already set. Example: a =
     * 3 turns both on, and a = 2 turns on only strike-through.
     */
    public final void setTextDecoration(r67 decoration) {
        if (decoration == null || Intrinsics.areEqual(this.textDecoration, decoration)) {
            return;
        }
        this.textDecoration = decoration;
        setUnderlineText((decoration.a | 1) == decoration.a);
        setStrikeThruText((this.textDecoration.a | 2) == this.textDecoration.a);
    }
}

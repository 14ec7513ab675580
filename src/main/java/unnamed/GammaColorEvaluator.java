/*
 * Blends two ARGB colours in linear light. RGB channels are decoded with a 2.2 gamma, mixed by the
 * fraction, and re-encoded.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class GammaColorEvaluator implements TypeEvaluator {
    public static Integer interpolateColor(float interpolation, Integer startColor, Integer endColor) {
        int startInt = startColor;
        float startA = (startInt >> 24 & 255) / 255.0f;
        float startR = (float) Math.pow(((startInt >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow((startInt >> 8 & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startInt & 255) / 255.0f, 2.2d);
        int endInt = endColor;
        float endA = (endInt >> 24 & 255) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow((endInt >> 8 & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endInt & 255) / 255.0f, 2.2d);
        // Alpha is mixed directly, while RGB are mixed in the linearized space.
        float a = startA + interpolation * (endA - startA);

        float r = startR + interpolation * (endR - startR);

        float g = startG + interpolation * (endG - startG);

        float b = startB + interpolation * (endB - startB);

        // 0.4545... is 1/2.2, which undoes the decode. Example: halfway from 0xFF000000 to
        // 0xFFFFFFFF, each linear channel is 0.5, and 0.5^(1/2.2) is about 0.730. Times 255 that
        // gives 186, so the result is 0xFFBABABA rather than the plain midpoint 0xFF808080.
        float r2 = (float) Math.pow(r, 0.45454545454545453d) * 255.0f;

        float g2 = (float) Math.pow(g, 0.45454545454545453d) * 255.0f;

        float b2 = 255.0f * ((float) Math.pow(b, 0.45454545454545453d));
        return Integer.valueOf(Math.round(b2) | (Math.round(a * 255.0f) << 24)
                | (Math.round(r2) << 16) | (Math.round(g2) << 8));
    }
}

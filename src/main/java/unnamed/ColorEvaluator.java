/*
 * Interpolates between two packed ARGB colors for animations: each RGB channel is scaled to 0..1,
 * raised to the power 2.2, blended linearly by fraction, then raised to 1/2.2 and scaled back to
 * 0..255, while alpha is blended directly without that curve.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class ColorEvaluator implements TypeEvaluator {
    // Blends two ARGB colors, mixing the RGB channels in linear (gamma 2.2) space
    public static Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        int start = startValue;
        float startAlpha = (start >> 24 & 0xff) / 255.0F;
        int end = endValue;
        float startRed = (float) Math.pow((start >> 16 & 0xff) / 255.0F, 2.2);
        float startGreen = (float) Math.pow((start >> 8 & 0xff) / 255.0F, 2.2);
        float startBlue = (float) Math.pow((start & 0xff) / 255.0F, 2.2);
        float endRed = (float) Math.pow((end >> 16 & 0xff) / 255.0F, 2.2);
        float endGreen = (float) Math.pow((end >> 8 & 0xff) / 255.0F, 2.2);
        float endBlue = (float) Math.pow((end & 0xff) / 255.0F, 2.2);
        float alpha = startAlpha + fraction * ((end >> 24 & 0xff) / 255.0F - startAlpha);
        float red = startRed + fraction * (endRed - startRed);
        float green = startGreen + fraction * (endGreen - startGreen);
        float blue = startBlue + fraction * (endBlue - startBlue);
        // The exponent is 1/2.2, undoing the earlier power: halfway between channels of 0 and 255
        // the blend is 0.5, which maps to about 0.73 and rounds to 186 rather than 128.
        float redOut = (float) Math.pow(red, 0.45454545454545453) * 255.0F;
        float greenOut = (float) Math.pow(green, 0.45454545454545453) * 255.0F;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453) * 255.0F;
        return Math.round(alpha * 255.0F) << 24 | Math.round(redOut) << 16 | Math.round(greenOut) << 8 | Math.round(blueOut);
    }
}

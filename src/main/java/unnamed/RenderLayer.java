/*
 * Interface for a graphics layer that exposes transform properties (scale, translation, rotation,
 * pivot and camera distance), shadow and outline settings, blending and compositing, and drawing,
 * clearing and releasing. Implementations hold all the state. The one default method,
 * isClipToOutline, returns true unless an implementation overrides it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface RenderLayer {
    s64 DEFAULT_INSTANCE = s64.K;

    float getAlpha();

    void setAlpha(float f);

    void setScaleX(float f);

    void setOutline(Outline outline, long j);

    void setRenderEffect(uc0 uc0VarInvoke);

    void setScaleY(float f);

    /**
     * The pivot arrives as one packed long rather than two floats.
     */
    void setPivotOffset(long j);

    void setTranslationX(float f);

    float getScaleX();

    float getScaleY();

    float getTranslationX();

    void setCompositingStrategy(int i);

    void setTranslationY(float f);

    float getTranslationY();

    float getShadowElevation();

    float getRotationX();

    n30 getLayerPaint();

    void setShadowElevation(float f);

    void setBlendMode(int i);

    void releaseLayer();

    void setLayerPosition(int i, long j, int i2);

    int getBlendMode();

    sp0 getOutlineProvider();

    float getRotationY();

    default boolean isClipToOutline() {
        return true;
    }

    float getRotationZ();

    long getLayerId();

    long getAmbientShadowColor();

    void setAmbientShadowColor(long j);

    void clearLayer();

    void setRotationX(float f);

    float getCameraDistance();

    void setLayerPaint(n30 paint);

    void setClipToOutline(boolean z);

    void drawLayer(ej1 ej1Var, ug3 ug3Var, rq2 rq2Var, u8 u8Var);

    void setSpotShadowColor(long j);

    Matrix getMatrix();

    void setRotationY(float f);

    void setRotationZ(float f);

    int getCompositingStrategy();

    void setCameraDistance(float f);
}

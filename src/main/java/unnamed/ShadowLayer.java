/*
 * Builds a drop shadow from five animated values: color, opacity, rotation, distance and blur
 * radius. Each value is created from the keys, registered on the layer, and listened to, so any
 * change is forwarded to animation.onValueChanged. buildShadow turns the current values into an
 * offset, a radius and an ARGB color. The shadow is then mapped through the parent matrix and the
 * inverse of the layer's own matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowLayer implements ValueListener {
   public Matrix shadowMatrix;
   public final AnimatedLayer animation;
   public final AnimatedLayer layer;
   public final ColorAnimation color;
   public final FloatAnimation opacity;
   public final FloatAnimation rotation;
   public final FloatAnimation distance;
   public final FloatAnimation blurRadius;

   public ShadowLayer(AnimatedLayer animation, AnimatedLayer layer, ViewModelLazy keys) {
      this.animation = animation;
      this.layer = layer;
      AnimationBase colorAnimation = ((ColorSource)keys.first).createAnimation();
      this.color = (ColorAnimation)colorAnimation;
      colorAnimation.addUpdateListener(this);
      layer.addAnimation(colorAnimation);
      this.opacity = ((FloatSource)keys.second).createAnimation();
      this.opacity.addUpdateListener(this);
      layer.addAnimation(this.opacity);
      this.rotation = ((FloatSource)keys.third).createAnimation();
      this.rotation.addUpdateListener(this);
      layer.addAnimation(this.rotation);
      this.distance = ((FloatSource)keys.fourth).createAnimation();
      this.distance.addUpdateListener(this);
      layer.addAnimation(this.distance);
      this.blurRadius = ((FloatSource)keys.fifth).createAnimation();
      this.blurRadius.addUpdateListener(this);
      layer.addAnimation(this.blurRadius);
   }

   @Override
   public final void onValueChanged() {
      this.animation.onValueChanged();
   }

   public final ShadowParams buildShadow(Matrix parentMatrix, int alpha) {
      // Rotation is in degrees (0.017453292 is pi/180). Example: 90 degrees with distance 10 gives
      // dx = sin(pi/2)*10 = 10 and dy = cos(3pi/2)*10 ≈ 0; 180 degrees gives dx ≈ 0 and dy =
      // cos(2pi)*10 = 10.
      float angle = this.rotation.getFloatValue() * 0.017453292F;
      float offset = (Float)this.distance.getValue();
      double radians = angle;
      float dx = (float)Math.sin(radians) * offset;
      float dy = (float)Math.cos(radians + Math.PI) * offset;
      float radius = (Float)this.blurRadius.getValue();
      int colorValue = (Integer)this.color.getValue();
      // The opacity is scaled by alpha/255 and rounded, e.g. opacity 200 with alpha 128 gives
      // round(200*128/255) = 100; the RGB channels come from the animated color.
      int argb = Color.argb(Math.round(((Float)this.opacity.getValue()).floatValue() * alpha / 255.0F), Color.red(colorValue),
            Color.green(colorValue), Color.blue(colorValue));
      ShadowParams shadow = new ShadowParams();
      shadow.radius = radius * 0.33F;
      shadow.dx = dx;
      shadow.dy = dy;
      shadow.color = argb;
      shadow.maskFilter = null;
      shadow.transform(parentMatrix);
      // The matrix is allocated on the first call and reused afterwards, being overwritten by the
      // inversion each time.
      if (this.shadowMatrix == null) {
         this.shadowMatrix = new Matrix();
      }

      this.layer.transform.getMatrix().invert(this.shadowMatrix);
      shadow.transform(this.shadowMatrix);
      return shadow;
   }

   /**
    * Only the opacity animation receives the listener, wrapped in a ShadowListener.
    */
   public final void addListener(AnimationListener listener) {
      ShadowListener wrapped = new ShadowListener(listener);
      this.opacity.setValueCallback(wrapped);
   }
}

package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

/**
 * Keeps the view visually in place while the IME inset animates. The callbacks run in the order
 * prepare, start, progress, end.
 */
public final class TranslationInsetsListener extends WindowInsetsAnimationCompat.Callback {
	
	public int initialScreenY;
	public final int[] locationBuffer = new int[2];
	public int targetOffset;
	public final View view;

	public TranslationInsetsListener(View view) {
	  super(0);
	  this.view = view;
	}
	
	@Override
	public void onEnd(WindowInsetsAnimationCompat animation) {
		// Clears the offset so the view rests at its laid-out position.
		view.setTranslationY(0.0F);
	}
	
    // Вызывается ДО начала смены состояния (например, до полного открытия клавы)
	@Override
	public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
		view.getLocationOnScreen(locationBuffer);
		int screenY = locationBuffer[1];
		// Example: at y=1500 before the change and y=900 after it, the offset is 600, which
		// visually puts the view back at 1500.
		targetOffset = initialScreenY - screenY;
		view.setTranslationY((float)targetOffset);
		return bounds;
	}
	
    // Сохраняем текущую позицию поля на экране как "базовую"
	@Override
	public void onPrepare(WindowInsetsAnimationCompat animation) {
		view.getLocationOnScreen(locationBuffer);
		initialScreenY = locationBuffer[1];
	}
	
	// Сам анимированно сдвигает поле что бы оно не пряталось за клавой
	@Override
	public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
	    for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) runningAnimations) {
	    	// 8 is the IME inset type mask
	    	if ((animation.getTypeMask() & 8) != 0) {
	    		float newY = AnimationUtils.lerp(targetOffset, 0, animation.getInterpolatedFraction());
	    		view.setTranslationY(newY);
	    		// Only the first running IME animation drives the translation.
	    		break;
	    	}
	    }
	    return insets;
	}
}

/*
 * Movement method for a TextView that tells a tap from a long press: touch down starts a countdown
 * timer, movement or cancel stops it, and release either reports a tap or is swallowed. On release
 * it first lets the platform link movement method handle clickable spans, and it calls the click
 * listener only when that delegate did not consume the event. Key, trackball and generic motion
 * events are never consumed.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LongPressLinkMovement implements MovementMethod {
   public final ClipTextClickListener clickListener;
   public final SpanClickListener linkHandler;
   public final MovementMethod delegate;
   public float downX;
   public float downY;
   public boolean longPressFired;
   public CountDownTimer pressTimer;

   public LongPressLinkMovement(ClipTextClickListener clickListener, SpanClickListener linkHandler) {
      super();
      this.clickListener = clickListener;
      this.linkHandler = linkHandler;
      MovementMethod delegate = LinkMovementMethod.getInstance();
      this.delegate = delegate;
   }

   @Override
   public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      int action = event.getAction();
      // Action 0 is ACTION_DOWN; any timer left from an earlier press is cancelled before a new
      // one starts, so only one countdown runs at a time.
      if (action == 0) {
         CountDownTimer countDownTimer = this.pressTimer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
         }

         this.downX = event.getX();
         this.downY = event.getY();
         System.currentTimeMillis();
         this.longPressFired = false;
         // Long-press detection runs on a timer started at touch down.
         this.pressTimer = new LongPressTimer(this, widget).start();
         return false;
      } else if (action != 1) {
         if (action != 2) {
            if (action == 3) {
               CountDownTimer timer = this.pressTimer;
               if (timer != null) {
                  timer.cancel();
                  return false;
               }
            }

            return false;
         } else {
            // Positions are compared exactly, with no tolerance: down at (10, 20) then a move to
            // (10, 20.5) already cancels the long press.
            if (event.getX() != this.downX || event.getY() != this.downY) {
               CountDownTimer timer = this.pressTimer;
               if (timer != null) {
                  timer.cancel();
               }
            }

            return false;
         }
      } else {
         CountDownTimer timer = this.pressTimer;
         if (timer != null) {
            timer.cancel();
         }

         // A release after the long press has fired is consumed, so no tap or link action follows.
         if (this.longPressFired) {
            return true;
         } else {
            // The delegate resolves clickable spans under the finger; when it does not handle the
            // release, the plain click listener runs instead.
            boolean handled = this.delegate.onTouchEvent(widget, buffer, event);
            if (!handled && !this.longPressFired) {
               this.clickListener.onClick(widget);
            }

            return handled;
         }
      }
   }

   @Override
   public boolean onTrackballEvent(TextView widget, Spannable buffer, MotionEvent event) {
      return false;
   }

   @Override
   public void initialize(TextView widget, Spannable text) {
   }

   @Override
   public void onTakeFocus(TextView widget, Spannable text, int direction) {
   }

   @Override
   public boolean canSelectArbitrarily() {
      return false;
   }

   @Override
   public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
      return false;
   }

   @Override
   public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
      return false;
   }

   @Override
   public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
      return false;
   }

   @Override
   public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
      return false;
   }
}

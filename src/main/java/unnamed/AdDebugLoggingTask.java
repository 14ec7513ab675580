/*
 * Runs one of two jobs picked by the constructor. Given a Context, it asks whether the ad ID is
 * faked for debug logging, logs any failure, and stores the answer in AdDebugState under its lock.
 * Given a BlurRequest, it looks up the cached bitmap by id and blurs it with RenderScript when the
 * settings allow. It then posts a drawable to the main handler. mode and data are fixed at
 * construction and only read by run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mode 0 refreshes the ad debug logging flag; mode 1 blurs a cached bitmap and posts the result.
 */
public final class AdDebugLoggingTask extends BaseTask {
  /**
   * 0 means data holds a Context and 1 means it holds a BlurRequest; run sends any value other
   * than 0 down the blur path.
   */
  public final int mode;
  public final Object data;

  public AdDebugLoggingTask(Context context) {
    super();

    this.mode = 0;
    data = context;
  }

  public AdDebugLoggingTask(BlurRequest blurRequest) {
    super();

    this.mode = 1;
    data = blurRequest;
  }


  @Override
  public final void run() {
    switch (mode) {
      case 0:
        boolean isAdIdFakeForDebug = false;
        Exception logWitness = null;

        try {
          if (false) throw (InitException) null;

          // If any of the caught exceptions is thrown, the flag stays false, so a failed query
          // still marks the state initialized, with debugging off.
          isAdIdFakeForDebug = AdIdHelper.isAdIdFakeForDebugLogging((Context) data);

        } catch (IOException | IllegalStateException e) {
          logWitness = e;

        } catch (ValidationException2 e) {
          logWitness = e;

        } catch (InitException e) {
          logWitness = e;
        }

        if (logWitness != null) {
          int logLevel = Logger3.level;
          String message = "Fail to get isAdIdFakeForDebugLogging";
          Logger3.logFailure(message, logWitness);
        }

        // Both fields change inside one lock block, so a reader holding the same lock never sees
        // initialized set with a stale flag.
        synchronized (AdDebugState.lock) {
          AdDebugState.initialized = true;
          AdDebugState.isFakeForDebug = isAdIdFakeForDebug;
        }

        // 38 is the length of the literal prefix appended next, so "true" gives a capacity of 42
        // and "false" one of 43.
        StringBuilder sb = new StringBuilder(
            String.valueOf(isAdIdFakeForDebug).length() + 38);

        sb.append("Update ad debug logging enablement as ").append(isAdIdFakeForDebug);
        String message2 = sb.toString();
        int logTag = Logger3.level;
        Logger3.logMessage(message2);
        return;
      default:
        BlurRequest blurRequest = (BlurRequest) data;
        final ImageCache cache = ServiceLocator.instance.imageCache;
        Integer bitmapId = blurRequest.config.blurSettings.bitmapId;
        Bitmap bitmap = (Bitmap) ((ConcurrentHashMap) cache.bitmaps).get(bitmapId);

        // When image is not cached, do nothing.
        if (bitmap == null) {
          return;
        }

        BlurSettings settings = blurRequest.config.blurSettings;
        boolean enabled = settings.enabled;
        float radius = settings.radius;
        Context context = blurRequest.context;

        BitmapDrawable drawable;
        // If blur isn't enabled or radius is out for range, then show the regular image
        if (!enabled || radius <= 0 || radius > 25) {
          drawable = new BitmapDrawable(context.getResources(), bitmap);

        } else {
          // Blur enabled, do the blur operation
          try {
            // Scaling to the source's own width and height keeps the blurred output the same size
            // as the cached image.
            Bitmap scaledBitmap =
                Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);

            // The output allocation is backed by this bitmap, and copyTo writes the blurred pixels
            // back into it.
            Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);

            RenderScript rs = RenderScript.create(context);

            // U8_4 is four unsigned bytes per pixel, matching the bitmap allocations below.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

            Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);

            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(blurredBitmap);

            drawable = new BitmapDrawable(context.getResources(), blurredBitmap);

          } catch (RuntimeException exception) {
            // Blur operation failed, show the regular image
            drawable = new BitmapDrawable(context.getResources(), bitmap);
          }

        }

        // Post the result to the UI handler
        UiHandler.mainHandler.post(new BlurResultRunnable(14, this, drawable));
        // The drawable is handed to the main thread; this task never touches views itself.
        return;
    }
  }
}

/*
 * Decodes, measures, scales and compresses bitmaps through Android's BitmapFactory and Bitmap
 * APIs. compressBelowLimit writes WebP into a temp file beside the output and moves it into place
 * only once it fits the byte limit, shrinking the bitmap to 80% per round when no quality fits.
 * scaleToMaxDimension caps the longer side, decodeClipboardImage subsamples by powers of two so
 * the decoded longer side stays at most 8192 pixels, and getImageSize reads bounds without
 * decoding pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageCompressor {

   public final BackupDirectory storage;
   public final Context appContext;

   /**
    * Keeps the application context taken from node rather than node itself.
    */
   public ImageCompressor(Context node) {
      BackupDirectory directory = new BackupDirectory(node);
      this.storage = directory;
      this.appContext = node.getApplicationContext();
   }

   /**
    * Writes the bitmap to the output file as WebP, lowering the quality step by step and then
    * shrinking the bitmap until the written file is at most max bytes.
    */
   public static void compressBelowLimit(Bitmap bitmap, File output, int initialQuality, long max) throws IOException {
      // true once bitmap is a scaled copy made here, which has to be recycled
      boolean ownsBitmap = false;
      try {
         while (true) {
            // qualities from initialQuality down in steps of 10, always ending with 45, without duplicates
            ArrayList<Integer> qualities = new ArrayList<>();
            // Example: initialQuality 90 gives 90, 80, 70, 60, 50, 45; 85 gives 85, 75, 65, 55,
            // 45; 40 skips the loop and tries only 45.
            for (int quality = initialQuality; quality > 45; quality -= 10) {
               qualities.add(Integer.valueOf(quality));
            }
            qualities.add(Integer.valueOf(45));
            // Kotlin's toSet keeps insertion order, so qualities are still tried from highest
            // down.
            Iterator iterator = kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toSet(qualities)).iterator();

            while (iterator.hasNext()) {
               int quality = ((Number) iterator.next()).intValue();
               // A fresh temp file per attempt in the output's own directory, so renameTo is a
               // move within one directory.
               File temp = File.createTempFile(output.getName() + "-", ".tmp", output.getParentFile());
               boolean fits;
               try {
                  FileOutputStream stream = new FileOutputStream(temp);
                  try {
                     // API 30 and later use WEBP_LOSSY; older releases only offer WEBP.
                     if (!bitmap.compress(Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY
                           : Bitmap.CompressFormat.WEBP, quality, stream)) {
                        throw new IllegalStateException("Could not compress bitmap to WebP");
                     }
                  } catch (Throwable e) {
                     // closeFinally closes the stream, attaching any close failure to e as
                     // suppressed, before e is rethrown.
                     kotlin.io.CloseableKt.closeFinally(stream, e);
                     throw e;
                  }
                  stream.close();
                  // Measured after close so every written byte counts toward the limit.
                  fits = temp.length() <= max;
                  // If rename fails, the temp file is copied over output with overwrite enabled
                  // and then deleted.
                  if (fits && !temp.renameTo(output)) {
                     kotlin.io.FilesKt.copyTo(temp, output, true, 8192);
                     temp.delete();
                  }
               } catch (Throwable e) {
                  // Any failure removes the temp file before propagating.
                  temp.delete();
                  throw e;
               }
               if (fits) {
                  return;
               }
               // Too large at this quality: discard and try the next lower one.
               temp.delete();
            }

            // Example: 1000x600 becomes 800x480 for the next round of qualities.
            int width = kotlin.math.MathKt.roundToInt(bitmap.getWidth() * 0.8F);
            if (width < 1) {
               width = 1;
            }
            int height = kotlin.math.MathKt.roundToInt(bitmap.getHeight() * 0.8F);
            if (height < 1) {
               height = 1;
            }
            // When rounding keeps the size, e.g. 2x2 gives round(1.6)=2 and 1x1 gives 1, no
            // smaller bitmap is possible, so it fails.
            if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
               throw new IOException("Could not compress image below " + max + " bytes");
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // Only copies made here are recycled; the caller's bitmap is never recycled.
            if (ownsBitmap) {
               bitmap.recycle();
            }
            bitmap = scaled;
            ownsBitmap = true;
         }
      } finally {
         // Recycles the last scaled copy on both success and failure.
         if (ownsBitmap) {
            bitmap.recycle();
         }
      }
   }

   public static kotlin.Pair<Integer, Integer> getImageSize(File file) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // decodeFile then fills only outWidth and outHeight, allocating no pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      return new kotlin.Pair<>(options.outWidth, options.outHeight);
   }

   /**
    * Returns the same bitmap when it already fits, otherwise a new scaled copy. Example: 4000x3000
    * with max 1000 gives factor 0.25 and 1000x750.
    */
   public static Bitmap scaleToMaxDimension(Bitmap bitmap, int max) {
      int dimension;
      int dx;
      int dy;
      float multi;
      Bitmap scaled;
      dimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
      if (dimension <= max) {
         return bitmap;
      } else {
         multi = (float) max / (float) dimension;
         dx = kotlin.math.MathKt.roundToInt((float) bitmap.getWidth() * multi);
         // Very thin images can round to zero, e.g. 10000x1 with max 1000 gives 0.1, so each side
         // is clamped to 1.
         if (dx < 1) {
            dx = 1;
         }

         dy = kotlin.math.MathKt.roundToInt((float) bitmap.getHeight() * multi);
         if (dy < 1) {
            dy = 1;
         }

         scaled = Bitmap.createScaledBitmap(bitmap, dx, dy, true);
         return scaled;
      }
   }

   public final Bitmap decodeClipboardImage(File input) {
      BitmapFactory.Options bounds;
      BitmapFactory.Options options;
      String path;
      int sampleSize = 1;
      bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      path = input.getAbsolutePath();
      BitmapFactory.decodeFile(path, bounds);
      // Non-positive bounds mean the bounds pass could not read an image.
      if (bounds.outWidth > 0 && bounds.outHeight > 0) {
         options = new BitmapFactory.Options();
         // Doubles sampleSize until the longer side divided by it is at most 8192; e.g. 20000
         // tries 1, 2, then stops at 4 (5000).
         for (int dim = Math.max(bounds.outWidth, bounds.outHeight); dim / sampleSize > 8192; sampleSize *= 2) {
         }

         options.inSampleSize = sampleSize;
         // Requests full 32-bit ARGB pixels.
         options.inPreferredConfig = Bitmap.Config.ARGB_8888;
         path = input.getAbsolutePath();
         Bitmap decoded = BitmapFactory.decodeFile(path, options);
         if (decoded != null) {
            return decoded;
         } else {
            Logger.warn("Could not decode clipboard image");
            return null;
         }
      } else {
         Logger.warn("Clipboard URI is not a decodable image");
         return null;
      }
   }
}

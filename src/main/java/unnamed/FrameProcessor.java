/*
 * Declares a frame-processing API whose calls pass state as long handle values rather than
 * objects. Setup methods return handles; start, stop and waitUntilIdle take a processor handle;
 * and the three process methods take an imager handle and return their results as byte arrays.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameProcessor {

  public long initialize(byte[] modelData, long delegateId, long modelParameters, long useStableId, long initCallback, long paramsCallback);

  public void start(long frameToMaskProcessorPtr);

  public boolean stop(long frameToMaskProcessorPtr);

  public void waitUntilIdle(long frameToMaskProcessorPtr);

  public void close(long aiImagerPtr, long cMaskPtr, long cMaskData, long cMaskWidth, long cMaskHeight);

  public long initializeFrameManager();

  public long initializeFrameBufferReleaseCallback(long closeCallbackPtr);

  public long initializeResultsCallback();

  public long initializeIsolationCallback();

  public byte[] process(long aiImagerPtr, long timestampMs, long posBufferPtr, byte[] assetManagerJ, int sizeS, int rotationIndexJ,
                        int outputImageRotation, int inferenceJ);

  public byte[] processBitmap(long aiImagerPtr, long byteBufferYPtr, Bitmap bitmap, int width, int height, int strideY,
                              int strideUV);

  public byte[] processYuvFrame(long aiImagerPtr, long byteBufferYPtr, ByteBuffer dstY, ByteBuffer dstU, ByteBuffer dstV, int offsetY,
                          int offsetX, int sizeX, int sizeY, int rotationIndex, int format);

  void release();
}

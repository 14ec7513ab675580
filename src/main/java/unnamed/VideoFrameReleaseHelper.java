/*
 * Decides, frame by frame, whether a decoded video frame is released now, released later, dropped,
 * skipped or handed to a sink, and computes its target release time. start records the start time
 * and sets up vsync sampling in the sw8 helper, using rw8 from API 33 and ow8 below that.
 * setSurface and setReleaseMode change the state that handleFrameRelease reads. handleFrameRelease
 * puts how early the frame is, in microseconds, into frameReleaseInfo.a and the snapped release
 * time in nanoseconds into .b, smoothing against earlier frames, then returns an int code from 0
 * to 5. setPlaybackSpeed scales that early time and is also passed to the helper.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class VideoFrameReleaseHelper {
  public boolean started;
  public long startTimeMs;
  public boolean hasSurface;
  public boolean droppedFrame;

  public final gv8 videoSink;
  public final sw8 frameTimingHelper;

  public int releaseMode;
  public long firstReleaseTimeUs;

  public float playbackSpeed;

  public j37 clock;

  public VideoFrameReleaseHelper(Context context, gv8 videoSink) {
    this.videoSink = videoSink;
    this.frameTimingHelper = new sw8(context);
    this.releaseMode = 0;
    // -9223372036854775807L, which is Long.MIN_VALUE + 1, marks an unset time; firstReleaseTimeUs
    // keeps this value until the first frame handled after start.
    this.firstReleaseTimeUs = -9223372036854775807L;
    this.playbackSpeed = 1.0F;
    this.clock = j37.K;
  }

  /**
   * An input of 0 stores mode 1, and an input of 1 stores mode 0. Any other input only caps the
   * current mode at 2, so 3 becomes 2 and 1 stays 1. frameTimingHelper.a() is called in every
   * case.
   */
  public final void setReleaseMode(int releaseMode) {
    switch (releaseMode) {
      case 0:
        this.releaseMode = 1;
        break;
      case 1:
        this.releaseMode = 0;
        break;
      default:
        this.releaseMode = Math.min(this.releaseMode, 2);
    }

    frameTimingHelper.a();
  }

  public final void start() {
    started = true;
    startTimeMs = qkb.u(SystemClock.elapsedRealtime());
    sw8 frameTimingHelper = this.frameTimingHelper;
    frameTimingHelper.c = true;
    frameTimingHelper.a();
    DisplayManager displayManager = (DisplayManager) frameTimingHelper.a.getSystemService("display");
    mw8 vsyncSampler = null;
    sampling:
    if (displayManager != null) {
      Choreographer choreographer;
      try {
        choreographer = Choreographer.getInstance();
      } catch (RuntimeException e) {
        y9d.g("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
        // When Choreographer.getInstance throws, the labeled break leaves vsyncSampler null, and
        // handleFrameRelease then skips vsync snapping.
        break sampling;
      }
      vsyncSampler = Build.VERSION.SDK_INT >= 33
          ? new rw8(choreographer, displayManager)
          : new ow8(choreographer, displayManager);
    }
    frameTimingHelper.b = vsyncSampler;
    if (vsyncSampler != null) {
      vsyncSampler.a();
    }
    frameTimingHelper.b(false);
  }

  public final void setSurface(Surface surface) {
    hasSurface = surface != null;
    droppedFrame = false;
    sw8 frameTimingHelper = this.frameTimingHelper;
    // The helper is changed only when the surface really differs: c() is called first, then the
    // new surface is stored, then b(true) is called.
    if (frameTimingHelper.d != surface) {
      frameTimingHelper.c();
      frameTimingHelper.d = surface;
      frameTimingHelper.b(true);
    }
    // Capping at 1 turns mode 2 or 3 into 1 and leaves 0 as it is.
    releaseMode = Math.min(releaseMode, 1);
  }

  public final boolean isReleaseAllowed(boolean impendingLastFrame) {
    // True only for the last frame, and then only when the mode is 3 or when a frame was dropped
    // while there was no surface.
    return impendingLastFrame
        && (releaseMode == 3
            || (droppedFrame && !hasSurface));
  }

  public final int handleFrameRelease(
      long presentationTimeUs,
      long positionUs,
      long elapsedRealtimeUs,
      long outputStreamStartPositionUs,
      boolean isDecodeOnlyFrame,
      boolean isLastFrame,
      long unadjustedFrameReleaseTimeNs,
      long lastIndex,
      ud2 frameReleaseInfo) {
    // Both outputs are reset first, so any early return leaves .b unset and no stale value from
    // the previous frame remains.
    frameReleaseInfo.a = -9223372036854775807L;
    frameReleaseInfo.b = -9223372036854775807L;
    if (started && firstReleaseTimeUs == -9223372036854775807L) {
      firstReleaseTimeUs = positionUs;
    }

    // The position gap is divided by speed, then reduced by qkb.u(elapsedRealtime) minus
    // elapsedRealtimeUs. For example, presentation 1,100,000 and position 1,000,000 at speed 2.0
    // give 50,000, and a difference of 10,000 lowers this to 40,000.
    long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / playbackSpeed);
    if (started) {
      earlyUs -= qkb.u(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
    }
    frameReleaseInfo.a = earlyUs;

    if (isDecodeOnlyFrame && !isLastFrame) {
      return 3;
    }
    // Without a surface, the sink gets the frame first (4). Otherwise, a started playback with a
    // lead under 30,000 returns 3, and anything else sets droppedFrame and returns 5.
    if (!hasSurface) {
      if (videoSink.v0(earlyUs, positionUs, isLastFrame, true)) {
        return 4;
      }
      if (started && frameReleaseInfo.a < 30000L) {
        return 3;
      }
      droppedFrame = true;
      return 5;
    }

    // Each mode can return 0 here before any timing is done; a break falls through to the timed
    // release below.
    switch (releaseMode) {
      case 0:
        if (started) {
          return 0;
        }
        break;
      case 1:
        return 0;
      case 2:
        if (positionUs >= outputStreamStartPositionUs) {
          return 0;
        }
        break;
      case 3:
        long elapsedSinceStartOfVideoMs = qkb.u(SystemClock.elapsedRealtime()) - startTimeMs;
        // Mode 3 returns 0 only after start, once the position has moved off the first one, with
        // the frame more than 30,000 late and more than 100,000 elapsed since start.
        if (started
            && firstReleaseTimeUs != -9223372036854775807L
            && firstReleaseTimeUs != positionUs
            && earlyUs < -30000L
            && elapsedSinceStartOfVideoMs > 100000L) {
          return 0;
        }
        break;
      default:
        lj5.g();
        return 0;
    }

    // The timed path runs only after start and once the position differs from the first release
    // position; otherwise the method returns 5.
    if (started && positionUs != firstReleaseTimeUs) {
      long systemTimeNs = System.nanoTime();
      sw8 frameTimingHelper = this.frameTimingHelper;
      long unadjustedFrameReleaseElapsedTimeNs = frameReleaseInfo.a * 1000L + systemTimeNs;

      // Smooth the release time against the timing of earlier frames.
      long lastPresentationTimeUs = frameTimingHelper.m;
      // On a new presentation time, the previous frame's index, release time and presentation time
      // become the anchor, and the pending offset j becomes the current offset i.
      if (presentationTimeUs != lastPresentationTimeUs) {
        frameTimingHelper.n = frameTimingHelper.k;
        frameTimingHelper.o = frameTimingHelper.l;
        frameTimingHelper.p = lastPresentationTimeUs;
        frameTimingHelper.i = frameTimingHelper.j;
      }
      long anchorIndex = frameTimingHelper.n;
      if (anchorIndex != -1L) {
        float speed;
        long elapsedSinceAnchorNs;
        if (unadjustedFrameReleaseTimeNs != -9223372036854775807L) {
          speed = frameTimingHelper.g;
          elapsedSinceAnchorNs = (lastIndex - anchorIndex) * unadjustedFrameReleaseTimeNs;
        } else {
          long elapsedSinceAnchorUs = presentationTimeUs - frameTimingHelper.p;
          speed = frameTimingHelper.g;
          elapsedSinceAnchorNs = elapsedSinceAnchorUs * 1000L;
        }
        // The anchor is extrapolated by frame count times the given frame duration, or else by the
        // presentation gap, then divided by speed g. For example, anchor o = 1,000,000,000 and a
        // 33,333 us gap at speed 1 give 1,033,333,000.
        long candidateReleaseTimeNs = frameTimingHelper.o + (long) (elapsedSinceAnchorNs / speed);
        // A candidate more than 20,000,000 ns (20 ms) off the raw target triggers a() and keeps
        // the raw target; a closer candidate replaces it.
        if (Math.abs(unadjustedFrameReleaseElapsedTimeNs - candidateReleaseTimeNs) > 20000000L) {
          frameTimingHelper.a();
        } else {
          unadjustedFrameReleaseElapsedTimeNs = candidateReleaseTimeNs;
        }
      }
      frameTimingHelper.k = lastIndex;
      frameTimingHelper.l = unadjustedFrameReleaseElapsedTimeNs;
      frameTimingHelper.m = presentationTimeUs;

      // Snap the release time to a vsync, releasing a little ahead of it.
      long adjustedReleaseTimeNs = unadjustedFrameReleaseElapsedTimeNs;
      mw8 vsyncSampler = frameTimingHelper.b;
      if (vsyncSampler != null) {
        long vsyncTimeNs = vsyncSampler.c;
        long vsyncDurationNs = frameTimingHelper.b.d;
        if (vsyncTimeNs != -9223372036854775807L && vsyncDurationNs != -9223372036854775807L) {
          // Division rounds toward zero. For example, vsync time 0, duration 16,000,000 and target
          // 40,000,000 give 32,000,000; since the target lies past that, previous becomes
          // 32,000,000 and next becomes 48,000,000.
          long nextVsyncNs =
              (adjustedReleaseTimeNs - vsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncTimeNs;
          long previousVsyncNs;
          if (adjustedReleaseTimeNs <= nextVsyncNs) {
            previousVsyncNs = nextVsyncNs - vsyncDurationNs;
          } else {
            previousVsyncNs = nextVsyncNs;
            nextVsyncNs += vsyncDurationNs;
          }
          long halfVsyncNs = vsyncDurationNs / 2L;
          long toNextNs = nextVsyncNs - adjustedReleaseTimeNs;
          long sincePreviousNs = adjustedReleaseTimeNs - previousVsyncNs;
          long distance = Math.abs(toNextNs - sincePreviousNs);
          long offsetNs;
          // Near the midpoint (distance under a quarter period), a plus or minus quarter offset is
          // picked once and kept through j. Between a quarter and a half, the offset is cleared;
          // farther out, the current offset carries over.
          if (distance < halfVsyncNs) {
            long quarterVsyncNs = vsyncDurationNs / 4L;
            if (distance < quarterVsyncNs) {
              offsetNs = frameTimingHelper.i;
              if (offsetNs == 0L) {
                if (toNextNs < sincePreviousNs) {
                  quarterVsyncNs = -quarterVsyncNs;
                }
                frameTimingHelper.j = quarterVsyncNs;
                offsetNs = quarterVsyncNs;
              } else {
                frameTimingHelper.j = offsetNs;
              }
            } else {
              offsetNs = 0L;
              frameTimingHelper.j = offsetNs;
            }
          } else {
            offsetNs = frameTimingHelper.i;
            frameTimingHelper.j = offsetNs;
          }
          // The chosen vsync has 80% of a period taken off. In the example, 8,000,000 plus a
          // 4,000,000 offset is at least 8,000,000, so the release is 32,000,000 minus 12,800,000,
          // which is 19,200,000.
          adjustedReleaseTimeNs =
              (toNextNs + offsetNs >= sincePreviousNs ? previousVsyncNs : nextVsyncNs)
                  - vsyncDurationNs * 80L / 100L;
        }
      }

      frameReleaseInfo.b = adjustedReleaseTimeNs;
      // earlyUs is recomputed from the snapped time, so the thresholds below test the adjusted
      // value.
      earlyUs = frameReleaseInfo.a = (adjustedReleaseTimeNs - systemTimeNs) / 1000L;

      if (videoSink.v0(earlyUs, positionUs, isLastFrame, false)) {
        return 4;
      }

      earlyUs = frameReleaseInfo.a;
      // More than 30,000 us late and not the last frame returns 2; up to 50,000 early returns 1;
      // anything earlier falls through to 5.
      if (earlyUs < -30000L && !isLastFrame) {
        return 2;
      }

      if (earlyUs <= 50000L) {
        return 1;
      }
    }

    return 5;
  }

  public final void setPlaybackSpeed(float playbackSpeed) {
    ajc.f(playbackSpeed > 0.0F);

    // An unchanged speed returns early, so the helper's b(false) runs only on a real change.
    if (playbackSpeed == this.playbackSpeed) {
      return;
    }
    this.playbackSpeed = playbackSpeed;
    sw8 frameTimingHelper = this.frameTimingHelper;
    frameTimingHelper.g = playbackSpeed;
    frameTimingHelper.b(false);
  }
}

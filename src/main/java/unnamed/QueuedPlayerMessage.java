/*
 * A message aimed at a MessageTarget that can be queued to the player's internal playback thread.
 * sendMessage may be called once; it posts this object to the internal handler while the player is
 * alive. Otherwise it warns and calls markProcessed, which wakes any thread waiting on this
 * object's monitor.
 */
package unnamed;

import android.os.Looper;

public final class QueuedPlayerMessage {
    public byte type;
    public Object payload;
    public boolean sent;
    public final PlaybackInternals playerInternal;
    public final MessageTarget target;
    public final Looper looper;

    public QueuedPlayerMessage(PlaybackInternals playbackInternals, MessageTarget messageTarget, Looper looper) {
        this.playerInternal = playbackInternals;
        this.target = messageTarget;
        this.looper = looper;
    }

    public final void sendMessage() {
        // A second send fails the state check, so one message object is never queued twice.
        Checks.checkState(!this.sent);
        this.sent = true;
        PlaybackInternals internals = this.playerInternal;
        // Posting is possible only while the player has not been released and its playback thread
        // is still running; otherwise the message would never be handled.
        if (!internals.released && internals.playbackLooper.getThread().isAlive()) {
            internals.handler.obtainMessage(14, this).sendToTarget();
            return;
        }
        Logs.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        // Marking the unsent message as processed wakes waiting threads so they do not block
        // forever.
        markProcessed(false);
    }

    /**
     * Synchronized because notifyAll requires holding this object's monitor; without it,
     * IllegalMonitorStateException would be thrown.
     */
    public final synchronized void markProcessed(boolean processed) {
        notifyAll();
    }
}

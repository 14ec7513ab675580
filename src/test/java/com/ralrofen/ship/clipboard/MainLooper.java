/*
 * Polls for results that come back to the main looper from other threads. Each round advances
 * Robolectric's paused main looper and its clock by 50 ms, running whatever became due, then
 * checks the condition. It then sleeps 20 ms of real time so background threads can make progress.
 */
package com.ralrofen.ship.clipboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits in tests for work that the app finishes on the main looper after background work. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 30 s of real time. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test rather than carrying on.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}

/*
 * Tracks per-key jobs for a BaseHandler in two LongObjectMaps keyed by ComposeUtils.keyIdOf.
 * onKeyDown finds a pending job for the key, cancels it if still active, removes the entry, and
 * runs the fallback action unless the job had already finished. onReset and onAbandon clear both
 * maps through cancelAllPending$ui_release. onKeyUp always returns false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler extends BaseHandler {
    public final LongObjectMap pressedKeys;
    public final LongObjectMap longPressKeys;

    public KeyEventHandler(Producer action, FailureArg failureArg) {
        super(failureArg, null, false, true, null, null, action);
        LongObjectMap empty = LongMaps.EMPTY;
        this.pressedKeys = new LongObjectMap();
        this.longPressKeys = new LongObjectMap();
    }

    @Override // unnamed.BaseHandler
    public final void onReset() {
        // onReset runs the base reset first and then drops all pending key state; onAbandon skips
        // the base call.
        super.onReset();
        cancelAllPending$ui_release();
    }

    @Override // unnamed.BaseHandler
    public final void onAbandon() {
        cancelAllPending$ui_release();
    }

    @Override // unnamed.BaseHandler
    public final boolean onKeyUp(KeyEvent keyEvent) {
        long id = ComposeUtils.keyIdOf(keyEvent);
        LongPressState longPressState = (LongPressState) this.longPressKeys.get(id);
        return false;
    }

    @Override // unnamed.BaseHandler
    public final void onKeyDown(KeyEvent keyEvent) {
        long id = ComposeUtils.keyIdOf(keyEvent);
        LongObjectMap longObjectMap = this.pressedKeys;
        boolean longPressFired = false;
        // An active job is cancelled and the fallback runs; a completed job sets longPressFired
        // and suppresses it. Either way the entry is removed, so the next press starts fresh.
        if (longObjectMap.get(id) != null) {
            CancellableJob cancellableJob = (CancellableJob) longObjectMap.get(id);
            if (cancellableJob != null) {
                if (cancellableJob.isActive()) {
                    cancellableJob.cancel(null);
                } else {
                    longPressFired = true;
                }
            }
            longObjectMap.remove(id);
        }
        // With no entry for the key, the fallback action always runs.
        if (!longPressFired) {
            this.fallbackAction.invoke();
        }
    }

    public final void cancelAllPending$ui_release() {
        LongObjectMap longObjectMap = this.pressedKeys;
        Object[] values = longObjectMap.values;
        long[] metadata = longObjectMap.metadata;
        // Metadata with fewer than two words makes lastGroup negative, and nothing is scanned.
        int lastGroup = metadata.length - 2;
        // Walk every occupied slot of the open-addressing table, eight slots per metadata word.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // The masked test equals the all-high-bits constant only when no byte in the word
                // marks a full slot, so such words are passed over.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for every word before lastGroup and 7 for lastGroup itself. For
                    // example, metadata of length 3 gives lastGroup 1, scanning 8 slots in word 0
                    // and 7 in word 1.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A byte below 128 marks a full slot, whose value sits at group*8+slot;
                        // group 1 slot 2 is values[10].
                        if ((255 & word) < 128) {
                            ((CancellableJob) values[(group << 3) + slot]).cancel(null);
                        }
                        // Moves the next slot's byte into the low position.
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        // Entries are removed only after the walk has cancelled each job.
        longObjectMap.clear();
        // The same slot walk runs over longPressKeys before it is cleared.
        LongObjectMap longObjectMap2 = this.longPressKeys;
        Object[] values2 = longObjectMap2.values;
        long[] metadata2 = longObjectMap2.metadata;
        int lastGroup2 = metadata2.length - 2;
        if (lastGroup2 >= 0) {
            int group2 = 0;
            while (true) {
                long word2 = metadata2[group2];
                if ((((~word2) << 7) & word2 & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                    for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                        if ((255 & word2) < 128) {
                            LongPressState longPressState = (LongPressState) values2[(group2 << 3) + slot2];
                            throw null;
                        }
                        word2 >>= 8;
                    }
                    if (slotCount2 != 8) {
                        break;
                    }
                }
                if (group2 == lastGroup2) {
                    break;
                } else {
                    group2++;
                }
            }
        }
        longObjectMap2.clear();
    }

    @Override // unnamed.BaseHandler
    public final void onUpdate(Scope scope) {
    }

    @Override // unnamed.BaseHandler
    public final HandlerResult createHandler() {
        KeyCallback keyCallback = new KeyCallback(this, 1);
        KeystrokeManager keystrokeManager = KeystrokeDefaults.manager;
        // Only the third argument is set: a KeyCallback bound to this handler.
        return new HandlerResult(null, null, keyCallback);
    }
}

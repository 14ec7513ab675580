/*
 * Immutable value holding a continuation's final result together with an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancel cause. The bitmask constructor and
 * copy let callers supply only some fields. In each, a set bit picks a default for the field it
 * covers: null in the constructor, or the source's existing value in copy. equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final gc0 cancelHandler;
    public final Object idempotentResume;
    public final gl2 onCancellation;
    public final Object result;

    public CompletedContinuation(Object obj, gc0 gc0Var, gl2 gl2Var, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = gc0Var;
        this.onCancellation = gl2Var;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Bits 2, 4 and 16 of i replace the handler, callback and cause with null, and
     * idempotentResume is always null here. Example: i = 6 keeps only result and th.
     */
    public CompletedContinuation(Object obj, gc0 gc0Var, gl2 gl2Var, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : gc0Var, (i & 4) != 0 ? null : gl2Var, (Object) null, (i & 16) != 0 ? null : th);
    }

    /**
     * Only the cancel handler and cause can change. Bit 2 of i keeps the source's handler and bit
     * 16 keeps its cause, while result, callback and token are always carried over. Example: i = 2
     * with a new th gives a copy that differs only in cancelCause.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, gc0 gc0Var, Throwable th, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            gc0Var = completedContinuation.cancelHandler;
        }
        gc0 cancelHandler = gc0Var;
        gl2 gl2Var = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, cancelHandler, gl2Var, obj2, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return CoroutineBuilders.k(this.result, completedContinuation.result) && CoroutineBuilders.k(this.cancelHandler, completedContinuation.cancelHandler) && CoroutineBuilders.k(this.onCancellation, completedContinuation.onCancellation) && CoroutineBuilders.k(this.idempotentResume, completedContinuation.idempotentResume) && CoroutineBuilders.k(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Standard 31-multiplier hash in which a null field contributes 0, consistent with the
        // field-by-field equals.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        gc0 gc0Var = this.cancelHandler;
        int iHashCode2 = (iHashCode + (gc0Var == null ? 0 : gc0Var.hashCode())) * 31;
        gl2 gl2Var = this.onCancellation;
        int iHashCode3 = (iHashCode2 + (gl2Var == null ? 0 : gl2Var.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode4 = (iHashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return iHashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation
                + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}

/*
 * Lets a suspended deserialize call on a serialization extension resume. It stores the awaited
 * result and re-enters deserialize with itself as the continuation.
 */
package unnamed;

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final KotlinxSerializationExtension owner;
    public Object result;
    public int label;

    public ResultContinuation(KotlinxSerializationExtension owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells deserialize that this is a resumption, so it
        // continues from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deserialize(null, null, null, this);
    }
}

/*
 * Suspend lambda that opens a resource by key from the store and runs the block on it. It then
 * passes the resource to p84.q, with the error on failure or null on success. The body contains no
 * suspension points, so it completes within a single invokeSuspend call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResourceUseLambda extends SuspendLambdaBase implements qk2 {
    public final qk2 block;
    public final String key;
    public final vr4 store;

    public ResourceUseLambda(vr4 vr4Var, String str, qk2 qk2Var, Continuation continuation) {
        super(1, continuation);
        this.store = vr4Var;
        this.key = str;
        this.block = qk2Var;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Continuation continuation) {
        return new ResourceUseLambda(this.store, this.key, this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation, then runs it with hv6.a
        // as its input.
        return ((ResourceUseLambda) create((Continuation) obj)).invokeSuspend(hv6.a);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        // fo2.J receives the incoming result before the resource is opened.
        fo2.J(obj);
        uj5 resource = this.store.b.a0(this.key);
        Object result;
        try {
            result = this.block.invoke(resource);
        } catch (Throwable e) {
            try {
                // Rethrowing inside the try makes the finally call p84.q with the error before the
                // exception leaves the method.
                throw e;
            } finally {
                p84.q(resource, e);
            }
        }
        p84.q(resource, null);
        return result;
    }
}

/*
 * Adapts a SendChannel to a FlowCollector. Each emitted value is sent on the channel, and emit
 * suspends whenever the send suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorDelegate
	implements kotlinx.coroutines.flow.FlowCollector
{
	public final kotlinx.coroutines.channels.SendChannel delegate;

	public FlowCollectorDelegate(kotlinx.coroutines.channels.SendChannel channel)
	{
		super();

		this.delegate = channel;
	}

	@Override
	public final Object emit(Object value, Continuation continuation)
	{
		Object result = this.delegate.send(value, continuation);

		Object coroutineSuspendedMarker = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

		// The suspension marker must be returned unchanged so the coroutine resumes emit later.
		// Any other result means the send has finished, and that is reported as Unit.
		if (result == coroutineSuspendedMarker)
        {
            return coroutineSuspendedMarker;
        }

		return kotlin.Unit.INSTANCE;
	}
}

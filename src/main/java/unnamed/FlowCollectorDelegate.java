package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorDelegate
	implements ValueCollector
{
	public final SendTarget delegate;

	public FlowCollectorDelegate(ProducerHandle channel)
	{
		super();

		this.delegate = channel;
	}

	@Override
	public final Object emit(Object value, Continuation continuation)
	{
		Object result = this.delegate.send(value, continuation);

		CoroutineSuspendedMarker coroutineSuspendedMarker = CoroutineSuspendedMarker.COROUTINE_SUSPENDED;

		// The suspension marker must pass through so the caller suspends. Any other result of send
		// is replaced by Unit.
		if (result == coroutineSuspendedMarker)
        {
            return coroutineSuspendedMarker;
        }

		return UnitResult.INSTANCE;
	}
}

// Stand-in for kotlinx-coroutines-reactive's Flow.asPublisher (not served): a publisher whose each subscriber
// collects the flow, one element per request, until it ends, fails or the subscription is cancelled.
@file:JvmName("ReactiveFlowKt")
package kotlinx.coroutines.reactive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlinx.coroutines.flow.Flow

fun <T : Any> Flow<T>.asPublisher(): Publisher<T> = Publisher { subscriber: Subscriber<in T> ->
    val demand = Channel<Long>(Channel.UNLIMITED)
    var job: Job? = null
    subscriber.onSubscribe(object : Subscription {
        override fun request(n: Long) {
            demand.trySend(n)
        }

        override fun cancel() {
            job?.cancel()
        }
    })
    job = CoroutineScope(Dispatchers.Default).launch {
        var credit = 0L
        try {
            collect { value ->
                if (credit == 0L) credit = demand.receive()
                credit--
                subscriber.onNext(value)
            }
            subscriber.onComplete()
        } catch (e: Throwable) {
            if (e !is kotlinx.coroutines.CancellationException) subscriber.onError(e)
        }
    }
}

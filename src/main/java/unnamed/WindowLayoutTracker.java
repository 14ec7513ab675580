/*
 * Shares one WindowLayoutComponent registration per Context among any number of callbacks.
 * addListener creates and registers a LayoutInfoConsumer for a context's first callback and adds
 * later callbacks to it. removeListener drops the callback and unregisters the consumer once its
 * last callback is gone. Both maps are read and changed only while lock is held.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutTracker extends WindowBackendBase {
	public final ReentrantLock lock = new ReentrantLock();
	public final LinkedHashMap<Context, LayoutInfoConsumer> contextToConsumer = new LinkedHashMap<>();
	/**
	 * Reverse index that lets removeListener find a callback's context; adding the same callback
	 * again overwrites its entry.
	 */
	public final LinkedHashMap<LayoutCallback, Context> listenerToContext = new LinkedHashMap<>();

	public WindowLayoutTracker(WindowLayoutComponent windowLayoutComponent, TypedWrapper wrapper) {
		super(windowLayoutComponent, wrapper);
	}

	@Override
	public final void addListener(Context context, LayoutExecutor executor, LayoutCallback listener) {
		lock.lock();
		try {
			LayoutInfoConsumer consumer = contextToConsumer.get(context);
			if (consumer != null) {
				consumer.addListener(listener);
				listenerToContext.put(listener, context);
			} else {
				LayoutInfoConsumer newConsumer = new LayoutInfoConsumer(context);
				contextToConsumer.put(context, newConsumer);
				listenerToContext.put(listener, context);
				newConsumer.addListener(listener);
				component.addWindowLayoutInfoListener(context, (Consumer) newConsumer);
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final void removeListener(LayoutCallback listener) {
		lock.lock();
		try {
			Context context = listenerToContext.get(listener);
			// An unknown callback finds no context, so the call does nothing.
			if (context != null) {
				LayoutInfoConsumer consumer = contextToConsumer.get(context);
				if (consumer != null) {
					ReentrantLock consumerLock = consumer.lock;
					consumerLock.lock();
					try {
						consumer.listeners.remove(listener);
					} finally {
						consumerLock.unlock();
					}
					listenerToContext.remove(listener);
					if (consumer.listeners.isEmpty()) {
						contextToConsumer.remove(context);
						component.removeWindowLayoutInfoListener((Consumer) consumer);
					}
				}
			}
		} finally {
			lock.unlock();
		}
	}
}

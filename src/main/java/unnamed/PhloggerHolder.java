/*
 * Builds one static logger when the class loads. If no backend configuration is set yet, it
 * creates a deferred backend, gives it a provisional delegate chosen by static flags, and queues
 * it to receive a configured delegate later. If a configuration already exists, it builds a
 * configured backend directly.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class PhloggerHolder {
  public static final LogFacade LOGGER;

  static {
    AtomicReference atomicReference = DeferredBackend.CONFIG;
    Object current = atomicReference.get();
    String className = "Phlogger";
    LoggerBackend backend;
    if (current == null) {
      // Scans the name from its end. A '$' found before any '.' turns every '$' into '.', while a
      // '.' or no match leaves the name unchanged. "Phlogger" contains neither character, so
      // className stays "Phlogger".
      for (int i = "Phlogger".length() - 1; i >= 0; i--) {
        char cCharAt = "Phlogger".charAt(i);
        if (cCharAt == '$') {
          className = "Phlogger".replace('$', '.');
          break;
        }
        if (cCharAt == '.') {
          break;
        }
      }
      DeferredBackend deferred = new DeferredBackend(className, (byte) 12);
      backend = deferred;
      // Either system flag selects the system backend. Otherwise the delegate is an OFF-level
      // backend or null, depending on silentUntilConfigured.
      if (!DeferredBackend.useSystemBackend && !DeferredBackend.useSystemBackendFallback) {
        if (DeferredBackend.silentUntilConfigured) {
          BackendConfig defaults = SimpleBackend.DEFAULTS;
          Set tags = defaults.tags;
          MetadataSink sink = defaults.sink;
          deferred.delegate = new SimpleBackend(className, Level.OFF, tags, sink);
        } else {
          deferred.delegate = null;
        }
      } else {
        deferred.delegate = new SystemBackend(className);
      }
      ConcurrentLinkedQueue pending = PendingBackends.QUEUE;
      pending.offer(backend);
      // Backends queued before configuration get their real delegate once it is set
      if (atomicReference.get() != null) {
        while (true) {
          DeferredBackend next = (DeferredBackend) pending.poll();
          if (next == null) {
            break;
          }
          BackendConfig config = (BackendConfig) atomicReference.get();
          next.delegate = new SimpleBackend((String) next.name, config.level, config.tags, config.sink);
        }
        DeferredBackend.onConfigured();
      }
    } else {
      BackendConfig config = (BackendConfig) atomicReference.get();
      backend = new SimpleBackend("Phlogger", config.level, config.tags, config.sink);
    }
    LOGGER = new LogFacade(backend, (byte) 2);
  }
}

/*
 * Chooses the process-wide context storage once at class load: it reflectively constructs the
 * named override class when it exists, or otherwise falls back to ThreadContextStorage and logs
 * the missing class at FINE. Any other construction failure goes to Failures.fail.
 */
package unnamed;

import java.util.logging.Level;

public abstract class ContextStorage {

	public static final ContextStore STORAGE;
	static {
		Throwable error = null;
		ContextStore tmpStorage;
		try {
			tmpStorage = Class.forName("io.grpc.override.ContextStorageOverride").asSubclass(ContextStore.class).getConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			error = e;
			tmpStorage = new ThreadContextStorage();
		} catch (Exception e) {
			Failures.fail("Storage override failed to initialize", e);
			throw null;
		}
		STORAGE = tmpStorage;
		if (null != error) {
			ContextLogging.logger.log(Level.FINE, "Storage override doesn't exist. Using default", error);
		}
	};
}

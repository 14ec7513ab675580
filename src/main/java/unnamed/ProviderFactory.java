/*
 * Provider whose get builds a new object on every call; the type byte picks the recipe, and
 * source, first and second are read differently for each type. Type 0 builds a TypeSpan over the
 * ping repository, gated by the environment's enabled flag, and registers a listener with the
 * battery repository. Type 1 builds an AppReporter. Any other type combines three StateSources
 * into a CombinedState.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderFactory implements Provider4 {
	public final byte type;
	public final Object source;
	public final Provider4 first;
	public final Provider4 second;
	
	public ProviderFactory(Object source, Provider4 first, Provider4 second, byte type)
	{
		this.type = type;
		this.source = source;
		this.first = first;
		this.second = second;
	}

	@Override
	public Object get()
	{
		byte type = this.type;
		Provider4 second = this.second;
		Provider4 first = this.first;
		Object source = this.source;
		switch (type) {
			case 0:
			  InstanceHolder holder = (InstanceHolder) source;
			  PingRepository pingRepo = (PingRepository) ((PingProvider) first).get();
			  BatteryRepository batteryRepo = (BatteryRepository) ((BatteryProvider) second).get();
			  
			  Object noValue = TypeSpan.NO_VALUE;
			  AppEnvironment environment = (AppEnvironment) holder.instance;
			  TypeSpan result = new TypeSpan((byte) 13);
			  result.upstream = pingRepo;
			  boolean enabled = environment.isEnabled();
			  // The emit gate takes isEnabled at construction time; later changes to the
			  // environment do not reach it here.
			  result.mayEmit = new AtomicBoolean(enabled);
			  final ListenerAdapter emitFun = new ListenerAdapter((byte) 14);
			  ObservableRepository repository = (ObservableRepository) batteryRepo;
			  // A new ListenerAdapter is registered on every get call with type 0.
			  repository.register(repository.listeners, emitFun);
			  return result;
			case 1:
			  AppInfo appInfo = (AppInfo)((Provider4)source).get();
		      Application application = (Application)first.get();
			  CrashReporter crashReporter = (CrashReporter)((CrashReporterProvider)second).get();
			  return new AppReporter(appInfo, application, crashReporter);
		    // Covers every type other than 0 and 1, not only 2.
		    default:
		    	StateSource a1 = (StateSource)((Provider4)source).get();
		    	StateSource a2 = (StateSource)first.get();
		    	StateSource a3 = (StateSource)second.get();
		    	return new CombinedState(a1, a2, a3);
		}
	}
}

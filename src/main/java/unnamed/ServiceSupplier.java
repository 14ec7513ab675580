/*
 * Supplier that uses the type byte to build one context-bound object from the ContextProvider.
 * Cases run from 0 to 28, with default covering every other value. Most cases return a new
 * instance on each call. Case 2 returns the application info, case 13 the package name, case 8 the
 * instance from LiteSdkConnector.getInstance, and case 4 a loaded optional signal or null. Many
 * cases pass the shared SchedulerRegistry.background scheduler through NullChecks.checkNotNull
 * first. Cases 3, 15 and 22 and the default case call the helper methods below.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.RemoteException;

public final class ServiceSupplier implements ServiceSupplierBase {
  /**
   * Fixed at construction, so each instance always supplies the same kind of object.
   */
  public final byte type;
  public final ContextProvider contextProvider;

  public ServiceSupplier(ContextProvider contextProvider,byte type) {
    this.type = type;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Object get() {
	  byte bType = this.type;
	  ContextProvider provider = this.contextProvider;
	  switch (bType) {
	  	case 0:
	  		return new ContextProbe(provider.getContext());
	  	case 1:
	  		return new ContextInspector(provider.getContext());
	  	case 2:
	  		ApplicationInfo applicationInfo = provider.getContext().getApplicationInfo();
	  		NullChecks.checkNotNull(applicationInfo);
	  		return applicationInfo;
	  	case 3:
	  		return getLiteSdkVersion();
	  	case 4:
	  		Context context = provider.getContext();
		    FlagKey key = FeatureFlags.OPTIONAL_SIGNAL_ENABLED;
		    
	    	// When the flag is off, null is supplied instead of a loader result.
	    	if (((Boolean) FlagRegistry.INSTANCE.values.get(key)).booleanValue()) {
		    	return OptionalSignalLoader.load(context);
		    }
		    
		    return null;
	  	case 5:
	  		// The StoreHandle comes from the secondary LazySupplier of the TaggedHolder for this
	  		// context.
	  		StoreHandle holder = (StoreHandle) ((LazySupplier) TaggedHolder.getInstance(provider.getContext()).secondary).get();
	  		TaskScheduler scheduler = TaskScheduler.INSTANCE;
	  		return new ScheduledStoreTask(scheduler, holder, (byte) 29);
	  	case 6:
	            Context context2 = provider.getContext();
	            // The Looper comes from RuntimeServices' threads, not from the calling thread.
	            Looper looper = RuntimeServices.INSTANCE.threads.getLooper();
	            return new LooperContextClient(context2, looper);
	  	case 7:
	        	return new ContextMonitor(provider.getContext());
	  	case 8:
	            return LiteSdkConnector.getInstance(provider.getContext());
	        
	  	case 9:
	            return new ContextScanner(provider.getContext());
	        
	  	case 10:
	            return new ContextSampler(provider.getContext());
	        
	  	case 11:
	            return new ContextTracker(provider.getContext());
	   
	  	case 12:
	            return new ContextReader(provider.getContext());
	        
	  	case 13:
	            String packageName = provider.getContext().getPackageName();
	            NullChecks.checkNotNull(packageName);
	            return packageName;
	        
	  	case 14:
	            Context context3 = provider.getContext();
	    	  	BackgroundScheduler scheduler2 = SchedulerRegistry.background;
	            NullChecks.checkNotNull(scheduler2);	 
	        	return new ExecutorContextTask(context3, scheduler2, (byte) 1);
	        
	  	case 15:
	        	return createRequestConfig();
	  	
	  	case 16:
	            return new ContextCollector(provider.getContext());
	        
	  	case 17:
	  		Context context4 = provider.getContext();
             BackgroundScheduler scheduler3 = SchedulerRegistry.background;
             	NullChecks.checkNotNull(scheduler3);	 
		    return new ExecutorContextReader(context4, scheduler3);	 
	        
	  	case 18:
	            return new ContextObserver(provider.getContext());
	        
	  	case 19:
	            return new ContextFlagReader(provider.getContext(), false);
	   
	  	case 20:
	        	return new ContextVariantReader(provider.getContext(), (byte) 0);
	        
	  	case 21:
	  		BackgroundScheduler scheduler4 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler4);
       		// ExecutorContextSignal is built with two argument orders. Scheduler first: type 0
       		// here, 1 in createSessionCache, 3, 4 and 6 in createPrimeService. Context first:
       		// types 2 and 5.
       		return new ExecutorContextSignal(scheduler4, provider.getContext(), (byte) 0);
	        
	  	case 22:
	  		return createSessionCache();
	  	case 23:
	    		BackgroundScheduler scheduler5 = SchedulerRegistry.background;
	    		NullChecks.checkNotNull(scheduler5);
	    		return new ExecutorContextMonitor(provider.getContext(), scheduler5);
	  	case 24:
	  		Context context5 = provider.getContext();
	  		BackgroundScheduler scheduler6 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler6);
	            return new ExecutorContextSignal(context5, scheduler6, (byte) 2);
	        
	  	case 25:
	  		BackgroundScheduler scheduler7 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler7);
	            return new ExecutorContextSignal(scheduler7, provider.getContext(), (byte) 3);
	        
	  	case 26:
	  		BackgroundScheduler scheduler8 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler8);
	            return new ExecutorContextScanner(provider.getContext(), scheduler8);
	        
	  	case 27:
	  		BackgroundScheduler scheduler9 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler9);
	            return new ExecutorContextSignal(scheduler9, provider.getContext(), (byte) 4);
	        
	  	case 28:
	  		Context context6 = provider.getContext();
	  		BackgroundScheduler scheduler10 = SchedulerRegistry.background;
	  		NullChecks.checkNotNull(scheduler10);
	            return new ExecutorContextSignal(context6, scheduler10, (byte) 5);
	        
	  	// Reached for 29 and above and for negative type values.
	  	default:
	          	return createPrimeService();
	        
	  }
  };

  /**
   * Returns null when the connector has no service, when the remote call throws RemoteException,
   * or when it yields no version info.
   */
  public final String getLiteSdkVersion() {
    final LiteSdkService liteSdk = (LiteSdkService) LiteSdkConnector.getInstance(contextProvider.getContext()).service;
    LiteSdkVersionInfo version = null;
    try {
      if (liteSdk != null) {
        version = liteSdk.getLiteSdkVersion();
      }
    } catch (RemoteException e) {
      
    }
    return version != null ? version.version : null;
  }
  
  /**
   * config is passed to ServiceClient in two argument slots with type 2, then the client is stored
   * back on config, so the two refer to each other. mode is set to 1 before the client sees it.
   */
  public final RequestConfig createRequestConfig() {
	  Context context = this.contextProvider.getContext();
 	
 	 	RequestConfig config = new RequestConfig();
 	 	config.mode = 1;
        Looper looper = RuntimeServices.INSTANCE.threads.getLooper();  
        ServiceClient callbacks = new ServiceClient(context, looper, config, config, (byte) 2);
 	 	config.callbacks = callbacks;
 	 	return config;
  }
  
  /**
   * Supplies type 22 through the scheduler-first ExecutorContextSignal constructor with type 1.
   */
  public final ExecutorContextSignal createSessionCache() {
	     BackgroundScheduler scheduler = SchedulerRegistry.background;
	     NullChecks.checkNotNull(scheduler);	    
	     return new ExecutorContextSignal(scheduler, this.contextProvider.getContext(), (byte)1);
	  }
  
  /**
   * Used for every unmatched type; builds a scheduler-first ExecutorContextSignal with type 6.
   */
  public final ExecutorContextSignal createPrimeService() {
 	 BackgroundScheduler scheduler = SchedulerRegistry.background;
      NullChecks.checkNotNull(scheduler);
      return new ExecutorContextSignal(scheduler, this.contextProvider.getContext(),(byte) 6);
  }
}

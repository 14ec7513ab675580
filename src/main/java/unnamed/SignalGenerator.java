/*
 * Builds app settings from flag values, shares one process-wide signal client and starts that
 * client's sources once. The public methods then pass signal requests, touches and stack traces to
 * the client. The constructor reads the flags, assembles the nested density and quality configs
 * into the app settings, creates the client under a lock only if none exists, and sets the
 * initializer's ready future if it is unset. getViewSignals waits on that future, within a time
 * limit, before it gathers view signals.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalGenerator implements SignalProvider {

  /**
   * Holds the process-wide client, which every instance of this class shares once it exists.
   */
  public final SignalClient signalManager;
  /**
   * Holds the context captured at construction; simulateClick uses it to convert coordinates to
   * pixels.
   */
  public final Context context;

  public SignalGenerator(Context context, ClientInfo config) {
    this.context = context;
    int backoffType;
    // Flag mode 1 maps to backoff type 2 and mode 3 maps to 4. Mode 2 and any other value map to
    // 3; for example, a mode of 7 gives 3.
    switch (((Integer) FlagRegistry.INSTANCE.store.get(Flags.BACKOFF_MODE)).intValue()) {
      case 1:
        backoffType = 2;
        break;
      case 2:
      default:
        backoffType = 3;
        break;
      case 3:
        backoffType = 4;
        break;
    }
    ProtoBuilder densityConfigBuilder = DensityConfig.newBuilder();
    densityConfigBuilder.copyOnWrite();
    ((DensityConfig) densityConfigBuilder.instance).setScale(
        ((Float) FlagRegistry.INSTANCE.store.get(Flags.DENSITY_SCALE)).floatValue());
    DensityConfig densityConfigProto = (DensityConfig) densityConfigBuilder.build();
    ProtoBuilder qualityConfigBuilder = QualityConfig.newBuilder();
    qualityConfigBuilder.copyOnWrite();
    ((QualityConfig) qualityConfigBuilder.instance).setEnabled(
        ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.QUALITY_ENABLED)).booleanValue());
    qualityConfigBuilder.copyOnWrite();
    ((QualityConfig) qualityConfigBuilder.instance).setInterval(
        ((Long) FlagRegistry.INSTANCE.store.get(Flags.QUALITY_INTERVAL)).longValue());
    QualityConfig qualityConfigProto = (QualityConfig) qualityConfigBuilder.build();
    ProtoBuilder appSettingsBuilder = AppSettings.newBuilder();
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setBackoffType(backoffType);
    String str = config.appId;
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setAppId(str);
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setDefaultMode();
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setCollectExtras(
        ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.COLLECT_EXTRAS)).booleanValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setCollectTouches(
        ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.COLLECT_TOUCHES)).booleanValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setCollectViews(
        ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.COLLECT_VIEWS)).booleanValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setUnlimited(
        ((Integer) FlagRegistry.INSTANCE.store.get(Flags.EVENT_LIMIT)).intValue() == -1);
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setMaxEvents(
        ((Integer) FlagRegistry.INSTANCE.store.get(Flags.MAX_EVENTS)).intValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setTimeoutMs(
        ((Long) FlagRegistry.INSTANCE.store.get(Flags.TIMEOUT_MS)).longValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setMinEvents(
        ((Integer) FlagRegistry.INSTANCE.store.get(Flags.MIN_EVENTS)).intValue());
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setDensityConfig(densityConfigProto);
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setQualityConfig(qualityConfigProto);
    appSettingsBuilder.copyOnWrite();
    ((AppSettings) appSettingsBuilder.instance).setAsyncInit(
        ((Boolean) FlagRegistry.INSTANCE.store.get(Flags.ASYNC_INIT)).booleanValue());
    AppSettings appSettingsProto = (AppSettings) appSettingsBuilder.build();
    TimeProvider clock = ClockHolder.DEFAULT;
    SignalClient client;
    // Shared client, created once per process
    synchronized (SignalClient.LOCK) {
      client = SignalClient.instance;
      // The settings take effect only when this constructor creates the client. Later instances
      // reuse the first client, and the settings they just built are dropped.
      if (client == null) {
        client = new SignalClient(context, clock, appSettingsProto);
        SignalClient.instance = client;
      }
    }
    this.signalManager = client;
    TaskInitializer initializer = ((SignalEngine) this.signalManager.engine).initializer;
    // Initialization runs at most once per initializer, because readyFuture is checked for null
    // under the initializer's lock and later constructors skip the block.
    synchronized (initializer) {
      if (initializer.readyFuture == null) {
        Set sources = (Set) initializer.sources.get();
        ArrayList list = new ArrayList<>(sources.size());
        for (SignalSource source : (Set<SignalSource>) sources) {
          // Collects each source's initialize result, then combines them into one future that is
          // transformed on the initializer's executor to become the ready future.
          list.add(source.initialize());
        }
        EventLogger logger = (EventLogger) initializer.loggerSupplier.get();
        AllAsListFuture combined = new AllAsListFuture(ImmutableLists.copyOf(list), true);
        ExecutorService executor = initializer.executor;
        ChainedFuture future = FutureUtils.transform(combined, Mappers.IGNORE, executor);
        logger.logFuture(2, future);
        initializer.readyFuture = future;
        // Startup sources are initialized after the ready future is stored, and their results are
        // neither kept nor waited on.
        for (SignalSource source : (Set<SignalSource>) initializer.startupSources.get()) {
          source.initialize();
        }
        if (initializer.readyFuture == null) {
          throw null;
        }
      }
    }
  }

  @Override
  public final String getClickSignalsForActivity(Context context, String str, View view, Activity activity) {
    // The activity argument is ignored; click signals come only from the context, the string and
    // the view.
    return this.signalManager.getClickSignals(context, str, view);
  }

  @Override
  public final String getSignals(Context context) {
    return this.signalManager.getSignals(context);
  }

  @Override
  public final String getRequestSignals(Context context) {
    return this.signalManager.getSignals(context);
  }

  @Override
  public final String getClickSignals(Context context, String str, View view) {
    return this.signalManager.getClickSignals(context, str, view);
  }

  @Override
  public final String getViewSignals(Context context, View view, Activity activity) {
    // The view task is chained onto the ready future with a direct executor, so it runs in
    // whichever thread completes that future. The wait for its result is limited to
    // engine.timeoutMs.
    SignalEngine engine = (SignalEngine) this.signalManager.engine;
    SignalSession session = engine.session;
    EventLogger logger = engine.logger;
    TimerEvent timer = logger.startTimer(4);
    String result;
    try {
      // The timer is created before the try and started inside it, so the finally block ends it
      // and finishes the session whatever the outcome.
      timer.start();
      TaskInitializer initializer = engine.initializer;
      ChainedFuture readyFuture;
      synchronized (initializer) {
        readyFuture = initializer.readyFuture;
        if (readyFuture == null) {
          throw null;
        }
      }
      result = (String) FutureUtils.transformAsync(readyFuture,
          new SignalTask(engine, context, view, activity, (byte) 7), DirectExecutor.INSTANCE)
          .get(engine.timeoutMs, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      // A timeout logs an event and returns the fixed string "17" instead of throwing.
      logger.logEvent(57);
      result = "17";
    } catch (ExecutionException e) {
      // The timer records the underlying cause when there is one and the wrapper otherwise; the
      // caller gets "3".
      Throwable cause = e.getCause();
      timer.fail(cause != null ? cause : e);
      result = "3";
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see it, then returns an empty string.
      Thread.currentThread().interrupt();
      timer.fail(e);
      result = "";
    } catch (Throwable e) {
      // Any other failure is recorded on the timer and rethrown after the finally block runs.
      timer.fail(e);
      throw e;
    } finally {
      timer.end();
      session.finish();
    }
    return result;
  }

  @Override
  public final void simulateClick(int i, int i2, int i3) {
    DisplayUtils displayUtils = ClientSingletons.INSTANCE.displayUtils;
    Context cachedContext = this.context;
    float xCoordinate = DisplayUtils.dpToPx(cachedContext, i);
    float yCoordinate = DisplayUtils.toPx(cachedContext.getResources().getDisplayMetrics(), i2);
    // The third argument becomes the event time of all three events, while the down time stays 0.
    long time = i3;

    // Action 0 is ACTION_DOWN, and the 2 and 1 below are ACTION_MOVE and ACTION_UP, so the client
    // sees a down, move and up sequence at one point.
    MotionEvent touchEvent1 =
        MotionEvent.obtain(0L, time, 0, xCoordinate, yCoordinate, 0);
    this.signalManager.onTouch(touchEvent1);
    // Each event is recycled right after the client handles it, so it must not be used after
    // onTouch returns.
    touchEvent1.recycle();

    MotionEvent touchEvent2 = MotionEvent.obtain(0L, time,
        2,
        DisplayUtils.toPx(cachedContext.getResources().getDisplayMetrics(), i),
        DisplayUtils.toPx(cachedContext.getResources().getDisplayMetrics(), i2), 0);
    this.signalManager.onTouch(touchEvent2);
    touchEvent2.recycle();

    MotionEvent touchEvent3 = MotionEvent.obtain(0L, time,
        1,
        DisplayUtils.toPx(cachedContext.getResources().getDisplayMetrics(), i),
        DisplayUtils.toPx(cachedContext.getResources().getDisplayMetrics(), i2), 0);
    this.signalManager.onTouch(touchEvent3);
    touchEvent3.recycle();
  }

  @Override
  public final void recordTouchEvent(MotionEvent motionEvent) {
    if (motionEvent == null) {
      return;
    }
    this.signalManager.onTouch(motionEvent);
  }

  @Override
  public final void registerView(View view) {}

  @Override
  public final void setStackTrace(StackTraceElement[] stackTrace) {
    SignalClient util = this.signalManager;
    List list = Arrays.asList(stackTrace);
    StackTraceStore store = ((SignalEngine) util.engine).traceHolder.store;
    // The frames are cleared and refilled under the store's lock, so any code that locks the store
    // sees the list either before the change or after it, never partly filled.
    synchronized (store) {
      ArrayList frames = store.frames;
      frames.clear();
      frames.addAll(list);
    }
  }
}

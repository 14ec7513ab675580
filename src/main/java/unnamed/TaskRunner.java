package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.room.CoroutinesRoom;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.service.ClipboardAccessibilityService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class TaskRunner implements Function0 {
  /**
   * Selects the branch that invoke runs. The target must have the type that branch casts to, or
   * invoke throws a ClassCastException.
   */
  public final byte kind;
  public final Object target;

  public TaskRunner(Object obj, byte kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    try {
      // Any kind without its own case, for example 12 or 27, reaches the default branch, which
      // treats the target as an HTTP/2 connection.
      switch (this.kind) {
        case 25:
          ((Dismissible) this.target).dismiss();
          return Unit.INSTANCE;
        case 19:
          ((RefreshableNode) this.target).refresh();
          return Unit.INSTANCE;
        case 14: {
          // Resolves the window size from the hosting context, or from the configuration when there is none
          View view = ((ViewHost) this.target).view;
          if (PackedSizes.isEqual(0L, 0L)) {
            Context viewContext = view.getContext();
            Context hostContext = null;
            ContextWrapper wrapper;
            // Unwraps context wrappers until it finds an activity, an input method service or an
            // application. A context that is not a wrapper, or a null base context, ends the
            // search without a host.
            for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
              if (current instanceof Activity || current instanceof InputMethodService
                  || current instanceof Application) {
                hostContext = current;
                break;
              }
              wrapper = (ContextWrapper) current;
              if (wrapper.getBaseContext() == null) {
                break;
              }
            }
            if (hostContext != null) {
              CalculatorConfig config = DisplayCalculators.current;
              int sdk = Build.VERSION.SDK_INT;
              // Picks the metrics calculator by SDK level: one for 34 and up, one for 30 to 33,
              // and the legacy one below 30.
              WindowBounds bounds = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE
                  : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE)
                  .computeMetrics(hostContext, config.densityCompat).bounds;
              // Packs the width into the high 32 bits and the height into the low 32 bits; a 1080
              // by 2400 window gives 1080L << 32 | 2400.
              long size = (long) bounds.toRect().width() << 32 | bounds.toRect().height() & 0xffffffffL;
              long dpSize = DensityLookup.of(hostContext).toDpSize(IntSizes.toSize(size));
              return new WindowSizeInfo(size, dpSize);
            }
            // With no host context, the size comes from the configuration's screen size in dp,
            // converted to pixels.
            Configuration configuration = viewContext.getResources().getConfiguration();
            DensityConverter density = DensityLookup.of(viewContext);
            long dpSize = SizePacker.pack(configuration.screenWidthDp, configuration.screenHeightDp);
            long pxSize = density.toPixelSize(dpSize);
            // The pixel size holds two floats packed as raw bits. Each half is turned back into a
            // float, truncated to an int and repacked as above, so 1080.7 becomes 1080.
            long size = (long) (int) Float.intBitsToFloat((int) (pxSize >> 32)) << 32
                | (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL;
            return new WindowSizeInfo(size, dpSize);
          }
          // Reached only when the check above fails; the pixel size is then zero and only the dp
          // form is computed.
          long dpSize = DensityLookup.of(view.getContext()).toDpSize(IntSizes.toSize(0L));
          return new WindowSizeInfo(0L, dpSize);
        }
        case 15:
          return ((ValueSource) this.target).produce();
        case 9: {
          StateRecord record = (StateRecord) this.target;
          return StateRecord.copy(record);
        }
        case 18:
          ((Closeable) this.target).close();
          return Unit.INSTANCE;
        case 22: {
          MainActivity mainActivity = null;
          BaseActivity hostActivity = (BaseActivity) this.target;
          MainActivity mainActivity2 = null;
          // Only a MainActivity host passes this check; any other BaseActivity is left alone, and
          // Unit is returned either way.
          if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
            mainActivity2 = mainActivity;
          }
          if (mainActivity2 != null) {
            // Waits for MainActivity.handleAction, which stands nowhere and no line of the tree tells what it does:
            // mainActivity.handleAction();
          }
          return Unit.INSTANCE;
        }
        case 11: {
          ComposeView composeView = (ComposeView) this.target;
          // Records the current time from the banner's clock as the dismissal time, then hides the
          // banner view.
          SharedPrefsHelper.putValue(AppContextKt.appContext(), "pro_value_banner_dismissed_time",
              ProBannerConfig.clock.invoke(), 24);
          composeView.setVisibility(View.GONE);
          return Unit.INSTANCE;
        }
        case 24:
          ((LatchHolder) this.target).latch.await();
          return Unit.INSTANCE;
        case 0:
          // Cancels the held coroutine scope without giving a cause.
          CoroutineScopeKt.cancel(((ScopeHolder) this.target).scope, null);
          return Unit.INSTANCE;
        case 13: {
          Application application = (Application) this.target;
          // Each call builds a new repository around the app database obtained for the given
          // application.
          return new ClipRepository(AppDatabase.Companion.getInstance(application));
        }
        case 17:
          ((CallbackHolder) this.target).callback = null;
          return Unit.INSTANCE;
        case 1:
          // Disposes the disposable held in the reference through the RxJava helper.
          DisposableHelper.dispose((AtomicReference) this.target);
          return Unit.INSTANCE;
        case 5: {
          AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) this.target;
          return new AuthPickerHelper(authMethodPickerActivity);
        }
        case 2:
          return ((Computation) this.target).evaluate();
        case 16:
          return new StateSnapshot((StateSource) this.target, 0.0F);
        case 28:
          ((ActivityHolder) this.target).activity.recreate();
          return Unit.INSTANCE;
        case 6: {
          AccessibilityLauncher launcher = (AccessibilityLauncher) this.target;
          // Launches an intent aimed at the clipboard accessibility service component in the
          // package of the launcher's context.
          launcher.launcher.launch(IntentFactory.forComponent(
              new ComponentName(launcher.context, ClipboardAccessibilityService.class)));
          return Unit.INSTANCE;
        }
        // Waits for FlowPresenter and ClipFlowFragment.items(), which stand nowhere (another version's list
        // presenter; nothing makes this case):
        // case 12: {
        //   ClipFlowFragment clipFlowFragment = (ClipFlowFragment) this.target;
        //   return new FlowPresenter(clipFlowFragment.items(), new SelectionCallback(clipFlowFragment, (byte) 0));
        // }
        case 21:
          return ((ClipDataHolder) this.target).value();
        case 23: {
          Context context = (Context) ((ActivityRef) this.target).context;
          ((Activity) context).recreate();
          return Unit.INSTANCE;
        }
        case 3:
          return Unit.INSTANCE;
        case 20: {
          // The density stays 0 when either the source or its scale provider is missing; otherwise
          // it is the provider's scale.
          float density = 0.0F;
          DensitySource source = ((DensityOwner) this.target).source;
          if (source != null) {
            ScaleProvider scaleProvider = ((DensitySourceImpl) source).scaleProvider;
            if (scaleProvider != null) {
              density = scaleProvider.scale();
            }
          }
          return density;
        }
        case 4:
          // Treats the target as an object array and returns a Kotlin iterator over it.
          return ArrayIteratorKt.iterator((Object[]) this.target);
        case 8:
          // Kinds 8 and 10 return the target itself after a checked cast.
          return (ValueHolder) this.target;
        case 10:
          return (ResultValue) this.target;
        // Can't compile: case 27 is FrameworkSQLiteOpenHelper's lazy helper; its OpenHelper and DBRefHolder (RefHolder)
        // are private classes of sqlite-framework 2.4.0, and the fields read here (context, name, callback,
        // useNoBackupDirectory, allowDataLossOnRecovery, writeAheadLoggingEnabled) are its private fields.
        // case 27: {
        //   HelperConfig config = (HelperConfig) this.target;
        //   Context context = config.context;
        //   String name = config.name;
        //   SQLiteOpenHelper helper;
        //   if (name != null && config.useNoBackupDirectory) {
        //     File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
        //     helper = new OpenHelper(context, file.getAbsolutePath(), new RefHolder((byte) 13), config.callback,
        //         config.allowDataLossOnRecovery);
        //   } else {
        //     helper = new OpenHelper(context, config.name, new RefHolder((byte) 13), config.callback,
        //         config.allowDataLossOnRecovery);
        //   }
        //   helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
        //   return helper;
        // }
        case 7:
          ((NavigatorHost) this.target).owner.getClass();
          throw new ClassCastException();
        case 26: {
          // Builds a Room flow over the Folder table that runs the query again when that table
          // changes, and moves its upstream work to the IO dispatcher.
          Flow flow = CoroutinesRoom.createFlow(((FolderRepository) this.target).dao.database, false,
              new String[]{"Folder"}, new QueryCallable((byte) 6));
          return FlowKt.flowOn(flow, Dispatchers.getIO());
        }
        default: {
          Http2Connection connection = (Http2Connection) this.target;
          try {
            // Sends a ping with ack set to false and payloads 2 and 0. An I/O failure closes the
            // connection with PROTOCOL_ERROR as both the connection code and the stream code.
            connection.getWriter().ping(false, 2, 0);
          } catch (IOException e) {
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            connection.close$okhttp(code, code, e);
          }
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * The unchecked cast to T lets any throwable, checked or not, be thrown without being declared
   * or wrapped, so this method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }
}

/*
 * Runs one of sixteen small coroutine bodies, chosen by caseIndex, each working on the single
 * object held in value. A caller builds an instance with that object and an index. invoke then
 * makes a fresh copy bound to the given continuation through create and runs invokeSuspend once.
 * None of the bodies returns the suspended marker, so each finishes in that one call. The bodies
 * cover app start-up (purchases and ads), grouping clips by date, loading and caching clip lists,
 * refreshing a subscription screen and tearing down a clip observer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.RemoteException;
import android.util.TypedValue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.sessions.settings.SessionConfigs;
import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.biometric.BiometricManager;
import coil.disk.DiskLruCache;
import androidx.work.impl.model.WorkSpec;
import okio.Okio;
import okio.Sink;

public final class ClipTaskCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the body in create, invoke and invokeSuspend. Values 0 to 14 have their own case, and
    * any other value falls to the default, which create stores as 15.
    */
   public final int caseIndex;

   /**
    * The one captured object each body works on, and its type depends on caseIndex: a
    * ClipApplication for 0, a List of Clip for 2, a ClipObserverHolder for the default. A mismatch
    * fails with ClassCastException in create or in invokeSuspend.
    */
   public final Object value;

   public ClipTaskCoroutine2(Object value, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.value = value;
   }

   /**
    * Builds a new instance with the same value and index, bound to the given continuation. The
    * input is ignored, and the cast checks value against the type the case expects before any body
    * runs.
    */
   public final Continuation create(Object input, Continuation completion) {
      switch(this.caseIndex) {
      case 0:
         return new ClipTaskCoroutine2((ClipApplication)this.value, completion, 0);
      case 1:
         return new ClipTaskCoroutine2((ListFragmentBase)this.value, completion, 1);
      case 2:
         return new ClipTaskCoroutine2((List)this.value, completion, 2);
      case 3:
         return new ClipTaskCoroutine2((ClipViewModel)this.value, completion, 3);
      case 4:
         return new ClipTaskCoroutine2((WorkSpec)this.value, completion, 4);
      case 5:
         return new ClipTaskCoroutine2((DiskLruCache)this.value, completion, 5);
      case 6:
         return new ClipTaskCoroutine2((Owner)this.value, completion, 6);
      case 7:
         return new ClipTaskCoroutine2((LiveSessionFuturesWrapper)this.value, completion, 7);
      case 8:
         return new ClipTaskCoroutine2((Clip)this.value, completion, 8);
      case 9:
         return new ClipTaskCoroutine2((MainActivity)this.value, completion, 9);
      case 10:
         return new ClipTaskCoroutine2((ClipDataLoader)this.value, completion, 10);
      case 11:
         return new ClipTaskCoroutine2((RecentClipsService)this.value, completion, 11);
      case 12:
         return new ClipTaskCoroutine2((SelectTagsActivity)this.value, completion, 12);
      case 13:
         return new ClipTaskCoroutine2((SessionConfigs)this.value, completion, 13);
      case 14:
         return new ClipTaskCoroutine2((TagListActivity)this.value, completion, 14);
      default:
         return new ClipTaskCoroutine2((ClipObserverHolder)this.value, completion, 15);
      }
   }

   /**
    * Makes a fresh instance through create and runs its body once, with Unit as the resumed
    * result. Cases 2, 3, 5, 10 and 13 return whatever invokeSuspend returns, such as the grouped
    * list or the loaded items. All other cases discard it and return Unit.
    */
   public final Object invoke(Object input, Object completion) {
      switch(this.caseIndex) {
      case 0:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 2:
         return ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 3:
         return ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 4:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 5:
         return ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 6:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 7:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 8:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 9:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 10:
         return ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 11:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 12:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 13:
         // This case expects its first argument to be a SessionConfigs, not a CoroutineScope;
         // create ignores it either way, and the body returns value.
         return ((ClipTaskCoroutine2)this.create((SessionConfigs)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 14:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((ClipTaskCoroutine2)this.create((CoroutineScope)input, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   /**
    * Each case starts with throwOnFailure, so a failed result passed in is rethrown before the
    * body's work begins.
    */
   public final Object invokeSuspend(Object result) {
      switch(this.caseIndex) {
      case 0:
         ResultKt.throwOnFailure(result);
         ClipApplication appInstance = ClipApplication.instance;
         // Start-up for the application in value: purchases are configured for the signed-in user,
         // ads are set up by the first caller to pass the flag check, test devices are registered
         // and an API client is started.
         Purchases.Companion companion = Purchases.Companion;
         PurchasesConfiguration.Builder builder = new PurchasesConfiguration.Builder((ClipApplication)this.value, "YOUR_REVENUECAT_API_KEY");
         LogLevel logLevel = LogLevel.DEBUG;
         companion.setLogLevel(logLevel);
         // The app user ID is the current signed-in user's ID, so purchase state is tied to that
         // account.
         companion.configure(builder.appUserID(SignOutHelper.getCurrentUserId()).build());
         CustomerInfo cachedInfo = EntitlementSyncListener.latestCustomerInfo;
         // Read only after configure, which sets up the shared instance returned here.
         Purchases purchases = companion.getSharedInstance();
         CustomerInfoCallback onError = new CustomerInfoCallback((byte) 24);
         CustomerInfoCallback onSuccess = new CustomerInfoCallback((byte) 25);
         // Asks for customer info with the two callbacks; the result arrives later through them,
         // not through this method.
         ListenerConversionsKt.getCustomerInfoWith(purchases, onError, onSuccess);
         MobileAdsSettings adsManager = MobileAdsSettings.getInstance();
         // A caller that finds either flag set skips the whole setup block. The check and the
         // setting of initializing happen under one lock, so two concurrent callers can't both get
         // past it.
         initialize: {
            synchronized(adsManager.lock) {
               if (adsManager.initializing) {
                  break initialize;
               }

               if (adsManager.initialized) {
                  break initialize;
               }

               adsManager.initializing = true;
            }

            // Setup runs under initLock, the same lock that guards the configuration swap further
            // down, so the configuration can't be replaced mid-setup.
            synchronized(adsManager.initLock) {
               try {
                  // A RemoteException here is only logged, and setup carries on. The ad config,
                  // the thread choice and the three ad managers below are still created.
                  adsManager.initialize((ClipApplication)this.value);
                  MobileAdsSettings.Client client = adsManager.client;
                  if (client != null) {
                     client.addListener(new SettingsListener(adsManager, 1));
                     adsManager.client.setFlag(new AdsFlag());
                  }

                  adsManager.configuration.getClass();
                  adsManager.configuration.getClass();
               } catch (RemoteException e) {
                  AdsLog.e("MobileAdsSettingManager initialization failed", e);
               }

               AdsConfig.initialize((ClipApplication)this.value);
               // Picks where the remaining initialization runs. It goes to the background executor
               // when backgroundInit and the stored flag are both on. Otherwise, with
               // secondaryBackgroundInit on, it goes to the secondary executor if the stored flag
               // is on. Every other case uses the calling thread. Example: backgroundInit off,
               // secondaryBackgroundInit on, stored flag on uses the secondary executor. Both
               // branches read the same backgroundInitFlag key.
               chooseThread: {
                  if ((Boolean)AdsFlags.backgroundInit.get()) {
                     String bgFlag = AdsConfig.backgroundInitFlag;
                     if ((Boolean)AdsFlagStore.instance.reader.get(bgFlag)) {
                        AdsLog.d("Initializing on bg thread");
                        AdsExecutors.background.execute(new AdsInit(adsManager, 1));
                        break chooseThread;
                     }
                  }

                  if ((Boolean)AdsFlags.secondaryBackgroundInit.get()) {
                     String altFlag = AdsConfig.backgroundInitFlag;
                     if ((Boolean)AdsFlagStore.instance.reader.get(altFlag)) {
                        AdsExecutors.secondary.execute(new AdsInit(adsManager, 0));
                     } else {
                        AdsLog.d("Initializing on calling thread");
                        adsManager.initializeOnCallingThread();
                     }
                  } else {
                     AdsLog.d("Initializing on calling thread");
                     adsManager.initializeOnCallingThread();
                  }
               }

               // The interstitial, rewarded and app-open managers are created whichever thread was
               // chosen, still under initLock.
               adsManager.interstitial = new AdManager((ClipApplication)this.value, AdFormat.INTERSTITIAL);
               adsManager.rewarded = new AdManager((ClipApplication)this.value, AdFormat.REWARDED);
               adsManager.appOpen = new AdManager((ClipApplication)this.value, AdFormat.APP_OPEN_AD);
            }
         }

         // Builds a request configuration naming the test devices and swaps it into the manager
         // under initLock. This runs even when the setup block above was skipped.
         ArrayList testDevices = new ArrayList();
         List deviceIds = CollectionsKt.listOf("YOUR_TEST_DEVICE_ID");
         testDevices.clear();
         testDevices.addAll(deviceIds);
         RequestConfiguration adSettings = new RequestConfiguration(testDevices);
         MobileAdsSettings settingsManager = MobileAdsSettings.getInstance();
         synchronized(settingsManager.initLock) {
            RequestConfiguration previous = settingsManager.configuration;
            settingsManager.configuration = adSettings;
            if (settingsManager.client != null) {
               previous.getClass();
            }
         }

         // Starts an API client for the app and attaches success and failure listeners to the
         // returned task. The case returns Unit without waiting for that task.
         AdsInitializer apiClient = new AdsInitializer((ClipApplication)this.value, null, AdsInitializer.API, ApiOptions.NO_OPTIONS, ApiSettings.DEFAULT);
         AdsListener apiRequest = new AdsListener((ClipApplication)this.value, new AdsOptions(false));
         Task task = apiClient.start(apiRequest);
         AdsCallback callbacks = new AdsCallback(apiClient, apiRequest, 9);
         task.addOnSuccessListener(new AdsSuccess(callbacks, 14)).addOnFailureListener(new AdsFailure(7));
         return Unit.INSTANCE;
      case 1:
         ResultKt.throwOnFailure(result);
         // The toast shows only while the fragment still has a context; once it is detached,
         // getContext returns null and the case just returns.
         Context fragmentContext = ((ListFragmentBase)this.value).getContext();
         if (fragmentContext != null) {
            ToastUtils.showShortResId(fragmentContext, R.string.merge_completed);
         }

         return Unit.INSTANCE;
      case 2:
         ResultKt.throwOnFailure(result);
         // Groups the clips in value under date headers in the order Today, This Week, Last Week,
         // Earlier. A header is added only when its group is non-empty. For example, clips from
         // today, from earlier this week and from well before last week give [Today, clip, This
         // Week, clip, Earlier, clip]. An empty list gives an empty result.
         Calendar now = Calendar.getInstance(Locale.getDefault());
         DateRange thisWeek = ExceptionUtils.weekRange(now);
         Calendar weekAgo = Calendar.getInstance(Locale.getDefault());
         // one week back
         weekAgo.add(4, -1);
         DateRange lastWeek = ExceptionUtils.weekRange(weekAgo);
         Calendar lastWeekStart = lastWeek.start;
         // Works on a copy, so removing today's clips leaves the caller's list untouched.
         ArrayList remaining = new ArrayList((List)this.value);
         ArrayList grouped = new ArrayList();
         ArrayList todayItems = new ArrayList();
         Iterator todayIterator = remaining.iterator();

         while(todayIterator.hasNext()) {
            Object item = todayIterator.next();
            long timestamp = ((Clip)item).getTimestamp();
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTimeInMillis(timestamp);
            // Today means the same year, month and day of month as now, in the default locale's
            // calendar.
            if (time.get(1) == now.get(1) && time.get(2) == now.get(2) && time.get(5) == now.get(5)) {
               todayItems.add(item);
            }
         }

         // Today's clips leave the pool so that the This Week pass, whose range can take in today,
         // doesn't list them a second time.
         remaining.removeAll(todayItems);
         if (!todayItems.isEmpty()) {
            grouped.add(new ClipDateGroup("Today"));
            grouped.addAll((Collection)todayItems);
         }

         ArrayList weekItems = new ArrayList();
         Iterator weekIterator = remaining.iterator();

         while(weekIterator.hasNext()) {
            Object item = weekIterator.next();
            long timestamp = ((Clip)item).getTimestamp();
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTimeInMillis(timestamp);
            // Both range ends are inclusive, and these clips stay in the pool for the passes
            // below.
            if (time.compareTo(thisWeek.start) >= 0 && time.compareTo(thisWeek.end) <= 0) {
               weekItems.add(item);
            }
         }

         if (!weekItems.isEmpty()) {
            grouped.add(new ClipDateGroup("This Week"));
            grouped.addAll((Collection)weekItems);
         }

         ArrayList lastWeekItems = new ArrayList();
         Iterator lastWeekIterator = remaining.iterator();

         while(lastWeekIterator.hasNext()) {
            Object item = lastWeekIterator.next();
            long timestamp = ((Clip)item).getTimestamp();
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTimeInMillis(timestamp);
            if (time.compareTo(lastWeekStart) >= 0 && time.compareTo(lastWeek.end) <= 0) {
               lastWeekItems.add(item);
            }
         }

         if (!lastWeekItems.isEmpty()) {
            grouped.add(new ClipDateGroup("Last Week"));
            grouped.addAll((Collection)lastWeekItems);
         }

         ArrayList earlierItems = new ArrayList();
         Iterator earlierIterator = remaining.iterator();

         while(earlierIterator.hasNext()) {
            Object item = earlierIterator.next();
            long timestamp = ((Clip)item).getTimestamp();
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTimeInMillis(timestamp);
            // Earlier takes every clip strictly before last week's start. A clip dated after this
            // week's end matches none of the passes and is left out.
            if (time.compareTo(lastWeekStart) < 0) {
               earlierItems.add(item);
            }
         }

         if (!earlierItems.isEmpty()) {
            grouped.add(new ClipDateGroup("Earlier"));
            grouped.addAll((Collection)earlierItems);
         }

         // Returns a read-only list mixing ClipDateGroup headers and Clip items.
         return CollectionsKt.toList(grouped);
      case 3:
         ResultKt.throwOnFailure(result);
         // Runs the page query on the view model's work database and returns its first row, or
         // null when no row comes back.
         return CollectionsKt.firstOrNull((List)DBUtilKt.performBlocking(((ClipRepository)((ClipViewModel)this.value).getClipDao()).getWorkDatabase(), true, false, new PageQuery(1, 1)));
      case 4:
         ResultKt.throwOnFailure(result);
         // can't compile: WorkConstraintsTrackerKt keeps TAG private (its accessor is synthetic), and the log line reads it
         // String tag = ConstraintsTracker.TAG;
         // WorkLogger.get().debug(tag, "Constraints changed for " + (ConstraintsWork)this.value);
         return Unit.INSTANCE;
      case 5:
         ResultKt.throwOnFailure(result);
         DiskLruCache cache = (DiskLruCache)this.value;
         synchronized(cache) {
            // Skips a cache that was never initialized or is already closed. The cache monitor is
            // held for the whole cleanup.
            // can't compile: Coil's DiskLruCache keeps initialized, closed, trimToSize, operationsSinceRewrite, writeJournal,
            // journalWriter and the two failure flags private (their accessors are synthetic)
            // if (!cache.initialized || cache.closed) {
            //    return Unit.INSTANCE;
            // }

            try {
               // lets the IOException that the Kotlin method throws undeclared be caught
               if (false) {
                  throw (IOException)null;
               }

               // cache.trimToSize(); (can't compile: private, see above)
            } catch (IOException e) {
               // A failed trim is recorded rather than thrown, so the journal check below still
               // runs.
               // cache.mostRecentTrimFailed = true; (can't compile: private, see above)
            }

            try {
               if (false) {
                  throw (IOException)null;
               }

               // The journal is rewritten at 2000 operations since the last rewrite; at 1999 it is
               // left alone.
               // can't compile: private, see above
               // boolean rewriteRequired = cache.operationsSinceRewrite >= 2000;
               // if (rewriteRequired) {
               //    cache.writeJournal();
               // }
            } catch (IOException e) {
               // cache.mostRecentRebuildFailed = true; (can't compile: private, see above)
               // After a failed rebuild, later journal writes go to a sink that drops them instead
               // of failing.
               Sink discardingSink = Okio.blackhole();
               // cache.journalWriter = new BufferingSink(discardingSink); (can't compile: private, see above)
            }
         }

         return Unit.INSTANCE;
      case 6:
         ResultKt.throwOnFailure(result);
         // Refreshes the subscription screen held in value: the trial view, the title colour and
         // its icon tint, and the lock view.
         Context holderContext = ((Owner)this.value).context;
         SubscriptionBinding binding = (SubscriptionBinding)((Owner)this.value).binding;
         // The trial view is shown (0) only when the user isn't premium, no trial is running, the
         // remote flag free_trial_on_v2 is on and an ad has been loaded. Any one of these failing
         // hides it (8).
         int trialVisibility;
         if (ClipSettings.isPremium()) {
            trialVisibility = 8;
         } else if (TrialManager.isTrialActive()) {
            trialVisibility = 8;
         } else if (!RemoteConfigHelper.INSTANCE.get().getBoolean("free_trial_on_v2")) {
            trialVisibility = 8;
         } else if (((PaywallManager)((Owner)this.value).dialogHost).loadedAd == null) {
            trialVisibility = 8;
         } else {
            trialVisibility = 0;
         }

         binding.trialView.setVisibility(trialVisibility);
         // For a non-premium user with a running trial, the trial state is refreshed with false.
         if (!ClipSettings.isPremium() && TrialManager.isTrialActive()) {
            ((Owner)this.value).updateTrial(false);
         }

         // Premium users get the on_surface colour; everyone else gets the theme's colorPrimary,
         // resolved with references followed so data holds the final colour.
         int color;
         if (ClipSettings.isPremium()) {
            color = ((BaseActivity)holderContext).getColor(R.color.on_surface);
         } else {
            TypedValue typedValue = new TypedValue();
            holderContext.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            color = typedValue.data;
         }

         binding.titleText.setTextColor(color);
         // The colour is worked out again by the same rule and applied as the drawable tint, so
         // the icon follows the text colour.
         if (ClipSettings.isPremium()) {
            color = ((BaseActivity)holderContext).getColor(R.color.on_surface);
         } else {
            TypedValue typedValue = new TypedValue();
            holderContext.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            color = typedValue.data;
         }

         binding.titleText.setCompoundDrawableTintList(ColorStateList.valueOf(color));
         // can't compile: androidx.biometric keeps BiometricManager's DefaultInjector and the constructor that takes it to
         // its package; its public from(context) makes the same manager
         // AuthInjector injector = new AuthInjector((Activity)holderContext, 0);
         BiometricManager authCheck = BiometricManager.from((Activity)holderContext);
         int lockVisibility;
         // The lock view shows only when canAuthenticate with this authenticator set returns 0,
         // meaning authentication is available. Any other status hides it.
         if (authCheck.canAuthenticate(33023) == 0) {
            lockVisibility = 0;
         } else {
            lockVisibility = 8;
         }

         binding.lockView.setVisibility(lockVisibility);
         return Unit.INSTANCE;
      case 7:
         ResultKt.throwOnFailure(result);
         ((LiveSessionFuturesWrapper)this.value).session.stopAudioConversation();
         return Unit.INSTANCE;
      case 8:
         ResultKt.throwOnFailure(result);
         ImageSyncManager.INSTANCE.save((Clip)this.value);
         return Unit.INSTANCE;
      case 9:
         ResultKt.throwOnFailure(result);
         ActivityUtils.handleText((MainActivity)this.value, "");
         return Unit.INSTANCE;
      case 10:
         ResultKt.throwOnFailure(result);
         ClipDataLoader loader = (ClipDataLoader)this.value;
         // Loads items for the loader's source and filter and stores them on the loader. It also
         // returns them, so invoke hands the caller that same list.
         List items = ClipQueries.load(loader.source, loader.filter);
         loader.items = items;
         return items;
      case 11:
         ResultKt.throwOnFailure(result);
         ((RecentClipsService)this.value).stopSelf();
         return Unit.INSTANCE;
      case 12:
         ResultKt.throwOnFailure(result);
         ((SelectTagsActivity)this.value).launcher.launch(1);
         return Unit.INSTANCE;
      case 13:
         ResultKt.throwOnFailure(result);
         // Returns value itself, which invoke passes back unchanged.
         return (SessionConfigs)this.value;
      case 14:
         ResultKt.throwOnFailure(result);
         ((TagListActivity)this.value).launcher.launch(1);
         return Unit.INSTANCE;
      default:
         ResultKt.throwOnFailure(result);
         // Tears down the observer in value. Its job is cancelled, and both observers are removed
         // from the same LiveData before the holder's reference is cleared. With no observer
         // present only the clearing runs, so a second call just clears it again.
         ClipObserver observer = ((ClipObserverHolder)this.value).observer;
         if (observer != null) {
            LiveData source = observer.source;
            observer.job.cancel(null);
            Observer dataObserver = observer.dataObserver;
            // The data observer is optional, while the observer itself is removed whenever one is
            // present.
            if (dataObserver != null) {
               source.removeObserver(dataObserver);
            }

            source.removeObserver(observer);
         }

         ((ClipObserverHolder)this.value).observer = null;
         return Unit.INSTANCE;
      }
   }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.RemoteException;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.zzbhm;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbjt;
import com.google.android.gms.internal.ads.zzbud;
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

import kotlin.coroutines.Continuation;

/**
 * Holds sixteen unrelated coroutine bodies in one class. caseIndex picks the body and value holds
 * the object that body works on, so every switch here must keep the same index-to-body mapping.
 */
public final class ClipTaskCoroutine2 extends SuspendLambdaBase implements BinaryOperation {
   public final int caseIndex;

   public final Object value;

   /**
    * The arity of 2 matches invoke's two arguments, a scope and a continuation.
    */
   public ClipTaskCoroutine2(Object value, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.value = value;
   }

   /**
    * Builds a fresh instance for each run, carrying over value and caseIndex but not the input
    * scope. Any index outside 0 to 14 is treated as 15.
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
         return new ClipTaskCoroutine2((ConstraintsWork)this.value, completion, 4);
      case 5:
         return new ClipTaskCoroutine2((DiskCache)this.value, completion, 5);
      case 6:
         return new ClipTaskCoroutine2((ClipViewHolder)this.value, completion, 6);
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
    * Cases 2, 3, 5, 10 and 13 hand back the body's result, such as a list, a row or the
    * SessionConfigs. All other cases yield Unit whatever the body returns.
    */
   public final Object invoke(Object input, Object completion) {
      switch(this.caseIndex) {
      case 0:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 1:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 2:
         return ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
      case 3:
         return ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
      case 4:
         ((ClipTaskCoroutine2)this.create((ConstraintsScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 5:
         return ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
      case 6:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 7:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 8:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 9:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 10:
         return ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
      case 11:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 12:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      case 13:
         return ((ClipTaskCoroutine2)this.create((SessionConfigs)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
      case 14:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      default:
         ((ClipTaskCoroutine2)this.create((TaskScope)input, (Continuation)completion)).invokeSuspend(UnitValue.INSTANCE);
         return UnitValue.INSTANCE;
      }
   }

   public final Object invokeSuspend(Object result) {
      switch(this.caseIndex) {
      case 0:
         // Rethrows a failed resume result, so a body only runs after a successful start.
         ResultChecks.throwOnFailure(result);
         ClipApplication appInstance = ClipApplication.instance;
         Purchases.Companion companion = Purchases.Companion;
         // configure has to run before getSharedInstance below, which needs a configured instance.
         PurchasesConfiguration.Builder builder = new PurchasesConfiguration.Builder((ClipApplication)this.value, "YOUR_REVENUECAT_API_KEY");
         LogLevel logLevel = LogLevel.DEBUG;
         companion.setLogLevel(logLevel);
         companion.configure(builder.appUserID(AccountInfo.appUserId).build());
         CustomerInfo cachedInfo = CustomerState.customerInfo;
         Purchases purchases = companion.getSharedInstance();
         // Customer info arrives later through these two callbacks, not as a return value here.
         PurchaseCallbacks onError = new PurchaseCallbacks(24);
         PurchaseCallbacks onSuccess = new PurchaseCallbacks(25);
         ListenerConversionsKt.getCustomerInfoWith(purchases, onError, onSuccess);
         AdsSettingsManager adsManager = AdsSettingsManager.getInstance();
         // Only the first caller that finds neither initializing nor initialized runs this block.
         // Later calls skip the client setup, the thread choice and the preloaders.
         initialize: {
            synchronized(adsManager.stateLock) {
               if (adsManager.initializing) {
                  break initialize;
               }

               if (adsManager.initialized) {
                  break initialize;
               }

               adsManager.initializing = true;
            }

            synchronized(adsManager.clientLock) {
               try {
                  adsManager.ensureClient((ClipApplication)this.value);
                  AdsClient client = adsManager.client;
                  if (client != null) {
                     client.zzp(new InitStatusListener(adsManager));
                     adsManager.client.zzo(new zzbud());
                  }

                  adsManager.requestConfig.getClass();
                  adsManager.requestConfig.getClass();
               } catch (RemoteException e) {
                  AdsLog.error("MobileAdsSettingManager initialization failed", e);
               }

               zzbhv.zza((ClipApplication)this.value);
               // Runs on the background executor when zzbjt.zza and the zzmA flag both read true.
               // Runs on the fallback executor when zzbjt.zzb and the flag are true. Otherwise it
               // runs synchronously on this thread.
               chooseThread: {
                  if ((Boolean)zzbjt.zza.zze()) {
                     zzbhm bgFlag = zzbhv.zzmA;
                     if ((Boolean)AdsFlags.INSTANCE.reader.zzd(bgFlag)) {
                        AdsLog.debug("Initializing on bg thread");
                        AdsExecutors.background.execute(new InitializeTask(adsManager, 1));
                        break chooseThread;
                     }
                  }

                  if ((Boolean)zzbjt.zzb.zze()) {
                     zzbhm altFlag = zzbhv.zzmA;
                     if ((Boolean)AdsFlags.INSTANCE.reader.zzd(altFlag)) {
                        AdsExecutors.fallback.execute(new InitializeTask(adsManager, 0));
                     } else {
                        AdsLog.debug("Initializing on calling thread");
                        adsManager.initializeNow();
                     }
                  } else {
                     AdsLog.debug("Initializing on calling thread");
                     adsManager.initializeNow();
                  }
               }

               adsManager.interstitialPreloader = new AdPreloader((ClipApplication)this.value, AdFormatType.INTERSTITIAL);
               adsManager.rewardedPreloader = new AdPreloader((ClipApplication)this.value, AdFormatType.REWARDED);
               adsManager.appOpenPreloader = new AdPreloader((ClipApplication)this.value, AdFormatType.APP_OPEN_AD);
            }
         }

         ArrayList testDevices = new ArrayList();
         List deviceIds = SharedHelpers.listOf("YOUR_TEST_DEVICE_ID");
         testDevices.clear();
         testDevices.addAll(deviceIds);
         AdRequestSettings adSettings = new AdRequestSettings(testDevices);
         AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
         // The swap holds clientLock, the lock the initialization block uses, so the two cannot
         // interleave.
         synchronized(settingsManager.clientLock) {
            AdRequestSettings previous = settingsManager.requestConfig;
            settingsManager.requestConfig = adSettings;
            if (settingsManager.client != null) {
               previous.getClass();
            }
         }

         AdsApiClient apiClient = new AdsApiClient((ClipApplication)this.value, null, AdsApiClient.API, ApiOptionSet.NONE, ClientSettings.DEFAULT);
         AdsApiRequest apiRequest = new AdsApiRequest((ClipApplication)this.value, new CallOptions(false));
         // The result is handled only by the listeners; this body returns without waiting.
         Task task = apiClient.call(apiRequest);
         ApiCallbacks callbacks = new ApiCallbacks(9, apiClient, apiRequest);
         task.addOnSuccessListener(new SuccessHandler(callbacks, 14)).addOnFailureListener(new FailureHandler(7));
         return UnitValue.INSTANCE;
      case 1:
         ResultChecks.throwOnFailure(result);
         Context fragmentContext = ((ListFragmentBase)this.value).getContextOrNull();
         if (fragmentContext != null) {
            ToastUtil.show(fragmentContext, R.string.merge_completed);
         }

         return UnitValue.INSTANCE;
      case 2:
         ResultChecks.throwOnFailure(result);
         Calendar now = Calendar.getInstance(Locale.getDefault());
         DateRange thisWeek = ExceptionUtils.weekRange(now);
         // Field 4 is WEEK_OF_MONTH. add carries into month and year, so early January reaches
         // back into December.
         Calendar weekAgo = Calendar.getInstance(Locale.getDefault());
         // one week back
         weekAgo.add(4, -1);
         DateRange lastWeek = ExceptionUtils.weekRange(weekAgo);
         Calendar lastWeekStart = lastWeek.start;
         ArrayList remaining = CollectionUtils.toMutableList((List)this.value);
         ArrayList grouped = new ArrayList();
         ArrayList todayItems = new ArrayList();
         Iterator todayIterator = remaining.iterator();

         while(todayIterator.hasNext()) {
            Object item = todayIterator.next();
            long timestamp = ((Clip)item).getTimestamp();
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTimeInMillis(timestamp);
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so only clips from today's date
            // in the default time zone match.
            if (time.get(1) == now.get(1) && time.get(2) == now.get(2) && time.get(5) == now.get(5)) {
               todayItems.add(item);
            }
         }

         // Only today's clips are removed; the later passes still see this week's clips and rely
         // on their date bounds to exclude them.
         remaining.removeAll(todayItems);
         // A header is added only for a non-empty group and precedes its clips, which keep their
         // input order.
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
            if (time.compareTo(lastWeekStart) < 0) {
               earlierItems.add(item);
            }
         }

         if (!earlierItems.isEmpty()) {
            grouped.add(new ClipDateGroup("Earlier"));
            grouped.addAll((Collection)earlierItems);
         }

         // Headers and clips come out as Today, This Week, Last Week, Earlier. A clip timestamped
         // after thisWeek.end matches no pass and is dropped, and empty input gives an empty list.
         return CollectionUtils.toList(grouped);
      case 3:
         ResultChecks.throwOnFailure(result);
         // Yields the first row of the query, or null when it returns none.
         return CollectionUtils.firstOrNull((List)RoomTransactions.perform(((ClipDao)((ClipViewModel)this.value).clipDao).database, true, false, new PageQuery(1, 1)));
      case 4:
         ResultChecks.throwOnFailure(result);
         String tag = ConstraintsTracker.TAG;
         WorkLogger.get().debug(tag, "Constraints changed for " + (ConstraintsWork)this.value);
         return UnitValue.INSTANCE;
      case 5:
         ResultChecks.throwOnFailure(result);
         DiskCache cache = (DiskCache)this.value;
         synchronized(cache) {
            // Skips a cache that was never initialized or is already closed. The cache monitor is
            // held for the whole cleanup.
            if (!cache.initialized || cache.closed) {
               return UnitValue.INSTANCE;
            }

            try {
               // lets the IOException that the Kotlin method throws undeclared be caught
               if (false) {
                  throw (IOException)null;
               }

               cache.trimToSize();
            } catch (IOException e) {
               // A failed trim is recorded rather than thrown, so the journal check below still
               // runs.
               cache.mostRecentTrimFailed = true;
            }

            try {
               if (false) {
                  throw (IOException)null;
               }

               // The journal is rewritten at 2000 operations since the last rewrite; at 1999 it is
               // left alone.
               boolean rewriteRequired = cache.operationsSinceRewrite >= 2000;
               if (rewriteRequired) {
                  cache.writeJournal();
               }
            } catch (IOException e) {
               cache.mostRecentRebuildFailed = true;
               // After a failed rebuild, later journal writes go to a sink that drops them instead
               // of failing.
               DiscardingSink discardingSink = new DiscardingSink();
               cache.journalWriter = new BufferingSink(discardingSink);
            }
         }

         return UnitValue.INSTANCE;
      case 6:
         ResultChecks.throwOnFailure(result);
         Context holderContext = ((ClipViewHolder)this.value).context;
         ClipItemBinding binding = (ClipItemBinding)((ClipViewHolder)this.value).binding;
         // 8 is View.GONE and 0 is View.VISIBLE. The trial view shows only when the user is not
         // premium, has no active trial, the free_trial_on_v2 flag is on and an offer is present.
         int trialVisibility;
         if (PremiumState.isPremium()) {
            trialVisibility = 8;
         } else if (TrialState.isActive()) {
            trialVisibility = 8;
         } else if (!RemoteConfigs.get().getBoolean("free_trial_on_v2")) {
            trialVisibility = 8;
         } else if (((OfferHolder)((ClipViewHolder)this.value).offerState).offer == null) {
            trialVisibility = 8;
         } else {
            trialVisibility = 0;
         }

         binding.trialView.setVisibility(trialVisibility);
         if (!PremiumState.isPremium() && TrialState.isActive()) {
            ((ClipViewHolder)this.value).updateTrial(false);
         }

         int color;
         if (PremiumState.isPremium()) {
            // holderContext must be a BaseActivity, and an Activity below, or these casts throw
            // ClassCastException.
            color = ((BaseActivity)holderContext).getColor(R.color.on_surface);
         } else {
            TypedValue typedValue = new TypedValue();
            holderContext.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            color = typedValue.data;
         }

         binding.titleText.setTextColor(color);
         // The same color is resolved again for the drawable tint, so text and icon always match.
         if (PremiumState.isPremium()) {
            color = ((BaseActivity)holderContext).getColor(R.color.on_surface);
         } else {
            TypedValue typedValue = new TypedValue();
            holderContext.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
            color = typedValue.data;
         }

         binding.titleText.setCompoundDrawableTintList(ColorStateList.valueOf(color));
         AuthInjector injector = new AuthInjector((Activity)holderContext, 0);
         BackendRequest authCheck = new BackendRequest(injector);
         int lockVisibility;
         // The lock shows only when canAuthenticate returns 0; any other result hides it.
         if (authCheck.canAuthenticate(33023) == 0) {
            lockVisibility = 0;
         } else {
            lockVisibility = 8;
         }

         binding.lockView.setVisibility(lockVisibility);
         return UnitValue.INSTANCE;
      case 7:
         ResultChecks.throwOnFailure(result);
         ((LiveSessionFuturesWrapper)this.value).session.stopAudioConversation();
         return UnitValue.INSTANCE;
      case 8:
         ResultChecks.throwOnFailure(result);
         ClipRepository.INSTANCE.save((Clip)this.value);
         return UnitValue.INSTANCE;
      case 9:
         ResultChecks.throwOnFailure(result);
         ActivityUtils.handleText((MainActivity)this.value, "");
         return UnitValue.INSTANCE;
      case 10:
         ResultChecks.throwOnFailure(result);
         ClipDataLoader loader = (ClipDataLoader)this.value;
         List items = ClipQueries.load(loader.source, loader.filter);
         loader.items = items;
         return items;
      case 11:
         ResultChecks.throwOnFailure(result);
         ((RecentClipsService)this.value).stopSelf();
         return UnitValue.INSTANCE;
      case 12:
         ResultChecks.throwOnFailure(result);
         ((SelectTagsActivity)this.value).launcher.launch(1);
         return UnitValue.INSTANCE;
      case 13:
         ResultChecks.throwOnFailure(result);
         return (SessionConfigs)this.value;
      case 14:
         ResultChecks.throwOnFailure(result);
         ((TagListActivity)this.value).launcher.launch(1);
         return UnitValue.INSTANCE;
      default:
         ResultChecks.throwOnFailure(result);
         // Cancels the job, detaches the extra observer if there is one, then the observer itself.
         // The holder is cleared even when no observer was set.
         ClipObserver observer = ((ClipObserverHolder)this.value).observer;
         if (observer != null) {
            ObservableData source = observer.source;
            observer.job.cancel(null);
            DataObserver dataObserver = observer.dataObserver;
            if (dataObserver != null) {
               source.removeObserver(dataObserver);
            }

            source.removeObserver(observer);
         }

         ((ClipObserverHolder)this.value).observer = null;
         return UnitValue.INSTANCE;
      }
   }
}

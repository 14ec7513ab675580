/*
 * Runs app startup work as a suspendable coroutine block whose mode byte picks one of two paths.
 * Mode 0 waits, longer on low-end devices, and sets up the mobile ads settings once under its
 * locks. It then stores a request configuration and starts an ads initializer whose task reports
 * to success and failure listeners. Any other mode waits only on low-end devices and tags crash
 * reports with the current user id. It then loads Remote Config defaults from an XML resource,
 * fetches and activates, and registers one update listener.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralrofen.ship.clipboard.ClipApplication
import com.ralrofen.ship.clipboard.R
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class StartupInitializer(
    private val application: ClipApplication,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only byte 0 selects the ads startup; every other value, negative ones included, runs the
     * Remote Config path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0.toByte() -> runStartup()
            else -> startRemoteConfig()
        }
    }

    private suspend fun runStartup() {
        // Low-end devices wait 3500 ms instead of 800 ms before any ads work; delay suspends the
        // coroutine rather than blocking its thread.
        val delayMillis = if (isLowEndDevice(application)) 3500L else 800L

        delay(delayMillis)

        val ctx = application
        val appInstance = ClipApplication.instance
        val manager = MobileAdsSettings.getInstance()

        // Initialization runs only once; skip it when it has already started or finished
        val shouldInitialize = synchronized(manager.lock) {
            // The check and the flag update share one lock, so of two concurrent callers only the
            // first sees both flags false. The flag is set before initialization runs, so a second
            // caller is turned away even while the first is still working.
            if (manager.initializing || manager.initialized) {
                false
            } else {
                manager.initializing = true
                true
            }
        }

        if (shouldInitialize) {
            synchronized(manager.initLock) {
                try {
                    manager.initialize(ctx)
                    val client = manager.client
                    if (client != null) {
                        client.addListener(SettingsListener(manager, 1))
                        client.setFlag(AdsFlag())
                    }
                } catch (e: RemoteException) {
                    AdsLog.e("MobileAdsSettingManager initialization failed", e)
                }

                AdsConfig.initialize(ctx)

                // The bg thread is used only when the first global flag and the store's
                // backgroundInitFlag value are both true. Otherwise the secondary flag is tried
                // with the same store value. When neither pair holds, the manager initializes on
                // the calling thread.
                if (AdsFlags.backgroundInit.get() as Boolean &&
                    AdsFlagStore.instance.reader.get(AdsConfig.backgroundInitFlag) as Boolean
                ) {
                    AdsLog.d("Initializing on bg thread")
                    AdsExecutors.background.execute(AdsInit(manager, 1))
                } else if (AdsFlags.secondaryBackgroundInit.get() as Boolean &&
                    AdsFlagStore.instance.reader.get(AdsConfig.backgroundInitFlag) as Boolean
                ) {
                    AdsExecutors.secondary.execute(AdsInit(manager, 0))
                } else {
                    AdsLog.d("Initializing on calling thread")
                    manager.initializeOnCallingThread()
                }

                // The three ad managers are created right after init is handed to an executor or,
                // on the calling thread, has returned.
                manager.interstitial = AdManager(ctx, AdFormat.INTERSTITIAL)
                manager.rewarded = AdManager(ctx, AdFormat.REWARDED)
                manager.appOpen = AdManager(ctx, AdFormat.APP_OPEN_AD)
            }
        }

        // Request configuration
        val deviceList = ArrayList<String>()
        val hashList = listOf("35B7ACFAB37723A3B2131238563BC29B")
        deviceList.clear()
        deviceList.addAll(hashList)
        // The configuration carries a one-entry list of the given string and is written under the
        // settings instance's initLock.
        val config = RequestConfiguration(deviceList)
        val settings = MobileAdsSettings.getInstance()
        synchronized(settings.initLock) {
            settings.configuration = config
        }

        // Ads initializer
        val adsInit = AdsInitializer(
            application,
            null,
            AdsInitializer.API,
            ApiOptions.NO_OPTIONS,
            ApiSettings.DEFAULT
        )

        val listener = AdsListener(application, AdsOptions(false))
        // The listener is passed to start and also wrapped, with the initializer, into the success
        // callback; failures go to a separate handler.
        val task = adsInit.start(listener)
        val callback = AdsCallback(adsInit, listener, 15)
        task.addOnSuccessListener(AdsSuccess(callback, 5))
            .addOnFailureListener(AdsFailure(1))
    }

    private suspend fun startRemoteConfig() {
        // Unlike mode 0, normal devices begin Remote Config work at once; only low-end devices
        // wait 2500 ms.
        if (isLowEndDevice(application)) {
            delay(2500L)
        }

        val userId = SignOutHelper.getCurrentUserId()
        // Crash reports are tagged only when a user id exists; a null id skips the call.
        if (userId != null) {
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }

        val remoteConfig = RemoteConfigHelper.get()
        val ctx = remoteConfig.context

        // Parse defaults from XML
        val defaultsMap = HashMap<String, String>()
        try {
            val resources = ctx.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                // The parser keeps three values: the tag whose text is being read, and the key and
                // value gathered for the current entry.
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null
                var event = xml.eventType

                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> currentTag = xml.name
                        // Text is credited to the most recent start tag. Text that follows an end
                        // tag is ignored, because currentTag is reset to null there.
                        XmlPullParser.TEXT -> {
                            if (currentTag != null) {
                                when (currentTag) {
                                    "key" -> key = xml.text
                                    "value" -> value = xml.text
                                    else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                }
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            // An entry is stored only when both key and value were seen; an entry
                            // with only a key is logged and dropped. Both are cleared either way,
                            // so values never carry into the next entry. A repeated key overwrites
                            // the earlier value.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaultsMap[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }
                                key = null
                                value = null
                            }
                            currentTag = null
                        }
                    }
                    event = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse errors are logged, not rethrown, so entries read before the error stay in the
            // map and are still used as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Set defaults
        run {
            // If the map cannot become a JSON object, the error is logged and return@run skips
            // storing defaults, while the fetch and listener steps below still run.
            val defaults = try {
                val builder = ConfigDefaults.newBuilder()
                builder.configs = JSONObject(defaultsMap as Map<*, *>)
                builder.build()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult(null as Any?)
                return@run
            }
            // The built defaults are put into the cache, and the continuation runs only if that
            // put task succeeds.
            remoteConfig.defaultsCache.put(defaults)
                .onSuccessTask(ImmediateExecutor.INSTANCE, TaskContinuation(27))
        }

        // Fetch and activate
        RemoteConfigHelper.get().fetchAndActivate()
            .addOnCompleteListener(FetchCompleteListener())
            .addOnFailureListener(AdsFailure(5))

        // Register listener
        if (RemoteConfigHelper.listenerRegistered == null) {
            // The outer null test avoids locking once a handle exists. The second test inside the
            // lock stops two callers that both passed the first from registering two listeners.
            synchronized(RemoteConfigHelper) {
                if (RemoteConfigHelper.listenerRegistered == null) {
                    val config = RemoteConfigHelper.get()
                    val listener = RemoteConfigListener()
                    val handler = config.updateHandler
                    // Adding the listener and starting to listen happen under the handler's lock
                    // as one step. The stored handle then makes later calls skip registration.
                    val registration = synchronized(handler) {
                        handler.listeners.add(listener)
                        handler.startListening()
                        ListenerHandle(13)
                    }
                    RemoteConfigHelper.listenerRegistered = registration
                }
            }
        }
    }
}

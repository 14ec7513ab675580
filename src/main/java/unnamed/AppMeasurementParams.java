/*
 * Gathers the running app's ids, version, signing hash, consent, timing and flag values and packs
 * them into one AppMetadata through buildAppInfo. That method checks the worker thread and
 * initialization, then reads shared state from the owning AnalyticsService: config, prefs, utils,
 * log and clock. It also caches three values in fields across calls: the signing-certificate hash,
 * a generated instance id and a session stitching token. resetSessionToken replaces the token and
 * its timestamp, and buildAppInfo calls it when the token is missing or too old. getAppId and
 * getAppInstanceId return the two required ids after their checks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

public final class AppMeasurementParams extends MeasurementComponent {
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    public String appName;
    public String appVersion;
    /**
     * Zero means not computed yet. A failure stored as -1 is kept, but a result of 0 is computed
     * again on the next buildAppInfo call.
     */
    public long appSignatureHash;
    /**
     * Created once by buildAppInfo when null, then reused on later calls.
     */
    public String appInstanceIdCache;
    public int sessionNumber;
    /**
     * A 32-character hex string, or null when analytics storage consent is missing.
     */
    public String stitchingToken;
    public int appVersionCode;
    public List eventConfigs;
    /**
     * Wall-clock milliseconds of the last reset. Zero means never reset, and buildAppInfo then
     * skips the age check.
     */
    public long stitchingTokenTime = 0;
    /**
     * While non-null, a token older than a day is not replaced by the age check.
     */
    public String stitchingTokenOwner = null;

    public final String appVersionTag;

    public final long lastUpdateTime;
    public final long installTimestamp;

    public AppMeasurementParams(AnalyticsService service, long installTimestamp, long lastUpdateTime, String tag) {
        super(service);
        this.installTimestamp = installTimestamp;
        this.lastUpdateTime = lastUpdateTime;
        this.appVersionTag = tag;
    }

    /**
     * The nonce is passed unchanged into the built AppMetadata.
     */
    public final AppMetadata buildAppInfo(String nonce) {
        int status;

        checkWorkerThread();

        String appId = getAppId();
        String appInstanceId = getAppInstanceId();

        checkInitialized();
        String appVersion = this.appVersion;
        checkInitialized();
        long appVersionCode = this.appVersionCode;
        checkInitialized();
        Checks.requireNonEmpty(this.gmpAppId);
        String str = this.gmpAppId;
        AnalyticsService service = (AnalyticsService) this.service;
        MeasurementConfig config = service.config;
        MeasurementLog log = service.log;
        MeasurementConfig config2 = service.config;
        Context context = service.context;
        MeasurementUtils utils = service.utils;
        MeasurementPrefs prefs = service.prefs;
        config.prepare();
        checkInitialized();
        checkWorkerThread();
        // The hash is computed lazily here, then stored at the end of this block.
        if (this.appSignatureHash == 0) {
            long j;
            AnalyticsService.requireInitialized(utils);
            AnalyticsService utilsService = (AnalyticsService) utils.service;
            String packageName = context.getPackageName();
            utils.checkWorkerThread();
            Checks.requireNonEmptyString(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest digest = MeasurementUtils.getMd5Digest();
            // With no MD5 available the hash becomes -1, which stops later retries because only 0
            // triggers this block.
            if (digest == null) {
                MeasurementLog utilsLog = utilsService.log;
                AnalyticsService.requireLog(utilsLog);

                utilsLog.error.log("Could not get MD5 instance");
                j = -1;
            } else if (packageManager == null) {
                j = 0;
            } else {
                try {
                    // A skipped check stores 0, so the check runs again on every call.
                    if (utils.isSignatureCheckSkipped(context, packageName)) {
                        j = 0;
                    } else {
                        PackageManagerWrapper wrapper = PackageManagerWrappers.get(context);

                        packageName = utilsService.context.getPackageName();

                        // 64 is PackageManager.GET_SIGNATURES, and only the first signature's
                        // bytes are hashed.
                        Signature[] signatureArr = wrapper.getPackageInfo(64, packageName).signatures;

                        if (signatureArr != null && signatureArr.length > 0) {
                            j = MeasurementUtils.digestToLong(digest.digest(signatureArr[0].toByteArray()));
                        } else {
                            MeasurementLog utilsLog = utilsService.log;
                            AnalyticsService.requireLog(utilsLog);

                            utilsLog.reportError.log("Could not get signatures");
                            j = -1;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    MeasurementLog utilsLog = utilsService.log;
                    AnalyticsService.requireLog(utilsLog);

                    utilsLog.error.logWith(e, "Package name not found");
                    j = 0;
                }
            }
            this.appSignatureHash = j;
        }

        boolean booleanValue = service.isEnabled();
        AnalyticsService.requireInitialized(prefs);
        // True unless prefs mark measurement as deactivated.
        boolean z = !prefs.deactivated;
        checkWorkerThread();

        String str2;

        // The Firebase instance id is only fetched while the service is enabled and the test flag
        // is off, and stays null otherwise.
        if (!service.isEnabled()) {
            str2 = null;
        } else {
            FlagValues flagValues = (FlagValues) FlagRegistry.instance.holder.value;

            if (!config2.getFlag(null, Flags.iidDisabledForTests)) {
                str2 = null;
                Class<?> loadClass;
                try {
                    // Found by reflection, so a missing FirebaseAnalytics class or a failed call
                    // yields null instead of an exception.
                    loadClass = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException e) {
                    loadClass = null;
                }
                if (loadClass != null) {
                    Object instance;
                    try {
                        Method getInstance = loadClass.getDeclaredMethod("getInstance", Context.class);
                        Object[] objArr = {context};
                        instance = getInstance.invoke(null, objArr);
                    } catch (Exception e) {
                        AnalyticsService.requireLog(log);

                        log.warn.log("Failed to obtain Firebase Analytics instance");
                        instance = null;
                    }
                    if (instance != null) {
                        try {
                            str2 = (String) loadClass.getDeclaredMethod("getFirebaseInstanceId").invoke(instance, null);
                        } catch (Exception e) {
                            AnalyticsService.requireLog(log);

                            log.reportWarn.log("Failed to retrieve Firebase Instance Id");
                        }
                    }
                }
            } else {
                AnalyticsService.requireLog(log);

                log.verbose.log("Disabled IID for tests.");
                str2 = null;
            }
        }

        AnalyticsService.requireInitialized(prefs);
        long a2 = prefs.firstOpenTime.get();
        long j5 = service.startTime;

        // Uses the earlier of the two times when a first-open time is stored, e.g. start 2000 and
        // stored 1500 give 1500, while stored 0 keeps 2000.
        if (a2 != 0) {
            j5 = Math.min(j5, a2);
        }

        checkInitialized();
        int i = this.sessionNumber;
        Boolean adIdSetting = config2.getBoolean("google_analytics_adid_collection_enabled");
        // Ad id collection defaults to true when the setting is absent.
        boolean adIdCollection = adIdSetting == null || adIdSetting;
        AnalyticsService.requireInitialized(prefs);
        prefs.checkWorkerThread();

        boolean z2 = prefs.getPreferences().getBoolean("deferred_analytics_collection", false);
        // True unless the default ad personalization setting is exactly GRANTED.
        Boolean adPersonalizationDenied = config2.getConsentSetting("google_analytics_default_allow_ad_personalization_signals", true) != ConsentStatus.GRANTED;

        List list = this.eventConfigs;
        String consentSettings = prefs.getConsent().toSettingsString();
        String instanceId = this.appInstanceIdCache;

        // Created once and cached, so every later call returns the same id.
        if (instanceId == null) {
            AnalyticsService.requireInitialized(utils);
            instanceId = utils.createInstanceId();
            this.appInstanceIdCache = instanceId;
        }
        String str5;

        // Without analytics storage consent no token is created or returned.
        if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            str5 = null;
        } else {
            checkWorkerThread();

            if (this.stitchingTokenTime != 0) {
                service.clock.getClass();

                long currentTimeMillis = System.currentTimeMillis() - this.stitchingTokenTime;

                // A token is reset when it is more than 86400000 ms (one day) old and has no
                // owner, e.g. one set at t and read at t + 86400001.
                if (this.stitchingToken != null && currentTimeMillis > 86400000
                        && this.stitchingTokenOwner == null) {
                    resetSessionToken();
                }
            }
            // Covers the first call and a reset that produced null.
            if (this.stitchingToken == null) {
                resetSessionToken();
            }
            str5 = this.stitchingToken;
        }

        Boolean sgtmSetting = config2.getBoolean("google_analytics_sgtm_upload_enabled");
        // Server-side upload defaults to false when the setting is absent.
        boolean booleanValue2 = sgtmSetting == null ? false : sgtmSetting.booleanValue();

        AnalyticsService.requireInitialized(utils);
        AnalyticsService utilsService2 = (AnalyticsService) utils.service;
        String h02 = getAppId();
        PackageManager packageManager2 = utilsService2.context.getPackageManager();
        // Target SDK is 0 when there is no package manager or the app id is not found.
        if (packageManager2 == null) {
            status = 0;
        } else {
            try {
                ApplicationInfo a3 = PackageManagerWrappers.get(utilsService2.context).getApplicationInfo(0, h02);
                status = a3 != null ? a3.targetSdkVersion : 0;
            } catch (PackageManager.NameNotFoundException e2) {
                MeasurementLog utilsLog = utilsService2.log;
                AnalyticsService.requireLog(utilsLog);
                utilsLog.info.logWith(h02, "PackageManager failed to find running app: app_id");
                status = 0;
            }
        }

        AnalyticsService.requireInitialized(prefs);
        int i2 = prefs.getConsent().source;
        int i3 = status;

        AnalyticsService.requireInitialized(prefs);
        prefs.checkWorkerThread();
        // The stored DMA consent string is parsed, and a missing one is passed to the parser as
        // null.
        String str6 = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).value;

        FlagInitializer.touch();
        FeatureFlag versionFlag = Flags.versionInfoEnabled;
        int s1 = 0;

        // Both version values stay 0 unless versionInfoEnabled is on.
        if (config2.getFlag(null, versionFlag)) {
            AnalyticsService.requireInitialized(utils);
            s1 = MeasurementUtils.versionCode();
        }

        FlagInitializer.touch();
        long t1 = 0;

        if (config2.getFlag(null, versionFlag)) {
            AnalyticsService.requireInitialized(utils);
            t1 = utils.versionTimestamp();
        }

        String str7 = config2.configId;
        String adPersonalization = String.valueOf(ConsentCodes.toCode(config2.getConsentSetting("google_analytics_default_allow_ad_personalization_signals", true)));
        long j6 = service.startTime;

        AnalyticsService.requirePresent(service.runtimeInfo);
        byte b10 = StateCodes.toByte(service.runtimeInfo.snapshot());
        long j7 = 0;

        // The extra timestamp stays 0 unless its flag is on.
        if (config2.getFlag(null, Flags.extraTimestampEnabled)) {
            j7 = service.extraTimestamp;
        }

        long j8 = this.installTimestamp;

        // The arguments are positional, so this order must match AppMetadata's constructor.
        return new AppMetadata(

                appId,
                appInstanceId,
                appVersion,
                appVersionCode,
                str,
                161000,
                this.appSignatureHash,
                nonce,

                booleanValue,
                z,

                str2,
                j5,
                i,
                adIdCollection,

                z2,
                adPersonalizationDenied,
                j8,
                list,

                consentSettings,
                instanceId,
                str5,
                booleanValue2,

                i3,
                i2,

                str6,
                s1,
                t1,
                str7,

                adPersonalization,
                j6,
                b10,
                j7
        );
    }

    /**
     * Replaces the stitching token and always updates its timestamp, whatever the consent.
     */
    public final void resetSessionToken() {
        String token;

        checkWorkerThread();

        AnalyticsService service = (AnalyticsService) this.service;
        MeasurementPrefs prefs = service.prefs;
        MeasurementLog log = service.log;
        AnalyticsService.requireInitialized(prefs);

        // Without analytics storage consent the token becomes null.
        if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            AnalyticsService.requireLog(log);
            log.debug.log("Analytics Storage consent is not granted");
            token = null;
        } else {
            byte[] bArr = new byte[16];
            MeasurementUtils utils = service.utils;
            AnalyticsService.requireInitialized(utils);
            utils.getRandom().nextBytes(bArr);

            // BigInteger with sign 1 is never negative, and %032x zero-pads, so 16 bytes always
            // give 32 lowercase hex characters even when the leading bytes are 0x00.
            token = String.format(Locale.US, "%032x", new BigInteger(1, bArr));
        }

        AnalyticsService.requireLog(log);
        // Only whether the token is null is logged, never its value.
        log.debug.log("Resetting session stitching token to ".concat(token == null ? "null" : "not null"));

        stitchingToken = token;

        service.clock.getClass();
        // The timestamp is set even when the token is null, so the age check counts from this
        // reset.
        stitchingTokenTime = System.currentTimeMillis();
    }

    /**
     * Requires initialization and a non-empty app id.
     */
    public final String getAppId() {
        checkInitialized();
        Checks.requireNonEmpty(appId);

        return appId;
    }

    /**
     * Same as getAppId, but it also checks the worker thread.
     */
    public final String getAppInstanceId() {
        checkWorkerThread();
        checkInitialized();
        Checks.requireNonEmpty(appInstanceId);

        return appInstanceId;
    }
}

package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigDefaults;
import unnamed.TrialManager;

/** The watch-an-ad trial with the trial and watch-ad flags on: ads have no fill, so no sheet shows and no trial is granted. */
@RunWith(AppTestRunner.class)
public class WatchAdTrialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigDefaults savedDefaults;

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().defaultsCache.put(savedDefaults);
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void noAdFillGrantsNoTrial() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        savedDefaults = config.defaultsCache.get();
        ConfigDefaults.Builder builder = ConfigDefaults.newBuilder();
        builder.configs = savedDefaults == null ? new JSONObject() : new JSONObject(savedDefaults.configs.toString());
        builder.configs.put("free_trial_on_v2", true);
        builder.configs.put("paywall_watch_ad_enabled", true);
        config.defaultsCache.put(builder.build());
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false)
                .putBoolean("onboarding_completed_v1", true)
                .putLong("pending_paywall_watch_ad_dismissal_time", System.currentTimeMillis())
                .commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null) {
            prompt.dismiss();
            ShadowLooper.idleMainLooper();
        }

        // The trial bootstrap asked for the rewarded ad; none loaded.
        assertNull(main.getPaywallManager().getLoadedAd());
        assertFalse(main.tryShowWatchAdPaywall());
        assertFalse(TrialManager.isTrialActive());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        boolean skippedNotReady = false;
        for (int i = 0; i < analytics.eventNames.size(); i++) {
            Bundle params = analytics.eventParams.get(i);
            if (analytics.eventNames.get(i).equals("paywall_watch_ad_skipped") && "not_ready".equals(params.getString("reason"))) {
                skippedNotReady = true;
            }
        }
        assertTrue(skippedNotReady);
        assertFalse(analytics.eventNames.contains("paywall_watch_ad_shown"));
    }
}

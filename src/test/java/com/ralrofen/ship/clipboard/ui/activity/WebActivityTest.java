/*
 * Starts WebActivity with url and title extras and checks that the toolbar shows the title and
 * that the WebView's last loaded url, as Robolectric's WebView shadow records it, is the one
 * passed in.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The page screen the settings open (case 14): the title in the toolbar, the url in the WebView. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {
    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "https://buymeacoffee.com/sampleuser");
        intent.putExtra("title", "Buy me a coffee");
        // setup() runs the lifecycle through resume, so both the title and the load must have
        // happened by then.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Buy me a coffee", toolbar.getTitle().toString());
        assertEquals("https://buymeacoffee.com/sampleuser", shadowOf(activity.getWebView()).getLastLoadedUrl());
    }
}

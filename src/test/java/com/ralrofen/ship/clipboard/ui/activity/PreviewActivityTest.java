/*
 * Starts PreviewActivity from an intent carrying title, content and summary extras and checks that
 * the title and body show, while the empty summary and the image view stay GONE.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The preview shows the text, title and summary the clip screen gives it. */
@RunWith(AppTestRunner.class)
public class PreviewActivityTest {
    @Test
    public void showsTheTextItIsGiven() {
        // The summary is passed as an empty string rather than left out, so this covers the empty
        // case and not the missing one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("title", "Recipe")
                .putExtra("content", "two eggs, one cup of flour")
                .putExtra("summary", "");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals("Recipe", activity.getTitle().toString());
        assertEquals("two eggs, one cup of flour", ((TextView) activity.findViewById(R.id.preview_content)).getText().toString());
        // An empty summary is not shown.
        assertEquals(View.GONE, activity.findViewById(R.id.preview_summary).getVisibility());
        // No image extra is given, so the image view is expected to stay hidden as well.
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image).getVisibility());
    }
}

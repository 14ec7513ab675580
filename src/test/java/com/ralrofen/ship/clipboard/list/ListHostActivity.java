/*
 * Hosts a fragment for tests: onCreate sets a theme, then makes one FrameLayout with a fixed id as
 * the whole content view, and tests add a fragment into that id.
 */
package com.ralrofen.ship.clipboard.list;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/** A plain host for list pages in tests: a Material3 theme without action bar and one container. */
public class ListHostActivity extends AppCompatActivity {
    /**
     * Tests pass this id to a fragment transaction, so it must stay equal to the id set on the
     * container in onCreate.
     */
    public static final int CONTAINER_ID = 0x7f0f0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in force when the fragment's
        // Material widgets are inflated.
        setTheme(com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
    }
}

/*
 * Builds the settings screen by inflating its layout, checking each required view in a fixed order
 * and packing the found views into a SettingsBinding. It then seeds two switches from stored
 * preferences and attaches listeners to the toolbar navigation, both switches, and the rate and
 * share rows. The window is marked secure before any content is shown. If a view is absent, the
 * method throws an exception naming the first missing one, so the listener setup runs only when
 * every view exists.
 */
package com.ralrofen.ship.clipboard.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.R;

import compat.CompatActivity;

import actions.ActionClickListener;

import listeners.SettingsCheckListener;
import listeners.SettingsClickListener;

import toggles.ToggleCheckListener;

import views.ViewFinder;

import bindings.SettingsBinding;

import prefs.PrefsHelper;

public final class SettingsActivity extends CompatActivity {
  public static final int DEFAULT_INT;
  public SettingsBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // FLAG_SECURE is set before setContentView, so the screen's contents are kept out of
    // screenshots and non-secure displays from the start.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

    // Every required view must be present; the first missing one is reported by its resource name.
    View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
    // missingId is advanced just before each lookup, so when a lookup returns null it still holds
    // that view's id; for example, a null rate leaves missingId at R.id.rate for the exception
    // below.
    int missingId = R.id.autoCreate;
    // autoCreate, update_time and version are only checked for presence and are never passed into
    // the binding.
    if ((TextView) ViewFinder.findChildViewById(view, R.id.autoCreate) != null) {
      missingId = R.id.autoCreateSwitch;
      MaterialSwitch autoCreateSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.autoCreateSwitch);
      if (autoCreateSwitch != null) {
        missingId = R.id.rate;
        AppCompatTextView rate = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.rate);
        if (rate != null) {
          missingId = R.id.share;
          AppCompatTextView share = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.share);
          if (share != null) {
            missingId = R.id.toolBar;
            MaterialToolbar toolBar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolBar);
            if (toolBar != null) {
              missingId = R.id.update_time;
              if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.update_time) != null) {
                missingId = R.id.update_time_switch;
                MaterialSwitch updateTimeSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.update_time_switch);
                if (updateTimeSwitch != null) {
                  missingId = R.id.version;
                  if ((AppCompatTextView) ViewFinder.findChildViewById(view, R.id.version) != null) {
                    missingId = R.id.version_code;
                    AppCompatTextView versionCode = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.version_code);
                    if (versionCode != null) {
                      // The cast assumes the layout's root element is a CoordinatorLayout; any
                      // other root type would fail here with a ClassCastException.
                      CoordinatorLayout root = (CoordinatorLayout) view;
                      binding = new SettingsBinding(root, autoCreateSwitch, rate, share, toolBar, updateTimeSwitch, versionCode);
                      setContentView(root);

                      // SettingsClickListener is built with DEFAULT_INT (0) here and with 1 for
                      // the share row; that integer is the only difference between the two
                      // instances.
                      binding.toolBar.setNavigationOnClickListener(new SettingsClickListener(this, DEFAULT_INT));

                      // An unset "auto_create" preference shows the switch on, while an unset
                      // "update_time_after_copy" below shows it off.
                      binding.autoCreateSwitch.setChecked(PrefsHelper.getBoolean(this, "auto_create", true, 8));
                      binding.autoCreateSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this));

                      binding.updateTimeSwitch.setChecked(PrefsHelper.getBoolean(this, "update_time_after_copy", false, 8));
                      binding.updateTimeSwitch.setOnCheckedChangeListener(
                        new ToggleCheckListener(this, 1));

                      final TextView versionTV = binding.versionCode;
                      // The label text is fixed in code rather than read from package info, and
                      // formats to "v1.6.1.1002".
                      final String version = String.format("v%s.%s", new Object[]{"1.6.1", Integer.valueOf(1002)});
                      versionTV.setText(version);

                      binding.rate.setOnClickListener(new ActionClickListener(1, this));

                      binding.share.setOnClickListener(new SettingsClickListener(this, 1));
                      // Returning here skips the throw, which is reached only when a lookup above
                      // came back null.
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full "package:type/entry" name, which identifies the missing
    // view more clearly than a bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  static {
    // DEFAULT_INT is assigned in the static initializer, so it is 0 before any instance is
    // created.
    DEFAULT_INT = 0;
  }
}

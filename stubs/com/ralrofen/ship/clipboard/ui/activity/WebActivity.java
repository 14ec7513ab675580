package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed): stand-in for WebActivity, a screen the settings open that the first commit lacks. */
public class WebActivity extends unnamed.BaseActivity {
}

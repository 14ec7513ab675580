package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed): stand-in for IntegrationsActivity, a screen the settings open that the first commit lacks. */
public class IntegrationsActivity extends unnamed.BaseActivity {
}

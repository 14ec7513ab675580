package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed): stands for SettingsActivity.java. */
public class SettingsActivity extends unnamed.BaseActivity {
}

package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed): stands for ClipActivity.kt (new/edit clip screen). */
public class ClipActivity extends unnamed.BaseActivity {
}

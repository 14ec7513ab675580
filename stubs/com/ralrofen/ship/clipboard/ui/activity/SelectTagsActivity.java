package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed as the real screen): stands for SelectTagsActivity (tag picker), which the clip screen opens. */
public class SelectTagsActivity extends unnamed.BaseActivity {
}

package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed): the folder list screen (missing in the first commit). */
public class FolderListActivity extends unnamed.BaseActivity {
    public static final int FLAGS = 0;
}

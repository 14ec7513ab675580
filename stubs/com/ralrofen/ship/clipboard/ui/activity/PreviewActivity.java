package com.ralrofen.ship.clipboard.ui.activity;

/** PLACEHOLDER (not committed as the real screen): stands for PreviewActivity (text/image preview), which the clip screen opens. */
public class PreviewActivity extends unnamed.BaseActivity {
}

/*
 * Sets up a toolbar with an up arrow and a WebView from the intent extras; the up arrow only
 * closes the screen.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import unnamed.BaseActivity

/** A web page: the toolbar shows the "title" extra and the page loads the "url" extra. */
class WebActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before that throws.
     */
    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title gives an empty title rather than null.
        title = intent.getStringExtra("title") ?: ""

        webView = findViewById(R.id.web_view)
        // Links open inside this screen rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // Without a "url" extra the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

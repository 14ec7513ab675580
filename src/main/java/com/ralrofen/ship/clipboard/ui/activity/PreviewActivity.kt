/*
 * Shows one clip full screen using only the intent extras. When "image_path" is present, the text
 * area is hidden and the file is decoded off the main thread into the image view. Otherwise the
 * "content" and "summary" extras fill the two text views. The up arrow only closes the screen.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity

/**
 * A full-screen preview of a clip: of its text (extras "title", "content" and "summary", from the
 * clip screen's preview action) or of its image (extra "image_path", the image file).
 */
class PreviewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title extra gives an empty title rather than null.
        title = intent.getStringExtra("title").orEmpty()

        val imagePath = intent.getStringExtra("image_path")
        val content = findViewById<TextView>(R.id.preview_content)
        val summary = findViewById<TextView>(R.id.preview_summary)
        val image = findViewById<ImageView>(R.id.preview_image)
        // The image branch returns early, so "content" and "summary" are never read for an image
        // clip, even when they are set.
        if (imagePath != null) {
            findViewById<View>(R.id.preview_text).visibility = View.GONE
            image.visibility = View.VISIBLE
            lifecycleScope.launch {
                // The file is read on the IO dispatcher inside lifecycleScope, so the work is
                // cancelled with the screen. A file that is absent or not an image decodes to
                // null, and the image view is left empty.
                val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(imagePath) }
                if (bitmap != null) image.setImageBitmap(bitmap)
            }
            return
        }
        content.text = intent.getStringExtra("content").orEmpty()
        val summaryText = intent.getStringExtra("summary").orEmpty()
        summary.text = summaryText
        // An absent or empty summary is GONE, so it takes no space; for example, summary "" hides
        // the view and "Note" shows it.
        summary.visibility = if (summaryText.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Read by the preview's content lambda (a static of the class, 0). */
        const val flags = 0
    }
}

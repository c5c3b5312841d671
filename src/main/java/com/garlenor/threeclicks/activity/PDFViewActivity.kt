/*
 * Shows a PDF from a URL. Callers build the launch Intent with createIntent, which stores the URL
 * under FILE_URL_ARG, and onCreate reads it back and hands it to the PdfRendererView in the
 * layout. The toolbar serves as the action bar, and its up arrow goes back.
 */
package com.garlenor.threeclicks.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.garlenor.threeclicks.R
import com.garlenor.threeclicks.databinding.ActivityPdfViewBinding
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PDFViewActivity : Hilt_PDFViewActivity() {

    private lateinit var binding: ActivityPdfViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = getString(R.string.pdf_view_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // With no URL extra, the viewer is never initialized.
        val url = intent.getStringExtra(FILE_URL_ARG)
        url?.let {
            // Passing this activity's lifecycleScope and lifecycle ties the viewer's loading work
            // to this screen.
            binding.pdfView.initWithUrl(it, lifecycleCoroutineScope = lifecycleScope, lifecycle = lifecycle)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // True is returned for every item, not only home.
        return true
    }

    companion object {
        private const val FILE_URL_ARG = "FILE_URL_ARG"

        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, PDFViewActivity::class.java)
            intent.putExtra(FILE_URL_ARG, url)
            return intent
        }
    }
}

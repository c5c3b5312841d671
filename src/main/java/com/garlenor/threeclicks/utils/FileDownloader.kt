/*
 * Builds a DownloadManager request for a URL, carrying over the WebView's cookies and the caller's
 * user agent, and saves the result under the public Downloads folder. The file name comes from the
 * URL's last path segment and gets a PDF extension added when needed. The manager's id for the
 * download is returned so the caller can track it.
 */
package com.garlenor.threeclicks.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.widget.Toast

import com.garlenor.threeclicks.R

class FileDownloader(private val url: String, private val userAgent: String, private val mimetype: String) {

    /**
     * Returns the DownloadManager id of the download.
     */
    fun downloadFile(context: Context): Long {
        // A URL with no path segment has a null lastPathSegment, so the file falls back to the
        // name "File".
        var fileName = Uri.parse(url).lastPathSegment ?: FILE_NAME
        // The extension is added only when the MIME type is exactly "application/pdf" and ".pdf"
        // appears nowhere in the name. For example, "report" becomes "report.pdf", while
        // "a.pdf.tmp" stays unchanged.
        if (!fileName.contains(PDF_EXTENSION) && MIME_TYPE_PDF == mimetype) {
            fileName += ".pdf"
        }

        val request = DownloadManager.Request(Uri.parse(url))
            .apply {
                // Sends the same cookies the WebView holds for this URL, so downloads that need a
                // logged-in session can succeed.
                addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
                addRequestHeader("User-Agent", userAgent)
                setMimeType(mimetype)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = downloadManager.enqueue(request)

        Toast.makeText(context, R.string.one_file_downloading_header, Toast.LENGTH_LONG).show()
        return downloadId
    }

    companion object {
        private const val MIME_TYPE_PDF = "application/pdf"
        private const val PDF_EXTENSION = ".pdf"
        private const val FILE_NAME = "File"
    }
}

/*
 * Renders a laid-out WebView into a multi-page A4 PDF on a background thread and hands the saved
 * file, or null, to a callback. onPreExecute shows a progress dialog, doInBackground runs
 * createPDF, and onPostExecute closes the dialog and calls the delegate. createPDF scales the
 * WebView to the printable width, draws it once per page with a growing upward offset, then writes
 * the document under the app's files directory with a name built from the note title and a
 * timestamp.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.webkit.WebView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.regex.Pattern;

import timber.log.Timber;

public class CreatePDFTask extends AsyncTask<Void, Void, File>
{
    private static final int A4_WIDTH = 595;
    private static final int A4_HEIGHT = 842;
    /**
     * Margins given to PrintAttributes.Margins are in mils, so 400 is 0.4 inch; at 72 points per
     * inch that is the 28.8 points kept in the _POSTSCRIPT constants.
     */
    private static final int PDF_TOP_BOTTOM_MARGIN = 400;
    private static final int PDF_SIDE_MARGIN = 400;
    private static final float PDF_SIDE_MARGIN_POSTSCRIPT = 28.800001F;
    private static final float PDF_TOP_BOTTOM_MARGIN_POSTSCRIPT = 28.800001F;

    /**
     * Receives the written PDF, or null when writing failed; it is called from onPostExecute on
     * the UI thread.
     */
    public interface CreatePDFTaskResponse
    {
        void processPDF(File pdf);
    }

    private CreatePDFTaskResponse mDelegate;
    private Context mContext;
    private WebView mPdfPreviewWebView;
    private WorkInProgressDialog mWorkInProgressDialog;
    private String mNoteTitle;
    /**
     * Milliseconds since the epoch, used only to build the file name.
     */
    private long mPDFTimestamp;

    /**
     * The WebView must already be laid out, because createPDF reads its current width and height
     * to pick the scale and page count.
     */
    public CreatePDFTask(Context context, CreatePDFTaskResponse delegate, WebView pdfPreviewWebView, String noteTitle, long pdfTimestamp)
    {
        mContext = context;
        mDelegate = delegate;
        mPdfPreviewWebView = pdfPreviewWebView;
        mNoteTitle = noteTitle;
        mPDFTimestamp = pdfTimestamp;
    }

    /**
     * Runs on the UI thread before doInBackground; the dialog stays open until onPostExecute
     * dismisses it.
     */
    @Override
    protected void onPreExecute()
    {
        mWorkInProgressDialog = new WorkInProgressDialog(mContext,
                mContext.getResources().getString(R.string.pdf_generation_title),
                mContext.getResources().getString(R.string.pdf_generation_description));
        mWorkInProgressDialog.show();
    }

    @Override
    protected File doInBackground(Void... voids)
    {
        return createPDF();
    }

    @Override
    protected void onPostExecute(File file)
    {
        // The dialog is dismissed before the delegate runs, so the delegate never sees it open.
        mWorkInProgressDialog.dismiss();
        mDelegate.processPDF(file);
    }

    private File createPDF()
    {
        // Only top and bottom minimum margins are set here; the side margin is applied later by
        // translating the canvas.
        PrintedPdfDocument document = new PrintedPdfDocument(mContext,
                new PrintAttributes.Builder()
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setMinMargins(new PrintAttributes.Margins(0, PDF_TOP_BOTTOM_MARGIN, 0, PDF_TOP_BOTTOM_MARGIN))
                        .setResolution(new PrintAttributes.Resolution("3Clicks_pdf", "3Clicks_pdf", 300, 300))
                        .build());

        int webViewWidth = mPdfPreviewWebView.getWidth();
        int webViewHeight = mPdfPreviewWebView.getHeight();
        // 537.4 equals 595 minus two 28.8-point margins, so the WebView is scaled to fill the
        // printable width; a 1000 px wide view gives a scale of 0.5374.
        float scalingPercent = 537.4F / webViewWidth;
        float scaledWebViewHeight = webViewHeight * scalingPercent;
        // 784.4 equals 842 minus two 28.8-point margins; a 1000 x 3000 view scales to 1612.2 high,
        // and 1612.2 / 784.4 rounds up to 3 pages.
        int pagesTotal = (int) Math.ceil(scaledWebViewHeight / 784.4F);

        int pageHeight = document.getPageHeight();
        Rect pageContentRect = document.getPageContentRect();
        // The content rect's top is the top margin in points, reused to tune each page's offset.
        int delayBetweenPdfPages = pageContentRect.top;

        for (int i = 1; i <= pagesTotal; i++)
        {
            PdfDocument.Page page = document.startPage(i);

            Canvas canvas = page.getCanvas();
            canvas.save();

            float translate = 0;

            if (i >= 2)
            {
                // Each later page moves up by one page height minus three top margins; with a
                // height of 842 and a top of 28, page 3 is offset by 2 * (842 - 84) = 1516.
                translate = (pageHeight * (i - 1)) - ((3 * delayBetweenPdfPages) * (i - 1));
            }

            Timber.d("offset: %s", translate);

            // shift right by the side margin and up past the part already drawn on previous pages
            canvas.translate(PDF_SIDE_MARGIN_POSTSCRIPT, - translate);

            // Scaling comes after the translation, so the offset above is in page points rather
            // than WebView pixels.
            canvas.scale(scalingPercent, scalingPercent);

            mPdfPreviewWebView.draw(canvas);

            canvas.restore();
            document.finishPage(page);
        }

        File filesDir = mContext.getFilesDir();
        File pdfsDir = new File(filesDir, "pdf_files");

        // PDFs go into a pdf_files folder inside the app's private files directory, created on
        // first use.
        if (!pdfsDir.exists())
        {
            pdfsDir.mkdirs();
        }

        File pdfFile = null;
        FileOutputStream fos = null;

        try
        {
            // remove accents
            String noteTitle = mNoteTitle.toLowerCase();
            // NFD splits an accented letter into its base letter plus combining marks, and the
            // pattern then strips those marks.
            String normalizedNoteTitle = Normalizer.normalize(noteTitle, Normalizer.Form.NFD);
            String noteTitleWithoutAccents = Pattern.compile("\\p{InCOMBINING_DIACRITICAL_MARKS}").matcher(normalizedNoteTitle).replaceAll("");
            // The letter "ł" has no decomposition, so it is mapped by hand. Any remaining
            // character that is not an ASCII letter, digit or whitespace is dropped, and spaces
            // become underscores. For example, "Zażółć Notatkę" becomes "zazolc_notatke".
            String fileName = noteTitleWithoutAccents
                    .replaceAll("ł", "l")
                    .replaceAll("[^a-zA-Z0-9\\s]", "")
                    .replace(" ", "_");

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mPDFTimestamp);

            int pdfYears = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added.
            int pdfMonths = calendar.get(Calendar.MONTH) + 1;
            int pdfDays = calendar.get(Calendar.DAY_OF_MONTH);
            int pdfHours = calendar.get(Calendar.HOUR_OF_DAY);
            int pdfMinutes = calendar.get(Calendar.MINUTE);
            int pdfSeconds = calendar.get(Calendar.SECOND);

            DecimalFormat df = new DecimalFormat("00");

            // Year, month and day are unpadded while the time fields are padded to two digits, so
            // 9:05:00 on day 7 of month 3 ends the name with "_3_7_09_05_00".
            fileName += "_" + pdfYears + "_" + pdfMonths + "_" + pdfDays + "_" + df.format(pdfHours) + "_" + df.format(pdfMinutes) + "_" + df.format(pdfSeconds);

            pdfFile = new File(pdfsDir, fileName + ".pdf");

            if (!pdfFile.exists())
            {
                pdfFile.createNewFile();
            }

            fos = new FileOutputStream(pdfFile);
            // Opening the stream truncates any existing file of the same name, so a repeated title
            // and second overwrites the earlier PDF.
            document.writeTo(fos);
            Timber.i("PDF created");
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            pdfFile = null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            pdfFile = null;
        }
        finally
        {
            // The document is closed on every path, including failures, before the stream is
            // closed.
            document.close();
            try
            {
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }
        }

        // A failed write returns null, so the delegate offers no file.
        return pdfFile;
    }
}

// Stand-in for PdfRenderer's native part (PdfProcessor, whose PDF library Robolectric lacks): not
// a renderer. It reads the page count and each page's MediaBox size from the PDF file it is given
// and leaves the rendered pages blank. robolectric.properties registers it for the tests and the start.
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfProcessor.class)
public class ShadowPdfProcessor {

    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    /** Pages without a MediaBox of their own take the first one in the file, as from their Pages node. */
    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        Matcher inherited = MEDIA_BOX.matcher(pdf);
        inherited.find();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) {
            // Pages are found by scanning uncompressed obj…endobj text in file order. Pages kept
            // in compressed object streams are missed, and the order follows the file, where a
            // device reads the page tree.
            if (!PAGE.matcher(object.group(1)).find()) continue;
            Matcher box = MEDIA_BOX.matcher(object.group(1));
            Matcher size = box.find() ? box : inherited;
            pages.add(new int[]{(int) (Double.parseDouble(size.group(3)) - Double.parseDouble(size.group(1))),
                    (int) (Double.parseDouble(size.group(4)) - Double.parseDouble(size.group(2)))});
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int page) {
        return pages.get(page)[0];
    }

    @Implementation
    protected int getPageHeight(int page) {
        return pages.get(page)[1];
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderForms) {
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}

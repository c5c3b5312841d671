// Stand-in for PdfDocument's native part, which Robolectric lacks (its natives do nothing, so the
// document counts as closed at once): keeps the pages the app starts and writes them as a plain
// PDF of blank pages of those sizes. robolectric.properties registers it for the tests and the start.
package host;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, List<int[]>> PAGES = new ConcurrentHashMap<>();

    @Implementation
    protected long nativeCreateDocument() {
        long document = HANDLES.getAndIncrement();
        PAGES.put(document, new ArrayList<>());
        return document;
    }

    /**
     * The page's canvas is a new raster canvas of whichever graphics mode runs, drawn into nothing;
     * the page's own Canvas is its only owner and frees it when the page finishes.
     */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // The content rect given by left, top, right and bottom is ignored, where a device limits
        // drawing on the page to that rect.
        PAGES.get(document).add(new int[]{width, height});
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ReflectionHelpers.ClassParameter.from(long.class, 0L));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages = PAGES.get(document);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(i + 3).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int[] page : pages) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page[0] + " " + page[1] + "] >>");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
        int start = pdf.size();
        pdf.write((xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.US_ASCII));
        pdf.writeTo(out);
    }

    @Implementation
    protected void nativeClose(long document) {
        PAGES.remove(document);
    }
}

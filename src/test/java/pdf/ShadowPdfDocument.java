/*
 * Replaces PdfDocument for tests that name it in @Config. startPage records each PageInfo in order
 * and hands back a Page whose canvas draws into a throwaway bitmap. writeTo then emits one line
 * per recorded page between a PDF header and an end marker. finishPage and close do nothing, so
 * the page list lasts as long as the shadowed document.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no native PDF library: this shadow gives each page a bitmap canvas and writes a
 * PDF header that names the pages' sizes, so a test can see what PdfWriter asked for.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * Robolectric creates one shadow per PdfDocument, so each document keeps its own page list.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

    /**
     * The empty body skips the real constructor's native setup.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        pages.add(info);
        // The bitmap takes width × height × 4 bytes; a 595×842 page uses about 2 MB.
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        // Page has no public constructor, so reflection builds it from the canvas and the info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        for (PdfDocument.PageInfo page : pages) {
            // A single 595×842 page adds the line "% page 595x842".
            pdf.append("% page ").append(page.getPageWidth()).append('x').append(page.getPageHeight()).append('\n');
        }
        // The output is plain ASCII, so its length is non-zero once the header is written.
        out.write(pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void close() {
    }
}

package pdf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import events.FileSavedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes views as the pages of an A4 PDF file, each view scaled to the page width, then posts a
 * FileSavedEvent with the outcome.
 */
public class PdfWriter {

    private static final int A4_SHORT = 595, A4_LONG = 842;

    /** The activity that shows the views; nothing else is kept. */
    public PdfWriter(Activity activity) {
    }

    /** The first argument is passed as false by the only caller and changes nothing here. */
    public void createPdf(boolean unused, ArrayList<View> views, File folder, String fileName, boolean landscape) {
        int width = landscape ? A4_LONG : A4_SHORT;
        int height = landscape ? A4_SHORT : A4_LONG;
        PdfDocument document = new PdfDocument();
        boolean success = false;
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, i + 1).create());
                Canvas canvas = page.getCanvas();
                if (view.getWidth() > 0) {
                    float scale = (float) width / view.getWidth();
                    canvas.scale(scale, scale);
                }
                view.draw(canvas);
                document.finishPage(page);
            }
            document.writeTo(out);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            document.close();
        }
        EventBus.getDefault().post(new FileSavedEvent(success));
    }
}

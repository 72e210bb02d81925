/*
 * Saves bitmaps as report or profile images on external storage, captures a view into a bitmap,
 * and exports a view as a PDF report. Both save methods choose a folder by platform version,
 * create it if needed, write the compressed bitmap, and then broadcast a media scan request for
 * the new file. The report save can also open the image in a viewer. captureView produces the kind
 * of bitmap the save methods take.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pdf.PdfWriter;

public class ImageSaver {

    public static String saveReportImage(Bitmap bmp, Context c, String searchFilter, String prefix, boolean viewIt) {
        // The millisecond timestamp makes names differ across saves. For example, prefix Rep and
        // filter May give Rep_May_<millis>.jpg.
        String fileName = prefix + "_" + searchFilter + "_" + System.currentTimeMillis() + ".jpg";
        File file;
        String path;

        // From R onward the folder is an app-named folder under the public Downloads directory,
        // with a Reports subfolder. Older versions use Reports at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/" + "EmployeeManager" +"/" + "Reports";
        }
        else {
            path = AppConstants.externalStoragePath + "/" + "Reports";
        }
        File outputDir = new File(path);
        file = new File(path, fileName);
        if (!outputDir.exists()) { // create if directory doesn't exist
            outputDir.mkdirs();
        }
        // Writes JPEG at quality 90. If opening or writing fails, the error is only printed, and
        // the method still goes on to scan, view and return the path.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }

        String authority = c.getPackageName() + ".provider";
        Uri photoURI;
        // This Uri points at the saved file, for the media scan and the viewer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
            photoURI = Uri.fromFile(file);
        }
        else {
            // The authority "<package>.provider" must be declared in the manifest. getUriForFile
            // throws if the file is outside the provider's configured paths.
            photoURI = FileProvider.getUriForFile(c, authority, file);
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoURI);
        c.sendBroadcast(mediaScanIntent);


        // The returned value is the full path: the folder plus the file name.
        path = path + "/" + fileName;
        if (!viewIt)
            return path;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the viewer app open the content uri. If no app can view images, the
        // error is printed and the path is still returned.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoURI, "image/*");
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.out.println("image Error" + e.getMessage());
        }
        return path;
    }

    /**
     * Unlike saveReportImage, this returns only the file name, so callers must rebuild the full
     * path from the same version-dependent folder.
     */
    public static String saveProfileImage(Bitmap bmp, Context c){
        String fileName = "Emp" + System.currentTimeMillis() + ".png";
        File file;
        File outputDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            outputDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/" + "EmployeeManager" +"/" + "Employees");
        }
        else {
            outputDir = new File(AppConstants.externalStoragePath + "/" + ".empProfiles");
        }
        file = new File(outputDir, fileName);
        if (!outputDir.exists()) { // create if directory doesn't exist
            outputDir.mkdirs();
        }

        try (FileOutputStream fOut = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 70 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 70, fOut);
            fOut.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }


        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A file uri is used here on every version, unlike in saveReportImage.
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        c.sendBroadcast(mediaScanIntent);

        return fileName;

    }

    /**
     * Height comes before width in this method's parameters, while createBitmap takes width first.
     */
    public static Bitmap captureView(View v, int height, int width) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bigcanvas = new Canvas(bmp);
        Drawable bgDrawable = v.getBackground();
        // The background is painted first, or plain white when there is none, so the view's own
        // drawing lands on top of it.
        if (bgDrawable != null)
            bgDrawable.draw(bigcanvas);
        else
            bigcanvas.drawColor(Color.WHITE);
        v.draw(bigcanvas);
        return bmp;
    }

    public static String exportPdfReport(Activity activity, int layoutId, String search, String startDate, boolean islandscape)
    {
        // The start date becomes a display date and then a month-and-year key, which chooses the
        // reports folder and forms part of the file name.
        startDate = EmployeeUtils.toMonthYearKey(EmployeeUtils.toDisplayDate(startDate));
        File exportFolder = EmployeeUtils.getReportsFolder(startDate);

        String exportFileName = search + "_"+ startDate + "_" + System.currentTimeMillis() + ".pdf";
        View reportView = activity.findViewById(layoutId);
        PdfWriter pdfWriter = new PdfWriter(activity);
        ArrayList<View> views = new ArrayList<>();
        views.add(reportView);
        pdfWriter.createPdf(false, views, exportFolder, exportFileName, islandscape);
        // Returns the folder path plus the file name, the same location passed to createPdf.
        return exportFolder.getPath() + "/" + exportFileName;
    }

}

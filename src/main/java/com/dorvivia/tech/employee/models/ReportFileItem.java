/*
 * Wraps a File together with its name, path and parent folder, and derives the display text from
 * them. The strings are set apart from the file, so they must be filled before the trimmed getters
 * run.
 */
package com.dorvivia.tech.employee.models;

import java.io.File;

import app.util.AppConstants;

/** One entry of the Reports folder, as listed by EmployeeUtils.listReportFiles. */
public class ReportFileItem {

    private File file;
    private String fileName, filePath, parentFolder;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setParentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }

    /** The name without its extension. */
    public String getTrimmedFileName() {
        // The last dot counts, so "slip.final.pdf" gives "slip.final". A name with no dot (-1), or
        // with its only dot at index 0 such as ".hidden", is kept whole.
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** The path below the external storage root. */
    public String getTrimmedFilePath() {
        // Only a matching prefix is cut. If the root were "/root", then "/root/Reports/a.pdf"
        // gives "/Reports/a.pdf"; any other path comes back whole.
        return filePath.startsWith(AppConstants.externalStoragePath)
                ? filePath.substring(AppConstants.externalStoragePath.length()) : filePath;
    }

    public boolean getDirectory() {
        // Asks the file system on each call, so a missing file gives false.
        return file.isDirectory();
    }
}

package responses;

import com.google.gson.annotations.SerializedName;

/**
 * One backup file on the server. name is the upload time ("yyyy-MM-dd HH:mm:ss"), so sorting by
 * name orders by age; path is shown under it. fileUrl is relative to the server's base URL, and
 * fileName is the backup's own name, which decides the database it restores.
 */
public class BackupFileItem {

    private String name;
    private String path;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("file_name")
    private String fileName;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}

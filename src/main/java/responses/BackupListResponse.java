package responses;

import java.util.List;

import fonts.FontItem;

/**
 * Answer to a list request: status "1" and the backup files stored under the email.
 */
public class BackupListResponse {

    private String status;
    private List<FontItem> files;

    public String getStatus() {
        return status;
    }

    public List<FontItem> getFiles() {
        return files;
    }
}

package responses;

import java.util.List;

/**
 * Answer to a list request: status "1" and the backup files stored under the email.
 */
public class BackupListResponse {

    private String status;
    private List<BackupFileItem> files;

    public String getStatus() {
        return status;
    }

    public List<BackupFileItem> getFiles() {
        return files;
    }
}

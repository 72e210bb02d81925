package responses;

/**
 * Answer to an upload: status "1" means the file was stored, anything else a failure.
 */
public class UploadResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

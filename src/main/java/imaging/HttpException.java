/*
 * Signals a failed HTTP request as an IOException that keeps the status code and appends it to the
 * message, so code 404 gives "Http request failed, status code: 404".
 */
package imaging;

import java.io.IOException;

/**
 * An exception indicating that a request did not succeed.
 */
public final class HttpException extends IOException {
    private final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String detailMessage, int statusCode) {
        this(detailMessage, statusCode, null /*cause*/);
    }


    public HttpException(String detailMessage, int statusCode, Throwable cause) {
        super(detailMessage + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }

}

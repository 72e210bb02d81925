package events;

/** Posted on EventBus once PdfWriter has written, or failed to write, a report file. */
public class FileSavedEvent {

    private final Result result;

    public FileSavedEvent(boolean success) {
        result = new Result(success);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        private final boolean success;

        Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}

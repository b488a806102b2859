package sg.bigo.ads.api;

/** Stands in for the Bigo ad SDK's error (not served here): the members the app calls. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for Google's consent SDK (UMP) form error (not served here), with only the members the app calls.
package com.google.android.ump;

/** The stand-in reports no errors, so none is ever made. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

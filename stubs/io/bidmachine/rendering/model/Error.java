// Stand-in for BidMachine's rendering error (not served here): a message, or what was thrown.
package io.bidmachine.rendering.model;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public static Error create(Throwable throwable) {
        return new Error(String.valueOf(throwable));
    }

    public String getMessage() {
        return message;
    }
}

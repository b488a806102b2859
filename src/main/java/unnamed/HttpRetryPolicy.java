package unnamed;

public final class HttpRetryPolicy {
    public static final boolean isRetryableStatus(int statusCode) {
        RetryConfig.Companion companion = RetryConfig.Companion;

        return statusCode == companion.getRequestTimeout().getValue()
                || statusCode == companion.getTooManyRequests().getValue()
                || statusCode < 400
                || statusCode >= 500;
    }
}

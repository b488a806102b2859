package unnamed;

/**
 * Build only through create(). Each override just delegates to FutureBase.Trusted and returns its
 * boolean result.
 */
public final class SettableFuture<V> extends FutureBase.Trusted<V> {
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setFuture(DecodedBitmap<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}

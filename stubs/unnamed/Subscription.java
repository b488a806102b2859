// Stand-in for DivKit's expression subscription (not served here): closing it stops the updates.
package unnamed;

public interface Subscription extends java.io.Closeable {
    Subscription EMPTY = () -> {};

    @Override
    void close();
}

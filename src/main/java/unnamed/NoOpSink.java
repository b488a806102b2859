/*
 * Accepts an f value and discards it without reading it.
 */
package unnamed;

public final class NoOpSink {
    public static void accept(com.applovin.impl.i2.f value) {
    }
}

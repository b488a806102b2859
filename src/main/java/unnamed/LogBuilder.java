/*
 * Returns a fresh StringBuilder already holding text; a null text appends "null".
 */
package unnamed;

public final class LogBuilder {
        public static StringBuilder newBuilder(final String text) {
            return new StringBuilder().append(text);
        }
}

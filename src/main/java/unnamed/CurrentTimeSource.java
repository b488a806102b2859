/*
 * Supplies System.currentTimeMillis() as this program's LongProvider of the current time.
 */
package unnamed;

public final class CurrentTimeSource implements LongProvider {
    @Override
    public long invoke() {
        return System.currentTimeMillis();
    }
}

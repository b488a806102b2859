/*
 * A single shared TimeClock whose getNs reads System.nanoTime, suited to measuring elapsed time.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NanoTimeClock extends TimeClock {
    @NotNull
    public static final NanoTimeClock INSTANCE = new NanoTimeClock();

    @Override
    public long getNs() {
        return System.nanoTime();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private NanoTimeClock() {
    }
}

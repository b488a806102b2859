/*
 * Keeps a per-thread parking implementation. A thread that has set none falls back to
 * DefaultParking.
 */
package unnamed;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public final class ParkingSupportKt {

    @NotNull
    private static final ThreadLocal<ResultCallback2<Thread>> parkingImpl = new ThreadLocal<>();

    @JvmName(name = "isParkingAllowed")
    public static final boolean isParkingAllowed() {
        // Compared by reference, so this is false only when the current thread's implementation is
        // NoParking.INSTANCE itself.
        return getParkingImpl() != NoParking.INSTANCE;
    }

    @JvmName(name = "getParkingImpl")
    @NotNull
    public static final ResultCallback2<Thread> getParkingImpl() {
        ResultCallback2<Thread> resultCallback2 = parkingImpl.get();
        return resultCallback2 == null ? DefaultParking.INSTANCE : resultCallback2;
    }
}

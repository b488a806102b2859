/*
 * Stateless singleton Executable whose execute casts its argument to o and calls m on it. A non-o
 * argument throws ClassCastException. safeExecute defers to the interface default.
 */
package unnamed;

import io.bidmachine.rendering.internal.o;
import io.bidmachine.rendering.utils.Executable;

public final class RenderableExecutor implements Executable {

    public static final RenderableExecutor INSTANCE = new RenderableExecutor();

    private RenderableExecutor() {}

    @Override
    public final void execute(Object obj) {
        ((o) obj).m();
    }

    @Override
    public boolean safeExecute(Object obj) {
        return Executable.super.safeExecute(obj);
    }
}

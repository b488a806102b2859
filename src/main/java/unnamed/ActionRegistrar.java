package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ActionRegistrar<T extends BaseConfig> {

    /**
     * Returns a Registration for the given callback, which receives values of config type T.
     */
    @NotNull
    Registration register(@NotNull Function1<? super T, Unit> function1);
}

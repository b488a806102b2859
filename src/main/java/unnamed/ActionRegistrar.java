package unnamed;

import kotlin.Unit;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineConfig;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ActionRegistrar<T extends HttpClientEngineConfig> {

    /**
     * Returns an engine for the given callback, which receives values of config type T.
     */
    @NotNull
    HttpClientEngine register(@NotNull Function1<? super T, Unit> function1);
}

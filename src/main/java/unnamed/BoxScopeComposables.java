/*
 * Exposes one composable lambda with a BoxScope receiver. It is read once from ComposableLambdas
 * when the class initialises, and is then offered as a static field and through a matching
 * accessor.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a composable lambda with a BoxScope receiver.
 */
public final class BoxScopeComposables {

    @NotNull
    public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> boxContent = ComposableLambdas.INSTANCE.getBoxContentLambda();

    /**
     * Returns the field itself, so every call yields the same lambda instance.
     */
    @NotNull
    public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> boxContent() {
        return boxContent;
    }
}

package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocalProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierLocalDelegates<T> {
    public static Modifier provideModifier(ModifierLocalProvider modifierLocalProvider, Modifier other) {
        return ModifierDefaults.then(modifierLocalProvider, other);
    }

    public static Object foldInModifierLocal(ModifierLocalProvider modifierLocalProvider, Object initial, Function2 operation) {
        return ModifierElementDefaults.foldIn(modifierLocalProvider, initial, operation);
    }

    public static Object foldOutModifierLocal(ModifierLocalProvider modifierLocalProvider, Object initial, Function2 operation) {
        return ModifierElementDefaults.foldOut(modifierLocalProvider, initial, operation);
    }

    public static boolean anyModifierLocal(ModifierLocalProvider modifierLocalProvider, Function1 predicate) {
        return ModifierElementDefaults.any(modifierLocalProvider, predicate);
    }

    public static boolean allModifierLocal(ModifierLocalProvider modifierLocalProvider, Function1 predicate) {
        return ModifierElementDefaults.all(modifierLocalProvider, predicate);
    }
}

/*
 * Static bridges that run Compose's Modifier and Modifier.Element default methods with a
 * ModifierLocalProvider as the receiver. They cover chaining with then, folding inward or outward,
 * and testing with any or all.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.modifier.ModifierLocalProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierLocalDelegates<T> {
    public static Modifier provideModifier(ModifierLocalProvider modifierLocalProvider, Modifier other) {
        // Chains the provider with the other modifier; the provider stays the outer part of the
        // chain.
        return Modifier.DefaultImpls.then(modifierLocalProvider, other);
    }

    /**
     * For a single element, foldIn applies the operation once, as operation(initial, provider).
     */
    public static Object foldInModifierLocal(ModifierLocalProvider modifierLocalProvider, Object initial, Function2 operation) {
        return Modifier.Element.DefaultImpls.foldIn(modifierLocalProvider, initial, operation);
    }

    /**
     * foldOut also applies the operation once for a single element, but passes the provider first
     * and the accumulator second.
     */
    public static Object foldOutModifierLocal(ModifierLocalProvider modifierLocalProvider, Object initial, Function2 operation) {
        return Modifier.Element.DefaultImpls.foldOut(modifierLocalProvider, initial, operation);
    }

    /**
     * For a single element, both any and all reduce to the predicate applied to the provider
     * itself.
     */
    public static boolean anyModifierLocal(ModifierLocalProvider modifierLocalProvider, Function1 predicate) {
        return Modifier.Element.DefaultImpls.any(modifierLocalProvider, predicate);
    }

    public static boolean allModifierLocal(ModifierLocalProvider modifierLocalProvider, Function1 predicate) {
        return Modifier.Element.DefaultImpls.all(modifierLocalProvider, predicate);
    }
}

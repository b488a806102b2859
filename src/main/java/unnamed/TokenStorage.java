/*
 * Async token store with Kotlin suspend signatures: getToken resumes with a String, and saveToken
 * resumes with Unit once the token is stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TokenStorage {
    @Nullable
    public Object getToken(@NotNull Continuation<? super String> continuation);

    @Nullable
    public Object saveToken(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
}

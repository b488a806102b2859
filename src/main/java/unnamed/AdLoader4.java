/*
 * Asynchronous ad loader contract: loadAd is a Kotlin suspend function that takes a string and
 * yields a Result.
 */
package unnamed;

import com.moloco.sdk.internal.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLoader4 {
    @Nullable
    public Object loadAd(@NotNull String str, @NotNull Continuation<? super Result<LongValue, LabelledCode>> continuation);
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineLauncher {
   @NotNull
   public static final Job launch(@NotNull UnityCoroutineScope scope, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull Function2<? super UnityCoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {

      return CoroutineDelegate.launch(scope, context, start, block);
   }

   /**
    * Uses Kotlin's default-argument convention: each set bit in mask marks a parameter whose
    * default value should be used.
    */
   public static Job launchDefault(UnityCoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
      return CoroutineDelegate.launchDefault(scope, context, start, block, mask, handler);
   }

   @NotNull
   public static final <T> ValueSource<T> async(@NotNull UnityCoroutineScope scope, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull Function2<? super UnityCoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
      return CoroutineDelegate.async(scope, context, start, block);
   }

   /**
    * Same mask convention as launchDefault: set bits select default values for omitted parameters.
    */
   public static ValueSource asyncDefault(UnityCoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
      return CoroutineDelegate.asyncDefault(scope, context, start, block, mask, handler);
   }

   /**
    * Blocks the calling thread until block completes, and throws InterruptedException if that
    * thread is interrupted while waiting.
    */
   public static final <T> T runBlocking(@NotNull CoroutineContext context, @NotNull Function2<? super UnityCoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
      return BlockingDelegate.runBlocking(context, block);
   }

   public static Object runBlockingDefault(CoroutineContext context, Function2 block, int mask, Object handler) throws InterruptedException {
      return BlockingDelegate.runBlockingDefault(context, block, mask, handler);
   }

   /**
    * Declared to return Object because a suspending call returns either the result or Kotlin's
    * suspension marker. Callers must handle both.
    */
   @Nullable
   public static final <T> Object withContext(@NotNull CoroutineContext context, @NotNull Function2<? super UnityCoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
      return CoroutineDelegate.withContext(context, block, continuation);
   }
}

/*
 * Static wrappers that pass their arguments straight to the kotlinx.coroutines builders launch,
 * async, runBlocking and withContext. The *Default variants act as Kotlin default-argument
 * bridges. If bit 1 of mask is set, EmptyCoroutineContext replaces the given context. If bit 2 is
 * set, CoroutineStart.DEFAULT replaces the given start. The handler argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineLauncher {
   @NotNull
   public static final Job launch(@NotNull CoroutineScope scope, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {

      return BuildersKt.launch(scope, context, start, block);
   }

   /**
    * Example: mask 3 launches with EmptyCoroutineContext and CoroutineStart.DEFAULT whatever
    * context and start were passed, mask 1 keeps start but drops context, and mask 0 uses both as
    * given.
    */
   public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
      return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   @NotNull
   public static final <T> Deferred<T> async(@NotNull CoroutineScope scope, @NotNull CoroutineContext context, @NotNull CoroutineStart start, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
      return BuildersKt.async(scope, context, start, block);
   }

   /**
    * Same mask rules as launchDefault, but returns a Deferred whose result can be awaited instead
    * of a Job.
    */
   public static Deferred asyncDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object handler) {
      return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   /**
    * Blocks the calling thread until block finishes and returns its value; an interrupt while
    * waiting surfaces as InterruptedException.
    */
   public static final <T> T runBlocking(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
      return BuildersKt.runBlocking(context, block);
   }

   public static Object runBlockingDefault(CoroutineContext context, Function2 block, int mask, Object handler) throws InterruptedException {
      // runBlocking takes no start argument, so only bit 1 of mask has any effect here.
      return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
   }

   @Nullable
   public static final <T> Object withContext(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
      // As a suspending call it returns either the finished result or the coroutine suspension
      // marker, which is why the return type is Object.
      return BuildersKt.withContext(context, block, continuation);
   }
}

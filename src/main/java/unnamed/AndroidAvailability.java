/*
 * Works out once, at class load, whether the Android framework classes can be found, and keeps the
 * answer for every later call.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class AndroidAvailability {
   // True when the Android framework classes can be loaded.
   private static final boolean androidAvailable;

   static {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         result = Class.forName("android.os.Build");
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = ResultKt.createFailure(e);
      }
      // True exactly when the lookup produced a class rather than a failure.
      androidAvailable = !(result instanceof Result.Failure);
   }

   public static final boolean isAndroidAvailable() {
      return androidAvailable;
   }
}

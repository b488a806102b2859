/*
 * Abstract base whose subclasses supply the Throwable they carry through getThrowable.
 */
package unnamed;

public abstract class ErrorProvider {
   protected ErrorProvider() {
   }

   protected abstract Throwable getThrowable();
}

/*
 * Invoked with a non-null cause, it cancels the job with a CancellationException carrying the
 * cause's message; a null cause does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationHandler(private val job: Job) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            job.cancel(CancellationException(cause.message))
        }
    }

}

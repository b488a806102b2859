package unnamed

import java.util.concurrent.CancellationException

class JobCancellationHandler(private val job: PublicJob) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // Null means normal completion; only a failure cancels the job, keeping its message.
        if (cause != null) {
            job.cancel(CancellationException(cause.message))
        }
    }

}

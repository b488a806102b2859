package unnamed

import androidx.annotation.WorkerThread
import java.io.IOException

/**
 * Execution blocks the calling thread and may throw IOException, so keep it off the main thread.
 */
internal interface AdLoader {

    /** Executes the [request] and builds the [HttpResult] response. */
    @WorkerThread
    @Throws(IOException::class)
    fun execute(request: AdRequest2): HttpResult
}

package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's worker threads. */
object ThreadUtil {

    private val background: Executor = Executors.newCachedThreadPool()

    fun executor(): Executor = background

    fun runOnMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}

package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The app's worker threads, and posting to the main thread for UI work. */
object ThreadUtil {

    private val background: Executor = Executors.newCachedThreadPool()
    private val timer: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun executor(): Executor = background

    fun execute(task: () -> Unit) = background.execute(task)

    fun executeDelayed(task: () -> Unit, delayMs: Long) {
        timer.schedule({ execute(task) }, delayMs, TimeUnit.MILLISECONDS)
    }

    fun runOnMain(task: () -> Unit) {
        main.post(task)
    }
}

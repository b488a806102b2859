// Stand-in: the SDK's shared scheduler (not in this source): one daemon worker thread.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

val scheduler: Executor = Executors.newSingleThreadExecutor { Thread(it, "scheduler").apply { isDaemon = true } }

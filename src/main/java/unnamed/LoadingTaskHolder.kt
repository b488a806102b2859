/*
 * Contract for an object that keeps one optional loading Future, which callers save and clear.
 */
package unnamed

import java.util.concurrent.Future

interface LoadingTaskHolder {
    val loadingTask: Future<*>?
    fun saveLoadingTask(task: Future<*>)
    fun cleanLoadingTask()
}

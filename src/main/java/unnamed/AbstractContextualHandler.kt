/*
 * Declares a coroutine-scoped handler that holds a fixed context and abstract fetch, transform and
 * handle steps over one subject type.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class AbstractContextualHandler<TSubject : Any, TContext : Any>(val context: TContext) : CoroutineScope {
    abstract suspend fun transform(subject: TSubject): TSubject

    abstract suspend fun fetch(): TSubject

    abstract suspend fun handle(subject: TSubject): TSubject
}

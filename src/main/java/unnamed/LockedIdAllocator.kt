package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedIdAllocator(
    private val idGenerator: Labeled,
    private val idRepository: TokenStorage,
) : IdSource {
    // Serializes lookups so a missing id is generated and stored only once
    private val mutex = Mutex()

    override suspend fun allocateId(): String = mutex.withLock {
        // A stored token always wins; a new label is saved before being returned.
        idRepository.getToken() ?: idGenerator.getLabel().also { idRepository.saveToken(it) }
    }
}

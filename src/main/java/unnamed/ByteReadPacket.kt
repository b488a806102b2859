package unnamed

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool

class ByteReadPacket : Input {
    constructor(head: ChunkBuffer, remaining: Long, pool: ObjectPool<ChunkBuffer>) : super(head, remaining, pool) {
        markNoMoreChunksAvailable()
    }

    override fun closeSource() {}

    /**
     * This override always returns null, and the other fill always returns 0.
     */
    override fun fill(): ChunkBuffer? = null

    override fun fill(destination: Memory, offset: Int, length: Int): Int = 0

    override fun toString(): String = "ByteReadPacket[${hashCode()}]"
    companion object  {
        /**
         * Shared instance built on ChunkBuffer.Empty with zero bytes remaining.
         */
        val Empty: ByteReadPacket = ByteReadPacket(ChunkBuffer.Empty, 0L, ChunkBuffer.EmptyPool)
    }
}

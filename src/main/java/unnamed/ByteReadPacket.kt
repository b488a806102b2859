package unnamed

import java.nio.ByteBuffer

class ByteReadPacket : BufferedInput {
    constructor(head: ChannelState, remaining: Long, pool: ResourceHolder2<ChannelState>) : super(head, remaining, pool) {
        Q3()
    }

    override fun LxW3Nj1() {}

    /**
     * This override always returns null, and TbBNAL2 always returns 0.
     */
    override fun pp(): ChannelState? = null

    override fun TbBNAL2(destination: ByteBuffer, offset: Int, length: Int): Int = 0

    override fun toString(): String = "ByteReadPacket[${hashCode()}]"
    companion object  {
        /**
         * Shared instance built on ChannelState.Empty with zero bytes remaining.
         */
        val y7sP: ByteReadPacket = ByteReadPacket(ChannelState.Empty, 0L, ChannelState.EmptyPool)
    }
}

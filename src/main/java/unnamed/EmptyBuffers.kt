package unnamed

import io.ktor.utils.io.internal.y7sP
import java.nio.ByteBuffer

internal val emptyBuffer: ByteBuffer = ByteBuffer.allocate(0)

internal val emptyPacket: y7sP = y7sP(0)

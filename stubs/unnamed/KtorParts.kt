// Stand-in for what this source's copies of ktor classes build on and ktor 2.3 does not hold in their shape or keeps private: the empty
// instance of the Parameters copy (ValueListener), the platform lookup of the PlatformUtils copy (PlatformInfo), the
// channel state ChannelHolder makes, the two contents Factory makes, the parkings of the parking lookup (ParkingSupportKt).
package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.util.PlatformUtils
import io.ktor.util.platform

object ValueListenerDefaults {
    /** No parameters. */
    val DEFAULT: ValueListener = object : ValueListener {
        override val caseInsensitiveName = true
        override fun getAll(name: String): List<String>? = null
        override fun names(): Set<String> = emptySet()
        override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
        override fun isEmpty() = true
    }
}

enum class PlatformKind { Jvm, Native, Browser, Node }

/** The platform as ktor's own lookup gives it; ktor 2.3 has no Js or WasmJs platform. */
object PlatformChecks {
    @JvmStatic
    fun getPlatform(info: PlatformInfo): PlatformKind = PlatformKind.valueOf(PlatformUtils.platform.name)

    @JvmStatic
    fun isJs(info: PlatformInfo): Boolean = false

    @JvmStatic
    fun isWasmJs(info: PlatformInfo): Boolean = false
}

class ChannelState {
    companion object {
        fun create() = ChannelState()
    }
}

class ModernImpl : OutgoingContent.NoContent()

class LegacyImpl : OutgoingContent.NoContent()

/** ktor-io's Parking (internal to it), under the name ParkingSupportKt hands it out as. */
interface ResultCallback2<T : Any> {
    fun token(): T
    fun park(timeNanos: Long)
    fun unpark(token: T)
}

/** Parks the calling thread, which its token is (ktor-io keeps its own private to Pollers.kt). */
object DefaultParking : ResultCallback2<Thread> {
    override fun token(): Thread = Thread.currentThread()
    override fun park(timeNanos: Long) = java.util.concurrent.locks.LockSupport.parkNanos(timeNanos)
    override fun unpark(token: Thread) = java.util.concurrent.locks.LockSupport.unpark(token)
}

/** Refuses to park (ktor-io's ProhibitParking). */
object NoParking : ResultCallback2<Thread> {
    override fun token(): Thread = fail()
    override fun park(timeNanos: Long) = fail()
    override fun unpark(token: Thread) = fail()
    private fun fail(): Nothing = throw UnsupportedOperationException("Parking is prohibited on this thread.")
}

// Stand-in for what this source's copies of ktor classes build on and ktor 2.3 does not hold in their shape: the empty
// instance of the Parameters copy (ValueListener), the platform lookup of the PlatformUtils copy (PlatformInfo), the
// channel state ChannelHolder makes, the two contents Factory makes.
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

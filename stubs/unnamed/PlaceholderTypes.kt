// Stand-ins: types that SDK pieces of this source name but that no part of it or any registry holds; each carries only what its callers use.
package unnamed

import android.view.animation.Interpolator
import org.json.JSONArray
import org.json.JSONObject

interface AdRequest2
interface Asn1Convertible
interface CallbackTarget
interface DefaultValue
interface Event
interface FSDKOffset
interface _FSDKResource
interface Instance
interface Message2
interface NavigationEvent
interface Plugin
interface Product
interface QueryResult
interface Signal
interface Value

class DefaultPlugin : Plugin

class EventChannel<T>

class EventHandlers(vararg val handlers: () -> Unit)

class FeatureConfig(val first: Boolean, val second: Boolean, val third: String, val fourth: String)

abstract class FeatureToggle {
    abstract fun isEnabled(): Boolean
}

open class HasherBase

interface IntSource {
    fun getValue(): Int
    fun release()
}

interface ParamsBuilder {
    fun params(): MutableMap<String, String>
}

interface Shutdownable {
    fun shutdown()
    fun isShutdown(): Boolean
}

abstract class TimeClock {
    abstract fun getNs(): Long
}

abstract class ValueHolderBase<V>

class ViewDescriptor {
    class Options
}

/** Passes each value on to the interpolator it wraps. */
class InterpolatorWrapper(private val interpolator: Interpolator) : Interpolator {
    override fun getInterpolation(input: Float): Float = interpolator.getInterpolation(input)
}

/** Prints JSON with [indentSpaces] spaces a level. */
class JsonPrettyPrinter(private val indentSpaces: Int, @Suppress("UNUSED_PARAMETER") level: Int) {
    fun printObject(json: JSONObject): String = json.toString(indentSpaces)
    fun printArray(json: JSONArray): String = json.toString(indentSpaces)
}

// Stand-in for DivKit's view-side parts that the pieces call (not served here): view properties, text measuring, releasing views, triggers, borders, div items, evaluators, images, state switchers, tasks.
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.SparseArrayCompat
import com.yandex.div.core.view2.Div2View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A view property whose change lays the view out again. */
class ObservableViewProperty<T>(private var value: T, private val modifier: ((T) -> T)?) : ReadWriteProperty<View, T> {
    override fun getValue(thisRef: View, property: KProperty<*>) = value
    override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
        val new = modifier?.invoke(value) ?: value
        if (new == this.value) return
        this.value = new
        thisRef.requestLayout()
    }
}

/** A view property whose change redraws the view. */
class BindingViewProperty<T>(private var value: T, private val modifier: ((T) -> T)?) : ReadWriteProperty<View, T> {
    override fun getValue(thisRef: View, property: KProperty<*>) = value
    override fun setValue(thisRef: View, property: KProperty<*>, value: T) {
        val new = modifier?.invoke(value) ?: value
        if (new == this.value) return
        this.value = new
        thisRef.invalidate()
    }
}

class ObservableProperty<T>(private var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { this.value = value }
}

object TextLayoutUtils {
    /** The lines of the text view that fit into the height. */
    fun maxLinesForHeight(textView: TextView, height: Int): Int = maxOf(0, height / textView.lineHeight)

    fun heightForLines(textView: TextView, lines: Int): Int = lines * textView.lineHeight
}

/** Releases a view: closes its subscriptions. */
class ReleaseViewVisitor {
    fun visit(view: View) {
        (view as? LongClickableView)?.closeAllSubscription()
    }
}

object ViewReleaser {
    /** Releases the view and every view under it. */
    fun release(visitor: ReleaseViewVisitor, view: View) {
        visitor.visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) release(visitor, view.getChildAt(i))
    }
}

interface DivViewFacade

interface DivLogger {
    fun logTrigger(view: DivViewFacade, condition: String) {}

    companion object {
        @JvmField
        val DEFAULT: DivLogger = object : DivLogger {}
    }
}

interface DivActionBinder

interface ActionHandler {
    fun handleAction(action: Action, view: Div2View, resolver: ExpressionResolver): Boolean
}

class DivTrigger(val condition: Token<Boolean>, val interval: Long = 0, val mode: Mode = Mode.ON_CONDITION) {
    enum class Mode { ON_CONDITION, ON_VARIABLE }
}

/**
 * A trigger bound to a view: while a view is bound, each change of the condition's variables
 * evaluates the condition; when it holds (on a change from false, in ON_CONDITION mode) the
 * trigger is logged.
 */
class TriggerBinding(
    private val rawExpression: String,
    private val expression: Evaluable,
    private val evaluator: Evaluator,
    private val interval: Long,
    private val mode: DivTrigger.Mode,
    private val resolver: ExpressionResolver,
    private val variableController: VariableController,
    private val errorCollector: ErrorCollector,
    private val logger: DivLogger,
    private val divActionBinder: DivActionBinder,
) {
    private var subscription: Closeable? = null
    private var lastValue = false

    fun bindView(view: DivViewFacade?) {
        subscription?.close()
        subscription = null
        if (view == null) return
        subscription = variableController.observeVariables(expression.variables, false) {
            val holds = try { evaluator.eval(expression) as Boolean } catch (e: RuntimeException) { errorCollector.log(e); false }
            // A holding condition is only logged here and divActionBinder is never called, whereas
            // DivKit's trigger handling also runs the trigger's actions when its condition becomes
            // true.
            if (holds && (mode == DivTrigger.Mode.ON_VARIABLE || !lastValue)) logger.logTrigger(view, rawExpression)
            lastValue = holds
        }
    }
}

class Stroke(val width: Token<Long>, val color: Token<Int>?) {
    /** The width in pixels. */
    fun width(resolver: ExpressionResolver, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.evaluate(resolver).toFloat(), metrics)
}

class Border(val stroke: Stroke?, val cornerRadius: Token<Long>?)

object CornerRadii {
    /** The four corners' x and y radii in pixels. */
    fun calculate(border: Border, metrics: DisplayMetrics, resolver: ExpressionResolver): FloatArray {
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (border.cornerRadius?.evaluate(resolver) ?: 0L).toFloat(), metrics)
        return FloatArray(8) { radius }
    }
}

class Background(private val value: Any) {
    fun value() = value
}

enum class ChangeKind { ANY_CHANGE, STATE_CHANGE, DATA_CHANGE }

enum class ChangeType { STATE_CHANGE, DATA_CHANGE, VISIBILITY_CHANGE }

class DivResult(val expression: Token<ChangeKind>)

class StateHistory(val expression: Token<ChangeKind>, val entries: List<Entry>) {
    class Entry(val id: Long)
    companion object
}

/** A div: the leaves, and the containers with their children. */
sealed class DivItem {
    class Text : DivItem()
    class Image : DivItem()
    class GifImage : DivItem()
    class Separator : DivItem()
    class Line : DivItem()
    class Rectangle : DivItem()
    class Divider : DivItem()
    class Video : DivItem()
    class Slider : DivItem()
    class Input : DivItem()
    class Container(val value: List<DivItem>) : DivItem()
    class Gallery(val value: List<DivItem>) : DivItem()
    class Pager(val value: List<DivItem>) : DivItem()
    class Tabs(val value: List<DivItem>) : DivItem()
    class State(val value: List<DivItem>) : DivItem()
    class Custom(val value: List<DivItem>) : DivItem()
}

class ViewItem(val div: DivItem, val resolver: ExpressionResolver)

class ResolvedWrapper(val div: DivItem, val resolver: ExpressionResolver)

object DivTraversal {
    private fun items(children: List<DivItem>, resolver: ExpressionResolver) = children.map { ViewItem(it, resolver) }
    fun collectContainer(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
    fun collectGallery(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
    fun collectPager(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
    fun collectTabs(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
    fun collectState(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
    fun collectCustom(children: List<DivItem>, resolver: ExpressionResolver) = items(children, resolver)
}

/** Evaluates a div to a value; an error of the evaluation is collected, and the error goes on. */
abstract class BaseEvaluator<T> {
    val errorCollector = ErrorCollector()

    protected abstract fun evaluate(data: DivItem, resolver: ExpressionResolver): T

    fun evaluateAs(div: DivItem, resolver: ExpressionResolver): T = try {
        evaluate(div, resolver)
    } catch (e: RuntimeException) {
        errorCollector.log(e)
        throw e
    }
}

interface DivView {
    fun stopDivAnimation()
    fun startDivAnimation()
}

class DivViewBinder

interface FontFamily2 {
    val regular: android.graphics.Typeface?
    val medium: android.graphics.Typeface?
    val light: android.graphics.Typeface?
    val bold: android.graphics.Typeface?

    companion object {
        /** The system's typefaces. */
        @JvmField
        val DEFAULT: FontFamily2 = object : FontFamily2 {
            override val regular get() = android.graphics.Typeface.DEFAULT
            override val medium get() = android.graphics.Typeface.DEFAULT
            override val light get() = android.graphics.Typeface.DEFAULT
            override val bold get() = android.graphics.Typeface.DEFAULT_BOLD
        }
    }
}

interface FontFamily : FontFamily2

enum class CacheStrategy { MEMORY }

class ImageResult(val bitmap: Bitmap, val bytes: ByteArray?, val imageUrl: Uri, val cacheStrategy: CacheStrategy)

class ViewState

class ActionData

class SparseArrayIterator<T>(private val array: SparseArrayCompat<T>) : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < array.size()
    override fun next(): T = if (hasNext()) array.valueAt(index++) else throw NoSuchElementException()
}

interface StateSwitcher
class JoinedStateSwitcher : StateSwitcher
class MultipleStateSwitcher : StateSwitcher

/** A task that runs on a thread named with its suffix while it runs. */
abstract class Task(private val threadNameSuffix: String) : Runnable {
    abstract fun execute()

    override fun run() {
        val thread = Thread.currentThread()
        val name = thread.name
        thread.name = "$name-$threadNameSuffix"
        try {
            execute()
        } finally {
            thread.name = name
        }
    }

    fun warn(message: String) {
        android.util.Log.w("Task", message)
    }
}

interface HistogramReporterDelegate

/** Reports histograms through its delegate. */
class HistogramReporter(val delegate: HistogramReporterDelegate)

object HistogramReporters {
    fun createReporter(delegate: HistogramReporterDelegate) = HistogramReporter(delegate)
}

fun interface StorageErrorLogger {
    fun onError(e: Throwable)
}

interface HistogramRecorder

class ParsingHistogramEvent

interface HistogramNameProvider {
    val name: String?
}

class HistogramReporter2(
    val divStorage: com.yandex.div.storage.bsi,
    val errorLogger: StorageErrorLogger,
    val histogramName: String?,
    val histogramRecorder: HistogramRecorder,
    val parsingHistogram: ValueProvider<ParsingHistogramEvent>,
)

class StoredTemplate

class Element(fields: org.json.JSONObject) : RawJsonModel(fields) {
    companion object {
        fun parse(env: ParsingEnvironment, json: org.json.JSONObject) = Element(json)
    }
}

enum class ElementKind { ;
    object Converter { fun toString(value: ElementKind): String = value.name.lowercase() }
}

enum class ElementMode { ;
    object Converter { fun toString(value: ElementMode): String = value.name.lowercase() }
}

enum class ElementOption { ;
    object Converter { fun toString(value: ElementOption): String = value.name.lowercase() }
}

class HeldValue

interface BindingLifecycle

class ErrorCollectors

class ExpressionsRuntimeProvider

// The parts of DivKit's configuration (DivViewConfig) that only its builder's defaults name.
interface TypefaceProvider { companion object { @JvmField val DEFAULT: TypefaceProvider = object : TypefaceProvider {} } }

interface VariableBinder { companion object { @JvmField val DEFAULT: VariableBinder = object : VariableBinder {} } }

interface ExtensionController { companion object { @JvmField val DEFAULT: ExtensionController = object : ExtensionController {} } }

interface ReleaseStrategy { companion object { @JvmField val DEFAULT: ReleaseStrategy = object : ReleaseStrategy {} } }

interface VisibilityListener { companion object { @JvmField val DEFAULT: VisibilityListener = object : VisibilityListener {} } }

interface VideoPreloader { companion object { @JvmField val DEFAULT: VideoPreloader = object : VideoPreloader {} } }

interface ExtensionHandler

class ViewCreator

class ResourceCache

class ViewFactoryProvider {
    interface Builder { companion object { @JvmField val DEFAULT: Builder = object : Builder {} } }
}

/** DivKit's feature switches; their defaults are not in this source, so each is off. */
enum class ViewFeature {
    TAP_BEACONS_ENABLED, VISIBILITY_BEACONS_ENABLED, LONGTAP_ACTIONS_PASS_TO_CHILD_ENABLED, IGNORE_ACTION_MENU_ITEMS_ENABLED,
    HYPHENATION_SUPPORT_ENABLED, VISUAL_ERRORS_ENABLED, ACCESSIBILITY_ENABLED, VIEW_POOL_ENABLED, VIEW_POOL_PROFILING_ENABLED,
    VIEW_POOL_OPTIMIZATION_DEBUG, RESOURCE_CACHE_ENABLED, MULTIPLE_STATE_CHANGE_ENABLED, COMPLEX_REBIND_ENABLED;

    fun isEnabled() = false
}

/** The configuration's context, wrapping the one its builder is given. */
class ThemedContext(base: DivContext) : DivContext by base

/** Keeps the values in memory, by key. */
class KeyValueStoreImpl : KeyValueStore2 {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    override fun get(key: String): String? = values[key]
    override fun put(key: String, value: String) { values[key] = value }
    override fun remove(key: String) { values.remove(key) }
    override fun putWithTag(key: String, value: String, tag: String) = put(key, value)
    override fun clear() = values.clear()
    override fun getOrDefault(key: String, defaultValue: String): String? = values[key] ?: defaultValue
}

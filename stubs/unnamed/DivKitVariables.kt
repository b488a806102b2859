// Stand-in for DivKit's variables (not served here): a variable with its observers, the controller that declares, finds and observes them, the store built on it.
package unnamed

/** A declared variable: its name and value; each change is told to its observers. */
open class Variable(val name: String, private var value: Any) {
    private val observers = mutableListOf<(Variable) -> Unit>()

    fun getValue(): Any = value

    /** A value of the declared value's type, else IllegalArgumentException. */
    fun set(newValue: Any) {
        require(value.javaClass.isInstance(newValue) || (value is android.net.Uri && newValue is android.net.Uri)) { "Variable '$name' holds ${value.javaClass.simpleName}, not ${newValue.javaClass.simpleName}" }
        if (newValue == value) return
        value = newValue
        observers.toList().forEach { it(this) }
    }

    fun addObserver(observer: (Variable) -> Unit) { observers.add(observer) }
    fun removeObserver(observer: (Variable) -> Unit) { observers.remove(observer) }
}

/** Collects the errors of a card. */
open class ErrorCollector {
    val errors = mutableListOf<Throwable>()
    val warnings = mutableListOf<Throwable>()
    fun log(e: Throwable) { errors.add(e) }
    /** Logs an error. */
    fun LxW3Nj1(e: Throwable) = log(e)
    /** Logs a warning. */
    fun D9V48o(e: Throwable) { warnings.add(e) }
}

typealias ErrorHandler = ErrorCollector

/** Declares, finds and observes variables by name. */
open class VariableController : VariableController2 {
    private val variables = LinkedHashMap<String, Variable>()
    private val requestObservers = mutableListOf<(Variable) -> Unit>()
    private val declarationObservers = mutableListOf<(Variable) -> Unit>()
    private val changeObservers = mutableListOf<(Variable) -> Unit>()
    private val onChange: (Variable) -> Unit = { v -> changeObservers.toList().forEach { it(v) } }

    override fun getVariable(name: String): Variable? = variables[name]?.also { v -> requestObservers.toList().forEach { it(v) } }

    override fun get(name: String): Any? = getVariable(name)?.getValue()

    override fun setVariable(variable: Variable) {
        variables.put(variable.name, variable)?.removeObserver(onChange)
        variable.addObserver(onChange)
        declarationObservers.toList().forEach { it(variable) }
    }

    override fun clear() {
        variables.values.forEach { it.removeObserver(onChange) }
        variables.clear()
    }

    override fun flushCallbacks() {}

    override fun addAnyChangeCallback(callback: (Variable) -> Unit) { changeObservers.add(callback) }

    override fun observeVariable(name: String, errorCollector: ErrorHandler?, invokeOnSubscription: Boolean, observer: (Variable) -> Unit): Closeable {
        val variable = variables[name]
        if (variable == null) {
            errorCollector?.log(IllegalStateException("No variable could be resolved for '$name'"))
            return Closeable {}
        }
        if (invokeOnSubscription) observer(variable)
        variable.addObserver(observer)
        return Closeable { variable.removeObserver(observer) }
    }

    override fun observeVariables(names: List<String>, invokeOnSubscription: Boolean, observer: (Variable) -> Unit): Closeable {
        val subscriptions = names.map { observeVariable(it, null, invokeOnSubscription, observer) }
        return Closeable { subscriptions.forEach { it.close() } }
    }

    fun addRequestObserver(observer: (Variable) -> Unit) { requestObservers.add(observer) }
    fun removeRequestObserver(observer: (Variable) -> Unit) { requestObservers.remove(observer) }
    fun addDeclarationObserver(observer: (Variable) -> Unit) { declarationObservers.add(observer) }
    fun removeDeclarationObserver(observer: (Variable) -> Unit) { declarationObservers.remove(observer) }
    fun addVariableObserver(observer: (Variable) -> Unit) = addAnyChangeCallback(observer)
}

/** The store of the given variables: a controller that declares them, seen through the proxy. */
internal class VariableStoreImpl(
    variables: Map<String, Variable>,
    requestObserver: (String) -> Unit,
    declarationObservers: Collection<(Variable) -> Unit>,
) : VariableProxy(VariableController().apply {
    declarationObservers.forEach { addDeclarationObserver(it) }
    variables.values.forEach { setVariable(it) }
}, requestObserver)

package unnamed

/**
 * This interface declares a common API for variable controllers - objects that handle stored
 * variable values.
 */
interface VariableController2 :ValueLookup{

  /**
   * Returns variable by name.
   */
  fun getVariable(name: String): Variable?

  /**
   * Stores the given variable.
   */
  fun setVariable(variable: Variable)

  fun clear()

  fun flushCallbacks()

  /**
   * Adds a callback which is subscribed to any variable changes.
   */
  fun addAnyChangeCallback(callback: (Variable) -> Unit)

  /**
   * Subscribes to a variable through its name.
   *
   * @param name Name of variable that should be observed
   * @param errorCollector collector for errors, may be null
   * @param invokeOnSubscription will trigger the observer function immediately
   * @param observer an observer function that'll be called when variable value changes
   */
  fun observeVariable(
    name: String,
    errorCollector: ErrorHandler?,
    invokeOnSubscription: Boolean,
    observer: (Variable) -> Unit
  ): Closeable

  /**
   * Subscribes to multiple variables.
   *
   * @param names Names of variables that should be observed
   * @param invokeOnSubscription will trigger the observer function immediately
   * @param observer an observer function that'll be called when any variable value changes
   */
  fun observeVariables(
    names: List<String>,
    invokeOnSubscription: Boolean,
    observer: (Variable) -> Unit
  ): Closeable
}

/*
 * Declares a store of named variables with observer hooks for requests, declarations and variable
 * changes. create builds the implementation from a starting map; its request observer receives a
 * variable name, not a Variable.
 */
package unnamed

internal interface VariableStore {
    fun addRequestObserver(observer: (Variable) -> Unit)

    fun removeRequestObserver(observer: (Variable) -> Unit)

    fun addDeclarationObserver(observer: (Variable) -> Unit)

    fun removeDeclarationObserver(observer: (Variable) -> Unit)

    fun addVariableObserver(observer: (Variable) -> Unit)

    fun getVariable(name: String): Variable?

    companion object {
        fun create(
            variables: Map<String, Variable>,
            requestObserver: (String) -> Unit,
            declarationObservers: Collection<(Variable) -> Unit>
        ): VariableStore =
            VariableStoreImpl(variables, requestObserver, declarationObservers)
    }
}

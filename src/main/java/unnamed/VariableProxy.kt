/*
 * Wraps a VariableController as a VariableStore: lookups first pass the requested name to a
 * callback, and every observer add or remove call goes straight to the controller.
 */
package unnamed

open class VariableProxy(
    private val controller: VariableController,
    private val requestObserver: (String) -> Unit
) : VariableStore {

    // Reports every lookup to the request observer before delegating to the controller.
    override fun getVariable(name: String): Variable? {
        // Fires before the lookup, so the observer also sees names the controller then returns
        // null for.
        requestObserver(name)
        return controller.getVariable(name)
    }

    /**
     * Observers registered here and directly on the controller end up with the same controller.
     */
    override fun addRequestObserver(observer: (Variable) -> Unit) {
        controller.addRequestObserver(observer)
    }

    override fun removeRequestObserver(observer: (Variable) -> Unit) {
        controller.removeRequestObserver(observer)
    }

    override fun addDeclarationObserver(observer: (Variable) -> Unit) {
        controller.addDeclarationObserver(observer)
    }

    override fun removeDeclarationObserver(observer: (Variable) -> Unit) {
        controller.removeDeclarationObserver(observer)
    }

    override fun addVariableObserver(observer: (Variable) -> Unit) {
        controller.addVariableObserver(observer)
    }
}

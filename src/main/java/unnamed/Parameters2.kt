/*
 * Wraps a name-to-values map as case-insensitive parameters with a labelled printout.
 */
package unnamed

import io.ktor.util.StringValuesImpl as BaseParameters

class Parameters2 internal constructor(
    values: Map<String, List<String>>
) : BaseParameters(true, values), ValueListener {

    override fun toString(): String {
        return "Parameters ${entries()}"
    }
}

/*
 * Copies a value's string form into the builder's params only when non-null.
 */
package unnamed

internal fun ParamsBuilder.putIfNotNull(key: String, value: Any?) {
    value?.let {
        params()[key] = it.toString()
    }
}

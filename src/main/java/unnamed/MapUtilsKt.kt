/*
 * Creates ObservableProperty delegates. getOrThrow throws NoSuchElementException when a key is
 * missing or maps to null.
 */
package unnamed

import kotlin.properties.ReadWriteProperty

fun <T> observableProperty(initialValue: T): ReadWriteProperty<Any?, T> {
    return ObservableProperty(initialValue)
}

fun <K, V> Map<out K, V>.getOrThrow(key: K, message: String? = null): V {
    return this[key] ?: throw NoSuchElementException(message)
}

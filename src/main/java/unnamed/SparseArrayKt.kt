package unnamed

/**
 * Returns an [Iterable] over this [androidx.collection.SparseArrayCompat].
 */
public inline fun <T> androidx.collection.SparseArrayCompat<T>.asIterable(): kotlin.collections.Iterable<T> = unnamed.SparseArrayIterable(this)

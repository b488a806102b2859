/*
 * Lets a SparseArrayCompat be used in for loops; each iterator() call returns a new
 * SparseArrayIterator over the array.
 */
package unnamed

import androidx.collection.SparseArrayCompat

class SparseArrayIterable<T>(private val array: SparseArrayCompat<T>): Iterable<T> {
    override fun iterator(): Iterator<T> = SparseArrayIterator(array)
}

/*
 * Pairs a set of ids with the repository exceptions collected with them, and prints both under a
 * fixed label.
 */
package unnamed

import com.yandex.div.storage.RawJsonRepositoryException

data class RemoveResult(
    val ids: Set<String>,
    val errors: List<RawJsonRepositoryException>
) {
    override fun toString(): String {
        return "RawJsonRepositoryRemoveResult(ids=$ids, errors=$errors)"
    }
}

/*
 * Supplies a new random UUID string as the label on each call.
 */
package unnamed

import java.util.UUID

class UuidGenerator : Labeled {
    override fun getLabel(): String {
        return UUID.randomUUID().toString()
    }
}

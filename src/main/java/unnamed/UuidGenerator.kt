package unnamed

import java.util.UUID

class UuidGenerator : Labeled {
    override val label: String
        get() {
            // Each read makes a new random UUID, so two reads never match.
            return UUID.randomUUID().toString()
        }
}

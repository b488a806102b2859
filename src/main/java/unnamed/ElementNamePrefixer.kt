/*
 * Builds each element tag for a tagged decoder by joining the current tag, or an empty prefix at
 * the top level, with the child's name, using joining rules that subclasses supply.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedDecoder

@OptIn(InternalSerializationApi::class)
abstract class ElementNamePrefixer : TaggedDecoder<String>() {

    protected abstract fun combineNames(prefix: String, toAppend: String): String

    protected fun buildNestedName(nestedName: String) =
        combineNames(currentTagOrNull ?: "", nestedName)

    /**
     * Final, so every tag passes through buildNestedName and picks up the parent tag as its
     * prefix.
     */
    final override fun SerialDescriptor.getTag(index: Int): String {
        return buildNestedName(getChildName(this, index))
    }

    protected abstract fun getChildName(descriptor: SerialDescriptor, index: Int): String
}

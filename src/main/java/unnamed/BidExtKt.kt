/*
 * Returns a codec's internal parserState cache, reachable only because internal-visibility errors
 * are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.internal.DescriptorSchemaCache

internal fun AbstractJsonCodec.getAdResponse(): DescriptorSchemaCache {
    return this.parserState
}

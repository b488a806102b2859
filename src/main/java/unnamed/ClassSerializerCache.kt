/*
 * Caches one serializer per Java class, computing it with compute on the first request and reusing
 * the stored holder's serializer afterwards.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal class ClassSerializerCache<T: Any>(
    val compute: (kClass: KClass<*>) -> KSerializer<T>
): SerializerProvider<T> {
    private val cache = ClassCache<SerializerHolder<T>>()
    override fun getSerializer(key: KClass<Any>): KSerializer<T>? {
        val entry = cache[key.java]
        // An already-filled lazy slot is used as is; otherwise getOrCreate builds the holder from
        // compute(key).
        val serializerHolder = entry.lazy.get() ?: entry.getOrCreate {
            SerializerHolder(compute(key))
        }
        val serializer = serializerHolder.serializer
        return serializer
    }
}

/*
 * Supplies a kotlinx serializer, given the serializers for a generic type's type arguments. It
 * either returns one fixed serializer or calls a factory with those serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer

sealed class GenericSerializerProvider {

    abstract fun createSerializer(
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<*>

    class ConstantSerializer(
        val serializer: KSerializer<*>,
    ) : GenericSerializerProvider() {
        override fun createSerializer(
            typeArgumentsSerializers: List<KSerializer<*>>,
        ): KSerializer<*> {
            // The type argument serializers are ignored, so every call returns the same instance.
            return serializer
        }

        override fun equals(other: Any?): Boolean {
            // Two constant providers are equal when their serializers are equal, which matches
            // hashCode below.
            return other is ConstantSerializer && other.serializer == serializer
        }

        override fun hashCode(): Int {
            return serializer.hashCode()
        }
    }

    class FunctionSerializer(
        val factory: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>,
    ) : GenericSerializerProvider() {
        /**
         * FunctionSerializer does not override equals, so two instances are equal only when they
         * are the same object.
         */
        override fun createSerializer(
            typeArgumentsSerializers: List<KSerializer<*>>,
        ): KSerializer<*> {
            return factory(typeArgumentsSerializers)
        }
    }

}

/*
 * Provides an ENUM-kind serial descriptor whose elements each get their own OBJECT-kind child
 * descriptor. Equality and hashing depend only on the serial name and the element names. As a
 * result, any SerialDescriptor of ENUM kind with the same name and names can compare equal,
 * whatever its class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.cachedSerialNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@PublishedApi
internal class GeneratedDescriptor(name: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(name, null, elementsCount) {

    override val kind: SerialKind = SerialKind.ENUM

    // One child descriptor per element, named "<name>.<elementName>"
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
        // Lazy, so getElementName is read on first lookup rather than during construction; for
        // serial name "Color" and element "RED" the child is named "Color.RED".
        Array(elementsCount) { index ->
            buildSerialDescriptor(name + "." + getElementName(index), StructureKind.OBJECT)
        }
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        if (other.kind !== SerialKind.ENUM) return false
        if (serialName != other.serialName) return false
        // Element names are compared as the cached name collections, so matching names make
        // descriptors equal even if their element descriptors differ.
        if (cachedSerialNames() != other.cachedSerialNames()) return false
        return true
    }

    override fun hashCode(): Int {
        val nameHash = serialName.hashCode()
        var elementsHash = 1
        for (elementName in elementNames) {
            // A null name contributes 0; for names A and B the result is (31 + hash(A)) * 31 +
            // hash(B), then combined with the name hash.
            elementsHash = elementsHash * 31 + (elementName?.hashCode() ?: 0)
        }
        return nameHash * 31 + elementsHash
    }

    override fun toString(): String {
        // For serial name "Color" with elements RED and GREEN this yields "Color(RED, GREEN)".
        return elementNames.joinToString(", ", serialName + "(", ")")
    }
}

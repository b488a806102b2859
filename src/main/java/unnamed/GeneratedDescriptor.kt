package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@PublishedApi
internal class GeneratedDescriptor(name: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(name, null, elementsCount) {

    override val kind: DescriptorKind = DescriptorKind.EnumKind

    // One child descriptor per element, named "<name>.<elementName>"
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
        Array(elementsCount) { index ->
            buildDescriptor(name + "." + LxW3Nj1(index), ElementKind.ObjectKind, emptyArray())
        }
    }

    override fun DAgsVC09(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        if (other.kind !== DescriptorKind.EnumKind) return false
        if (qudX88() != other.qudX88()) return false
        if (collectNames(this) != collectNames(other)) return false
        return true
    }

    override fun hashCode(): Int {
        val nameHash = qudX88().hashCode()
        var elementsHash = 1
        for (elementName in elementNamesOf(this)) {
            elementsHash = elementsHash * 31 + (elementName?.hashCode() ?: 0)
        }
        return nameHash * 31 + elementsHash
    }

    override fun toString(): String {
        return elementNamesOf(this).joinToString(", ", qudX88() + "(", ")")
    }
}

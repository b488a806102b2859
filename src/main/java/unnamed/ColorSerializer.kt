/*
 * Decodes a Compose Color from a string with Android's color parser, and declares it as a
 * primitive string in the serial descriptor.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)
    
    override fun serialize(encoder: Encoder, value: Color) {
        throw NotImplementedError("Color encoding is not supported")
    }
    
    /**
     * The string goes through android.graphics.Color.parseColor, so "#FF0000" gives ARGB
     * 0xFFFF0000, opaque red, and an unparseable string throws IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder): Color {
        // 使用Android的颜色解析方式
        return Color(android.graphics.Color.parseColor(decoder.decodeString()))
    }
}

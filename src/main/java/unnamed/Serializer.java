/*
 * Read-only serializer contract: it describes its format through a SerialDescriptor and rebuilds
 * values from a kotlinx Decoder, with no method for encoding.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;

public interface Serializer<T> {

    @NotNull
    SerialDescriptor getDescriptor();

    T deserialize(@NotNull Decoder decoder);
}

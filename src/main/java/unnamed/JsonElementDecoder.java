package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * Decoder that exposes the current {@link JsonElement} and the {@link AbstractJsonCodec} it uses.
 */
public interface JsonElementDecoder extends Decoder, kotlinx.serialization.encoding.CompositeDecoder {
  @NotNull JsonElement getJsonElement();

  @NotNull AbstractJsonCodec getJsonDecoder();
}

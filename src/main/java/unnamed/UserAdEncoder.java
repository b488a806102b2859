/*
 * Encodes a UserAdInteraction with an int environment into a non-null string; the nested helper
 * fills in a default environment when it is omitted.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface UserAdEncoder {
    @NotNull
    String encodeUserAdInteractionExt(@NotNull UserAdInteraction userAdInteractionData, int environment);

    final class DefaultImpls {
        /**
         * With mask 2 and environment 5 the encoder receives 10; with mask 0 it receives 5.
         */
        public static String encodeUserAdInteractionExt$default(UserAdEncoder encoder, UserAdInteraction userAdInteractionData,
                int environment, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeUserAdInteractionExt");
            }
            // Mask bit 0x2 marks the second argument as omitted; it then defaults to 10.
            return encoder.encodeUserAdInteractionExt(userAdInteractionData, (mask & 2) != 0 ? 10 : environment);
        }
    }
}

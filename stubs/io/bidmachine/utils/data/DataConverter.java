// Stand-in for BidMachine's value converter (not served here), with the conversions its helpers call.
package io.bidmachine.utils.data;

import androidx.annotation.Nullable;

public interface DataConverter {
    @Nullable Float toFloatOrNull(@Nullable Object value);

    @Nullable Float toFloatOrNull(@Nullable Object value, @Nullable Float defValue);

    @Nullable Double toDoubleOrNull(@Nullable Object value);

    @Nullable Double toDoubleOrNull(@Nullable Object value, @Nullable Double defValue);

    @Nullable Integer toIntegerOrNull(@Nullable Object value);

    @Nullable Integer toIntegerOrNull(@Nullable Object value, @Nullable Integer defValue);

    @Nullable Boolean toBooleanOrNull(@Nullable Object value);

    @Nullable Boolean toBooleanOrNull(@Nullable Object value, @Nullable Boolean defValue);

    @Nullable String toStringOrNull(@Nullable Object value, @Nullable String defValue);

    @Nullable Object toOrNull(@Nullable Object value, @Nullable Object defValue) throws Exception;
}

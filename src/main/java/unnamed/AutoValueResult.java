/*
 * Immutable result built through the AutoValue-generated builder, holding a numeric value, an
 * optional message and an optional Status. builder() presets the value to 0, so a result built
 * with no setters has value 0 and a null message and status.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class AutoValueResult {

    public enum Status{
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    @NonNull
    public abstract long getValue();

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract Status getStatus();

    @NonNull
    public static Builder builder(){
        return new AutoValue_AutoValueResult.Builder()
                .setValue(0L);
    }

    @AutoValue.Builder
    public abstract static class Builder{

        @NonNull
        public abstract Builder setValue(long value);

        @NonNull
        public abstract Builder setMessage(@NonNull String message);

        @NonNull
        public abstract Builder setStatus(@NonNull Status status);

        @NonNull
        public abstract AutoValueResult build();

    }
}

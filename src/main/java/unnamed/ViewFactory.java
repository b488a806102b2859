/*
 * Builds a ViewDescriptor from a context and options; neither argument may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public interface ViewFactory {
    @NonNull
    ViewDescriptor create(@NonNull Context context, @NonNull ViewDescriptor.Options options);
}

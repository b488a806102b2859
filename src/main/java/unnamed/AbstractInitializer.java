package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Base for components set up with a Context and GlideBuilder, both non-null.
 */
public abstract class AbstractInitializer extends LibraryGlideModule {

    /**
     * Get a value indicating whether this component is enabled or not.
     *
     * @return true by default
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Initialize the component; does nothing by default.
     */
    public void initialize(@NonNull Context context, @NonNull GlideBuilder configuration) {
    }
}

package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base for components set up with a Context and InitConfiguration, both non-null.
 */
public abstract class AbstractInitializer extends ComponentBase {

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
    public void initialize(@NonNull Context context, @NonNull InitConfiguration configuration) {
    }
}

/*
 * Declares callbacks that receive a non-null list of added or removed strings plus a flag.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeListener {
    void notifyAdded(@NonNull List<String> list, boolean flag);

    void notifyRemoved(@NonNull List<String> list, boolean flag);
}

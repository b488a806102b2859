/*
 * Single-method contract for anything that exposes a non-null string label.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Labeled {

    @NotNull
    String getLabel();
}

/*
 * Declares a getter for an optional creative type that implementers may return as null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface HasCreativeType {
    @Nullable
    CreativeType2 getCreativeType();
}

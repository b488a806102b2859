/*
 * A Transformation that hands back the resource it is given. One shared instance serves every type
 * parameter, and it adds nothing to a cache-key digest.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast holds for any T because the instance keeps no state tied to T and
        // transform returns its argument as it is.
        return (IdentityTransformation<T>) INSTANCE;
    }

    private IdentityTransformation() {
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                                 int outHeight) {
        // outWidth and outHeight are ignored, so callers get the same Resource object back.
        return resource;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}

package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.a;

public final class ViewBinder {

    // No-op.
    public static void attach(final a view, @NonNull ViewGroup viewGroup) {
    }

    // No-op.
    public static void prepare(a view) {
    }

    // No-op.
    public static void release(a view) {
    }

}

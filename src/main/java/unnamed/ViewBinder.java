package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.adform.AdElement;

public final class ViewBinder {

    // No-op.
    public static void attach(final AdElement view, @NonNull ViewGroup viewGroup) {
    }

    // No-op.
    public static void prepare(AdElement view) {
    }

    // No-op.
    public static void release(AdElement view) {
    }

}

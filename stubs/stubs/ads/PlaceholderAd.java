// Shared by the ad SDK stand-ins in stubs/ (no SDK's own class): the main-thread posting and the plain placeholder ad view they show.
package stubs.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Every stand-in answers on the main thread, posted, as the SDKs do: a test idles the main
 * looper to get the answer. A full-screen placeholder stays up for {@link #SHOW_MS} of main-looper
 * time, then is taken down and the ad reports its close (a test advances the clock to get it).
 */
public final class PlaceholderAd {
    /** How long a full-screen placeholder stays up before the stand-in closes it, in ms. */
    public static final long SHOW_MS = 1000;
    /** The text every placeholder view shows. */
    public static final String TEXT = "Ad";

    private PlaceholderAd() {}

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean isEmpty(String id) {
        return id == null || id.isEmpty();
    }

    /** A plain grey view that says "Ad". */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText(TEXT);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Adds a placeholder that fills the group, and returns it. */
    public static View showIn(ViewGroup group) {
        View view = view(group.getContext());
        group.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return view;
    }

    /** As {@link #showInGroup}, on the activity's content (android.R.id.content). */
    public static void showFullScreen(Activity activity, Runnable shown, Runnable closed) {
        showInGroup(activity.findViewById(android.R.id.content), shown, closed);
    }

    /** Posts: a placeholder in the group, then {@code shown}; SHOW_MS later: removed, then {@code closed}. */
    public static void showInGroup(ViewGroup group, Runnable shown, Runnable closed) {
        post(() -> {
            View view = showIn(group);
            shown.run();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                remove(view);
                closed.run();
            }, SHOW_MS);
        });
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Static callbacks for animation, click, state, transition and value events. Each ignores its
 * Event argument and does nothing.
 */
package unnamed;

public final class NoOpEventHandlers {
    public static void onAnimationEnd(Event event) {}

    public static void onAnimationRepeat(Event event) {}

    public static void onAnimationStart(Event event) {}

    public static void onClick(Event event) {}

    public static void onStateChanged(Event event) {}

    public static void onTransitionCancel(Event event) {}

    public static void onTransitionEnd(Event event) {}

    public static void onTransitionStart(Event event) {}

    public static void onValueChanged(Event event) {}
}

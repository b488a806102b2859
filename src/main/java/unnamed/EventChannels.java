/*
 * Holds five process-wide EventChannel instances, for error, warning, start, stop and navigation
 * events. They are created when the class loads and exposed through static getters. Each getter
 * returns the same static object, so every caller sees one shared channel per event kind.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EventChannels {

    @NotNull
    private static final EventChannel<Message2> errorEvents = new EventChannel<>();

    @NotNull
    private static final EventChannel<Message2> warningEvents = new EventChannel<>();

    /**
     * Start and stop events carry a Signal payload, each on its own channel.
     */
    @NotNull
    private static final EventChannel<Signal> startEvents = new EventChannel<>();

    @NotNull
    private static final EventChannel<NavigationEvent> navigationEvents = new EventChannel<>();

    @NotNull
    private static final EventChannel<Signal> stopEvents = new EventChannel<>();

    @NotNull
    public static final EventChannel<Message2> getErrorEvents() {
        return errorEvents;
    }

    @NotNull
    public static final EventChannel<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    @NotNull
    public static final EventChannel<Message2> getWarningEvents() {
        return warningEvents;
    }

    @NotNull
    public static final EventChannel<Signal> getStopEvents() {
        return stopEvents;
    }

    @NotNull
    public static final EventChannel<Signal> getStartEvents() {
        return startEvents;
    }
}

// Stand-in for BidMachine's ad event sender (not served here): the playback events an element sends.
package io.bidmachine.rendering.internal.event;

public interface EventSender {
    void sendStarted();

    void sendResumed();

    void sendPaused();

    void sendCompleted();

    void sendActive();

    void sendInactive();

    void sendFirstQuartile();

    void sendMidpoint();

    void sendThirdQuartile();

    void sendSkipped();

    void sendProgress(long duration, long position);
}

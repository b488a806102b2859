/*
 * Declares one static method, handleTrack, that takes two objects and an int index.
 */
package unnamed;

public final class MediaTrackHelper {

    public static void handleTrack(
            com.applovin.impl.z6 mediaTrack,
            int trackIndex,
            com.applovin.impl.ae.a trackListener) {
    }
}

/*
 * Static entry points for audio sink events (underrun, position discontinuity, skipped silence and
 * error), each taking the AudioSink.Listener plus that event's data and returning nothing.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkEvents {
    public static void onBufferUnderrun(AudioSink.Listener listener, long bufferSizeMs) {
    }

    public static void onPositionDiscontinuity(AudioSink.Listener listener) {
    }

    public static void onSilenceSkipped(AudioSink.Listener listener) {
    }

    public static void onAudioSinkError(AudioSink.Listener listener, Exception audioSinkError) {
    }
}

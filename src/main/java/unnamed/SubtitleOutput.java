package unnamed;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class SubtitleOutput implements TextOutput {

    public static final SubtitleOutput INSTANCE = new SubtitleOutput();

    private SubtitleOutput() {}

    @Override
    public final void onCues(CueGroup cueGroup) {
        // DownloadHelper's own cue output (a private lambda there), which does nothing.
    }

    @Override
    public void onCues(List list) {
        TextOutput.super.onCues(list);
    }
}

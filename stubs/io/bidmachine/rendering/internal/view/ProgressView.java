// Stand-in for BidMachine's progress view (not served here): a horizontal progress bar over the playback's length.
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressView extends ProgressBar {
    public ProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(long currentMillis, long totalMillis, float progress) {
        setMax((int) totalMillis);
        setProgress((int) currentMillis);
    }
}

// Stand-in for Bigo's native media view (not served here), with only the members the app uses (a view its layout names).
package sg.bigo.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** NativeAd.registerViewForInteraction puts a placeholder in it. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Checks that MraidJsExecutor turns MRAID calls into javascript: URLs and hands them to the web
 * view's loadUrl only once the main looper runs; the web view records URLs instead of loading
 * them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import com.dravavo.web.MraidJsExecutor;
import com.dravavo.widget.DravaVoWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** AlgoriX's MRAID calls, built as JavaScript and loaded into the shown ad's web view on its thread. */
@RunWith(RobolectricTestRunner.class)
public class MraidJsExecutorTest {

    @Test
    public void mraidCallsAreLoadedIntoTheWebView() {
        List<String> loaded = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DravaVoWebView webView = new DravaVoWebView(activity) {
            @Override
            public void loadUrl(String url) {
                loaded.add(url);
            }
        };
        activity.setContentView(webView);
        MraidJsExecutor mraid = new MraidJsExecutor(webView);

        mraid.notifyReady();
        mraid.setState("default");
        mraid.setState("expanded");
        mraid.notifySizeChange(new Rect(0, 0, 320, 50));
        mraid.updateMaxSize(new Rect(10, 20, 330, 500));
        // Nothing is loaded yet, because the calls are posted to the main thread.
        assertEquals(0, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();

        // Size calls are wrapped in a guard that skips them while the state is loading or hidden.
        String guard = "javascript: if (window.mraid && (window.mraid.getState() != 'loading' ) && "
                + "( window.mraid.getState() != 'hidden') ) { ";
        // setState default yields no URL. updateMaxSize sends the rect's width and height: 330 −
        // 10 = 320 and 500 − 20 = 480.
        assertEquals(Arrays.asList(
                "javascript: if (window.mraid) { mraid.onReady(); }",
                "javascript: if (window.mraid) { mraid.onStateChange('expanded'); }",
                guard + "mraid.onSizeChange(320, 50); }",
                guard + "mraid.setMaxSize(320, 480); }"), loaded);
    }
}

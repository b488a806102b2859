// Stand-in for the view adapter of explorestack's IAB library (not served here), which its measurers extend; no member is called.
package unnamed;

import android.view.View;

public interface ViewAdapter<T extends View> {
}

// Stand-in for the styleable overlay view of explorestack's IAB library (not served here): a view that takes an overlay style.
package unnamed;

import com.explorestack.iab.utils.AdConfig;

public interface StyleableView {
    void setStyle(AdConfig style);
}

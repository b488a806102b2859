/*
 * Static holder for one deprecated method taking a settings object and a feature list.
 */
package unnamed;

import com.yandex.mobile.ads.impl.qx1;

import java.util.List;

public final class AdSettingsUtils {

    @Deprecated
    public static void setFeatures(qx1 settings, List features) {
    }

}

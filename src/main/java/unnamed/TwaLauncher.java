/*
 * Starts a Trusted Web Activity from an intent builder and a Custom Tabs session, taking a
 * fallback Runnable. It also sets a destination URL on an intent builder.
 */
package unnamed;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public interface TwaLauncher {
    public void launch(TrustedWebActivityIntentBuilder builder,  CustomTabsSession session, Runnable fallback);
    public void setDestinationUrl(String destinationUrl, TrustedWebActivityIntentBuilder intentBuilder);
}

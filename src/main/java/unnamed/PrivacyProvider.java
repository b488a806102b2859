/*
 * Supplies non-null privacy settings through a single getter.
 */
package unnamed;

import com.moloco.sdk.publisher.privacy.MolocoPrivacy;

import org.jetbrains.annotations.NotNull;

public interface PrivacyProvider {
    @NotNull
    public MolocoPrivacy.PrivacySettings getPrivacy();
}

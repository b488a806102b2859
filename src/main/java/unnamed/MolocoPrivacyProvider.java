/*
 * Returns the privacy settings held by the Moloco SDK's MolocoPrivacy singleton, read again on
 * every call.
 */
package unnamed;

import com.moloco.sdk.publisher.privacy.MolocoPrivacy;

import org.jetbrains.annotations.NotNull;

public final class MolocoPrivacyProvider implements PrivacyProvider {

    @Override
    @NotNull
    public MolocoPrivacy.PrivacySettings getPrivacy() {
        return MolocoPrivacy.INSTANCE.getPrivacySettings();
    }
}

// Stand-in for the Moloco SDK's privacy settings holder (no registry serves it).
package com.moloco.sdk.publisher.privacy

object MolocoPrivacy {
    var privacySettings: PrivacySettings = PrivacySettings()

    class PrivacySettings(
        val isAgeRestrictedUser: Boolean? = null,
        val isUserConsent: Boolean? = null,
        val isDoNotSell: Boolean? = null,
        val tCFConsent: String? = null,
        val usPrivacy: String = "",
    )
}

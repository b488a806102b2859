/*
 * Creates the limited session token use case by resolving the device info, session and mediation
 * repositories from the registry and passing them, in that order, to
 * AndroidGetLimitedSessionToken.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetLimitedSessionToken
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x102(
    private val registry: ServicesRegistry
) : Function0<GetLimitedSessionToken> {
    override fun invoke(): GetLimitedSessionToken {
        // Resolution is deferred to invoke, so the three repositories only need to be registered
        // before the first call; a mismatched entry fails its cast.
        return AndroidGetLimitedSessionToken(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository
        )
    }
}

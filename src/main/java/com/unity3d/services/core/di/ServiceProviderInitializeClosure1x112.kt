/*
 * Supplies GetOtherRequestPolicy as a GetRequestPolicy, using the session repository resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x112(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy {
        // The session repository is looked up on each invoke and then cast; a wrongly typed
        // registry entry throws ClassCastException.
        return GetOtherRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}

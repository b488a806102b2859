/*
 * Supplies the init request policy as a GetRequestPolicy, built from the session repository
 * resolved at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy
import kotlin.jvm.functions.Function0

/**
 * Factories 1x109, 1x111 and 1x112 all return GetRequestPolicy; this one picks
 * GetInitRequestPolicy.
 */
internal class ServiceProviderInitializeClosure1x109(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy {
        return GetInitRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}

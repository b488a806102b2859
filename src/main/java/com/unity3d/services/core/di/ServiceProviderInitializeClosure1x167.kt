/*
 * Supplies AwaitInitialization as a CommonAwaitInitialization wrapping the registry's
 * SessionRepository, building a new one on each invoke; a wrongly typed entry fails the cast.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

internal class ServiceProviderInitializeClosure1x167(private val registry: ServicesRegistry) : () -> com.unity3d.ads.core.domain.AwaitInitialization {
    override fun invoke(): AwaitInitialization {
        return CommonAwaitInitialization(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}

/*
 * Builds the LegacyLoadUseCase, which sits on top of the Load use case and adds a main-thread
 * dispatcher, initialization checks, diagnostics and the session and ad repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x172(private val registry: ServicesRegistry) :
    () -> com.unity3d.ads.core.domain.LegacyLoadUseCase {
    override fun invoke(): LegacyLoadUseCase {
        // The dispatcher key here is main_dispatcher, unlike AndroidLoad's default_dispatcher, and
        // both resolve to the same CoroutineDispatcher type. Load is the type
        // ServiceProviderInitializeClosure1x166 builds, and AwaitInitialization the one
        // ServiceProviderInitializeClosure1x167 builds. Seven arguments are resolved left to right
        // and matched by position.
        return LegacyLoadUseCase(registry.resolveService(ServiceKey("main_dispatcher",
            DefaultDispatcher::class)) as DefaultDispatcher,
            registry.resolveService(ServiceKey("",
                Load::class)) as Load,
            registry.resolveService(ServiceKey("",
                SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("",
                GetInitializationState::class)) as GetInitializationState,
            registry.resolveService(ServiceKey("",
                AwaitInitialization::class)) as AwaitInitialization,
            registry.resolveService(ServiceKey("",
                SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("",
                AdRepository::class)) as AdRepository)
    }
}

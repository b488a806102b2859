/*
 * Builds GetAsyncHeaderBiddingToken as a CommonInitAwaitingGetHeaderBiddingToken, wrapping the
 * plain GetHeaderBiddingToken together with initialization state, awaiting and diagnostics
 * collaborators.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInitializeClosure1x168(private val registry: ServicesRegistry) : () -> com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken {
    override fun invoke(): GetAsyncHeaderBiddingToken {
        // The AwaitInitialization passed here has the type that
        // ServiceProviderInitializeClosure1x167 builds. Arguments are matched by position, so
        // inserting or reordering one requires the same change to the constructor. Resolution runs
        // left to right, and any failed cast aborts before construction.
        return CommonInitAwaitingGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", GetHeaderBiddingToken::class)) as GetHeaderBiddingToken,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
            registry.resolveService(ServiceKey("", AwaitInitialization::class)) as AwaitInitialization,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}

/*
 * Returns GetDiagnosticEventBatchRequest() on each invoke. It reads no registry, so it is a
 * parameterless object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest

internal object ServiceProviderInitializeClosure1x125 : Function0<GetDiagnosticEventBatchRequest> {
    override operator fun invoke(): GetDiagnosticEventBatchRequest {
        return GetDiagnosticEventBatchRequest()
    }
}

/*
 * Hands out AndroidHandleGatewayEventResponse as the HandleGatewayEventResponse, calling its
 * no-argument constructor on each invoke with no registry access.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.AndroidHandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse

internal object ServiceProviderInitializeClosure1x129 : Function0<HandleGatewayEventResponse> {
    override operator fun invoke(): HandleGatewayEventResponse {
        return AndroidHandleGatewayEventResponse()
    }
}

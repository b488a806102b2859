/*
 * A stateless singleton factory that needs no registry and returns a new argument-free
 * HandleInvocationsFromAdViewer each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer

internal object ServiceProviderInitializeClosure1x171 :
    () -> com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer {
    override fun invoke(): HandleInvocationsFromAdViewer {
        return HandleInvocationsFromAdViewer()
    }
}

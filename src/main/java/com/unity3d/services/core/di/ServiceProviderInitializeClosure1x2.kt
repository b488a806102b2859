/*
 * Hands out the CoroutineDispatcher returned by UnityAdsModule.mainDispatcher(), with no registry
 * lookup.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x2(private val module: UnityAdsModule) : () -> DefaultDispatcher {
    override fun invoke(): DefaultDispatcher {
        return module.mainDispatcher()
    }
}

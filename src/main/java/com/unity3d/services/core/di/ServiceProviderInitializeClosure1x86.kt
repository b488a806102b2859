/*
 * Resolves the AdRepository from the registry and wraps it in a new CommonGetAdObject on each
 * invoke, returned as the GetAdObject type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x86(
  private val registry: ServicesRegistry
) : Function0<GetAdObject> {
  override fun invoke(): GetAdObject {
    return CommonGetAdObject(
      registry.resolveService(ServiceKey(name = "", AdRepository::class)) as AdRepository
    )
  }
}

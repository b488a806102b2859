/*
 * Singleton factory with no dependencies that answers GetByteStringId requests with a new
 * AndroidGenerateByteStringId on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x78 : Function0<GetByteStringId> {
  override fun invoke(): GetByteStringId {
    return AndroidGenerateByteStringId()
  }
}

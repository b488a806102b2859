// Stand-in for the Unity Ads SDK's service registry (not served here): closures registered under their keys, each run once when its service is first resolved.
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Lazy<Any>>()

    fun registerService(key: ServiceKey, closure: () -> Any) {
        services[key] = lazy(closure)
    }

    fun resolveService(key: ServiceKey): Any =
        (services[key] ?: throw IllegalStateException("No service instance found for $key")).value

    inline fun <reified T : Any> single(name: String = "", noinline closure: () -> T) =
        registerService(ServiceKey(name, T::class), closure)

    /** The same for the closures written as kotlin.jvm.functions.Function0, a type of its own to Kotlin. */
    @JvmName("singleJvmFunction")
    inline fun <reified T : Any> single(name: String = "", closure: kotlin.jvm.functions.Function0<T>) =
        registerService(ServiceKey(name, T::class)) { closure() }

    /** The SDK's start: each closure under the key of the service it builds. */
    fun start(module: UnityAdsModule = UnityAdsModule()) {
        single("main_dispatcher", ServiceProviderInitializeClosure1x2(module))
        single("init_scope", ServiceProviderInitializeClosure1x7(module, this))
        single("load_scope", ServiceProviderInitializeClosure1x8(module, this))
        single("transaction_scope", ServiceProviderInitializeClosure1x10(module, this))
        single("get_token_scope", ServiceProviderInitializeClosure1x11(module, this))
        single("omid_scope", ServiceProviderInitializeClosure1x12(module, this))
        single("public_job", ServiceProviderInitializeClosure1x13(module, this))
        single("privacy_fsm.pb", ServiceProviderInitializeClosure1x17(module, this))
        single("native_configuration.pb", ServiceProviderInitializeClosure1x19(module, this))
        single("glinfo.pb", ServiceProviderInitializeClosure1x21(module, this))
        single(closure = ServiceProviderInitializeClosure1x70(this))
        single(closure = ServiceProviderInitializeClosure1x71(this))
        single(closure = ServiceProviderInitializeClosure1x72(this))
        single(closure = ServiceProviderInitializeClosure1x73(this))
        single(closure = ServiceProviderInitializeClosure1x74)
        single(closure = ServiceProviderInitializeClosure1x75)
        single(closure = ServiceProviderInitializeClosure1x76(this))
        single(closure = ServiceProviderInitializeClosure1x77(this))
        single(closure = ServiceProviderInitializeClosure1x78)
        single(closure = ServiceProviderInitializeClosure1x79(this))
        single(closure = ServiceProviderInitializeClosure1x80(this))
        single(closure = ServiceProviderInitializeClosure1x81(this))
        single(closure = ServiceProviderInitializeClosure1x82(this))
        single(closure = ServiceProviderInitializeClosure1x83(this))
        single(closure = ServiceProviderInitializeClosure1x84(this))
        single(closure = ServiceProviderInitializeClosure1x85(this))
        single(closure = ServiceProviderInitializeClosure1x86(this))
        single(closure = ServiceProviderInitializeClosure1x87(this))
        single(closure = ServiceProviderInitializeClosure1x100(this))
        single(closure = ServiceProviderInitializeClosure1x101(this))
        single(closure = ServiceProviderInitializeClosure1x102(this))
        single(closure = ServiceProviderInitializeClosure1x103(this))
        single(closure = ServiceProviderInitializeClosure1x104)
        single(closure = ServiceProviderInitializeClosure1x105(this))
        single(closure = ServiceProviderInitializeClosure1x106(this))
        single(closure = ServiceProviderInitializeClosure1x107(this))
        single(closure = ServiceProviderInitializeClosure1x108(this))
        single("init_req", ServiceProviderInitializeClosure1x109(this))
        single(closure = ServiceProviderInitializeClosure1x110(this))
        single("operative_event_req", ServiceProviderInitializeClosure1x111(this))
        single("other_req", ServiceProviderInitializeClosure1x112(this))
        single(closure = ServiceProviderInitializeClosure1x113(this))
        single(closure = ServiceProviderInitializeClosure1x114(this))
        single(closure = ServiceProviderInitializeClosure1x115(this))
        single(closure = ServiceProviderInitializeClosure1x116(this))
        single(closure = ServiceProviderInitializeClosure1x117(this))
        single(closure = ServiceProviderInitializeClosure1x118(this))
        single(closure = ServiceProviderInitializeClosure1x119(this))
        single(closure = ServiceProviderInitializeClosure1x120(this))
        single(closure = ServiceProviderInitializeClosure1x121(this))
        single(closure = ServiceProviderInitializeClosure1x122(this))
        single(closure = ServiceProviderInitializeClosure1x123(this))
        single(closure = ServiceProviderInitializeClosure1x124(this))
        single(closure = ServiceProviderInitializeClosure1x125)
        single(closure = ServiceProviderInitializeClosure1x126(this))
        single(closure = ServiceProviderInitializeClosure1x127(this))
        single(closure = ServiceProviderInitializeClosure1x128(this))
        single(closure = ServiceProviderInitializeClosure1x129)
        single(closure = ServiceProviderInitializeClosure1x166(this))
        single(closure = ServiceProviderInitializeClosure1x167(this))
        single(closure = ServiceProviderInitializeClosure1x168(this))
        single(closure = ServiceProviderInitializeClosure1x169(this))
        single(closure = ServiceProviderInitializeClosure1x170(this))
        single(closure = ServiceProviderInitializeClosure1x171)
        single(closure = ServiceProviderInitializeClosure1x172(this))
        single(closure = ServiceProviderInitializeClosure1x173(this))
        single(closure = ServiceProviderInitializeClosure1x174(this))
        single(closure = ServiceProviderInitializeClosure1x175(this))
        single(closure = ServiceProviderInitializeClosure1x176(this))
        single(closure = ServiceProviderInitializeClosure1x177)
    }
}

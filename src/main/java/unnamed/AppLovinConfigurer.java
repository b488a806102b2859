/*
 * Exposes a static configure entry point whose body is empty, so calls to it have no effect.
 */
package unnamed;

public final class AppLovinConfigurer {
    public static void configure(com.applovin.impl.a8 sdk, boolean isApplovinGprc) {
    }
}

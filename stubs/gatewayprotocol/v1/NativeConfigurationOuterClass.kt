// Stand-in for the Unity Ads gateway protocol's native configuration message (not served here): the type its service registry's closures resolve.
package gatewayprotocol.v1

object NativeConfigurationOuterClass {
    interface NativeConfiguration
}

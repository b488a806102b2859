package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Platform flags, computed once when the class is loaded.
 */
public final class PlatformInfo {
    
    /**
     * Must stay the first static field. The flags below pass INSTANCE during class initialization,
     * and a field declared above it would see null.
     */
    @NotNull
    public static final PlatformInfo INSTANCE = new PlatformInfo();
    
    /**
     * Indicates whether the current platform is browser.
     */
    private static final boolean isBrowser = PlatformChecks.getPlatform(INSTANCE) == PlatformKind.Browser;

    /**
     * Indicates whether the current platform is node.
     */
    private static final boolean isNode = PlatformChecks.getPlatform(INSTANCE) == PlatformKind.Node;

    /**
     * Indicates whether the current platform is jvm.
     */
    private static final boolean isJvm = PlatformChecks.getPlatform(INSTANCE) == PlatformKind.Jvm;

    /**
     * Indicates whether the current platform is native.
     */
    private static final boolean isNative = PlatformChecks.getPlatform(INSTANCE) == PlatformKind.Native;

    /**
     * Indicates whether the current platform is Js.
     */
    private static final boolean isJs = PlatformChecks.isJs(INSTANCE);

    /**
     * Indicates whether the current platform is WasmJs.
     */
    private static final boolean isWasmJs = PlatformChecks.isWasmJs(INSTANCE);

    /**
     * Private, so INSTANCE is the only instance.
     */
    private PlatformInfo() {}

    public final boolean isNative() {
        return isNative;
    }

    public final boolean isJs() {
        return isJs;
    }

    public final boolean isBrowser() {
        return isBrowser;
    }
}

package unnamed;

/**
 * Receives a permission outcome through two methods, one per result.
 */
public interface PermissionCallback {
    /** Called when permission has been granted. */
    void onGranted();

    /** Called when permission has been denied. */
    void onDenied();
}

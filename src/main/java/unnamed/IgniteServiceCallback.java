package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Callbacks about the ignite service connection and authentication.
 */
public interface IgniteServiceCallback {

    /**
     * Called when the ignite service connection is established
     * @param name Name of the service
     * @param service Binder associated with the service
     */
    void onIgniteServiceConnected(ComponentName name, IBinder service);

    /**
     * Called when the ignite service is authenticated
     * @param authToken Auth token
     */
    void onIgniteServiceAuthenticated(String authToken);

    /**
     * Called if the ignite service authentication fails
     * @param error Authentication error
     */
    void onIgniteServiceAuthenticationFailed(String error);

    /**
     * Called if the ignite service fails to establish connection
     * @param error Connection error
     */
    void onIgniteServiceConnectionFailed(String error);

    /**
     * Called if ODT is not supported
     */
    void onOdtUnsupported();
}

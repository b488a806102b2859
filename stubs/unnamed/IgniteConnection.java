// Stand-in for Digital Turbine Ignite's service connection (not in this source): ServiceBinder binds the Ignite service with it; once bound, the service is held with its callback and the callback is told.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public class IgniteConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final String packageName;
    public final Context context;
    public final IgniteServiceCallback callback;
    public IgniteServiceHolder holder;

    public IgniteConnection(Context context, String packageName, IgniteServiceCallback callback) {
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        holder = new IgniteServiceHolder(IIgniteServiceAPI.Stub.asInterface(service), callback);
        callback.onIgniteServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder = null;
    }
}

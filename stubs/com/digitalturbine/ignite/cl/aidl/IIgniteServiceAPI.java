// Stand-in for Digital Turbine Ignite's remote service interface (not served here): the bound service's binder, wrapped as the interface.
package com.digitalturbine.ignite.cl.aidl;

import android.os.IBinder;
import android.os.IInterface;

public interface IIgniteServiceAPI extends IInterface {
    abstract class Stub {
        public static IIgniteServiceAPI asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}

/*
 * Declares a Binder interface, with a client-side proxy, that asks a remote service for an open id
 * string. asInterface returns the local implementation when the binder lives in the same process;
 * otherwise it wraps the binder in OpenIdProxy. That proxy's getOpenId marshals three strings into
 * a transaction and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
    public static abstract class OpenIdStub extends Binder implements IOpenId {

        public static class OpenIdProxy implements IOpenId {
            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the interface token and the three arguments in order, makes a synchronous
             * call with transaction code 1, and rethrows any remote exception before reading the
             * result. Both parcels are recycled even on failure.
             */
            public String getOpenId(String packageName, String version, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(version);
                    data.writeString(name);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOpenId asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (localInterface == null || !(localInterface instanceof IOpenId)) ? new OpenIdProxy(binder) : (IOpenId) localInterface;
        }
    }

}

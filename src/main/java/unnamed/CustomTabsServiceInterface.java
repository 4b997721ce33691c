/*
 * Declares a binder interface for a custom tabs service and a client proxy that turns each call
 * into a parcel transaction. Each proxy method writes the interface token and its arguments into
 * one parcel, calls transact on the remote binder with a fixed code, rethrows any remote exception
 * from the reply, and reads an int where nonzero means true. Both parcels are recycled in a
 * finally block, so they return to the pool even when transact throws.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsServiceInterface extends IInterface {
    boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean warmup() throws RemoteException;

    public abstract static class Stub extends Binder implements CustomTabsServiceInterface {
        public static final int FLAG_NONE;

        static {
            FLAG_NONE = 0;
        }

        public static final class Proxy implements CustomTabsServiceInterface {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Both sides must agree on this token and on the transaction code; newSession
                    // uses code 3.
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeStrongBinder(customTabsCallback);
                    this.remote.transact(3, obtain, obtain2, 0);
                    // Rethrows an exception written by the remote side before the result int is
                    // read.
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    obtain.writeStrongBinder(customTabsCallback);
                    // A presence flag of 1 or 0 precedes the Uri, so a null Uri is sent as the
                    // flag alone.
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // After the Uri the parcel carries a zero int and a null typed list, and the
                    // reading side must consume them in that same order.
                    obtain.writeInt(0);
                    obtain.writeTypedList(null);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Warmup sends a single zero long as its only argument, under code 2.
                    obtain.writeLong(0);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}

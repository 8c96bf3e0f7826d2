/*
 * Binder interface for querying step count and sport data across processes, in the shape that AIDL
 * generates. Stub is the service side: its constructor registers the descriptor, and onTransact
 * unpacks transactions 1 and 2 into getStepCount and getSportData. asInterface returns the local
 * object when the binder lives in the same process and otherwise wraps the binder in Proxy. Proxy
 * writes the same descriptor token and transaction code, so enforceInterface on the receiving side
 * accepts the call.
 */
package com.jalleno.seasons;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISportStepService extends IInterface {
    //获取运动步数
    int getStepCount() throws RemoteException;

    //获取运动数据
    String getSportData() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepService {
        public static ISportStepService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the object only in the process that attached it, so
            // binders from other processes fall through to Proxy.
            IInterface iin = obj.queryLocalInterface("com.today.step.lib.ISportStepInterface");
            return (iin != null && iin instanceof ISportStepService)
                    ? (ISportStepService) iin : new Proxy(obj);
        }

        public Stub() {
            // Registers this object under the descriptor that asInterface and enforceInterface
            // compare against; the string must be identical on both sides.
            attachInterface(this, "com.today.step.lib.ISportStepInterface");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                // Answers the standard interface query with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.today.step.lib.ISportStepInterface");
                    return true;
                }

                // Codes 1 and 2 must match the codes that Proxy sends.
                case 1:
                    data.enforceInterface("com.today.step.lib.ISportStepInterface");
                    int stepCount = getStepCount();
                    // writeNoException comes before the result because the caller's readException
                    // reads that header first.
                    reply.writeNoException();
                    reply.writeInt(stepCount);
                    return true;
                case 2:
                    data.enforceInterface("com.today.step.lib.ISportStepInterface");
                    String sportData = getSportData();
                    reply.writeNoException();
                    reply.writeString(sportData);
                    return true;
                default:
                    // Unknown codes are passed to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);

            }
        }

        public static class Proxy implements ISportStepService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public int getStepCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken("com.today.step.lib.ISportStepInterface");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    // Recycled in finally so both parcels go back to the pool even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getSportData() throws RemoteException {
                return null;
            }
        }
    }

}

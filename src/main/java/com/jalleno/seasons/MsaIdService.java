/*
 * Binder interface with a Stub whose asInterface returns null for a null binder. It returns the
 * local object when the binder resolves to an MsaIdService in the same process, and otherwise a
 * Proxy that only holds the binder and returns it from asBinder.
 */
package com.jalleno.seasons;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdService extends IInterface {
    abstract class Stub extends Binder implements MsaIdService {

        public static MsaIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (queryLocalInterface != null && queryLocalInterface instanceof MsaIdService) {
                return (MsaIdService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy implements MsaIdService {
            public IBinder binder;

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}

/*
 * Defines the callback that HttpManager reports progress and state through, plus a Binder stub
 * that unpacks incoming transactions into calls to the same two methods. The stub is its own
 * IBinder, attached under DESCRIPTOR, so a caller in the same process gets the object itself back
 * from queryLocalInterface, while remote callers reach it through onTransact.
 */
package app.download;

public interface ProgressObserver extends android.os.IInterface {
    void update(int progress, int max);

    void onTick(int state);

    abstract class ProgressObserverStub extends android.os.Binder implements ProgressObserver {
        private static final String DESCRIPTOR = "com.tallalix.updateself.update.IProgressObserver";
        /**
         * These codes must match the ones the sending side uses for each method. Changing either
         * value breaks that side.
         */
        static final int TRANSACTION_onTick = 2;
        static final int TRANSACTION_update = 1;

        public ProgressObserverStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_update: {
                    // Throws before any data is read if the parcel's interface token isn't
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The first int is progress and the second is max, so the sending side must
                    // write them in that order.
                    update(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTick: {
                    data.enforceInterface(DESCRIPTOR);
                    onTick(data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}

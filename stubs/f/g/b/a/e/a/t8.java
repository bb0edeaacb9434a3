// Stand-in for the Google Mobile Ads SDK (not served): the SDK's manager; its start returns at once.
package f.g.b.a.e.a;

import android.os.RemoteException;

import f.g.b.a.c.c;

public final class t8 {
    public void F(p9 listener) throws RemoteException {
    }

    public void u0(t2 adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void W0(String appId, c callback) throws RemoteException {
    }
}

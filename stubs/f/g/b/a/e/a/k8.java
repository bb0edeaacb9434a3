// Stand-in for the Google Mobile Ads SDK (not served): the app-open ad manager; a load sends nothing and delivers no ad by itself.
package f.g.b.a.e.a;

import android.os.RemoteException;

public final class k8 {
    public m7 orientation;
    public l6 callback;

    public void E0(m7 orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void V(l6 callback) throws RemoteException {
        this.callback = callback;
    }

    /** Load: sends nothing. */
    public void I0(b7 request) throws RemoteException {
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader builder, which is also the loader it builds; a load sends nothing.
package f.g.b.a.e.a;

import android.os.RemoteException;

public final class g8 {
    public s0 options;
    public b2 loadedListener;
    public v6 adListener;

    public void X(s0 options) throws RemoteException {
        this.options = options;
    }

    public void Q0(b2 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    public void C0(v6 listener) throws RemoteException {
        this.adListener = listener;
    }

    public g8 P() throws RemoteException {
        return this;
    }

    /** Load: sends nothing and delivers no ad by itself. */
    public void H(b7 request) throws RemoteException {
    }
}

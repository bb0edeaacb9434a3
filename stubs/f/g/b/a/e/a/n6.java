// Stand-in for the Google Mobile Ads SDK (not served): a loaded app-open ad; showing it shows nothing.
package f.g.b.a.e.a;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import f.g.b.a.a.j_2;

public class n6 {
    public final RemoteAd a = new RemoteAd();
    public final Callback b = new Callback();

    /** The ad's remote side: a call is a code and its arguments. */
    public static final class RemoteAd {
        public List<Object> a1() {
            return new ArrayList<>();
        }

        /** Code 4 is show, which shows nothing. */
        public void Z0(int code, List<Object> args) throws RemoteException {
        }
    }

    /** Holds the full-screen content callback of the ad. */
    public static final class Callback {
        public j_2 a;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): the ad request builder.
package f.g.b.a.e.a;

import java.util.HashSet;

public final class l9 {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}

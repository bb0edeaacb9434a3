// Stand-in for the Google Mobile Ads SDK (not served): an ad request.
package f.g.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public final class i9 {
    public final Set<String> testDevices;

    public i9(l9 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}

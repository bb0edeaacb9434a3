// Stand-in for the Google Mobile Ads SDK (not served): video options as handed to a loader.
package f.g.b.a.e.a;

import f.g.b.a.a.r;

public final class s {
    public final r a;

    public s(r options) {
        this.a = options;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): the listener told when the SDK start completes.
package f.g.b.a.a.w;

import f.g.b.a.e.a.r9;

public interface c {
    void a(r9 status);
}

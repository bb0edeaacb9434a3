// Stand-in for the Google Mobile Ads SDK (not served): the helper that writes an argument into a remote call.
package f.g.b.a.e.a;

import java.util.List;

public final class j6 {
    public static void b(List<Object> args, Object value) {
        args.add(value);
    }
}

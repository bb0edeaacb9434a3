// Stand-in for the Google Mobile Ads SDK (not served): an ad request as handed to a loader.
package f.g.b.a.e.a;

import android.content.Context;

public final class b7 {
    public final Context context;
    public final i9 request;

    private b7(Context context, i9 request) {
        this.context = context;
        this.request = request;
    }

    public static b7 a(Context context, i9 request) {
        return new b7(context, request);
    }
}

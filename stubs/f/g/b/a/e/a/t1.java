// Stand-in for the Google Mobile Ads SDK (not served): a loaded native ad with its texts and icon.
package f.g.b.a.e.a;

import f.g.b.a.a.u.k_2;

public class t1 extends k_2 {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    /** Icon, or null. */
    public final a1 c;

    public t1(String headline, String body, String callToAction, String advertiser, a1 icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.c = icon;
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): video options of a native ad.
package f.g.b.a.a;

public final class r {
}

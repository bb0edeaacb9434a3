// Stand-in for the Google Mobile Ads SDK (not served): the creator of mediation adapters.
package f.g.b.a.e.a;

public final class t2 {
}

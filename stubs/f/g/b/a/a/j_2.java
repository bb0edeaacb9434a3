// Stand-in for the Google Mobile Ads SDK (not served): the full-screen content callback of a shown ad.
package f.g.b.a.a;

public class j_2 {
}

// Stand-in for the Google Mobile Ads SDK (not served): the factory of the SDK's remote objects.
package f.g.b.a.e.a;

public final class n7 {
}

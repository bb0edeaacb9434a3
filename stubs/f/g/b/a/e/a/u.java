// Stand-in for the Google Mobile Ads SDK (not served): one SDK flag and its value.
package f.g.b.a.e.a;

public final class u<T> {
    final T value;

    public u(T value) {
        this.value = value;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): the SDK's shared client, with its factory and its flag reader.
package f.g.b.a.e.a;

public final class a8 {
    public static final a8 i = new a8();
    /** Factory of the SDK's remote objects. */
    public final n7 b = new n7();
    /** Reads the SDK's flags. */
    public final Flags e = new Flags();

    public static final class Flags {
        public <T> T a(u<T> flag) {
            return flag.value;
        }
    }
}

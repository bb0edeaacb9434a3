// Stand-in for the Google Mobile Ads SDK (not served): an ad size and format.
package f.g.b.a.e.a;

public final class d7 {
    public final String format;
    public final int width;
    public final int height;

    public d7(String format, int height, int heightPixels, boolean isFullWidth, int width, int widthPixels, d7[] supportedSizes,
              boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8) {
        this.format = format;
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served): the task that tells a start listener the start status.
package f.g.b.a.e.a;

import f.g.b.a.a.w.c;

public final class s9 implements Runnable {
    public final q9 a;
    public final c b;

    public s9(q9 manager, c listener) {
        this.a = manager;
        this.b = listener;
    }

    @Override
    public void run() {
        b.a(a.h);
    }
}

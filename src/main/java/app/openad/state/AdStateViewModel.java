package app.openad.state;

import e.o.e0;
import e.o.s;

public final class AdStateViewModel extends e0 {
    public s<Boolean> loading = new s<Boolean>();
}

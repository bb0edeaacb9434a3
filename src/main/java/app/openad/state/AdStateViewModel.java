/*
 * Exposes one observable loading flag, which holds null until a value is set or posted.
 */
package app.openad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AdStateViewModel extends ViewModel {
    public MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>();
}

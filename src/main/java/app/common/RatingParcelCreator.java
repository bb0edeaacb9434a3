/*
 * Parcelable creator that rebuilds SmartRatingBar.SavedState from a parcel and allocates typed
 * arrays of it when saved view state is restored.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

public final class RatingParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new SmartRatingBar.SavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new SmartRatingBar.SavedState[size];
    }
}

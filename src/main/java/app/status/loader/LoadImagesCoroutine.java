/*
 * Runs one coroutine step that brings the fragment's screen in line with its statuses list: the
 * textView appears when the list is empty and hides otherwise, and the adapter, when present,
 * receives the current list either way. invoke builds a fresh step through create and runs it, and
 * each step reads the fragment through the StatusFolderLoader it holds.
 */
package app.status.loader;

import android.view.View;
import android.widget.TextView;

import app.status.click.StatusAdapter;

import statussaver.statusdownloader.statusapp.videodownloader.R;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "statussaver.statusdownloader.statusapp.videodownloader.fragments.FragmentStatusImages$loadImages$1$1$2$2", f = "FragmentStatusImages.kt", l = {}, m = "invokeSuspend")
public final class LoadImagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final StatusFolderLoader owner;

    // Arity 2 matches Function2; the completion continuation is resumed once the step finishes.
    public LoadImagesCoroutine(StatusFolderLoader folderLoader, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = folderLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Every call yields a new instance sharing the same owner, so no state carries over
        // between runs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadImagesCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Unit is passed as the initial result, so throwOnFailure in invokeSuspend finds no
        // failure on this path.
        return ((LoadImagesCoroutine) (kotlin.coroutines.Continuation) create(obj, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        if (owner.fragment.statuses.size() == 0) {
            // The null check lets the step still reach the adapter update when no textView is
            // found.
            TextView textView = (TextView) owner.fragment.findCachedView(R.id.textView);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            StatusListFragment statusListFragment = owner.fragment;
            StatusAdapter statusAdapter = statusListFragment.adapter;
            if (statusAdapter != null) {
                statusAdapter.updateStatuses(statusListFragment.statuses);
            }
        } else {
            TextView textView = (TextView) owner.fragment.findCachedView(R.id.textView);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            StatusListFragment statusListFragment = owner.fragment;
            StatusAdapter statusAdapter = statusListFragment.adapter;
            if (statusAdapter != null) {
                statusAdapter.updateStatuses(statusListFragment.statuses);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

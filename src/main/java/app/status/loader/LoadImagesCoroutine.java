package app.status.loader;

import android.view.View;
import android.widget.TextView;

import app.status.click.StatusAdapter;

import statussaver.statusdownloader.statusapp.videodownloader.R;

/**
 * Shows the owner fragment's loaded statuses: sets the empty-list text's visibility and hands the
 * list to the adapter.
 */
@g.i.o.a.e_2(c = "statussaver.statusdownloader.statusapp.videodownloader.fragments.FragmentStatusImages$loadImages$1$1$2$2", f = "FragmentStatusImages.kt", l = {}, m = "invokeSuspend")
public final class LoadImagesCoroutine extends g.i.o.a.h_2 implements g.k.a.c<Object, g.i.e_2<? super g.g_2>, Object> {
    public final LoadImagesCoroutine2 owner;

    public LoadImagesCoroutine(LoadImagesCoroutine2 imagesCoroutine2, g.i.e_2 completion) {
        super(2, completion);
        this.owner = imagesCoroutine2;
    }

    @Override
    public final g.i.e_2<g.g_2> a(Object obj, g.i.e_2<?> completion) {
        g.k.b.e_2.e(completion, "completion");
        // Each call builds a fresh instance bound to the same owner.
        return (g.i.e_2<g.g_2>) (g.i.e_2) new LoadImagesCoroutine(owner, completion);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((LoadImagesCoroutine) (g.i.e_2) a(obj, (g.i.e_2) obj2)).g(g.g_2.a);
    }

    @Override
    public final Object g(Object result) {
        f.g.b.b.a.T(result);
        // Both branches pass the list to the adapter, so an empty result reaches it too; only the
        // text view's visibility differs.
        if (owner.fragment.statuses.size() == 0) {
            TextView textView = (TextView) owner.fragment.findCachedView(R.id.textView);
            // The view and the adapter may be absent, so each is null-checked and skipped.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            StatusListFragment statusListFragment = owner.fragment;
            StatusAdapter statusAdapter = statusListFragment.adapter;
            if (statusAdapter != null) {
                statusAdapter.j(statusListFragment.statuses);
            }
        } else {
            TextView textView2 = (TextView) owner.fragment.findCachedView(R.id.textView);
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            StatusListFragment statusListFragment2 = owner.fragment;
            StatusAdapter statusAdapter2 = statusListFragment2.adapter;
            if (statusAdapter2 != null) {
                statusAdapter2.j(statusListFragment2.statuses);
            }
        }
        return g.g_2.a;
    }
}

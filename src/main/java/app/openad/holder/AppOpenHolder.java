/*
 * Wraps one AppOpenManager in a final field of a j_2 subclass. The reference is set once in the
 * constructor and cannot be replaced afterwards.
 */
package app.openad.holder;

import f.g.b.a.a.j_2;

import statussaver.statusdownloader.statusapp.videodownloader.utils.appopenad.AppOpenManager;

/**
 * Instance holder class of AppOpenManager
 */
public final class AppOpenHolder extends j_2 {
    /**
     * AppOpenManager instance
     */
    public final AppOpenManager appOpenManager;

    /**
     * Constructs an instance.
     *
     * @param appOpenManager AppOpenManager instance
     */
    public AppOpenHolder(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}

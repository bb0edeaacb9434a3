/*
 * Sets up the main screen: three StatusListFragment pages on a ViewPager with tabs, a preloaded
 * interstitial whose close runs pendingAction, and the auto-save service when settings ask for it.
 * The options menu opens a how-to dialog or settings, and Back may show a rating dialog first.
 * ActionHandler drives multi-select: its actions work on the adapter of the page on screen, and
 * ending the mode clears the selection on every page and sets actionMode back to null.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.ActionMode;
import androidx.viewpager.widget.ViewPager;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterstitialAdsKt;
import com.google.android.material.tabs.TabLayout;

import app.ads.util.PreferenceStore;
import app.common.AppUtils;
import app.status.click.StatusAdapter;
import app.status.loader.StatusListFragment;
import app.storage.StorageUtils;
import app.ui.listeners.AdPairSetter;
import app.ui.listeners.BackKeyBlocker;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DialogKeyListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.PageChangeListener;
import app.ui.listeners.PagerHolder;
import app.ui.listeners.RateButtonRatingListener;
import app.ui.listeners.RateDialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus;
import statussaver.statusdownloader.statusapp.videodownloader.service.AutoService;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

/**
 * Pages the status folders (WhatsApp, WhatsApp Business, saved) and runs the selection's action
 * mode, the how-to dialog and the rate dialog.
 */
public final class MainActivity extends BaseActivity {
    /**
     * A fixed absolute path; statuses are copied here, and the same folder is listed as the third
     * tab.
     */
    private static final String SAVED_FOLDER = "/storage/emulated/0/StatusSaver/";

    /**
     * Null when no selection mode is open; finishActionMode and onDestroyActionMode depend on
     * that.
     */
    public ActionMode actionMode;
    public ActionHandler actionModeCallback = new ActionHandler();
    // Set before a tap on a status may show the interstitial; run once when the ad closes.
    public Function0<Unit> pendingAction;
    public Dialog howToDialog;

    private ViewPager viewPager;
    private PagerHolder pagerHolder;
    // Created and shown at most once per launch.
    private Dialog ratingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // The two WhatsApp folders are built from the external storage root.
        String external = Environment.getExternalStorageDirectory().toString();
        this.pagerHolder = new PagerHolder(this);
        // Each fragment gets its folder path and a package name; the saved folder is paired with
        // the WhatsApp package.
        this.pagerHolder.addFragment(new StatusListFragment(external + "/WhatsApp/Media/.Statuses/", "com.whatsapp"), getString(R.string.tab_whatsapp));
        this.pagerHolder.addFragment(new StatusListFragment(external + "/WhatsApp Business/Media/.Statuses/", "com.whatsapp.w4b"), getString(R.string.tab_business));
        this.pagerHolder.addFragment(new StatusListFragment(SAVED_FOLDER, "com.whatsapp"), getString(R.string.tab_saved));
        this.viewPager = this.findViewById(R.id.view_pager);
        this.viewPager.setAdapter(this.pagerHolder);
        // The listener is given the holder, and through it the fragment list.
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this.pagerHolder));
        ((TabLayout) this.findViewById(R.id.tab_layout)).setupWithViewPager(this.viewPager);

        InterstitialAdsKt.loadInterstitialAd(this, ADUnitPlacements.MM_INTER_AD, true, AdPairSetter.instance, null, () -> {
            // pendingAction is taken and cleared before it runs, so an action that sets a new
            // pendingAction does not lose it and no action runs twice.
            Function0<Unit> action = this.pendingAction;
            this.pendingAction = null;
            if (action != null) {
                action.invoke();
            }
            return Unit.INSTANCE;
        });

        // The watcher runs while either settings check box is on.
        SharedPreferences prefs = StorageUtils.getAppPreferences(this);
        // key_notify defaults to on, so a fresh install starts the service even with no settings
        // saved.
        if (prefs.getBoolean("key_notify", true) || prefs.getBoolean("key_save", false)) {
            this.startService(new Intent(this, AutoService.class));
        }
    }

    public InterAdPair getInterAd() {
        return MyApp.interAd;
    }

    public void finishActionMode() {
        // Does nothing when no mode is open; finishing leads to onDestroyActionMode, which clears
        // the selections.
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_how_to) {
            // The dialog is built once and reused on later taps, so its listeners are set only
            // once.
            if (this.howToDialog == null) {
                this.howToDialog = new Dialog(this, R.style.customDialogNative);
                this.howToDialog.setContentView(R.layout.dialog_how_to);
                this.howToDialog.findViewById(R.id.how_to_ok).setOnClickListener(new DismissDialogClickListener(this));
                this.howToDialog.setOnKeyListener(new DialogKeyListener(this));
            }
            this.howToDialog.show();
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            this.startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Until the user has rated, the first Back of a launch asks for a rating instead of leaving.
        if (!PreferenceStore.create(this).getBoolean("is_Rated", false) && this.ratingDialog == null) {
            Dialog dialog = new Dialog(this, R.style.customDialogNative);
            dialog.setContentView(R.layout.rating_dialog);
            SmartRatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
            Button okButton = dialog.findViewById(R.id.ok);
            ratingBar.setOnRatingBarChangeListener(new RateButtonRatingListener(okButton, this));
            okButton.setOnClickListener(new RateDialogClickListener(okButton, dialog, ratingBar, this));
            dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
            dialog.setOnKeyListener(BackKeyBlocker.INSTANCE);
            // Stored before show, so a second Back, even after the dialog is dismissed, falls
            // through to a normal exit.
            this.ratingDialog = dialog;
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The selection's action mode: select all statuses of the current page, or save the selected
     * ones to the saved folder.
     */
    public class ActionHandler implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The adapter belongs to the page shown now; the actions never touch other pages.
            StatusAdapter adapter = pagerHolder.fragments.get(viewPager.getCurrentItem()).adapter;
            // A page whose adapter is not created yet reports the click as unhandled.
            if (adapter == null) {
                return false;
            }
            if (item.getItemId() == R.id.action_select_all) {
                // Cleared first so statuses already selected are not added twice.
                adapter.getSelectedItems().clear();
                adapter.getSelectedItems().addAll(adapter.getItems());
                // Only cells bound so far are in itemViews; the rest pick up the selection when
                // they are bound.
                for (View cell : adapter.getItemViews()) {
                    cell.setSelected(true);
                }
                adapter.setAllSelected(true);
                adapter.notifyDataSetChanged();
                // Same title form as a single selection: the count plus a trailing space.
                mode.setTitle(adapter.selectedCount() + " ");
                return true;
            }
            if (item.getItemId() == R.id.action_save) {
                // Copies go one by one on this thread, before the mode finishes.
                for (ModelStatus status : adapter.selectedStatuses()) {
                    AppUtils.copyFileOrDirectory(MainActivity.this, status.getFull_path(), SAVED_FOLDER, null);
                }
                // Finishing the mode runs onDestroyActionMode, which clears the selection that was
                // just saved.
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears the selection on every page, so none carries over after a page change.
            for (StatusListFragment fragment : pagerHolder.fragments) {
                fragment.refreshAdapter();
            }
            // Nulled so that finishActionMode and later code see no open mode.
            actionMode = null;
        }
    }
}

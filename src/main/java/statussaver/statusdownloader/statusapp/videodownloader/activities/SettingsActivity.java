/*
 * Settings screen that wires privacy, terms and language rows to click listeners and shows two
 * preference checkboxes read from the "statusSaver" preferences. It shows a premium row only when
 * ads are not already skipped. It also runs a BillingProcessor whose callbacks write the premium
 * flag into PreferenceStore. applyLanguage is called from outside with the chosen language and
 * needs languageDialog to have been assigned first; it saves the choice and restarts MainActivity
 * in a fresh task.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import app.ads.AdsUtils;
import app.ads.util.PreferenceStore;

import app.common.LanguageCodes;

import app.ui.listeners.AutoSaveCheckListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.InAppClickListener;
import app.ui.listeners.LanguageDialogClickListener;
import app.ui.listeners.NewNotifyCheckListener;
import app.ui.listeners.PrivacyClickListener;
import app.ui.listeners.TermsClickListener;

import java.util.HashMap;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public final class SettingsActivity extends BaseActivity implements BillingProcessor.IBillingHandler {
    /**
     * Lazily created map from view id to the view found for it, filled only by findCachedView.
     */
    public HashMap viewCache;

    public TextView privacyPolicyView;
    public TextView termsConditionView;
    public TextView changeLanguageView;
    public BillingProcessor billingClient;
    public ConstraintLayout premiumLayout;
    public AlertDialog languageDialog;

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow just closes this screen and reports the event as handled.
        this.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.getSupportActionBar().setTitle(R.string.settings);
        // The billing client reports back through this activity's IBillingHandler methods, so
        // passing this as the handler ties purchase results to the callbacks below.
        this.billingClient = new BillingProcessor(this, "YOUR_BASE64_LICENSE_KEY",this);
        this.billingClient.initialize();

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.privacyPolicyView = this.findViewById(R.id.privacy_policy);
        this.termsConditionView = this.findViewById(R.id.terms_condition);
        this.changeLanguageView = this.findViewById(R.id.change_language);
        this.privacyPolicyView.setOnClickListener(new PrivacyClickListener(this));
        this.termsConditionView.setOnClickListener(new TermsClickListener(this));
        this.changeLanguageView.setOnClickListener(new LanguageDialogClickListener(this));
        // The same checkbox is looked up again through findCachedView when its listener is
        // attached, so the second lookup is served from viewCache.
        CheckBox newNotifyCheck = (AppCompatCheckBox) this.findCachedView(R.id.new_notify_check);
        SharedPreferences notifyPrefs = this.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
        // Notifications default to on, so a missing key shows the box ticked.
        newNotifyCheck.setChecked(notifyPrefs.getBoolean("key_notify", true));
        CheckBox autoSaveCheck = (AppCompatCheckBox) this.findCachedView(R.id.auto_save_check);
        SharedPreferences savePrefs = this.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
        // Auto-save defaults to off when the key has never been written.
        autoSaveCheck.setChecked(savePrefs.getBoolean("key_save", false));
        ((AppCompatCheckBox) this.findCachedView(R.id.new_notify_check)).setOnCheckedChangeListener(new NewNotifyCheckListener(this));
        ((AppCompatCheckBox) this.findCachedView(R.id.auto_save_check)).setOnCheckedChangeListener(new AutoSaveCheckListener(this));
        this.premiumLayout = (ConstraintLayout) this.findViewById(R.id.premium);
        // When AdsUtils.shouldSkipAds returns true, the premium row is hidden; otherwise it stays
        // visible and opens the in-app purchase flow on click.
        boolean isPremium = AdsUtils.shouldSkipAds(this);
        if (isPremium) {
            ConstraintLayout premium = this.premiumLayout;
            premium.setVisibility(View.GONE);
        } else {
            PreferenceStore.create(this).getBoolean(getString(R.string.is_premium), true);
            this.premiumLayout.setOnClickListener((View.OnClickListener) (new InAppClickListener(this)));
        }

    }

    /**
     * Returns the view for id, caching the lookup result by boxed id. A null result is also
     * stored, but because get then returns null again, the next call repeats findViewById instead
     * of trusting the cache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = this.findViewById(id);
            this.viewCache.put(id, view);
            return view;
        } else {
            return cached;
        }
    }
    @Override
    public void onBillingInitialized() {
        Log.d("Purchase", "initilized");
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Each owned product overwrites the same flag, so the last product listed decides. For
        // example, owning [in_app_key, other] leaves false, while owning no products writes
        // nothing.
        for (String s : billingClient.listOwnedProducts()) {
            if (s.equals(getString(R.string.in_app_key)))
                PreferenceStore.create(this).putBoolean(getString(R.string.is_premium), true);
             else
                PreferenceStore.create(this).putBoolean(getString(R.string.is_premium), false);
        }
        Log.d("Purchase","purchased");
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails details) {
        // A completed purchase always marks the user premium, whatever product id s holds.
        PreferenceStore.create(SettingsActivity.this).putBoolean(getString(R.string.is_premium), true);
        Log.d("Purchase","true");
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        Log.d("Purchase","error");
    }

    /**
     * Precondition: languageDialog must be non-null, because it is dismissed unconditionally
     * before anything is saved.
     */
    public final void applyLanguage(int languageIndex, String languageCode) {
        this.languageDialog.dismiss();
        // Stores the list position under "dl_language", separately from the language code stored
        // below.
        PreferenceStore.create(this).putInt("dl_language", languageIndex);
        LanguageCodes languageCodes = MyApp.langHelper;
        if(languageCodes!=null)
        {
            final SharedPreferences.Editor editor = languageCodes.preferences.edit();
            // commit writes synchronously, so the code is on disk before the restart below.
            editor.putString("language_key", languageCode).commit();
            // Only runs when MyApp.langHelper exists; without it the index is still saved but no
            // locale is applied.
            languageCodes.setLocale(this, languageCode);
        }

        // The two flags clear the current task and start MainActivity as its new root, so every
        // screen is rebuilt under the new locale.
        this.startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}

package statussaver.statusdownloader.statusapp.videodownloader.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import e.b.c.l;

import f.b.a.a.a.e_2;
import app.ads.util.h_2;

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

public final class SettingsActivity extends BaseActivity implements e_2.a {
    public HashMap viewCache;

    public TextView privacyPolicyView;
    public TextView termsConditionView;
    public TextView changeLanguageView;
    public e_2 billingClient;
    public ConstraintLayout premiumLayout;
    public l languageDialog;

    @Override
    public boolean v() {
        this.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.p().o(R.string.settings);
        this.billingClient = new e_2(this, "YOUR_BASE64_LICENSE_KEY",this);
        this.billingClient.e();

        this.p().m(true);
        this.privacyPolicyView = (TextView) this.findViewById(R.id.privacy_policy);
        this.termsConditionView = (TextView) this.findViewById(R.id.terms_condition);
        this.changeLanguageView = (TextView) this.findViewById(R.id.change_language);
        TextView label = this.privacyPolicyView;
        label.setOnClickListener((View.OnClickListener) (new PrivacyClickListener(this)));
        label = this.termsConditionView;
        label.setOnClickListener((View.OnClickListener) (new TermsClickListener(this)));
        label = this.changeLanguageView;
        label.setOnClickListener((View.OnClickListener) (new LanguageDialogClickListener(this)));
        CheckBox newNotifyCheck = (AppCompatCheckBox) this.findCachedView(R.id.new_notify_check);
        SharedPreferences notifyPrefs = this.getSharedPreferences("statusSaver", 0);
        newNotifyCheck.setChecked(notifyPrefs.getBoolean("key_notify", true));
        CheckBox autoSaveCheck = (AppCompatCheckBox) this.findCachedView(R.id.auto_save_check);
        SharedPreferences savePrefs = this.getSharedPreferences("statusSaver", 0);
        autoSaveCheck.setChecked(savePrefs.getBoolean("key_save", false));
        ((AppCompatCheckBox) this.findCachedView(R.id.new_notify_check)).setOnCheckedChangeListener(new NewNotifyCheckListener(this));
        ((AppCompatCheckBox) this.findCachedView(R.id.auto_save_check)).setOnCheckedChangeListener(new AutoSaveCheckListener(this));
        this.premiumLayout = (ConstraintLayout) this.findViewById(R.id.premium);
        boolean isPremium = f.e.a.a.d(this);
        if (isPremium) {
            ConstraintLayout premium = this.premiumLayout;
            premium.setVisibility(View.GONE);
        } else {
            h_2.b(this).a(getString(R.string.is_premium), true);
            this.premiumLayout.setOnClickListener((View.OnClickListener) (new InAppClickListener(this)));
        }

    }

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
    public void a() {
        Log.d("Purchase", "initilized");
    }

    @Override
    public void c() {
        for (String s : billingClient.k()) {
            if (s.equals(getString(R.string.in_app_key)))
                h_2.b(this).c(getString(R.string.is_premium), true);
             else
                h_2.b(this).c(getString(R.string.is_premium), false);
        }
        Log.d("Purchase","purchased");
    }

    @Override
    public void f(String s, f.b.a.a.a.l details) {
        h_2.b(SettingsActivity.this).c(getString(R.string.is_premium), true);
        Log.d("Purchase","true");
    }

    @Override
    public void j(int i, Throwable throwable) {
        Log.d("Purchase","error");
    }

    public final void applyLanguage(int languageIndex, String languageCode) {
        this.languageDialog.dismiss();
        h_2.b(this).d("dl_language", languageIndex);
        LanguageCodes languageCodes = MyApp.appHelper;
        if(languageCodes!=null)
        {
            final SharedPreferences.Editor editor = languageCodes.preferences.edit();
            editor.putString("language_key", languageCode).commit();
            languageCodes.setLocale(this, languageCode);
        }

        this.startActivity(new Intent(this, MainActivity.class).addFlags(268468224));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}

/*
 * Base activity that gives subclasses the app's language context and a title from the manifest.
 * attachBaseContext wraps the context through MyApp.langHelper when it is set.
 * applyOverrideConfiguration keeps only the override's uiMode on top of the base context's
 * configuration. onCreate sets the title from the activity's manifest label.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.LanguageCodes;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MyApp;

public abstract class BaseActivity extends AppCompatActivity {
    // Takes the base context's configuration but keeps the requested uiMode
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            Context baseContext = getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            Resources resources = baseContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "baseContext.resources");
            // setTo replaces every field of the passed object, so uiMode is saved first and
            // restored afterwards; this keeps the requested night or day mode while the locale and
            // everything else come from the base context.
            configuration.setTo(resources.getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        Context baseContext = context;
        // The base context is wrapped only when the language helper exists; else it is attached as is.
        LanguageCodes languageCodes = MyApp.langHelper;
        if (languageCodes != null) {
            baseContext = languageCodes.wrapContext(context);
        }
        super.attachBaseContext(baseContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // labelRes is 0 when the manifest declares no label for this activity, and the title
            // is then left unchanged; a lookup failure is only printed.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            int labelRes = activityInfo.labelRes;
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

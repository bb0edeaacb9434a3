/*
 * Helpers that copy files or whole folders and report true or false through a callback, open a URL
 * with a Custom Tabs view intent, share a file through the app's FileProvider URI, and show
 * toasts. copyFileOrDirectory walks a folder tree and passes each plain file to copyFileCallback,
 * which writes only to new destinations. openInBrowser reports a failure through toastWithDefault,
 * which then calls toast. The Intrinsics checks throw on a null receiver or argument before any
 * work starts.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public abstract class AppUtils {
    /**
     * Entries line up by index with LanguageNames.languageNames, so index 7, "in", pairs with
     * "Indonesia".
     */
    public static String[] languageCodes = {"en", "ar", "bn", "zh", "fr", "de", "hi", "in", "it", "ms", "nl", "ru", "ko", "es", "tr", "uk", "pt", "th", "ja", "vi"};

    /**
     * Copies into destinationPath/<source name>, recursing into folders. The callback fires once
     * per file, not once overall. Each call catches its own errors, so a failed entry does not
     * stop its siblings; a failed copy reports false.
     */
    public static final void copyFileOrDirectory(Context context, String sourcePath, String destinationPath, Function1<? super Boolean, Unit> responseResultCallback) {
        Intrinsics.checkNotNullParameter(context, "$this$copyFileOrDirectory");
        try {
            // A null source path throws here, inside the try, so the callback gets false and
            // nothing is thrown to the caller.
            Intrinsics.checkNotNull(sourcePath);
            File srcFile = new File(sourcePath);
            // The destination keeps the source's own name, so copying /a/b into /c writes /c/b,
            // and a file /a/b/x ends up at /c/b/x.
            File destFile = new File(destinationPath, srcFile.getName());
            if (srcFile.isDirectory()) {
                destFile.mkdirs();
                String[] fileList = srcFile.list();
                // list() returns null when the folder cannot be read; the check then throws, and
                // the catch reports a single false for the whole folder.
                Intrinsics.checkNotNull(fileList != null ? Integer.valueOf(fileList.length) : null);
                int listSize = fileList.length;
                for (int i = 0; i < listSize; i++) {
                    // Each child is copied into the new destFile folder, so every recursive call
                    // mirrors the tree one level deeper.
                    copyFileOrDirectory(context, new File(srcFile, fileList[i]).getPath(), destFile.getPath(), responseResultCallback);
                }
                // Folders never reach copyFileCallback, so an empty folder produces no callback at
                // all.
                return;
            }
            // An IOException thrown by the copy is caught below and reported as false.
            copyFileCallback(context, srcFile, destFile, responseResultCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (responseResultCallback != null) {
                responseResultCallback.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Any exception from building or starting the intent, such as having no app that can handle
     * the URL, is shown as a short toast when it has a message.
     */
    public static final void openInBrowser(Activity activity, String url) {
        Intrinsics.checkNotNullParameter(activity, "$this$openInBrowser");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            // Custom Tabs view intent assembled by hand
            Uri parse = Uri.parse(url);
            Intent build = new Intent("android.intent.action.VIEW");
            // OR with 0xFF000000 sets the alpha byte to opaque, so a translucent colorPrimary
            // still gives a solid toolbar.
            Integer toolbarColor = Integer.valueOf(activity.getResources().getColor(R.color.colorPrimary) | -16777216);
            // A fresh intent never has this extra, so the branch always runs. The key itself, even
            // with a null binder, marks the intent as a Custom Tabs request.
            if (!build.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                build.putExtras(bundle);
            }
            build.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
            }
            build.putExtras(colorBundle);
            build.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            build.setData(parse);
            activity.startActivity(build, null);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null) {
                // Mask 2 makes toastWithDefault use duration 0, which is Toast.LENGTH_SHORT.
                toastWithDefault(activity, message, 0, 2);
            }
        }
    }

    /**
     * Copies only when destFile is absent, then reports true. An existing file is never
     * overwritten and reports false. If the copy throws, the callback is skipped, the new file is
     * deleted so that a retry can copy again, and the error propagates.
     */
    public static final void copyFileCallback(Context context, File sourceFile, File destFile, Function1<? super Boolean, Unit> responseResultCallback) throws IOException {
        Intrinsics.checkNotNullParameter(context, "$this$copyFile");
        Intrinsics.checkNotNullParameter(destFile, "destFile");
        if (!destFile.exists()) {
            // The saved folder may not exist yet on a new device.
            destFile.getParentFile().mkdirs();
            destFile.createNewFile();
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;
            try {
                Intrinsics.checkNotNull(sourceFile);
                inputChannel = new FileInputStream(sourceFile).getChannel();
                outputChannel = new FileOutputStream(destFile).getChannel();
                // A single transfer reads from position 0 across the source's full size. The
                // callback then fires before the channels are closed.
                outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                if (responseResultCallback != null) {
                    responseResultCallback.invoke(Boolean.TRUE);
                }
            } catch (Throwable th) {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
                destFile.delete();
                throw th;
            }
            // These closes run only on success; the failure path closes the channels itself before
            // it rethrows.
            inputChannel.close();
            outputChannel.close();
        } else if (responseResultCallback != null) {
            responseResultCallback.invoke(Boolean.FALSE);
        }
    }

    /**
     * The path must lie under a folder configured for this provider authority, or getUriForFile
     * throws. Neither that error nor a missing chooser target is caught here.
     */
    public static final void shareImage(Context context, String mimeType, String path) {
        Intrinsics.checkNotNullParameter(context, "$this$shareImage");
        Intrinsics.checkNotNullParameter(path, "path");
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Image");
        shareIntent.setType(mimeType);
        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "statussaver.statusdownloader.statusapp.videodownloader.provider", new File(path)));
        context.startActivity(Intent.createChooser(shareIntent, "Share image File"));
    }

    public static final void shareViaWhatsApp(Context context, String mimeType, String fileLoc, String packageToShare) {
        Intrinsics.checkNotNullParameter(context, "$this$shareViaWhatsApp");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager()");
        try {
            // This call serves only as an install check: a missing package throws
            // NameNotFoundException, which skips the share and shows a toast.
            packageManager.getPackageInfo(packageToShare, PackageManager.GET_META_DATA);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType(mimeType);
            shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "statussaver.statusdownloader.statusapp.videodownloader.provider", new File(fileLoc)));
            // Setting the package limits the chooser to that app's targets.
            shareIntent.setPackage(packageToShare);
            context.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static final void toast(Context context, String message, int duration) {
        Intrinsics.checkNotNullParameter(context, "$this$toast");
        // A null message is shown as an empty toast instead of being passed on as null.
        if (message == null) {
            message = "";
        }
        Toast.makeText(context, message, duration).show();
    }

    public static void toastWithDefault(Context context, String message, int duration, int mask) {
        // Bit 2 of mask replaces the passed duration with 0, Toast.LENGTH_SHORT, so mask 2 with
        // duration 1 still shows a short toast. Other bits are ignored.
        if ((mask & 2) != 0) {
            duration = 0;
        }
        toast(context, message, duration);
    }
}

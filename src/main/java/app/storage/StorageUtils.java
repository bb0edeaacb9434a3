/*
 * Copies one file's bytes onto another and opens the app's private preferences store. Unlike
 * AppUtils.copyFileCallback, copyFile overwrites an existing destination and reports nothing
 * through a callback. When the copy fails, it leaves whatever was written in place and passes the
 * error to the caller. getAppPreferences always opens the same named store, so every caller reads
 * and writes the same settings.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public abstract class StorageUtils {
    public static final void copyFile(File sourceFile, File destFile) throws IOException {
        Intrinsics.checkNotNullParameter(destFile, "destFile");
        // Missing parent folders are created first so that the output stream can be opened on a
        // new path.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        // Any error while copying is rethrown after closing.
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream truncates an existing destination, so the copy replaces the old
            // contents instead of appending to them.
            outputChannel = new FileOutputStream(destFile).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
            throw e;
        } catch (Throwable th) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
            throw th;
        }
        // These closes run only on success; both catch branches close the channels before
        // rethrowing.
        inputChannel.close();
        outputChannel.close();
    }

    public static final SharedPreferences getAppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$getPreferences");
        SharedPreferences sharedPreferences = context.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(PRE\u2026EY, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}

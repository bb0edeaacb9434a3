/*
 * Watches folders for newly moved-in files and either saves a copy or raises a notification. Four
 * FileObserver types share one pattern: the constructor watches a folder named by statusFolder
 * under external storage, and onEvent reacts only to MOVED_TO. It builds a source file in a fixed
 * .Statuses folder chosen by each type and a target in the shared StatusSaver folder. A missing
 * source only gets its parent folder created; otherwise key_save selects copying, and failing that
 * key_notify selects a notification through the listener. Events arrive only once startWatching
 * has been called.
 */
package app.status.observer;

import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;

import app.storage.StorageUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

import statussaver.statusdownloader.statusapp.videodownloader.service.AutoService;

public final class StatusObserver extends FileObserver {

    /**
     * Set by the caller; onEvent casts it to AutoService, so any other StatusEventListener ends in
     * a caught ClassCastException.
     */
    public StatusEventListener listener;
    public Context context;

    /**
     * Same flow as the outer class, with its own fixed source folder and notification number 2.
     */
    public static final class GbWhatsAppObserver extends FileObserver {

        public StatusEventListener listener;
        public Context context;

        public GbWhatsAppObserver(@NotNull Context context, @NotNull String statusFolder) {
            // The watched folder comes from statusFolder, while onEvent builds the source path
            // from a fixed folder; only the file name in path links the two.
            super(new File(Environment.getExternalStorageDirectory(), statusFolder).toString(), ALL_EVENTS);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(statusFolder, "statusFolder");
            this.context = context;

        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            if (event == FileObserver.MOVED_TO) {
                try {
                    File sourceLocation = new File(Environment.getExternalStorageDirectory(), "GBWhatsApp" + File.separator + "Media" + File.separator + ".Statuses" + File.separator + path);
                    File targetLocation = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + path);


                    if (!sourceLocation.exists()) {
                        // The parent is the fixed .Statuses folder, so this creates that folder
                        // when it is absent.
                        sourceLocation.getParentFile().mkdirs();
                    }


                    else {


                        if (StorageUtils.getAppPreferences(context).getBoolean("key_save", false)) {
                            StorageUtils.copyFile(sourceLocation, targetLocation);


                        }

                        else {

                            if (StorageUtils.getAppPreferences(context).getBoolean("key_notify", true)) {

                                if (this.listener != null) {
                                    ((AutoService) this.listener).showNotification(2);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Same flow as the outer class, with its own fixed source folder and notification number 1.
     */
    public static final class WhatsAppBusinessObserver extends FileObserver {

        public StatusEventListener listener;
        public Context context;

        public WhatsAppBusinessObserver(@NotNull Context context, @NotNull String statusFolder) {
            super(new File(Environment.getExternalStorageDirectory(), statusFolder).toString(), ALL_EVENTS);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(statusFolder, "statusFolder");
            this.context = context;

        }


        @Override
        public void onEvent(int event, @Nullable String path) {
            if (event == FileObserver.MOVED_TO) {
                try {
                    File sourceLocation = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business" + File.separator + "Media" + File.separator + ".Statuses" + File.separator + path);

                    File targetLocation = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + path);

                    if (!sourceLocation.exists()) {
                        sourceLocation.getParentFile().mkdirs();
                    }


                    else {


                        if (StorageUtils.getAppPreferences(context).getBoolean("key_save", false)) {
                            StorageUtils.copyFile(sourceLocation, targetLocation);
                        } else {

                            if (StorageUtils.getAppPreferences(context).getBoolean("key_notify", true)) {

                                if (this.listener != null) {
                                    ((AutoService) this.listener).showNotification(1);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Same flow as the outer class, with its own fixed source folder and notification number 3.
     */
    public static final class CloneWhatsAppObserver extends FileObserver {

        public StatusEventListener listener;
        public Context context;

        public CloneWhatsAppObserver(@NotNull Context context, @NotNull String statusFolder) {
            super(new File(Environment.getExternalStorageDirectory(), statusFolder).toString(), ALL_EVENTS);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(statusFolder, "statusFolder");
            this.context = context;

        }


        @Override
        public void onEvent(int event, @Nullable String path) {
            if (event == FileObserver.MOVED_TO) {
                try {
                    File sourceLocation = new File(Environment.getExternalStorageDirectory(), "parallel_intl/0/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses" + File.separator + path);

                    File targetLocation = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + path);

                    if (!sourceLocation.exists()) {
                        sourceLocation.getParentFile().mkdirs();
                    }


                    else {


                        if (StorageUtils.getAppPreferences(context).getBoolean("key_save", false)) {
                            StorageUtils.copyFile(sourceLocation, targetLocation);
                        } else {

                            if (StorageUtils.getAppPreferences(context).getBoolean("key_notify", true)) {

                                if (this.listener != null) {
                                    ((AutoService) this.listener).showNotification(3);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Registers for ALL_EVENTS on statusFolder under external storage, though onEvent acts only on
     * MOVED_TO; the null checks come after super because Java requires super to run first.
     */
    public StatusObserver(@NotNull Context context, @NotNull String statusFolder) {
        super(new File(Environment.getExternalStorageDirectory(), statusFolder).toString(), ALL_EVENTS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusFolder, "statusFolder");
        this.context = context;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        if (event == FileObserver.MOVED_TO) {
            // Any exception, from the copy or the cast, is printed and never leaves onEvent.
            try {
                File sourceLocation = new File(Environment.getExternalStorageDirectory(), "WhatsApp" + File.separator + "Media" + File.separator + ".Statuses" + File.separator + path);
                // path is the entry's name relative to the watched folder, so "a.jpg" maps to
                // StatusSaver/a.jpg; every type targets that same folder, and a repeated name maps
                // to the same target.
                File targetLocation = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + path);


                // When the file is gone, only its folder is made sure of, and neither copy nor
                // notification follows.
                if (!sourceLocation.exists()) {
                    sourceLocation.getParentFile().mkdirs();
                }


                else {


                    // Saving and notifying exclude each other: with key_save on, the file is
                    // copied and no notification follows, and key_save counts as false when it is
                    // unset.
                    if (StorageUtils.getAppPreferences(context).getBoolean("key_save", false)) {
                        StorageUtils.copyFile(sourceLocation, targetLocation);


                    }

                    else {

                        // key_notify counts as true when unset, so with neither preference stored,
                        // an existing moved-in file leads to showNotification(0) whenever a
                        // listener is set.
                        if (StorageUtils.getAppPreferences(context).getBoolean("key_notify", true)) {

                            if (this.listener != null) {
                                ((AutoService) this.listener).showNotification(0);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}

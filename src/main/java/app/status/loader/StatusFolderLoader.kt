/*
 * Turns the files of one status folder into ModelStatus entries appended to the fragment's
 * statuses list, then switches to the main thread and runs LoadImagesCoroutine to show them. As a
 * suspend operator it runs in the caller's coroutine, so the file scan stays off the main thread
 * only if the caller arranges that.
 */
package app.status.loader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus
import java.io.File

class StatusFolderLoader(
        val files: Array<File>,
        val prefix: String,
        @JvmField val fragment: StatusListFragment
    ) {

        suspend operator fun invoke() {
            // An exception stops the scan quietly, keeping the items added so far; the adapter is
            // still refreshed.
            runCatching {
                // Files are taken in array order, so the list keeps that order.
                for (file in files) {
                    // A file is skipped only when its name starts with a dot and ends in none of
                    // .jpg, .mp4 or JPG.
                    if (!file.name.endsWith(".jpg") && !file.name.endsWith(".mp4") && !file.name.endsWith("JPG") && file.name.startsWith(".")) {
                        continue
                    } else {
                        // The last four characters are cut as the extension, e.g. "a.mp4" gives
                        // "a".
                        val statusItem = ModelStatus(
                                full_path = prefix + file.name,
                                path = file.name.dropLast(4),
                                type = 0,
                        )
                        // Entries are appended to whatever statuses already holds, not put in its
                        // place.
                        fragment.statuses.add(statusItem)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                LoadImagesCoroutine(this@StatusFolderLoader, null).invokeSuspend(Unit)
            }
        }
}

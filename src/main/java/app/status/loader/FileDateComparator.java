/*
 * Offers one shared, stateless comparator instance for sorting File lists.
 */
package app.status.loader;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first
public final class FileDateComparator<T> implements Comparator<File>
{
    public static final FileDateComparator INSTANCE = new FileDateComparator<>();

    @Override
    public int compare(File o1, File o2) {
        long o2LastModified = o2.lastModified();
        long o1LastModified = o1.lastModified();
        // Compares rather than subtracts, so no long overflow: o1 at 200 and o2 at 100 gives -1,
        // putting o1 first; a missing file reports 0 and sorts last.
        return o2LastModified < o1LastModified ? -1 : (o2LastModified == o1LastModified ? 0 : 1);
    }
}

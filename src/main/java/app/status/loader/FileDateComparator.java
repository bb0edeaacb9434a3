package app.status.loader;

import java.io.File;
import java.util.Comparator;

// Orders files by last modification time, newest first
public final class FileDateComparator<T> implements Comparator<File>
{
    public static final FileDateComparator INSTANCE = new FileDateComparator<>();

    @Override
    public int compare(File o1, File o2) {
        // o2 is read first, so later modification times sort before earlier ones; equal times give
        // 0.
        long o1lastModified = o2.lastModified();
        long o2lastModified = o1.lastModified();
        return o1lastModified < o2lastModified ? -1 : (o1lastModified == o2lastModified ? 0 : 1);
    }
}

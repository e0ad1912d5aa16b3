/*
 * Holds one shared executor that posts every task to a Handler on the main looper.
 */
package audio;

import android.os.Handler;
import android.os.Looper;

public final class SharedExecutors {
    /** Runs each task on the main thread. */
    public static final TaskExecutor defaultExecutor = new Handler(Looper.getMainLooper())::post;
}

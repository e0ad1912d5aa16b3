/*
 * A contract for a source that returns an AppSetIdResult wrapped in a ResultTask.
 */
package app.parcel;

import tasks.ResultTask;

public interface AppSetIdProvider {
    ResultTask<AppSetIdResult> getTask();
}

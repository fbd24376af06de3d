/*
 * Immutable wrapper that carries one UploadTask fixed at construction.
 */
package app.blabla.id.task;

import app.blabla.id.model.UploadTask;

public class TaskHolder {
    private final UploadTask task;

    public TaskHolder(UploadTask task) {
        this.task = task;
    }

    public UploadTask getTask() {
        return task;
    }
}

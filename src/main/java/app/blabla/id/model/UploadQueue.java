/*
 * Keeps the tasks waiting to upload in insertion order, guarded by this object's lock. enqueueTask
 * marks a task with status 2 and announces it on the default EventBus. getNextTask hands out the
 * first queued task still at status 2. removeTask drops a task and resets it to status 0.
 */
package app.blabla.id.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.blabla.id.task.TaskHolder;

public class UploadQueue {

    private final Context context;
    private final ArrayList<UploadTask> pendingTasks;
    private final ArrayList<UploadTask> queuedTasks;


    public UploadQueue(Context context) {
        this.context = context;
        pendingTasks = new ArrayList<>();
        queuedTasks = new ArrayList<>();
    }

    public boolean enqueueTask(UploadTask task) {
        if (task == null) {
            return false;
        }
        synchronized (this) {
            // UploadTask does not override equals, so only the same instance counts as a
            // duplicate. A duplicate returns false and posts no event.
            if (!queuedTasks.contains(task)) {
                task.setStatus(2);
                queuedTasks.add(task);
                pendingTasks.remove(task);
                postEvent(new TaskHolder(task));
                return true;
            }
        }
        return false;

    }

    public void removeTask(UploadTask task) {
        boolean removed;
        synchronized (this) {
            removed = queuedTasks.remove(task);
        }
        Log.e("\u4e0a\u4f20", "removeUpload==\u300b" + removed);
        if (removed) {
            task.setStatus(0);
            postEvent(new TaskHolder(task));
        }
    }


    /**
     * Started tasks stay in the list at status 3, so this skips them. Returns null when no task
     * waits.
     */
    public synchronized UploadTask getNextTask() {
        for (UploadTask task : queuedTasks) {
            if (task.getStatus() == 2) {
                return task;
            }
        }
        return null;
    }

    private void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}

/*
 * Holds the file paths and text of one video upload, filled in by setters before it is queued.
 * Only status changes have a side effect: setStatus posts a TaskHolder for this task on the
 * default EventBus, and the upload service reacts to it.
 */
package app.blabla.id.model;

import org.greenrobot.eventbus.EventBus;

import app.blabla.id.task.TaskHolder;

public class UploadTask {
    private String videoPath;
    private String videoRatio;
    private String configPath;
    private String coverPath;
    /**
     * Starts at 0. The queue sets 2 and 0 and the service sets 3, while a status of 5 makes the
     * service remove the task.
     */
    private int status;
    private String content;
    private String tags;
    private String seriesId;
    private String rawSubtitle;

    private void postUpdate() {
        EventBus.getDefault().post(new TaskHolder(this));
    }

    public void setStatus(int status) {
        // Setting the same value posts nothing, so repeated calls do not flood subscribers with
        // events.
        if (this.status == status) {
            return;
        }
        this.status = status;
        postUpdate();
    }

    public int getStatus() {
        return status;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getRawSubtitle() {
        return rawSubtitle;
    }

    public void setRawSubtitle(String rawSubtitle) {
        this.rawSubtitle = rawSubtitle;
    }
}

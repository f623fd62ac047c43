/*
 * Reacts to a download task finishing by marking a progress view as successful and then finishing
 * the job it was created with; the progress and error callbacks have empty bodies.
 */
package garteto.audioload;

import is.vallelor.library.ProgressDownloadView;

public class DownloadCallback implements garteto.download.DownloadTask.FinishListener {
    public final ProgressDownloadView progressView;
    public final garteto.download.DownloadJob task;

    public DownloadCallback(ProgressDownloadView progressView, garteto.download.DownloadJob task) {
        this.progressView = progressView;
        this.task = task;
    }

    @Override
    public void onCompleted(garteto.download.DownloadTask task) {
        progressView.state = ProgressDownloadView.State.STATE_SUCCESS;
        // The task argument is the reporting download, while this.task is the job stored at
        // construction, and only that stored job is finished.
        this.task.finish();
    }

    @Override
    public void onProgress(garteto.download.DownloadTask task) {

    }

    @Override
    public void onError(garteto.download.DownloadTask task) {

    }
}

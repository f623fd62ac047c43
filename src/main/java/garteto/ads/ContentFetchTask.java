/*
 * Runs one content fetch for a view. It builds a RequestItem from the AdRequest's settings,
 * measures the view into it, and enqueues the item on the request's FetchQueue. It skips the
 * enqueue when the view already carries the expected tag or when the measurement gives nothing to
 * send. Any exception is logged and reported, not rethrown from run.
 */
package garteto.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import garteto.core.ServiceContainer;
import garteto.util.Preconditions;

public final class ContentFetchTask implements Runnable {
    public final AdRequest adRequest;
    public final View view;

    public ContentFetchTask(AdRequest adRequest, View view) {
        this.adRequest = adRequest;
        this.view = view;
    }

    @Override
    public final void run() {
        AdRequest adRequest = this.adRequest;
        View view = this.view;
        try {
            RequestItem requestItem = new RequestItem(adRequest.type, adRequest.timeout, adRequest.priority, adRequest.retries, adRequest.headers, adRequest.body, adRequest.method, adRequest.defaults);
            Context context = ServiceContainer.instance.contextProvider.getContext();
            // The tag check runs only when a context exists and an expected tag is set. Otherwise
            // measuring goes ahead without checking the tag.
            if (!(context == null || TextUtils.isEmpty(adRequest.expectedTag))) {
                // Skip views already tagged with the expected tag.
                String tag = (String) view.getTag(context.getResources().getIdentifier(ServiceLocator.instance.handler.get(AdFlags3.contentFetchTag), "id", context.getPackageName()));
                if (tag != null && tag.equals(adRequest.expectedTag)) {
                    return;
                }
            }
            SizePair measure = adRequest.measure(view, requestItem);
            requestItem.complete();
            // Nothing is enqueued when width and height are both 0, or when height is 0 and the
            // item has no pending count. For example, width 3, height 0 and pending 2 passes,
            // while width 3, height 0 and pending 0 is dropped.
            if ((measure.width != 0 || measure.height != 0) && (measure.height != 0 || requestItem.pending != 0)) {
                // With zero height, an item that equals one already in the queue is not added
                // again. The lookup holds the queue's lock so it reads a consistent item list.
                if (measure.height == 0) {
                    FetchQueue queue = adRequest.queue;
                    synchronized (queue.lock) {
                        if (queue.items.contains(requestItem)) {
                            return;
                        }
                    }
                }
                adRequest.queue.enqueue(requestItem);
            }
        } catch (Exception e) {
            Preconditions.logException("Exception in fetchContentOnUIThread", e);
            ReportingConfig reportingConfig = ServiceContainer.instance.reportingConfig;
            ExceptionReporter.create(reportingConfig.context, reportingConfig.versionInfo).reportException(e, "ContentFetchTask.fetchContent");
        }
    }
}

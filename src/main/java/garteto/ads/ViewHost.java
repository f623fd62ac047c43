package garteto.ads;

import garteto.core.SessionState;

/**
 * What the host of an ad's view (AdWebView) tells about the ad it shows: its config and response,
 * request extras, view and session state, and the click-signal service.
 */
public interface ViewHost {
    ResponseSpec getAdResponse();

    ExperimentConfig getAdConfig();

    ServiceHolder getServiceHolder();

    ExtraInfo getExtraInfo();

    ViewState getViewState();

    SessionState getSessionState();
}

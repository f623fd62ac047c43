package garteto.ads;

import garteto.handlers.TargetAction;

/**
 * Registers the shared RESULT handler under the "/result" path on the engine.
 */
public final class ResultSender implements TargetAction {
    @Override
    public final void send(Object obj) {
        ((AdEngine) obj).registerHandler("/result", MessageHandlers.RESULT);
    }
}

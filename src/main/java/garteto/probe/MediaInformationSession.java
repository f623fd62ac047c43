package garteto.probe;

import garteto.command.CommandListener;
import garteto.command.CommandResult;

/**
 * An FFprobe session; mediaInformation is filled when the probe succeeds.
 */
public class MediaInformationSession extends CommandResult {
    public MediaInformation mediaInformation;

    public MediaInformationSession(String[] arguments, CommandListener completeListener) {
        super(arguments, completeListener);
    }
}

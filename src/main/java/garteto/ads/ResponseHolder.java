package garteto.ads;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Holds an EventTimingBuilder together with a HashMap of PendingEntry values keyed by string. The
 * map starts empty and has no synchronization.
 */
@ParametersAreNonnullByDefault
@Deprecated
public final class ResponseHolder {
   public final EventTimingBuilder config;
   public final Map<String, PendingEntry> entries;

   public ResponseHolder(EventTimingBuilder config) {
      this.config = config;
      this.entries = new HashMap<>();
   }
}

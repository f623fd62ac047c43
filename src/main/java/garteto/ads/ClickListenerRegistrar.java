package garteto.ads;

import garteto.media.MediaPayload;

public interface ClickListenerRegistrar {
   /**
    * The only method here, so implementations can be written as lambdas.
    */
   void register(MediaPayload payload);
}

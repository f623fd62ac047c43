package garteto.ads;

import garteto.formats.MediaContent;

/**
 * Contract with one method that takes a MediaContent to register.
 */
public interface ClickListenerRegistrar {
   void register(MediaContent mediaContent);
}

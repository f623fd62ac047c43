/*
 * Empty marker interface carrying the annotation that makes parameters non-null by default.
 */
package garteto.launch;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullDefault {
}

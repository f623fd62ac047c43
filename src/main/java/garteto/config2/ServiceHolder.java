/*
 * Gives readers a pair of dimensions and a pair of flags.
 */
package garteto.config2;

public interface ServiceHolder {

    IntPair getDimensions();

    BooleanPair getFlags();
}

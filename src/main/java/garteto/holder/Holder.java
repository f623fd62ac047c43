/*
 * Holds only a public static Holder reference, null until some caller assigns it.
 */
package garteto.holder;

public class Holder {
    
    public static Holder instance;
}

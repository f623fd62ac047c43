/*
 * Plain mutable holder that pairs two Edge values, first and second.
 */
package garteto.snap;

public class EdgePair {
    public Edge first;
    public Edge second;

    public EdgePair(Edge a, Edge b) {
        first = a;
        second = b;
    }
}

package garteto.shape;

/**
 * The button view whose background ShapeBuilder builds.
 */
public interface ShapeHost {
}

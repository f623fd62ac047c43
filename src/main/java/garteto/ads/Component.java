package garteto.ads;

/** Has no members; EmptyHandler implements it. */
public interface Component {
}

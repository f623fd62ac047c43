package garteto.ads;

/** Something that releases what it holds when disposed (ClosableHandle destroys its ad web view). */
public interface Disposable {
    void dispose();
}

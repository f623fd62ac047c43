package garteto.ads;

public abstract class CollectionAdder<E> {
    public abstract CollectionAdder<E> add(E adEntity);

    /**
     * Adds items in iteration order and returns this, so calls can be chained.
     */
    public CollectionAdder<E> addAll(Iterable<? extends E> items) {
        for (E adEntity : items) {
            this.add(adEntity);
        }
        return this;
    }
}

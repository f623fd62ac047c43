/*
 * Factory whose create binds the given script value under the stored name in the stored
 * environment, then returns that same environment.
 */
package garteto.measurement;

public final class BoundTarget implements FieldProviderFactory {
    public final Environment target;
    public final String name;

    public BoundTarget(Environment target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override
    public final Environment create(ScriptValue target) {
        this.target.define(this.name, target);
        return this.target;
    }
}

package garteto.measurement;

public final class SetBooleanFunction implements FieldProviderFactory
{
    public final Environment2 tracker;
    public final String flagName;
    
    public SetBooleanFunction(final Environment2 tracker, final String flagName) {
        this.tracker = tracker;
        this.flagName = flagName;
    }
    
    @Override
    public final Environment2 create(final ScriptValue scriptValue) {
        final Environment2 createChild = this.tracker.createChild();
        final String flagName = this.flagName;
        createChild.define(flagName, scriptValue);
        createChild.constants.put(flagName, Boolean.TRUE);
        return createChild;
    }
}

/*
 * Holds a current event entry, a backup taken from it, and a list of child entries, and can clone
 * itself by cloning each of those entries.
 */
package garteto.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConContainer
{
    public EventEntry backup;
    public EventEntry current;
    public final List<EventEntry> children;
    
    public ConContainer() {
        this.current = new EventEntry("", 0L, null);
        this.backup = new EventEntry("", 0L, null);
        this.children = new ArrayList<EventEntry>();
    }
    
    public ConContainer(final EventEntry current) {
        this.current = current;
        this.backup = current.clone();
        this.children = new ArrayList<EventEntry>();
    }
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's backup is cloned from this container's current entry, not from this.backup,
        // so a cloned container does not carry over whatever backup this one held.
        final ConContainer conContainer = new ConContainer(this.current.clone());
        final Iterator<EventEntry> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            conContainer.children.add(iterator.next().clone());
        }
        return conContainer;
    }
}

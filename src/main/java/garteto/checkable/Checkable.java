/*
 * Marks an object that can report whether it is checked.
 */
package garteto.checkable;

public interface Checkable {
    boolean isChecked();
}

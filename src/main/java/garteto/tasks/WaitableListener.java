/*
 * Combines the canceled, failure and success callbacks into one listener type.
 */
package garteto.tasks;

public interface WaitableListener extends Action, OnFailureListener, OnSuccessListener<Object> {
}

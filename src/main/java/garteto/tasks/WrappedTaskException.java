/*
 * Unchecked carrier for a task's failure; the continuation runnables unwrap its cause.
 */
package garteto.tasks;

public class WrappedTaskException extends RuntimeException {
    public WrappedTaskException(Throwable cause) {
        super(cause);
    }
}

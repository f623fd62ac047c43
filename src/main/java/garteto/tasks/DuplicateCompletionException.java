package garteto.tasks;

/**
 * Thrown when a task that is already complete is completed again; the message tells how it first
 * completed.
 */
public final class DuplicateCompletionException extends IllegalStateException {
    public DuplicateCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static DuplicateCompletionException of(Task<?> task) {
        Exception failure = task.getException();
        String completion;
        if (failure != null) {
            completion = "failure";
        } else if (task.isSuccessful()) {
            completion = "result ".concat(String.valueOf(task.getResult()));
        } else {
            completion = "cancellation";
        }
        return new DuplicateCompletionException("Complete with: ".concat(completion), failure);
    }
}

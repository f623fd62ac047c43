/*
 * Abstract hooks for printing a throwable's stack trace and attaching suppressed throwables to it.
 */
package garteto.ads;

import java.io.PrintWriter;

public abstract class StackTraceHandler {

    public abstract void printStackTrace(Throwable thrown, PrintWriter serr);

    public abstract void addSuppressed(Throwable thrown, Throwable suppressed);
}

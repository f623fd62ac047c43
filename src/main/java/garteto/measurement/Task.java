/*
 * Declares one execute method taking no arguments and returning nothing.
 */
package garteto.measurement;

public interface Task
{
    void execute();
}

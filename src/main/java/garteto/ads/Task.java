package garteto.ads;

/**
 * A unit of work run through execute2. It returns nothing.
 */
public interface Task {

  void execute2();
}

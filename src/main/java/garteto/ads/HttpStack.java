package garteto.ads;

import java.io.IOException;

/** Performs one HTTP exchange for the queue's network (BasicNetwork). */
public abstract class HttpStack {
    public abstract NetworkResponse execute(Request<?> request) throws IOException, AdException;
}

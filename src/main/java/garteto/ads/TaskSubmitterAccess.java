package garteto.ads;

/** Marks TaskSubmitter's constructor as reachable only from the futures helpers (no members). */
public final class TaskSubmitterAccess {
}

package garteto.ads;

/**
 * The ads SDK's local store of buffered pings and click events (httpTrack, click URLs, dialog
 * clicks). Only the type is written so far: its members (the SQLite helper, dropTable, applyTo,
 * executor, runTask, post, recordEvent) come with LogEntryTask, LogTask, DatabaseAction,
 * DatabaseRunnable and DatabaseCallback, which are not written yet.
 */
public class DatabaseHelper {
}

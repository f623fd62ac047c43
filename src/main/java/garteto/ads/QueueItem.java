package garteto.ads;

/**
 * A content-fetch item as RequestQueue keeps it: its two signatures (key while content URLs are
 * not opted out, tag otherwise), its sequence number, and the score it has reached.
 */
public final class QueueItem {
    public final Object scoreLock = new Object();
    public String key;
    public String tag;
    public int countWeight;
    public int sequenceWeight;
    public boolean useFixedScore;
    public int count;
    public int sequence;
    public int bestScore;
}

/*
 * Static counter, static flag and lock object, with sFlag annotated as guarded by sLock.
 */
package garteto.account;

import javax.annotation.concurrent.GuardedBy;

public final class GlobalState {
    public static int sCount;
    @GuardedBy("sLock")
    public static boolean sFlag;
    public static Object sLock;

    static {
        sLock = new Object();
    }
}

/*
 * Gates an action by time read from ServiceContainer's sink and keeps the last successful time
 * under lock.
 */
package garteto.webview;

import javax.annotation.concurrent.GuardedBy;

import garteto.core.ServiceContainer;

public final class RateLimiter {

  public final Object lock;
  public long intervalMillis;
  @GuardedBy(value="lock") public long lastTick;

  public RateLimiter(long intervalMillis) {
    super();
    this.lock = new Object();
    // Long.MIN_VALUE plus any positive interval stays far below a real clock value, so the first
    // tryAcquire succeeds.
    this.lastTick = -9223372036854775808L;
    this.intervalMillis = intervalMillis;
  }

  // Succeeds at most once per interval.
  public final boolean tryAcquire() {
    synchronized(this.lock) {
      long now = ServiceContainer.instance.sink.currentTimeMillis();
      // With an interval of 1000 and lastTick at 10000, a call at 10500 fails, while a call at
      // 11000 succeeds and moves lastTick to 11000.
      if(this.lastTick + this.intervalMillis > now) {
        return false;
      }

      this.lastTick = now;
      return true;
    }
  }
}

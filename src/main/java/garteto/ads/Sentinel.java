package garteto.ads;

/** Instances must never be compared or hashed. */
public final class Sentinel {

  @Override
  public final boolean equals(Object object) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int hashCode() {
    throw new NoSuchMethodError();
  }
}

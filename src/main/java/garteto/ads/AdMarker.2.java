package garteto.ads;

public interface AdMarker {
}

package garteto.ads;

/** Gives ECIES its data-encapsulation AEAD (Tink EciesAeadHkdfDemHelper). */
public interface KeyHelper {
}

package garteto.ads;

/** One round of the signal cipher: mixes its KeccakState in place. */
public interface Permutation {
    void permute(byte[] in, byte[] out);
}

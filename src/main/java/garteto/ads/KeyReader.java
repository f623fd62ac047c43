package garteto.ads;

/** A private-key hybrid decryption primitive (Tink HybridDecrypt), as EciesPrivateKeyReader is one. */
public interface KeyReader {
}

package garteto.ads;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import garteto.util.SharedUtils;

/** Class to perform hashing and cryptographic functions. */
public final class Hashing {
  public static final Object digestLock = new Object();
  public static CountDownLatch digestLatch = new CountDownLatch(1);

  public static MessageDigest digest;

  public static final Object startLock = new Object();
  public static boolean ready;

  // Define the max size (in bytes) of the pre-image.
  private static final int PREIMAGE_MAX_SIZE = 255;

  /*
   * Define sizes (in bytes) of the post-image in the case of unauthenticated and
   * authenticated encoding scheme. In the authenticated case, we account for
   * 16-bytes of hash.
   */
  private static final int POSTIMAGE_SIZE_UNREGISTERED = PREIMAGE_MAX_SIZE;
  private static final int POSTIMAGE_SIZE_REGISTERED = POSTIMAGE_SIZE_UNREGISTERED - 16;

  /**
   * Pads the plaintext with a length prefix and random bytes, optionally prepends its hash,
   * scrambles it into 256 bytes and, if a recovery key is given, XORs the result with an RC4 key
   * stream derived from that key.
   */
  public static byte[] encrypt(byte[] plaintext, String recoveryKey, boolean authenticated)
      throws NoSuchAlgorithmException, UnsupportedEncodingException {
    int maxSize;
    if (authenticated) {
      maxSize = POSTIMAGE_SIZE_REGISTERED;
    } else {
      maxSize = POSTIMAGE_SIZE_UNREGISTERED;
    }
    if (plaintext.length > maxSize) {
      ProtoUtil.Builder builder = ProtoUtil.newBuilder();
      builder.setErrorValue(ProtoUtil.ErrorCode.PSN_ENCODE_SIZE_FAIL.value);
      plaintext = ((ProtoUtil) builder.build()).toByteArray();
    }
    byte[] padded;
    if (plaintext.length < maxSize) {
      byte[] padding = new byte[maxSize - plaintext.length];
      new SecureRandom().nextBytes(padding);
      padded =
          ByteBuffer.allocate(maxSize + 1)
              .put((byte) plaintext.length)
              .put(plaintext)
              .put(padding)
              .array();
    } else {
      padded = ByteBuffer.allocate(maxSize + 1).put((byte) plaintext.length).put(plaintext).array();
    }
    if (authenticated) {
      byte[] hash = computeHash(padded);
      padded = ByteBuffer.allocate(256).put(hash).put(padded).array();
    }
    byte[] encoded = new byte[256];
    ScrambleStep[] steps = new ScramblerSet().steps;
    int index = 0;
    for (ScrambleStep step : steps) {
      step.apply(padded, encoded);
    }
    if (recoveryKey != null && recoveryKey.length() > 0) {
      byte[] keyBytes =
          (recoveryKey.length() > 32 ? recoveryKey.substring(0, 32) : recoveryKey)
              .getBytes("UTF-8");
      Rc4Cipher cipher = new Rc4Cipher(keyBytes);
      int x = cipher.x;
      int y = cipher.y;
      for (; index < 256; index++) {
        x++;
        x &= 0xff;
        byte[] state = cipher.state;
        y = (y + state[x]) & 0xff;
        byte swap = state[x];
        state[x] = state[y];
        state[y] = swap;
        byte plain = encoded[index];
        encoded[index] = (byte) (state[(state[x] + state[y]) & 0xff] ^ plain);
      }
      cipher.x = x;
      cipher.y = y;
    }
    return encoded;
  }

  /**
   * Starts, only once, the background thread that initializes the digest. Invoke this as soon as
   * possible in order to execute this before a digest is actually needed.
   */
  public static void startDigestThread() {
    synchronized (startLock) {
      if (!ready) {
        ready = true;
        new Thread(new DigestInitializer(null)).start();
      }
    }
  }

  /**
   * Computes the hash of a sequence of bytes.
   *
   * @throws NoSuchAlgorithmException if the digest is not available within 2 seconds.
   */
  public static byte[] computeHash(byte[] source) throws NoSuchAlgorithmException {
    synchronized (digestLock) {
      startDigestThread();

      boolean digestReady = false;
      try {
        digestReady = digestLatch.await(2L, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        // Interrupted.
      }

      MessageDigest currentDigest = null;
      if (digestReady) {
        MessageDigest loadedDigest = digest;
        if (loadedDigest != null) {
          currentDigest = loadedDigest;
        }
      }
      if (currentDigest == null) {
        throw new NoSuchAlgorithmException("Cannot compute hash");
      }

      // Compute the new hash.
      currentDigest.reset();
      currentDigest.update(source);
      return digest.digest();
    }
  }
    /**
     * Encodes and encrypts an instance of {@link ProtoUtil} and converts it to a string.
     *
     * @param protocol the {@link ProtoUtil} proto to encode
     * @param recoveryKey a key used for the encryption. May be null or empty.
     * @return the encoded string for the provided {@link ProtoUtil} instance.
     * @throws GeneralSecurityException if an error occurs during encryption
     * @throws UnsupportedEncodingException if the JVM does not support UTF-8
     */
    public static String encode(ProtoUtil protocol, String recoveryKey)
        throws GeneralSecurityException, UnsupportedEncodingException {
      byte[] encoded;
      byte[] protocolBuf = protocol.toByteArray();
      Preference<Boolean> legacyFlag = FlagDefinitions.useLegacyEncoding;

      if (!ServiceLocator.instance.handler.getFlag(legacyFlag).booleanValue()) {
        // Encrypt the whole message with the hybrid encrypter.
        if (HybridEncryption.encrypter == null) {
          throw new GeneralSecurityException();
        }
        byte[] contextInfo = recoveryKey != null ? recoveryKey.getBytes() : new byte[0];
        byte[] ciphertext = HybridEncryption.encrypter.encrypt(protocolBuf, contextInfo);
        SettingsProto.Builder builder = SettingsProto.newBuilder();
        builder.addEntry(ByteString.copyFrom(ciphertext));
        EncryptionMethod method = EncryptionMethod.TINK_HYBRID;
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        SettingsProto.setLevel(builder.instance, method);
        encoded = ((SettingsProto) builder.build()).toByteArray();
      } else {
        // Encoding scheme: split the plaintext into chunks of size PREIMAGE_MAX_SIZE each,
        // encrypt each chunk and store the hash of the plaintext as the target.

        int numElements =
            (protocolBuf.length + PREIMAGE_MAX_SIZE - 1) / PREIMAGE_MAX_SIZE;

        Vector<byte[]> splitRet = null;
        if (protocolBuf.length > 0) {
          splitRet = new Vector<byte[]>();
          for (int ind = 0; ind < numElements; ind++) {
            try {
              int startIdx = ind * PREIMAGE_MAX_SIZE;
              int currentSize = protocolBuf.length - startIdx;
              int endIdx =
                  currentSize > PREIMAGE_MAX_SIZE
                      ? startIdx + PREIMAGE_MAX_SIZE
                      : protocolBuf.length;
              splitRet.add(Arrays.copyOfRange(protocolBuf, startIdx, endIdx));
            } catch (IndexOutOfBoundsException ex) {
              splitRet = null;
              break;
            }
          }
        }

        if (splitRet != null && splitRet.size() != 0) {
          SettingsProto.Builder builder = SettingsProto.newBuilder();
          for (byte[] currentPlaintext : splitRet) {
            byte[] currentEncoded = encrypt(currentPlaintext, recoveryKey, false);
            builder.addEntry(ByteString.copyFrom(currentEncoded, 0, currentEncoded.length));
          }
          // Hash the plaintext. Note: this may be an expensive operation (in the worst case).
          ByteString hash = ByteString.copyFrom(computeHash(protocolBuf));
          if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
          }
          SettingsProto.setTarget(builder.instance, hash);
          encoded = ((SettingsProto) builder.build()).toByteArray();
        } else {
          // Nothing could be split: encode an error message instead.
          ProtoUtil.Builder builder = ProtoUtil.newBuilder();
          builder.setErrorValue(ProtoUtil.ErrorCode.PSN_ENCODE_SIZE_FAIL.value);
          encoded = encrypt(((ProtoUtil) builder.build()).toByteArray(), recoveryKey, true);
        }
      }

      return SharedUtils.encodeToString(encoded, true);
    }
}

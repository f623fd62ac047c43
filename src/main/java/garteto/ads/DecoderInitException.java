package garteto.ads;

import android.media.MediaCodec;

import garteto.text.StringHelper;

public final class DecoderInitException extends Exception {
    /**
     * Message is "Decoder init failed: [code], " plus the chunk, e.g. "[-5]" for code -5. The
     * chunk must be non-null because its mimeType field is read.
     */
    public DecoderInitException(Chunk bundle, Throwable cause, int code) {
        super(new StringBuilder(String.valueOf(bundle).length() + 36).append("Decoder init failed: [").append(code)
                .append("], ").append(String.valueOf(bundle)).toString(), cause);
        String str = bundle.mimeType;
        String prefix = code < 0 ? "neg_" : "";
        Math.abs(code);
        prefix.length();
    }

    public DecoderInitException(Chunk bundle, Throwable cause, String diagnosticInfo) {
        super(StringHelper.concat(String.valueOf(bundle).length() + StringHelper.estimateLength(diagnosticInfo, 23), "Decoder init failed: ", diagnosticInfo, ", ", String.valueOf(bundle)), cause);
        String str = bundle.mimeType;
        // MediaCodec.CodecException and getDiagnosticInfo exist only from API 21, hence the sdkInt
        // check.
        if (SearchUtils.sdkInt >= 21 && (cause instanceof MediaCodec.CodecException)) {
            ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
    }
}

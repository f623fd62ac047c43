/*
 * Splits a wav file into blocks of 1024 values read through WavReader and stores the integer
 * square root of each block's maximum as that frame's gain. parse opens the reader and sizes the
 * peaks array from the data length. It then reads the blocks in order while reporting progress,
 * closes the reader's streams and marks the reader closed. A WavException is logged and rethrown
 * as IOException.
 */
package garteto.audio;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;


/**
 * Parses wav audio and finds the peak of every block of 1024 samples.
 */
public class WavParser extends MediaParser {

    public int channels;

    public int fileSize;

    public int sampleRate;

    public int frameCount;

    public int[] peaks;

    public static MediaParserFactory factory()
    {
        return new MediaParserFactory()
        {
            @Override
            public MediaParser create()
            {
                return new WavParser();
            }

            @Override
            public String[] getExtensions()
            {
                return new String[] { "wav" };
            }
        };
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * parse - runs thru wav audio and finds the sample peaks
     * @param file
     * @throws IOException
     */
    @Override
    public void parse(final File file) throws IOException
    {
        this.file = file;
        fileSize = (int) file.length();
        if (fileSize < 128) {
            throw new IOException("File too small to parse");
        }
        WavReader wr = null;
        try {
            wr = WavReader.open(file);
            // Integer division drops a trailing partial block; for example, a dataLength of 5000
            // gives 4 frames.
            frameCount = (int) (wr.dataLength / 1024);
            peaks = new int[frameCount];
            sampleRate = (int) (wr.sampleRate);
            channels = wr.channels;

            int[] buffer = new int[1024];
            int peak;
            for (int k = 0; k < frameCount; k++) {
                wr.readSamples(buffer, 1024);
                // Because the peak starts at -1, a block whose values are all below -1 keeps -1,
                // and (int) Math.sqrt(-1) casts NaN to 0.
                peak = -1;
                for (int i = 0; i < 1024; i++)
                    if (peak < buffer[i])
                        peak = buffer[i];
                // Example: a peak of 10000 stores 100.
                peaks[k] = (int) Math.sqrt(peak);
                if (listener != null)
                    if (!listener.updateProgress(1.0 * k / peaks.length))
                        break;
            }
            FileInputStream inputStream = wr.inputStream;
            if (inputStream != null) {
                inputStream.close();
                wr.inputStream = null;
            }
            FileOutputStream outputStream = wr.outputStream;
            if (outputStream != null) {
                // flush what is still buffered before closing
                int bufferPointer = wr.bufferPointer;
                if (bufferPointer > 0) {
                    outputStream.write(wr.buffer, 0, bufferPointer);
                }
                wr.outputStream.close();
                wr.outputStream = null;
            }
            wr.ioState = WavReader.IOState.CLOSED;
        } catch (WavException e) {
            Log.e("CheapWAV", "Exception while reading wav file", e);
            throw new IOException("Exception while reading wav file", e);
        } finally {
            // Closes the input stream when an exception skipped the normal close above.
            if (wr != null && wr.inputStream != null) {
                wr.inputStream.close();
                wr.inputStream = null;
            }
        }
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Assumes 2 bytes per sample.
     */
    @Override
    public int getBitrate() {
        // Example: 44100 Hz stereo gives 44100 × 2 × 2 / 1024 = 172.
        return sampleRate * channels * 2 / 1024;
    }

    @Override
    public int[] getFrameGains() {
        return peaks;
    }

    @Override
    public int getSamplesPerFrame() {
        // Matches the block size that parse reads.
        return 1024;
    }

    @Override
    public String getCodecName() {
        return "WAV";
    }

}

package garteto.audio;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Parses MPEG audio layer III (mp3) from frame header to frame header and reads the global gain
 * of each frame's first granule from its side information.
 */
public class Mp3Parser extends MediaParser {

    /**
     * kbps by bitrate index: MPEG-1, then MPEG-2 and 2.5.
     */
    public static final int[][] bitrates = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    /**
     * Hz by sample-rate index for MPEG-1; MPEG-2 halves them and MPEG-2.5 quarters them.
     */
    public static final int[] sampleRates = {44100, 48000, 32000};

    public int fileSize;
    public int sampleRate;
    public int samplesPerFrame;
    public int frameCount;
    public long bitrateSum;
    public int[] frameGains;

    public static MediaParserFactory factory()
    {
        return new MediaParserFactory()
        {
            @Override
            public MediaParser create()
            {
                return new Mp3Parser();
            }

            @Override
            public String[] getExtensions()
            {
                return new String[] { "mp3" };
            }
        };
    }

    /**
     * parse - skips an ID3v2 tag, then reads every frame header and the gain after it
     * @param file
     * @throws IOException
     */
    @Override
    public void parse(File file) throws IOException
    {
        this.file = file;
        fileSize = (int) file.length();
        frameCount = 0;
        bitrateSum = 0;
        frameGains = new int[64];
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            // "ID3", version, flags, then the tag's size in four 7-bit bytes; a footer adds 10
            byte[] tag = new byte[10];
            in.mark(10);
            long offset = in.read(tag);
            if (offset == 10 && tag[0] == 'I' && tag[1] == 'D' && tag[2] == '3') {
                int size = (tag[6] & 0x7f) << 21 | (tag[7] & 0x7f) << 14 | (tag[8] & 0x7f) << 7 | (tag[9] & 0x7f);
                offset += in.skipBytes(size + ((tag[5] & 0x10) != 0 ? 10 : 0));
            } else {
                in.reset();
                offset = 0;
            }
            byte[] side = new byte[9];
            int header = 0;
            int b;
            while ((b = in.read()) >= 0) {
                offset++;
                header = header << 8 | b;
                int version = header >> 19 & 3; // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
                int bitrateIndex = header >> 12 & 15;
                int rateIndex = header >> 10 & 3;
                // 11 sync bits, a known version, layer III, a bitrate and a sample rate
                if ((header & 0xffe00000) != 0xffe00000 || version == 1 || (header >> 17 & 3) != 1
                        || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                    continue;
                }
                boolean mpeg1 = version == 3;
                boolean mono = (header >> 6 & 3) == 3;
                sampleRate = sampleRates[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
                samplesPerFrame = mpeg1 ? 1152 : 576;
                int kbps = bitrates[mpeg1 ? 0 : 1][bitrateIndex];
                int length = (mpeg1 ? 144000 : 72000) * kbps / sampleRate + (header >> 9 & 1);
                // a CRC follows the header when the protection bit is clear; global_gain follows
                // main_data_begin, the private bits, scfsi (MPEG-1), part2_3_length and big_values
                int crc = (header >> 16 & 1) == 0 ? 2 : 0;
                int gainBit = mpeg1 ? (mono ? 39 : 41) : (mono ? 30 : 31);
                int read = Math.max(0, in.read(side, 0, crc + gainBit / 8 + 2));
                int at = crc + gainBit / 8;
                frameCount++;
                if (frameCount > frameGains.length) {
                    frameGains = Arrays.copyOf(frameGains, frameGains.length * 2);
                }
                frameGains[frameCount - 1] = ((side[at] & 0xff) << 8 | (side[at + 1] & 0xff)) >> (8 - gainBit % 8) & 0xff;
                bitrateSum += kbps;
                offset += read + in.skipBytes(length - 4 - read);
                header = 0;
                if (listener != null && !listener.updateProgress(offset * 1.0 / fileSize)) {
                    break;
                }
            }
        } finally {
            in.close();
        }
        if (frameCount == 0) {
            throw new IOException("No MP3 frames found");
        }
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * The mean of the frames' bitrates, in kbps.
     */
    @Override
    public int getBitrate() {
        return (int) (bitrateSum / frameCount);
    }

    @Override
    public int[] getFrameGains() {
        return frameGains;
    }

    @Override
    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    @Override
    public String getCodecName() {
        return "MP3";
    }
}

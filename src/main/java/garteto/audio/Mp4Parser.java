/*
 * Reads an MP4/AAC file in three passes over separate streams. The first eight bytes must have a
 * zero leading byte and an ftyp type. parseBoxes then walks the box tree recursively to collect
 * per-sample sizes, samples per frame, sample rate and where the media data lies. A final pass
 * steps through the media data one sample at a time and pulls one byte-sized value per frame into
 * frameSizes. The shared field offset tracks the absolute stream position in both later passes,
 * and parse resets the scalar state and box map, so it must run before the getters return file
 * values.
 */
package garteto.audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;


/**
 * Parses MP4/AAC audio and reads a gain value for each frame.
 */
public class Mp4Parser extends MediaParser {

    /**
     * Length of the file in bytes, cast to int; used for the size check, the top-level box range,
     * progress and bitrate.
     */
    public int fileSize;

    /**
     * Absolute offset of the media data payload just past its 8-byte header, and that payload's
     * length; parse sets both to -1 until a media data box is seen.
     */
    public int mdatOffset, mdatSize;

    /**
     * Four-byte box type codes held as big-endian ints, compared against the type word of each box
     * header.
     */
    private static final int typeMOOV = 0x6D6F6F76;
    private static final int typeMVHD = 0x6D766864;
    private static final int typeTRAK = 0x7472616B;
    private static final int typeMDIA = 0x6D646961;
    private static final int typeMDHD = 0x6D646864;
    private static final int typeHDLR = 0x68646C72;
    private static final int typeMINF = 0x6D696E66;
    private static final int typeSMHD = 0x736D6864;
    private static final int typeDINF = 0x64696E66;
    private static final int typeSTBL = 0x7374626C;
    private static final int typeSTSD = 0x73747364;
    private static final int typeSTSZ = 0x7374737A;
    private static final int typeSTTS = 0x73747473;
    private static final int typeMDAT = 0x6D646174;
    private static final int typeTKHD = 0x746B6864;

    /**
     * Supplies a new parser on every create call and claims the aac and m4a extensions.
     */
    public static MediaParserFactory factory()
    {
        return new MediaParserFactory()
        {
            @Override
            public MediaParser create()
            {
                return new Mp4Parser();
            }

            @Override
            public String[] getExtensions()
            {
                return new String[] { "aac", "m4a" };
            }
        };
    }

    /**
     * Holds a box's payload bytes only for types listed in nativeBoxes; for every other type data
     * stays null.
     */
    public class Box {
        public byte [] data;
    }
    /**
     * Map from type code to box; a later box of the same type replaces the earlier entry.
     */
    public HashMap<Integer, Box> boxes;

    /**
     * All 14 of these types must have appeared somewhere in the file, or parse throws after the
     * frame pass.
     */
    public static final int[] requiredBoxes = {
        typeDINF, typeHDLR, typeMDHD, typeMDIA, typeMINF,
        typeMOOV, typeMVHD, typeSMHD, typeSTBL, typeSTSD,
        typeSTSZ, typeSTTS, typeTKHD, typeTRAK,
    };

    /**
     * Types whose payload is read into Box.data instead of being skipped.
     */
    public static final int[] nativeBoxes = { typeDINF, typeHDLR, typeMDHD, typeMVHD, typeSMHD, typeTKHD, typeSTSD };

    /**
     * Byte size of each sample, in file order, read from the sample size box.
     */
    public int[] chunkValues;

    /**
     * One value per frame, returned by getFrameGains; frames that are never read stay 0.
     */
    public int[] frameSizes;

    public int samplesPerFrame;
    public int sampleRate;
    public int minValue;
    public int maxValue;
    public int sampleCount;
    /**
     * Absolute position in the current stream, advanced by every read and skip so parseBoxes can
     * tell how much of a box it consumed.
     */
    public int offset;

    /**
     * Reads boxes until 8 or fewer of bytesLeft remain. For a container box the recursive call
     * gets the full box length, header included, so it stops exactly at the box end. Example: a
     * 100-byte container holding boxes of 40 and 52 bytes counts 100, 60, then 8 and stops, so 8 +
     * 92 bytes are consumed.
     */
    public final void parseBoxes (InputStream in, int bytesLeft) throws IOException
    {
        while (bytesLeft > 8)
        {
            int startpos = offset;
            byte [] buf = new byte[8];
            // Each header is a 32-bit big-endian size followed by a 32-bit type.
            in.read(buf, 0, 8);

            int l = ((int)(buf[0]&0xff) << 24 |
                     (int)(buf[1]&0xff) << 16 |
                     (int)(buf[2]&0xff) << 8 |
                     (int)(buf[3]&0xff));

            // A size past the enclosing range is clamped to it; sizes 0 to 7 cannot hold a header
            // and are rejected.
            if (l > bytesLeft)
                l = bytesLeft;
            if (l < 8)
                throw new IOException("Invalid box size " + l);

            int t = ((int)(buf[4]&0xff) << 24 |
                     (int)(buf[5]&0xff) << 16 |
                     (int)(buf[6]&0xff) << 8 |
                     (int)(buf[7]&0xff));

            Box box = new Box();
            boxes.put(t, box);

            offset += 8;

            if (t == typeMOOV ||
                t == typeTRAK ||
                t == typeMDIA ||
                t == typeMINF ||
                t == typeSTBL)
            {
                parseBoxes(in, l);
            }
            else if (t == typeSTSZ)
            {
                // sample count followed by the size of every sample
                buf = new byte[12];
                // The 12 bytes hold three words, and the third one, bytes 8 to 11, is the sample
                // count.
                in.read(buf, 0, 12);
                offset += 12;

                sampleCount = (((int)(buf[8] &0xff) << 24 |
                                (int)(buf[9] &0xff) << 16 |
                                (int)(buf[10]&0xff) << 8 |
                                (int)(buf[11]&0xff)));
                // The entries must fit in the box: l minus 20 header and field bytes, over 4 bytes
                // per entry. Example: l = 420 allows at most 100 samples. A count with the top bit
                // set reads as negative and is rejected too.
                if (sampleCount < 0 || sampleCount > (l - 20) / 4)
                    throw new IOException("Invalid sample count " + sampleCount);
                chunkValues = new int[sampleCount];
                frameSizes = new int[sampleCount];
                buf = new byte[4*sampleCount];
                in.read(buf, 0, buf.length);
                offset += 4*sampleCount;

                for (int i = 0; i < sampleCount; i++)
                    chunkValues[i] = ((int) (buf[i * 4 + 0] &0xff) << 24 |
                                      (int) (buf[i * 4 + 1] &0xff) << 16 |
                                      (int) (buf[i * 4 + 2] &0xff) << 8 |
                                      (int) (buf[i * 4 + 3] &0xff));
            }
            else if (t == typeSTTS)
            {
                // Only 16 bytes are read; the word at bytes 12 to 15 becomes samplesPerFrame, and
                // the rest of the box is skipped below.
                buf = new byte[16];
                in.read(buf, 0, 16);
                offset += 16;

                samplesPerFrame =
                    (buf[12] & 0xff) << 24 |
                    (buf[13] & 0xff) << 16 |
                    (buf[14] & 0xff) << 8  |
                    (buf[15] & 0xff);
            }
            else if (t == typeMDAT)
            {
                // No payload is read here. offset already points past the header, so the skip
                // below passes over all l - 8 payload bytes.
                mdatOffset = offset;
                mdatSize = l - 8;
            }
            else
            {
                for (int i = 0; i < nativeBoxes.length; i++)
                {
                    if (nativeBoxes[i] == t)
                    {
                        // The payload is the box size minus its 8-byte header.
                        buf = new byte[l-8];
                        in.read(buf, 0, buf.length);
                        offset += buf.length;
                        boxes.get(t).data = buf;
                    }
                }
            }
            // Runs after the payload was stored above and reads the 16-bit big-endian value at
            // payload bytes 40 and 41, so a shorter payload throws ArrayIndexOutOfBoundsException.
            if (t == typeSTSD)
            {
                byte [] data = boxes.get(typeSTSD).data;

                sampleRate =
                    (data[40] & 0xff) << 8 |
                     (data[41] & 0xff);
            }

            bytesLeft -= l;
            // actual counts the header and payload bytes read for this box, child boxes included.
            // The remainder is skipped so the next header starts at the box end, and having read
            // more than l bytes is an error.
            int actual = offset - startpos;
            int missing = l - actual;
            if (missing < 0)
                throw new IOException("Went over by "+(-missing)+" bytes");
            in.skip(missing);
            offset += missing;
        }
    }

    @Override
    public int getFrameCount()
    {
        return sampleCount;
    }

    /**
     * parse - reads the box structure and the gain of every AAC frame
     * @param file
     * @throws FileNotFoundException
     * @throws IOException
     */
    @Override
    public void parse(File file) throws FileNotFoundException, IOException
    {
        // Resets the scalar state and box map so one parser can be reused for another file.
        this.file = file;
        sampleRate = 0;
        samplesPerFrame = 0;
        sampleCount = 0;
        minValue = 255;
        maxValue = 0;
        offset = 0;
        mdatOffset = -1;
        mdatSize = -1;
        boxes = new HashMap<Integer, Box>();
        fileSize = (int) this.file.length();
        // Files under 128 bytes are rejected before any stream is opened.
        if (fileSize < 128) {
            throw new IOException("File too small to parse");
        }
        FileInputStream in = new FileInputStream(this.file);
        byte [] buf = new byte[8];
        try {
            // A short-lived stream reads just the first box header for the signature check below.
            in.read(buf, 0, 8);
        } finally {
            in.close();
        }

        if (buf[0] != 0 ||
                buf[4] != 'f' ||
                buf[5] != 't' ||
                buf[6] != 'y' ||
                buf[7] != 'p') {
            throw new IOException("Unknown file format");
        }

        // A fresh stream starts at position 0, matching the offset reset above.
        FileInputStream pb = new FileInputStream(this.file);
        try {
            parseBoxes(pb, fileSize);
        } finally {
            pb.close();
        }

        // Zero counts as missing as well, because a payload start always lies past an 8-byte
        // header.
        if (mdatOffset <= 0 || mdatSize <= 0)
            throw new IOException("Didn't find mdat");
        FileInputStream fr = new FileInputStream(this.file);
        try {
        fr.skip(mdatOffset);

        // Samples are taken back to back from the start of the media data payload, in the order of
        // chunkValues.
        int offset_start = offset = mdatOffset;
        for (int k = 0; k < sampleCount; k++)
        {
            // Position at the start of this sample, used below to skip whatever part of it was not
            // read.
            int frame_offset_start = offset;
            // offset from start of mdat to end of this frame
            if (offset - offset_start + chunkValues[k] > mdatSize)
            {
                // A sample that would run past the payload gets 0 and consumes no bytes, so offset
                // stays put for the next sample.
                frameSizes[k] = 0;
            }
            else
            {
                // Samples shorter than the 4 header bytes read below get 0 and are skipped whole.
                if(chunkValues[k] < 4)
                {
                    frameSizes[k] = 0;
                    fr.skip(chunkValues[k]);
                    offset += chunkValues[k];
                }
                else
                {
                    buf = new byte[4];

                    fr.read(buf, 0, 4);
                    offset += 4;

                    // The top three bits of the first byte choose how the value is located.
                    int profile = (buf[0] & 0xE0) >> 5;
                    if (profile == 0)
                    {
                        // The value is bit 0 of byte 0 followed by the top seven bits of byte 1.
                        // Example: bytes 0x01 and 0x80 give 0x80 | 0x40 = 192.
                        int frame_size = (buf[1] & 0xFE) >> 1 | ((buf[0] & 0x01) << 7);
                        frameSizes[k] = frame_size;
                    }
                    else if (profile == 1)
                    {
                        int n_channel_elements;
                        int elements_instances;
                        int enhancement_mode;
                        int frame_length;
                        // When bits 6 and 5 of byte 1 are binary 10, the first layout applies and
                        // the value starts at bit 25; otherwise it starts at bit 21.
                        if ((buf[1] & 0x60) >> 5 == 0x2)
                        {
                            n_channel_elements = buf[1] & 0x0f;
                            elements_instances = (buf[2] & 0xFE) >> 1;
                            enhancement_mode = (buf[2] & 0x01) << 1 | (buf[3] & 0x80) >> 7;
                            frame_length = 25;
                        }
                        else
                        {
                            n_channel_elements = (buf[1] & 0xF) << 2 | (buf[2] & 0xC0) >> 6;
                            enhancement_mode = (buf[2] & 0x18) >> 3;
                            frame_length = 21;
                            elements_instances = -1;
                        }

                        // In the second layout elements_instances is -1, so no bit is clear and
                        // count is 1. With 3 channel elements, frame_length becomes 21 + 3 = 24.
                        if (enhancement_mode == 1)
                        {
                            // one extra field per element whose instance bit is clear, plus one
                            int count = 0;
                            for (int j = 0; j < 7; j++)
                            {
                                if (((1 << j) & elements_instances) == 0)
                                    count++;
                            }
                            count++;
                            frame_length += count * n_channel_elements;
                        }

                        // frame_length is the bit position of the gain byte
                        byte [] frame_bytes = new byte[(frame_length+7) / 8 + 1];
                        // The buffer covers every byte touching bits 0 through frame_length + 7;
                        // the 4 header bytes are reused and only the rest is read. Example:
                        // frame_length 25 gives 32 / 8 + 1 = 5 bytes, so 1 more byte is read.
                        frame_bytes[0] = buf[0];
                        frame_bytes[1] = buf[1];
                        frame_bytes[2] = buf[2];
                        frame_bytes[3] = buf[3];
                        fr.read(frame_bytes, 4, frame_bytes.length - 4);
                        offset += frame_bytes.length - 4;

                        int frame_size = 0;
                        // Gathers the eight bits starting at bit frame_length, most significant
                        // first, into one byte-sized value; for frame_length 24 this is exactly
                        // byte 3.
                        for (int j = 0; j < 8; j++)
                        {
                            frame_size +=
                                ((frame_bytes[(frame_length + j)/8] & (1 << (7-((frame_length + j)%8)))) >>
                                 (7-((frame_length + j)%8)))
                                << (7-j);
                        }

                        this.frameSizes[k] = frame_size;
                    }
                    else
                    {
                        // Any other profile repeats the previous frame's value, or gets 0 for the
                        // first frame.
                        if (k > 0)
                            this.frameSizes[k] = this.frameSizes[k-1];
                        else
                            frameSizes[k] = 0;
                    }

                    // Skips the rest of the sample so the stream lines up with the next one.
                    int skip = chunkValues[k] - (offset - frame_offset_start);
                    fr.skip(skip);
                    offset += skip;
                }
            }
            // minValue starts at 255 and maxValue at 0, so both narrow toward the observed range.
            if (frameSizes[k] < minValue)
                minValue = frameSizes[k];
            if (frameSizes[k] > maxValue)
                maxValue = frameSizes[k];

            if (listener != null)
            {
                // Progress is the absolute position over the file size. A false return stops the
                // pass and leaves later frames at 0, while the box check below still runs.
                if (!listener.updateProgress(offset * 1.0 / fileSize))
                    break;
            }
        }
        } finally {
            fr.close();
        }
        // Check box structure
        boolean fail = false;
        // Sets fail if any required type never entered the box map.
        for (int rb: requiredBoxes) {
            if (!boxes.containsKey(rb)) {
                fail = true;
                StringBuilder s = new StringBuilder("");
                s.append((char)((rb >> 24) & 0xff));
                s.append((char)((rb >> 16) & 0xff));
                s.append((char)((rb >> 8) & 0xff));
            }
        }
        if (fail)
            throw new IOException("Could not parse MP4 file");
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getBitrate()
    {
        // kbps: bits in the file over its length in seconds
        return (int) (8L * fileSize * sampleRate / ((long) sampleCount * samplesPerFrame * 1000));
    }

    @Override
    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    @Override
    public int[] getFrameGains()
    {
        // Returns the array itself, so callers see and share the parser's data.
        return frameSizes;
    }

    @Override
    public String getCodecName() {
        return "AAC";
    }

}

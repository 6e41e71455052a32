package com.galmeria;

/** Reads an Ogg Vorbis file's duration from its own header — the Vorbis sample rate and
 *  the final page's granule position — so no audio decoding is needed. */
public final class OggDuration {
    /**
     * The "OggS" capture pattern that begins every Ogg page header.
     */
    private static final byte[] OGG_S = {'O', 'g', 'g', 'S'};
    private static final byte[] VORBIS_ID = {0x01, 'v', 'o', 'r', 'b', 'i', 's'};

    private OggDuration() {}

    /** Duration in seconds, or -1 if it cannot be determined. */
    public static double seconds(byte[] data) {
        int sampleRate = sampleRate(data);
        long granule = lastGranule(data);
        // A granule of -1 (all 0xFF) marks a page where no packet ends, so it is rejected. So is a
        // rate that went negative through the int cast.
        if (sampleRate > 0 && granule > 0) {
            // Example: granule 441000 at 44100 Hz gives 10.0 seconds.
            return (double) granule / sampleRate;
        }
        return -1;
    }

    /** Sample rate from the first Vorbis identification header found in the data. */
    private static int sampleRate(byte[] data) {
        int i = indexOf(data, VORBIS_ID, 0);
        if (i < 0) {
            return -1;
        }
        // In the Vorbis identification header, the 7-byte packet tag is followed by a 4-byte
        // version and a 1-byte channel count. The 32-bit little-endian sample rate comes next.
        int rateOffset = i + VORBIS_ID.length + 4 /* version */ + 1 /* channels */;
        if (rateOffset + 4 > data.length) {
            return -1;
        }
        return (int) readLE(data, rateOffset, 4);
    }

    /** The granule position of the last audio sample is stored in the final Ogg page header. */
    private static long lastGranule(byte[] data) {
        // The search runs backwards, so the last "OggS" in the data is taken as the final page.
        int page = lastIndexOf(data, OGG_S);
        if (page < 0 || page + 6 + 8 > data.length) {
            return -1;
        }
        // The page header holds "OggS" (4 bytes), version (1) and header type (1), so the 8-byte
        // granule starts at offset 6.
        return readLE(data, page + 6, 8); // 6..13 = absolute granule position
    }

    private static long readLE(byte[] data, int off, int len) {
        long v = 0;
        for (int k = 0; k < len; k++) {
            // The 0xFF mask stops a negative byte from sign-extending into the higher bytes.
            v |= (long) (data[off + k] & 0xFF) << (8 * k);
        }
        return v;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static int lastIndexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = hay.length - needle.length; i >= 0; i--) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

package garteto.measurement2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class AudienceImpl {
    /**
     * Packs the bits into 64-bit words, lowest index in the lowest bit of the first word; the
     * list ends at the word holding the highest set bit.
     */
    public static List<Long> toLongList(BitSet bitSet) {
        int words = (bitSet.length() + 63) / 64;
        List<Long> list = new ArrayList<>(words);
        for (int i = 0; i < words; i++) {
            long word = 0;
            for (int j = 0; j < 64; j++) {
                int index = (i * 64) + j;
                if (index >= bitSet.length()) {
                    break;
                }
                if (bitSet.get(index)) {
                    word |= 1L << j;
                }
            }
            list.add(Long.valueOf(word));
        }
        return list;
    }
}

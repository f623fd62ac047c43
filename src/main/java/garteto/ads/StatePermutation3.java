/*
 * Updates a KeccakState in place through one long, fixed sequence of AND, OR, XOR and NOT
 * operations on its int fields. There are no shifts, rotations or arithmetic, so bit i of every
 * result depends only on bit i of the inputs, and no value can overflow. permute first copies
 * selected fields into locals. It then computes intermediates that go both into locals and back
 * into state fields, and at many points it folds a fresh value into a field by XOR with that
 * field's incoming value. Later stages consume results of earlier ones, so the statements must run
 * in exactly this order.
 */
package garteto.ads;

/**
 * Keeps only the state reference, so every effect of permute lands on the caller's KeccakState
 * object; two instances built on the same object act on the same words.
 */
public final class StatePermutation3 implements Permutation
{
    /**
     * Every read and write in permute goes through this object. The reference is final, so it
     * cannot be repointed after construction, but the object it names is changed by each call.
     */
    public final KeccakState state;
    
    /**
     * Stores the given reference as is. A null state is accepted here and only fails, with a
     * NullPointerException, at the first field access in permute.
     */
    public StatePermutation3(final KeccakState state, final ConstantsHolder constantsHolder) {
        this.state = state;
    }
    
    // Mixes the bitsliced state words in place; the byte arrays are neither read nor written.
    @Override
    public final void permute(final byte[] array, final byte[] array2) {
        // Throughout, a form like x = (x = a) ^ b stores a in x and then stores a ^ b over it;
        // only the last store survives in the field, while each inner value flows straight into
        // the enclosing expression. Here word1 becomes word2 ^ word1, and tmp0 keeps that value
        // for the masking below.
        final int tmp0 = this.state.word1 = this.state.word2 ^ this.state.word1;
        // word3 is overwritten in the closing stage of this method. This local keeps the value it
        // had on entry, and every later formula that combines word3, including the lane/def stage
        // near the end, uses that entry value.
        final int word3 = this.state.word3;
        // Keeps the bits of word3 where tmp0 is 0. For example, tmp0 = 0b1100 and word3 = 0b1010
        // give low bits 0b0010. The XOR stored in word1 just above is replaced by this value.
        final int tmp1 = this.state.word1 = ~tmp0 & word3;
        // The word4 field is rewritten in the thisW stage further down. The local preserves the
        // entry value for the XOR into word7 here and for the word4 & ~thisW term there.
        final int word4 = this.state.word4;
        // Evaluated inside out. word7 ^= word4, that result is XORed into word6, and the new word6
        // is XORed into word5. tmp1 ^ new word5 goes to word1, and that XORed with word8 gives
        // tmp2. The reads of word6, word5 and word8 come before any write to those fields in this
        // call, so they see their incoming values.
        final int tmp2 = (this.state.word1 = tmp1 ^ (this.state.word5 = (this.state.word6 = (this.state.word7 ^= word4) ^ this.state.word6) ^ this.state.word5)) ^ this.state.word8;
        // word8 now holds tmp2. The method's last stage XORs another result onto tmp2 and stores
        // it in word8 again, so the final word8 carries this intermediate as well.
        this.state.word8 = tmp2;
        final int tmp3 = this.state.word9 ^ tmp2;
        this.state.word9 = tmp3;
        // abs, inst, stat and cs are read but never assigned anywhere in this method, so each
        // local and its field agree for the whole call.
        final int abs = this.state.abs;
        final int tmp4 = this.state.word1 = abs | tmp3;
        final int inst = this.state.inst;
        final int tmp5 = inst ^ tmp2;
        this.state.word5 = tmp5;
        // word10 first absorbs tmp5 by XOR, then the bits set in abs are cleared. For example,
        // word10 = 0b0110, tmp5 = 0b0011 and abs = 0b0100 give (0b0101) & ~0b0100 = 0b0001.
        final int tmp6 = this.state.word10 = (this.state.word10 ^= tmp5) & ~abs;
        final int stat = this.state.stat;
        // (stat | tmp5) ^ tmp5 leaves exactly stat & ~tmp5, because the XOR removes every bit that
        // came from tmp5. OR with abs then gives tmp7.
        final int tmp7 = this.state.word6 = (this.state.word6 = (this.state.word6 = stat | tmp5) ^ tmp5) | abs;
        final int tmp8 = ~tmp2 & inst;
        this.state.word7 = tmp8;
        // tmp8 | tmp2 equals inst | tmp2, since tmp8 is inst & ~tmp2. After masking with ~stat and
        // XOR with tmp2, tmp9 is kept for the tmp28 computation.
        final int tmp9 = this.state.word2 = (this.state.word2 = (this.state.word2 = tmp8 | tmp2) & ~stat) ^ tmp2;
        final int tmp10 = this.state.word6 = tmp7 ^ (this.state.word11 ^= tmp8);
        // word11 was just set to the XOR of its entry value with tmp8, and that value went into
        // tmp10. It is now rebuilt from stat, tmp8, tmp2 and abs, with tmp11 holding the result.
        final int tmp11 = this.state.word11 = (this.state.word11 = (this.state.word11 = stat | tmp8) ^ tmp2) & abs;
        final int tmp12 = (this.state.word12 = ~stat & tmp8) ^ tmp5;
        this.state.word12 = tmp12;
        final int tmp13 = this.state.word5 = abs | tmp12;
        final int tmp14 = this.state.word11 = tmp11 ^ tmp12;
        final int tmp15 = this.state.word10 = tmp12 ^ tmp6;
        final int cs = this.state.cs;
        // ~tmp15 & cs is XORed with tmp10 to give tmp16. The next two statements split tmp16
        // against word13 (tmp17) into an AND (tmp18) and an OR (tmp19), and both later combine
        // with tmp26.
        final int tmp16 = (this.state.word10 = ~tmp15 & cs) ^ tmp10;
        this.state.word10 = tmp16;
        // word13 is only read here. As tmp17 it masks several terms in the tmp218 stage further
        // down.
        final int tmp17 = this.state.word13;
        final int tmp18 = this.state.word6 = tmp17 & tmp16;
        final int tmp19 = this.state.word10 = tmp16 | tmp17;
        final int tmp20 = inst | tmp2;
        this.state.word12 = tmp20;
        // newW is stored three times before tmp21 is stored a fourth time just below. The steps
        // are: abs | tmp20, XOR tmp3, invert, mask with cs, then XOR tmp14.
        final int tmp21 = (this.state.newW = ~(this.state.newW = tmp3 ^ (this.state.newW = abs | tmp20)) & cs) ^ tmp14;
        this.state.newW = tmp21;
        final int tmp22 = this.state.word5 = tmp13 ^ (this.state.word11 = tmp20 ^ stat);
        final int tmp23 = this.state.word14 = (this.state.word14 = tmp20 ^ this.state.word14) & ~abs;
        // tmp24 = ~inst & tmp2. Inside the next two statements, ~tmp24 & tmp2 reduces to inst &
        // tmp2 before being ORed with stat.
        final int tmp24 = ~inst & tmp2;
        this.state.word12 = tmp24;
        final int tmp25 = this.state.word1 = (this.state.word1 = tmp4 ^ (this.state.word11 = tmp8 ^ (this.state.word11 = ~stat & tmp24))) & cs;
        final int tmp26 = tmp22 ^ (this.state.word14 = cs & (this.state.word14 = tmp23 ^ (this.state.word12 = (this.state.word12 = ~tmp24 & tmp2) | stat)));
        this.state.word14 = tmp26;
        // tmp27 = (tmp18 ^ tmp26) ^ word3, using the entry word3. tmp27 survives to the later
        // stages, where it masks the lane/def outputs and pairs with tmp207.
        final int tmp27 = this.state.word6 = (this.state.word6 = tmp18 ^ tmp26) ^ word3;
        // word15 takes the XOR of a new value with its entry value, the first field updated this
        // way. word16 and word17 follow, and tmp29 and tmp30 carry their new values into much of
        // the remaining code.
        this.state.word15 = (this.state.word10 = tmp19 ^ tmp26) ^ this.state.word15;
        // (stat | tmp2) ^ tmp2 reduces to stat & ~tmp2. It is ORed with abs, XORed with tmp9 and
        // then with tmp25, and the result tmp28 becomes word1.
        final int tmp28 = (this.state.word10 = tmp9 ^ (this.state.word10 = (this.state.word10 = (this.state.word10 = stat | tmp2) ^ tmp2) | abs)) ^ tmp25;
        this.state.word1 = tmp28;
        final int tmp29 = this.state.word16 = (this.state.word10 = (this.state.word10 = tmp17 & tmp28) ^ tmp21) ^ this.state.word16;
        final int tmp30 = this.state.word17 = (this.state.word1 = (this.state.word1 = tmp17 | tmp28) ^ tmp21) ^ this.state.word17;
        // thisW, lane and vol are each rewritten later: thisW in the tmp218 stage, vol once tmp173
        // is ready, and lane in the last stage. These locals keep the entry values, which the
        // intermediate formulas rely on.
        final int thisW = this.state.thisW;
        final int tmp31 = this.state.word4 = (this.state.word4 = word4 & ~thisW) ^ this.state.word18;
        final int lane = this.state.lane;
        final int vol = this.state.vol;
        final int tmp32 = lane & vol;
        this.state.word18 = tmp32;
        final int tmp33 = this.state.word20 = (this.state.word19 ^= tmp32) ^ this.state.word20;
        final int def = this.state.def;
        // word20 goes through three stores: tmp33 & def, then tmp31 XOR that, then an AND with the
        // entry word3. For example, tmp33 = 0b1111, def = 0b0101, tmp31 = 0b0011 and word3 =
        // 0b0110 give 0b0101, then 0b0110, then 0b0110.
        final int tmp34 = this.state.word20 = (this.state.word20 = tmp31 ^ (this.state.word20 = tmp33 & def)) & word3;
        final int tmp35 = this.state.word4 = (this.state.word4 = ~tmp32 & thisW) ^ this.state.word21;
        final int tmp36 = this.state.word21 = thisW & tmp32;
        // word22 ^ tmp36 is inverted, masked by def and XORed with tmp35 into word21. That value
        // is XORed into word23's entry value and then into word24's, producing tmp37. The def
        // stage near the end XORs a further result onto tmp37 for the final word24.
        final int tmp37 = (this.state.word23 = (this.state.word21 = (this.state.word21 = ~(this.state.word21 = this.state.word22 ^ tmp36) & def) ^ tmp35) ^ this.state.word23) ^ this.state.word24;
        this.state.word24 = tmp37;
        // Each of the next four updates masks an incoming field with tmp37 (~word25, word27,
        // ~word30, ~word32) and XORs in a neighbouring field. For impl, word29 and sup the result
        // is also XORed into that field's entry value, giving tmp38, tmp40 and tmp42.
        final int tmp38 = this.state.impl = (this.state.word25 = (this.state.word25 = ~this.state.word25 & tmp37) ^ this.state.word26) ^ this.state.impl;
        final int tmp39 = this.state.word27 &= tmp37;
        final int tmp40 = this.state.word29 = (this.state.word27 = this.state.word28 ^ tmp39) ^ this.state.word29;
        final int tmp41 = this.state.word30 = ~this.state.word30 & tmp37;
        final int tmp42 = this.state.sup = (this.state.word30 = this.state.word31 ^ tmp41) ^ this.state.sup;
        final int tmp43 = this.state.word32 = ~this.state.word32 & tmp37;
        // The last of these four updates ends with XOR against the entry value of lane (the
        // local), not the lane written near the end.
        final int tmp44 = this.state.word32 = (this.state.word32 = this.state.word33 ^ tmp43) ^ lane;
        final int tmp45 = (this.state.word18 = ~(this.state.word18 = (this.state.word18 = ~tmp32 & thisW) ^ this.state.word34) & def) ^ this.state.word35;
        this.state.word18 = tmp45;
        // sfp absorbs tmp34 ^ tmp45 by XOR. tmp46 is the pivot of the block that follows, which
        // pairs it with word36 and masks the results with word37 (tmp48), word38 and word40.
        final int tmp46 = (this.state.word20 = tmp34 ^ tmp45) ^ this.state.sfp;
        this.state.sfp = tmp46;
        final int word36 = this.state.word36;
        final int tmp47 = word36 ^ tmp46;
        this.state.word20 = tmp47;
        final int tmp48 = this.state.word37;
        final int tmp49 = ~tmp47 & tmp48;
        this.state.word35 = tmp49;
        // (tmp48 & tmp47) ^ tmp47 reduces to tmp47 & ~tmp48, and the tmp51 line reduces to tmp47 |
        // tmp48. For example, tmp47 = 0b1100 and tmp48 = 0b1010 give tmp50 = 0b0100 and tmp51 =
        // 0b1110.
        final int tmp50 = (this.state.word34 = tmp48 & tmp47) ^ tmp47;
        this.state.word34 = tmp50;
        final int tmp51 = (this.state.word33 = ~tmp47 & tmp48) ^ tmp47;
        this.state.word33 = tmp51;
        final int word38 = this.state.word38;
        final int tmp52 = this.state.word20 = ~tmp51 & word38;
        final int tmp53 = this.state.word33 = tmp51 ^ word38;
        final int tmp54 = ~word36 & tmp46;
        this.state.word30 = tmp54;
        final int tmp55 = this.state.word39 ^ tmp54;
        this.state.word39 = tmp55;
        final int tmp56 = this.state.word31 = ~tmp55 & word38;
        // ~tmp54 & tmp46 reduces to word36 & tmp46, because tmp54 = ~word36 & tmp46. tmp57
        // therefore equals tmp63, which is computed a few statements later.
        final int tmp57 = ~tmp54 & tmp46;
        this.state.word27 = tmp57;
        final int tmp58 = this.state.word28 = (this.state.word28 = ~tmp57 & tmp48) ^ tmp46;
        final int tmp59 = this.state.word27 = ~tmp57 & tmp48;
        // tmp60, the innermost term of tmp61, and tmp62 are all the same expression, ~tmp46 &
        // tmp48, stored into different fields.
        final int tmp60 = this.state.word25 = ~tmp46 & tmp48;
        final int tmp61 = this.state.word26 = (this.state.word26 = (this.state.word26 = ~tmp46 & tmp48) ^ word36) | word38;
        final int tmp62 = this.state.word23 = ~tmp46 & tmp48;
        final int tmp63 = word36 & tmp46;
        this.state.word21 = tmp63;
        final int tmp64 = this.state.word4 = (this.state.word4 = ~word38 & tmp63) ^ tmp49;
        final int word40 = this.state.word40;
        final int tmp65 = this.state.word4 = tmp64 | word40;
        final int tmp66 = tmp60 ^ tmp63;
        this.state.word25 = tmp66;
        final int tmp67 = this.state.word22 = (this.state.word22 = tmp55 ^ (this.state.word22 = ~word38 & tmp66)) & ~word40;
        // word25 takes four stores: tmp66 & word38, XOR with word41's entry value, clear the
        // word40 bits, then XOR tmp56. tmp68 keeps the last store and is masked by word42 (tmp69)
        // just below.
        final int tmp68 = this.state.word25 = (this.state.word25 = (this.state.word25 = (this.state.word25 = tmp66 & word38) ^ this.state.word41) & ~word40) ^ tmp56;
        final int tmp69 = this.state.word42;
        final int tmp70 = this.state.word25 = tmp68 & tmp69;
        final int tmp71 = (this.state.word31 = tmp48 & tmp63) ^ word36;
        this.state.word31 = tmp71;
        // word41 and word31 both receive tmp71 & word38, so tmp72 and tmp73 are equal.
        final int tmp72 = this.state.word41 = tmp71 & word38;
        final int tmp73 = this.state.word31 = tmp71 & word38;
        final int tmp74 = this.state.word21 = tmp63 & tmp48;
        final int tmp75 = ~tmp46 & word36;
        this.state.word39 = tmp75;
        final int tmp76 = this.state.word4 = tmp65 ^ (this.state.word19 = (this.state.word19 = ~tmp75 & word38) ^ tmp50);
        // tmp70 is XORed with a chain that rebuilds word19 and word20 and folds into word43's
        // entry value. The result is XORed into word44's entry value, giving tmp77, which later
        // masks the tmp166/tmp268 products.
        final int tmp77 = this.state.word44 = (this.state.word25 = tmp70
                ^ (this.state.word43 = (this.state.word20 = (this.state.word19 = (this.state.word19 = ~tmp75 & tmp48) ^ tmp54) ^ tmp52) ^ this.state.word43)) ^ this.state.word44;
        final int tmp78 = this.state.word39 = tmp75 & tmp48;
        final int tmp79 = tmp46 | word36;
        this.state.word25 = tmp79;
        final int tmp80 = tmp59 ^ tmp79;
        this.state.word27 = tmp80;
        final int tmp81 = this.state.word26 = tmp53 ^ (this.state.word26 = (this.state.word26 = tmp80 ^ tmp61) | word40);
        final int tmp82 = this.state.word41 = tmp80 ^ tmp72;
        // tmp83 is built from tmp67, tmp78 and tmp79 under the word42 mask, XORed with tmp76, and
        // finally XORed with the entry thisW. It later pairs with tmp44, tmp169 and tmp332.
        final int tmp83 = (this.state.word22 = (this.state.word22 = tmp69
                & ~(this.state.word22 = tmp67 ^ (this.state.word27 = tmp78 ^ (this.state.word27 = (this.state.word27 = ~tmp79 & tmp48) & word38)))) ^ tmp76) ^ thisW;
        this.state.word22 = tmp83;
        final int tmp84 = this.state.word4 = ~tmp44 & tmp83;
        final int tmp85 = this.state.word31 = (this.state.word45 ^= tmp79) ^ tmp73;
        final int tmp86 = this.state.word45 = (this.state.word45 = ~tmp79 & tmp48) ^ tmp54;
        final int tmp87 = this.state.word21 = tmp49 ^ (this.state.word21 = ~(this.state.word21 = tmp79 ^ tmp74) & word38);
        final int tmp88 = tmp79 ^ tmp62;
        this.state.word23 = tmp88;
        // tmp89, and the values folded into word46 (tmp90) and word47 (tmp91), are three
        // word42-masked combinations of the tmp46 block. tmp90 and tmp91 are used again only in
        // the tmp271 and tmp261 stages.
        final int tmp89 = this.state.word25 = tmp69 & (this.state.word25 = tmp87 ^ (this.state.word25 = (this.state.word25 = tmp58 ^ (this.state.word25 = ~tmp88 & word38)) | word40));
        final int tmp90 = this.state.word46 = (this.state.word23 = (this.state.word23 = tmp69
                & ~(this.state.word23 = (this.state.word23 = (this.state.word23 = tmp86 ^ (this.state.word23 = ~tmp88 & word38)) & ~word40) ^ tmp85)) ^ tmp81) ^ this.state.word46;
        final int tmp91 = this.state.word47 = (this.state.word25 = (this.state.word23 = (this.state.word23 = (this.state.word23 = tmp50 ^ (this.state.word23 = word38 & tmp46)) | word40) ^ tmp82)
                ^ tmp89) ^ this.state.word47;
        // tmp92 = (((entry lane | word49) ^ word50) ^ word48) ^ word51 becomes the new word51. It
        // is the pivot of the next block, which combines it mainly with word52 to word56, word59,
        // word60 and word62.
        final int tmp92 = (this.state.word48 = (this.state.word49 = (this.state.word49 = lane | this.state.word49) ^ this.state.word50) ^ this.state.word48)
                ^ this.state.word51;
        this.state.word51 = tmp92;
        final int word52 = this.state.word52;
        // (tmp92 | word52) ^ word52 reduces to tmp92 & ~word52. For example, tmp92 = 0b0110 and
        // word52 = 0b0011 give 0b0111 ^ 0b0011 = 0b0100. This is then masked by word53 and XORed
        // with tmp92 for tmp94.
        final int tmp93 = this.state.word48 = (this.state.word48 = tmp92 | word52) ^ word52;
        final int word53 = this.state.word53;
        final int tmp94 = this.state.word48 = (this.state.word48 = tmp93 & word53) ^ tmp92;
        final int word54 = this.state.word54;
        final int tmp95 = this.state.word49 = ~tmp92 & word54;
        final int word55 = this.state.word55;
        final int tmp96 = this.state.word49 = tmp95 ^ word55;
        final int tmp97 = (this.state.word50 = abs & ~tmp92) ^ word54;
        this.state.word50 = tmp97;
        final int word56 = this.state.word56;
        final int tmp98 = this.state.word25 = word56 & tmp97;
        final int tmp99 = this.state.word23 = ~tmp97 & word56;
        // Three stores to word41: ~tmp92 & word54, then masked by ~word56, then inverted and
        // masked by word52. The result tmp100 feeds tmp146.
        final int tmp100 = this.state.word41 = ~(this.state.word41 = ~word56 & (this.state.word41 = ~tmp92 & word54)) & word52;
        final int tmp101 = this.state.word34 = (this.state.word34 = ~tmp92 & word36) & ~tmp46;
        final int tmp102 = this.state.word57;
        final int tmp103 = this.state.word26 = tmp92 | tmp102;
        final int tmp104 = this.state.word58;
        final int tmp105 = this.state.word26 = tmp103 ^ tmp104;
        final int tmp106 = this.state.word59;
        final int tmp107 = this.state.word31 = ~tmp92 & tmp106;
        final int tmp108 = this.state.word60;
        final int tmp109 = this.state.word31 = ~(this.state.word31 = tmp107 ^ tmp108) & word53;
        final int tmp110 = this.state.word45 = (this.state.word45 = (this.state.word45 = ~(this.state.word45 = inst ^ (this.state.word45 = ~tmp92 & word55)) & word56) ^ tmp96)
                & word52;
        final int tmp111 = this.state.word49 = tmp92 | inst;
        final int word61 = this.state.word61;
        final int tmp112 = this.state.word25 = tmp98 ^ (this.state.word49 = tmp111 ^ word61);
        final int tmp113 = this.state.word49 = ~(this.state.word49 = inst ^ (this.state.word49 = ~tmp92 & word54)) & word56;
        final int tmp114 = this.state.word21 = (this.state.word21 = tmp106 ^ (this.state.word21 = ~tmp92 & word36)) & word53;
        final int tmp115 = this.state.word62;
        final int tmp116 = this.state.word21 = tmp114 ^ tmp115;
        final int tmp117 = (this.state.word59 = tmp92 | tmp104) ^ word52;
        this.state.word59 = tmp117;
        final int tmp118 = this.state.word28 = (this.state.word28 = (this.state.word28 = word53 | tmp117) ^ tmp115) & ~tmp46;
        final int tmp119 = this.state.word59 = tmp117 & ~word53;
        final int tmp120 = this.state.word57 = (this.state.word57 = tmp105 ^ (this.state.word57 = ~(this.state.word57 = (this.state.word57 = tmp102 & ~tmp92) ^ word36) & word53)) | tmp46;
        final int word160 = this.state.word160;
        final int tmp121 = this.state.word26 = (this.state.word26 = tmp92 | word160) ^ word54;
        final int tmp122 = this.state.word35 = inst ^ tmp92;
        // word161 |= tmp92 reads word161 as it was on entry, since this is its first write in the
        // call. tmp123 = that OR XOR word52, and it is used in tmp130 and tmp174.
        final int tmp123 = (this.state.word161 |= tmp92) ^ word52;
        this.state.word161 = tmp123;
        final int tmp124 = this.state.word23 = (this.state.word160 = (this.state.word160 = word160 | tmp92) ^ word55) ^ tmp99;
        // (~tmp92 & tmp115) ^ tmp115 reduces to tmp115 & tmp92. The result is cleared where word53
        // is set and ORed with tmp46 to give tmp125.
        final int tmp125 = this.state.word160 = (this.state.word160 = ~word53 & (this.state.word160 = (this.state.word160 = ~tmp92 & tmp115) ^ tmp115)) | tmp46;
        final int tmp126 = this.state.word30 = abs & ~tmp92;
        final int tmp127 = this.state.word30 = ~(this.state.word30 = this.state.word63 ^ tmp126) & word56;
        final int tmp128 = abs ^ tmp92;
        this.state.word63 = tmp128;
        final int tmp129 = this.state.word45 = tmp110 ^ (this.state.word64 ^= tmp128);
        final int tmp130 = this.state.word62 = (this.state.word62 = (this.state.word62 = (this.state.word62 = tmp92 | tmp115) ^ this.state.word65) | tmp46) ^ tmp123;
        final int word66 = this.state.word66;
        final int tmp131 = this.state.word62 = tmp130 | word66;
        final int tmp132 = this.state.word67 = tmp122 ^ (this.state.word67 = ~(this.state.word67 = inst ^ (this.state.word67 = ~tmp92 & this.state.word67)) & word56);
        // tmp133 is the XOR of tmp120, the new word31, tmp131 and word68's entry value, and it
        // becomes word68. Together with tmp30 and tmp151 it drives the product block below.
        final int tmp133 = (this.state.word62 = (this.state.word57 = tmp120 ^ (this.state.word31 = (this.state.word60 = tmp108 ^ tmp92) ^ tmp109)) ^ tmp131) ^ this.state.word68;
        this.state.word68 = tmp133;
        // tmp134, tmp135 and tmp136 all hold the same value, tmp133 | tmp30, stored into word62,
        // word57 and word31. tmp137 is tmp30 & ~tmp133.
        final int tmp134 = this.state.word62 = tmp133 | tmp30;
        final int tmp135 = this.state.word57 = tmp133 | tmp30;
        final int tmp136 = this.state.word31 = tmp133 | tmp30;
        final int tmp137 = this.state.word60 = tmp30 & ~tmp133;
        final int tmp138 = this.state.word69 ^ tmp92;
        this.state.word69 = tmp138;
        final int tmp139 = tmp121 ^ (this.state.word35 = word56 & tmp138);
        this.state.word35 = tmp139;
        // tmp139 ^ (~tmp139 & word52) reduces to tmp139 | word52, because the two operands never
        // share a set bit.
        final int tmp140 = this.state.word26 = tmp139 ^ (this.state.word26 = ~tmp139 & word52);
        final int word70 = this.state.word70;
        final int tmp141 = this.state.word26 = tmp140 & ~word70;
        // tmp142 becomes word71. It is a main input of the thisW/tmp271 stage and of the tmp332
        // products at the end.
        final int tmp142 = this.state.word71 = (this.state.word26 = (this.state.word35 = tmp132
                ^ (this.state.word35 = (this.state.word35 = tmp128 ^ (this.state.word35 = word56 & tmp138)) & word52)) ^ tmp141) ^ this.state.word71;
        final int tmp143 = this.state.word69 = ~(this.state.word69 = tmp138 | word56) & word52;
        final int tmp144 = this.state.word26 = (this.state.word26 = tmp94 ^ (this.state.word26 = (this.state.word26 = tmp92 | tmp104) & ~tmp46)) & ~word66;
        final int tmp145 = abs ^ (this.state.word48 = tmp92 | word54);
        this.state.word48 = tmp145;
        final int tmp146 = this.state.word41 = (this.state.word49 = tmp145 ^ tmp113) ^ tmp100;
        // word72 ^= tmp145 reads word72's entry value. The XOR is inverted, masked with word52 and
        // XORed with tmp124 to give tmp147.
        final int tmp147 = this.state.word72 = tmp124 ^ (this.state.word72 = ~(this.state.word72 ^= tmp145) & word52);
        final int tmp148 = this.state.word34 = (this.state.word34 = (this.state.word23 = (this.state.word23 = tmp92 | tmp104) ^ tmp104) ^ tmp101) | word66;
        final int tmp149 = (this.state.word23 = tmp129 ^ (this.state.word23 = (this.state.word23 = inst
                ^ (this.state.word23 = ~(this.state.word23 = word55 ^ (this.state.word23 = ~(this.state.word23 = tmp92 | abs) & word56)) & word52)) | word70))
                ^ this.state.word73;
        this.state.word73 = tmp149;
        final int tmp150 = this.state.word23 = tmp42 & ~tmp149;
        this.state.word45 = tmp149 ^ tmp42;
        // tmp151 becomes word74. With tmp30 and tmp133 it is one of the three inputs of the long
        // run of plain assignments that follows.
        final int tmp151 = (this.state.word69 = (this.state.word69 = (this.state.word69 = tmp143 ^ (this.state.word55 = tmp97 ^ (this.state.word55 = ~tmp92 & word56))) | word70) ^ tmp146)
                ^ this.state.word74;
        this.state.word74 = tmp151;
        // Up to the tmp163 group, each assigned field receives a pairing of tmp30, tmp133 and
        // tmp151 (AND, OR, XOR, AND-NOT) or an XOR of two such pairings. Several fields get the
        // same expression, for example word55, word50 and word48, which all get ~tmp133 & tmp153.
        final int tmp152 = this.state.word69 = ~tmp133 & tmp151;
        final int tmp153 = ~tmp30 & tmp151;
        this.state.word41 = tmp153;
        this.state.word55 = ~tmp133 & tmp153;
        final int tmp154 = this.state.word50 = ~tmp133 & tmp153;
        final int tmp155 = this.state.word48 = ~tmp133 & tmp153;
        this.state.word49 = (this.state.word49 = tmp133 | tmp151) ^ tmp151;
        final int tmp156 = tmp30 ^ tmp151;
        this.state.word35 = tmp156;
        final int tmp157 = this.state.word67 = ~tmp133 & tmp156;
        this.state.word69 = tmp152 ^ tmp156;
        final int tmp158 = this.state.word63 = ~tmp133 & tmp156;
        // word35 = ((tmp30 ^ tmp151) | tmp133) ^ tmp30. For example, tmp30 = 0b1100, tmp151 =
        // 0b1010 and tmp133 = 0b0110 give 0b0110 | 0b0110 = 0b0110, then 0b1010.
        this.state.word35 = (this.state.word35 = tmp156 | tmp133) ^ tmp30;
        this.state.word31 = tmp151 ^ tmp136;
        this.state.word65 = (this.state.word65 = tmp133 | tmp151) ^ tmp153;
        this.state.word64 = tmp151 ^ tmp133;
        final int tmp159 = this.state.word27 = ~tmp133 & tmp151;
        final int tmp160 = this.state.word39 = ~tmp133 & tmp151;
        final int tmp161 = tmp30 | tmp151;
        this.state.word33 = tmp161;
        this.state.word60 = tmp161 ^ tmp137;
        this.state.word43 = tmp153 ^ (this.state.word43 = tmp133 | tmp161);
        this.state.word48 = tmp161 ^ tmp155;
        this.state.word39 = tmp161 ^ tmp160;
        this.state.word62 = (this.state.word41 = ~tmp151 & tmp161) ^ tmp134;
        this.state.word41 = tmp133 | tmp161;
        this.state.word20 = tmp133 | tmp151;
        final int tmp162 = ~tmp151 & tmp30;
        this.state.word19 = tmp162;
        this.state.word1 = (this.state.word1 = ~tmp133 & tmp162) ^ tmp30;
        this.state.word27 = tmp162 ^ tmp159;
        this.state.newW = (this.state.newW = ~tmp133 & tmp162) ^ tmp161;
        this.state.word63 = tmp162 ^ tmp158;
        final int tmp163 = tmp30 & tmp151;
        this.state.word19 = tmp163;
        this.state.word67 = tmp163 ^ tmp157;
        this.state.word57 = tmp163 ^ tmp135;
        this.state.word50 = tmp154 ^ tmp163;
        this.state.word10 = (this.state.word10 = tmp133 | tmp163) ^ tmp30;
        // ~tmp163 & tmp151 reduces to tmp151 & ~tmp30, since tmp163 = tmp30 & tmp151.
        this.state.word19 = ~tmp163 & tmp151;
        final int tmp164 = word36 ^ (this.state.word2 = ~tmp92 & tmp104);
        this.state.word2 = tmp164;
        final int tmp165 = this.state.word75 = word66 | (this.state.word75 = tmp116 ^ (this.state.word75 = (this.state.word75 ^= tmp164) & ~tmp46));
        // tmp164 ^ tmp119 goes to word59, ^ tmp118 to word28, ^ tmp148 to word34, then XORs
        // word76's entry value. tmp166 becomes word76 and is used throughout the tmp241 and tmp268
        // stages.
        final int tmp166 = (this.state.word34 = (this.state.word28 = (this.state.word59 = tmp164 ^ tmp119) ^ tmp118) ^ tmp148) ^ this.state.word76;
        this.state.word76 = tmp166;
        final int tmp167 = this.state.word34 = ~tmp166 & tmp151;
        this.state.word28 = tmp77 & ~tmp166;
        // word30 is stored five times. The word61 term is rebuilt from word54 and the entry
        // word61, masked with word52, combined with tmp112 and word70, and XORed with tmp147.
        // tmp169 then XORs the entry word77.
        final int tmp168 = this.state.word30 = tmp147 ^ (this.state.word30 = word70 | (this.state.word30 = tmp112
                ^ (this.state.word30 = word52 & (this.state.word30 = (this.state.word61 = word54 ^ (this.state.word61 = word61 & ~tmp92)) ^ tmp127))));
        final int word77 = this.state.word77;
        final int tmp169 = tmp168 ^ word77;
        this.state.word30 = tmp169;
        final int tmp170 = this.state.word72 = tmp44 | tmp169;
        final int tmp171 = this.state.word25 = ~tmp44 & tmp169;
        final int tmp172 = this.state.word61 = tmp83 | tmp169;
        // Inside out: tmp104 & ~tmp92, then & ~word53, then ^ tmp92, then | tmp46, then ^ word78's
        // entry value, then ^ tmp144. The entry vol held in the local is XORed last. tmp173 is the
        // new vol and later ORs or clears many def-stage terms.
        final int tmp173 = this.state.vol = (this.state.word26 = (this.state.word58 = (this.state.word58 = (this.state.word58 = (this.state.word58 = (this.state.word58 = tmp104 & ~tmp92)
                & ~word53) ^ tmp92) | tmp46) ^ this.state.word78) ^ tmp144) ^ vol;
        final int tmp174 = (this.state.word75 = tmp165 ^ (this.state.word160 = (this.state.word26 = tmp123
                ^ (this.state.word26 = (this.state.word26 = word52 ^ (this.state.word26 = word36 & ~tmp92)) & ~word53)) ^ tmp125)) ^ this.state.word79;
        this.state.word79 = tmp174;
        this.state.word75 = tmp174 | tmp27;
        // word80 &= ~lane uses the entry lane. The result is XORed with word81, masked by the
        // entry word3, and passed through word82 and word83. tmp175 becomes word83 and is the
        // pivot of the word85 to word91 block.
        final int tmp175 = (this.state.word80 = (this.state.word80 = word3 & (this.state.word80 = (this.state.word80 &= ~lane) ^ this.state.word81)) ^ this.state.word82)
                ^ this.state.word83;
        this.state.word83 = tmp175;
        final int word84 = this.state.word84;
        final int tmp176 = this.state.word80 = word84 ^ tmp175;
        final int tmp177 = this.state.word85;
        final int tmp178 = ~tmp177 & tmp175;
        this.state.word82 = tmp178;
        final int tmp179 = this.state.word81 = tmp69 & tmp178;
        final int tmp180 = this.state.word82 = tmp69 & ~tmp178;
        final int word86 = this.state.word86;
        final int tmp181 = this.state.word82 = tmp180 ^ word86;
        final int word87 = this.state.word87;
        final int tmp182 = this.state.word82 = tmp181 & word87;
        final int word88 = this.state.word88;
        final int tmp183 = this.state.word160 = tmp69 & (this.state.word160 = (this.state.word160 = ~word88 & tmp175) ^ tmp177);
        // ~tmp177 & tmp175 is the same value as tmp178. XOR with word88 gives tmp184, which feeds
        // tmp185, tmp186 and tmp206.
        final int tmp184 = (this.state.word26 = ~tmp177 & tmp175) ^ word88;
        this.state.word26 = tmp184;
        final int tmp185 = this.state.word82 = (this.state.word161 = (this.state.word161 = tmp69 & tmp184) ^ tmp176) ^ tmp182;
        final int tmp186 = this.state.word161 = (this.state.word161 = tmp69 | tmp184) & word87;
        final int tmp187 = this.state.word80 = tmp175 & tmp177;
        final int tmp188 = this.state.word89;
        final int tmp189 = tmp187 ^ tmp188;
        this.state.word80 = tmp189;
        // tmp190 and tmp191 are the same value, tmp69 & tmp189, stored into word58 and word80.
        final int tmp190 = this.state.word58 = tmp69 & tmp189;
        final int tmp191 = this.state.word80 = tmp69 & tmp189;
        final int tmp192 = this.state.word78 = tmp69 & ~(this.state.word78 = (this.state.word78 = tmp175 & tmp177) ^ word88);
        final int tmp193 = this.state.word80 = ~(this.state.word80 = (this.state.word54 = tmp188 ^ (this.state.word54 = ~tmp177 & tmp175)) ^ tmp191) & word87;
        final int tmp194 = this.state.word54 = ~(this.state.word54 = tmp69 & (this.state.word54 = (this.state.word54 = ~tmp177 & tmp175) ^ word86)) & word87;
        final int tmp195 = word86 ^ tmp175;
        this.state.word89 = tmp195;
        final int tmp196 = this.state.word160 = tmp183 ^ tmp195;
        final int tmp197 = this.state.word89 = ~tmp69 & tmp195;
        final int tmp198 = word86 ^ (this.state.word90 = ~this.state.word90 & tmp175);
        this.state.word90 = tmp198;
        final int tmp199 = this.state.word89 = word40 | (this.state.word89 = tmp196 ^ (this.state.word89 = (this.state.word89 = tmp197 ^ tmp198) & word87));
        final int tmp200 = this.state.word160 = tmp198 ^ (this.state.word160 = (this.state.word160 = tmp177 ^ tmp175) & tmp69);
        final int tmp201 = this.state.word91;
        final int tmp202 = this.state.word80 = (this.state.word80 = (this.state.word81 = tmp179 ^ (this.state.word90 = ~tmp201 & tmp175)) ^ tmp193) & word40;
        // Uses the local word84 (entry value) before word84 itself is replaced by tmp203. Later
        // word84 is rewritten once more in the tmp207 block.
        final int tmp203 = tmp201 ^ (this.state.word84 = ~word84 & tmp175);
        this.state.word84 = tmp203;
        final int tmp204 = this.state.word93 = (this.state.word92 = tmp185 ^ (this.state.word92 = word40 & ~(this.state.word92 = ~(this.state.word92 ^= tmp203) & word87))) ^ this.state.word93;
        final int tmp205 = this.state.word58 = (this.state.word58 = tmp200 ^ (this.state.word58 = (this.state.word58 = tmp203 ^ tmp190) & word87)) & word40;
        // (tmp175 & tmp177) ^ tmp177 reduces to tmp177 & ~tmp175. It is inverted and masked with
        // tmp69, then XORed with tmp184 and tmp194 to give tmp206.
        final int tmp206 = (this.state.word160 = (this.state.word160 = ~(this.state.word160 = (this.state.word160 = tmp175 & tmp177) ^ tmp177) & tmp69) ^ tmp184) ^ tmp194;
        this.state.word54 = tmp206;
        // tmp207 becomes word94. Up to the word98 assignment, fields receive pairings of tmp207
        // with tmp149, tmp42 and tmp27.
        final int tmp207 = (this.state.word58 = tmp205 ^ tmp206) ^ this.state.word94;
        this.state.word94 = tmp207;
        final int tmp208 = ~tmp149 & tmp207;
        this.state.word58 = tmp208;
        this.state.word160 = (this.state.word160 = ~tmp208 & tmp207) ^ tmp42;
        this.state.word84 = tmp174 | (this.state.word26 = tmp27 | tmp207);
        // ~(~tmp27 & tmp207) & tmp207 reduces to tmp207 & tmp27, the same value later stored in
        // word98.
        this.state.word82 = ~(this.state.word92 = ~tmp27 & tmp207) & tmp207;
        final int tmp209 = this.state.word91 = tmp42 & ~tmp207;
        final int tmp210 = tmp207 & tmp149;
        this.state.word81 = tmp210;
        this.state.word91 = tmp209 ^ tmp210;
        final int tmp211 = this.state.word90 = tmp42 & tmp210;
        this.state.word86 = tmp27 ^ tmp207;
        this.state.word59 = (this.state.word59 = tmp42 & tmp207) ^ tmp208;
        this.state.word2 = tmp210 ^ (this.state.word2 = tmp42 & tmp207);
        final int tmp212 = ~tmp207 & tmp149;
        this.state.word81 = tmp212;
        this.state.word21 = (this.state.word21 = tmp212 | tmp207) ^ tmp42;
        this.state.word90 = tmp211 ^ tmp212;
        this.state.word14 = (this.state.word14 = tmp42 & tmp207) ^ tmp212;
        this.state.word81 = tmp208 ^ (this.state.word81 = tmp42 & ~tmp207);
        final int tmp213 = this.state.word5 = tmp42 & ~tmp207;
        this.state.word11 = (this.state.word12 = ~tmp207 & tmp27) | tmp207;
        final int tmp214 = tmp149 ^ tmp207;
        this.state.word7 = tmp214;
        // (tmp42 & ~tmp214) ^ tmp214 reduces to tmp42 | tmp214, and word95's form reduces to
        // tmp214 & ~tmp42. For example, tmp42 = 0b1100 and tmp214 = 0b1010 give 0b1110 and 0b0010.
        this.state.word9 = (this.state.word9 = tmp42 & ~tmp214) ^ tmp214;
        this.state.word95 = (this.state.word95 = tmp42 & tmp214) ^ tmp214;
        this.state.word5 = tmp213 ^ tmp214;
        this.state.word96 = (this.state.word96 = tmp42 & tmp214) ^ tmp207;
        this.state.word97 = tmp149 ^ (this.state.word97 = tmp42 & tmp207);
        this.state.word98 = tmp207 & tmp27;
        final int tmp215 = this.state.word99 = (this.state.word89 = tmp199 ^ tmp206) ^ this.state.word99;
        // word100 &= tmp175 reads word100's entry value. The chain then XORs tmp177, tmp192,
        // tmp186 and tmp202, and finally the entry word101, giving tmp216.
        final int tmp216 = (this.state.word80 = (this.state.word161 = (this.state.word78 = (this.state.word100 = (this.state.word100 &= tmp175) ^ tmp177) ^ tmp192) ^ tmp186) ^ tmp202)
                ^ this.state.word101;
        this.state.word101 = tmp216;
        final int tmp217 = this.state.word34 = ~tmp167 & tmp216;
        // Uses the entry word77, lane, thisW and word3 through their locals. It then XORs tmp45
        // and finally word104's entry value. tmp218 becomes word104 and is the pivot of the
        // word105 to word133 stage.
        final int tmp218 = (this.state.word102 = tmp45 ^ (this.state.word102 = (this.state.word102 = (this.state.word77 = thisW
                | (this.state.word77 = (this.state.word77 = word77 & lane) ^ this.state.word103)) ^ this.state.word102) & ~word3)) ^ this.state.word104;
        this.state.word104 = tmp218;
        final int word105 = this.state.word105;
        final int tmp219 = ~word105 & tmp218;
        this.state.word102 = tmp219;
        final int word106 = this.state.word106;
        // tmp220 and tmp221 hold the same value, word106 | tmp219.
        final int tmp220 = this.state.word18 = word106 | tmp219;
        final int tmp221 = this.state.word102 = tmp219 | word106;
        final int tmp222 = this.state.word107 = (this.state.word107 &= tmp218) ^ this.state.word108;
        final int tmp223 = this.state.word109;
        final int tmp224 = this.state.word107 = ~tmp222 & tmp223;
        final int tmp225 = this.state.word110 = ~this.state.word110 & tmp218;
        final int tmp226 = this.state.word110 = this.state.word111 ^ tmp225;
        // (~word105 & tmp218) ^ word105 reduces to tmp218 | word105, which is then masked by
        // word106 for the final word111.
        this.state.word111 = (this.state.word111 = (this.state.word111 = ~word105 & tmp218) ^ word105) & word106;
        final int tmp227 = this.state.word112 = ~this.state.word112 & tmp218;
        final int tmp228 = this.state.word112 = ~(this.state.word112 = this.state.word113 ^ tmp227) & tmp223;
        final int tmp229 = this.state.word114 = ~tmp218 & this.state.word114;
        this.state.word113 = ~word106 & tmp218;
        final int tmp230 = this.state.word108 = tmp218 & word105;
        final int tmp231 = this.state.word115;
        final int tmp232 = this.state.word77 = ~tmp231 & tmp218;
        final int word116 = this.state.word116;
        final int tmp233 = this.state.word77 = tmp232 ^ word116;
        final int word117 = this.state.word117;
        final int tmp234 = this.state.thisW = ~(this.state.thisW = (this.state.thisW = tmp218 & word117) ^ this.state.word118) & tmp223;
        final int tmp235 = this.state.word119 = ~this.state.word119 & tmp218;
        final int tmp236 = this.state.word119 = (this.state.word119 = ~(this.state.word119 = this.state.word120 ^ tmp235) & tmp223) ^ tmp226;
        // (tmp218 & word105) ^ word105 reduces to word105 & ~tmp218. Clearing the word106 bits
        // gives tmp237.
        final int tmp237 = this.state.word110 = (this.state.word110 = (this.state.word110 = tmp218 & word105) ^ word105) & ~word106;
        final int word121 = this.state.word121;
        final int tmp238 = this.state.thisW = tmp234 ^ (this.state.word120 = (this.state.word120 = word121 | tmp218) ^ word116);
        final int tmp239 = this.state.word120 = tmp218 & word116;
        final int word122 = this.state.word122;
        // word124 takes a new value XORed with its entry value. tmp236 is XORed with a
        // tmp17-masked term built from tmp239, word122, tmp223 and word123's entry value.
        this.state.word124 = (this.state.word120 = tmp236 ^ (this.state.word120 = tmp17 & ~(this.state.word120 = (this.state.word120 = (this.state.word120 = tmp239 ^ word122) & tmp223) ^ this.state.word123)))
                ^ this.state.word124;
        final int tmp240 = this.state.word125 = (this.state.word125 = (this.state.word125 = (this.state.word125 = ~this.state.word125 & tmp218) ^ word121) & tmp223) ^ tmp233;
        // tmp241 becomes word128. It combines with tmp151, tmp166 and tmp216 to build the tmp244
        // to tmp266 values.
        final int tmp241 = (this.state.word117 = (this.state.word107 = (this.state.word126 = word122 ^ (this.state.word126 = ~this.state.word126 & tmp218)) ^ tmp224)
                ^ (this.state.word117 = tmp17 & ~(this.state.word117 = (this.state.word117 = tmp218 & word117) ^ this.state.word127))) ^ this.state.word128;
        this.state.word128 = tmp241;
        final int tmp242 = this.state.word117 = tmp241 | tmp151;
        final int tmp243 = this.state.word107 = ~tmp166 & tmp241;
        final int tmp244 = tmp241 ^ tmp151;
        this.state.word127 = tmp244;
        final int tmp245 = this.state.word126 = ~(this.state.word126 = (this.state.word126 = ~tmp166 & tmp244) ^ tmp241) & tmp216;
        final int tmp246 = this.state.word122 = ~(this.state.word122 = tmp242 ^ (this.state.word122 = ~tmp166 & tmp244)) & tmp216;
        final int tmp247 = this.state.word34 = tmp217 ^ (this.state.word117 = tmp151 ^ (this.state.word117 = ~tmp166 & tmp244));
        final int tmp248 = this.state.word107 = (this.state.word107 = tmp243 ^ tmp244) & tmp216;
        final int tmp249 = this.state.word122 = tmp246 ^ (this.state.word117 = (this.state.word117 = tmp166 | tmp244) ^ tmp241);
        // tmp244 ^ (tmp166 | tmp244) reduces to tmp166 & ~tmp244.
        final int tmp250 = tmp244 ^ (this.state.word117 = tmp166 | tmp244);
        this.state.word117 = tmp250;
        final int tmp251 = this.state.word127 = tmp250 & tmp216;
        final int tmp252 = this.state.word117 = ~tmp216 & tmp250;
        final int tmp253 = tmp151 & ~tmp241;
        this.state.word77 = tmp253;
        final int tmp254 = this.state.word121 = tmp166 | tmp253;
        final int tmp255 = this.state.word120 = ~tmp253 & tmp216;
        final int tmp256 = this.state.word127 = tmp38 | (this.state.word127 = tmp251 ^ tmp253);
        final int tmp257 = this.state.word119 = ~tmp166 & tmp253;
        final int tmp258 = this.state.word123 = tmp166 | tmp241;
        final int tmp259 = (this.state.word107 = (this.state.word123 = (this.state.word118 = tmp151 & tmp241) ^ tmp258) ^ tmp248) ^ tmp256;
        this.state.word127 = tmp259;
        final int tmp260 = ~tmp151 & tmp241;
        this.state.word107 = tmp260;
        final int tmp261 = (this.state.word120 = tmp38 | (this.state.word120 = (this.state.word123 = (this.state.word123 = ~tmp166 & tmp260) ^ tmp253) ^ tmp255)) ^ tmp249;
        this.state.word120 = tmp261;
        // tmp262 and tmp263 split tmp261 against tmp91 into its two one-sided differences. Each is
        // XORed with tmp266 to form the new word40 and word56, through their entry values.
        final int tmp262 = this.state.word122 = tmp91 & ~tmp261;
        final int tmp263 = this.state.word120 = tmp261 & ~tmp91;
        final int tmp264 = (this.state.word123 = (this.state.word123 = (this.state.word123 = tmp216 & ~tmp260) ^ tmp257) & ~tmp38)
                ^ (this.state.word126 = (this.state.word121 = tmp254 ^ tmp260) ^ tmp245);
        this.state.word123 = tmp264;
        this.state.word129 = (this.state.word126 = (this.state.word126 = tmp91 | tmp264) ^ tmp259) ^ this.state.word129;
        final int tmp265 = this.state.word123 = (this.state.word123 = (this.state.word123 = tmp264 & tmp91) ^ tmp259) ^ tmp223;
        final int tmp266 = tmp247 ^ (this.state.word117 = (this.state.word117 = tmp252 ^ tmp260) | tmp38);
        this.state.word117 = tmp266;
        this.state.word56 = (this.state.word120 = tmp266 ^ tmp263) ^ word56;
        final int tmp267 = this.state.word40 = (this.state.word122 = tmp266 ^ tmp262) ^ word40;
        // tmp268 becomes word131. tmp240 is XORed with a tmp17-masked term, whose innermost part
        // uses the entry word116 and word130.
        final int tmp268 = (this.state.word112 = tmp240
                ^ (this.state.word112 = tmp17 & ~(this.state.word112 = (this.state.word116 = (this.state.word116 = tmp218 & ~word116) ^ this.state.word130) ^ tmp228))) ^ this.state.word131;
        this.state.word131 = tmp268;
        this.state.word112 = tmp268 | tmp150;
        this.state.word125 = ~tmp166 & tmp268;
        final int tmp269 = ~tmp166 & tmp268;
        this.state.word116 = tmp269;
        this.state.word130 = tmp269 & tmp77;
        this.state.word116 = tmp269 & tmp77;
        this.state.word122 = ~tmp38 & (this.state.word122 = tmp77 | tmp268);
        final int tmp270 = tmp268 | tmp166;
        this.state.word117 = tmp270;
        this.state.word120 = tmp77 & ~tmp270;
        this.state.word117 = tmp77 & tmp270;
        // tmp271 becomes word133, folding tmp238 with a tmp17-masked term built from tmp229,
        // tmp231, word132's entry value and tmp223. With tmp215 and tmp142 it drives the thisW
        // stage.
        final int tmp271 = (this.state.word115 = tmp238 ^ (this.state.word115 = tmp17
                & ~(this.state.word115 = tmp229 ^ (this.state.word115 = ~(this.state.word115 = (this.state.word115 = tmp218 & tmp231) ^ this.state.word132) & tmp223)))) ^ this.state.word133;
        this.state.word133 = tmp271;
        final int tmp272 = this.state.word115 = (this.state.word115 = ~tmp142 & tmp271) & ~tmp29;
        final int tmp273 = tmp271 | tmp215;
        this.state.thisW = tmp273;
        final int tmp274 = this.state.word114 = tmp30 & (this.state.word114 = (this.state.word114 = tmp142 | tmp273) ^ tmp273);
        final int tmp275 = (this.state.word132 = ~tmp142 & tmp273) ^ tmp271;
        this.state.word132 = tmp275;
        final int tmp276 = this.state.word34 = tmp30 & tmp275;
        final int tmp277 = this.state.word132 = tmp275 & ~tmp30;
        final int tmp278 = this.state.word107 = ~tmp142 & tmp273;
        final int tmp279 = this.state.word127 = ~tmp142 & tmp273;
        // ~tmp215 & tmp273 reduces to tmp271 & ~tmp215, so tmp280 equals tmp283.
        final int tmp280 = ~tmp215 & tmp273;
        this.state.word126 = tmp280;
        final int tmp281 = (this.state.word121 = tmp142 | tmp280) ^ tmp271;
        this.state.word121 = tmp281;
        final int tmp282 = this.state.word126 = (this.state.word126 = tmp280 | tmp142) | tmp30;
        final int tmp283 = ~tmp215 & tmp271;
        this.state.word119 = tmp283;
        final int tmp284 = this.state.word77 = (this.state.word77 = ~tmp142 & tmp283) ^ tmp215;
        final int tmp285 = this.state.word119 = tmp283 & ~tmp142;
        this.state.word118 = ~tmp142 & tmp271;
        final int tmp286 = tmp271 ^ tmp215;
        this.state.word103 = tmp286;
        final int tmp287 = ~tmp142 & tmp286;
        this.state.word80 = tmp287;
        final int tmp288 = this.state.word161 = (this.state.word161 = tmp30 | tmp287) ^ tmp281;
        final int tmp289 = this.state.word80 = (this.state.word80 = tmp287 & ~tmp30) ^ tmp284;
        final int tmp290 = this.state.word127 = (this.state.word127 = (this.state.word127 = (this.state.word127 = tmp286 ^ tmp279) & ~tmp30) ^ tmp281) | tmp40;
        final int tmp291 = this.state.word132 = tmp277 ^ tmp286;
        final int tmp292 = tmp285 ^ tmp286;
        this.state.word119 = tmp292;
        final int tmp293 = this.state.word77 = tmp288 ^ (this.state.word77 = tmp40 | (this.state.word77 = tmp30 & tmp292));
        final int tmp294 = this.state.word127 = (this.state.word119 = tmp281 ^ (this.state.word119 = ~tmp292 & tmp30)) ^ tmp290;
        // (~tmp142 & tmp271) ^ tmp271 reduces to tmp271 & tmp142. For example, tmp271 = 0b1100 and
        // tmp142 = 0b1010 give 0b0100 ^ 0b1100 = 0b1000.
        final int tmp295 = (this.state.word119 = ~tmp142 & tmp271) ^ tmp271;
        this.state.word119 = tmp295;
        final int tmp296 = this.state.word121 = ~tmp30 & tmp295;
        final int tmp297 = this.state.word114 = tmp274 ^ tmp295;
        final int tmp298 = this.state.word161 = (this.state.word161 = tmp40
                | (this.state.word161 = (this.state.word161 = (this.state.word161 = tmp273 ^ (this.state.word161 = tmp142 | tmp271)) | tmp30) ^ tmp142)) ^ tmp291;
        final int tmp299 = tmp271 & tmp215;
        this.state.word132 = tmp299;
        // ~tmp299 & tmp215 reduces to tmp215 & ~tmp271, the same value as tmp304, so tmp300 =
        // tmp304 | tmp142.
        final int tmp300 = this.state.thisW = (this.state.thisW = ~tmp299 & tmp215) | tmp142;
        final int tmp301 = tmp299 ^ tmp142;
        this.state.word78 = tmp301;
        final int tmp302 = this.state.word34 = (this.state.word34 = tmp301 ^ tmp276) & ~tmp40;
        final int tmp303 = this.state.word121 = (this.state.word121 = tmp299 ^ tmp296) & ~tmp40;
        final int tmp304 = ~tmp271 & tmp215;
        this.state.word132 = tmp304;
        final int tmp305 = this.state.word100 = tmp90 & ~(this.state.word100 = (this.state.word100 = (this.state.word100 = tmp295 ^ (this.state.word100 = ~tmp30 & tmp304)) & ~tmp40) ^ tmp297);
        this.state.word70 = (this.state.word126 = tmp294 ^ (this.state.word126 = tmp90 & (this.state.word126 = (this.state.word114 = ~tmp142 & tmp304) ^ tmp282))) ^ word70;
        // word36 takes the result XORed with the entry word36 held in the local. tmp306 is then
        // paired with tmp267, and thisW = (tmp306 & ~tmp267) ^ tmp267 reduces to tmp306 | tmp267.
        final int tmp306 = (this.state.word100 = (this.state.word34 = (this.state.thisW = (this.state.thisW = ~(this.state.thisW = tmp304 ^ tmp300) & tmp30) ^ tmp286)
                ^ tmp302) ^ tmp305) ^ word36;
        this.state.word36 = tmp306;
        this.state.word100 = tmp306 & tmp267;
        this.state.word34 = ~tmp267 & tmp306;
        this.state.thisW = (this.state.thisW = tmp306 & ~tmp267) ^ tmp267;
        final int tmp307 = this.state.word134 = (this.state.word121 = tmp298
                ^ (this.state.word121 = tmp90 & ~(this.state.word121 = (this.state.word107 = (this.state.word107 = (this.state.word107 = tmp304 ^ tmp278) & ~tmp30) ^ tmp301) ^ tmp303)))
                ^ this.state.word134;
        // word85 ends as the result XORed with tmp177, which is word85's entry value read in the
        // tmp175 block.
        this.state.word85 = (this.state.word132 = tmp293 ^ (this.state.word132 = tmp90 & (this.state.word132 = tmp289
                ^ (this.state.word132 = tmp40 | (this.state.word132 = (this.state.word132 = ~(this.state.word132 = tmp304 ^ tmp142) & tmp30) ^ tmp142))))) ^ tmp177;
        // Uses the entry lane and word3 through their locals and word162's entry value. tmp308
        // becomes word136 and is the pivot for the word105/word106 products that follow.
        final int tmp308 = (this.state.lane = (this.state.lane = word3 & ~(this.state.lane = (this.state.lane = this.state.word162 & ~lane) ^ this.state.word137))
                ^ this.state.word135) ^ this.state.word136;
        this.state.word136 = tmp308;
        final int tmp309 = this.state.word108 = (this.state.word108 = tmp308 ^ tmp230) | word106;
        final int tmp310 = this.state.lane = tmp218 & tmp308;
        final int tmp311 = word105 & tmp308;
        this.state.word135 = tmp311;
        // ~tmp311 & tmp308 reduces to tmp308 & ~word105, which is the same as tmp324, computed a
        // few statements later.
        final int tmp312 = ~tmp311 & tmp308;
        this.state.word3 = tmp312;
        final int tmp313 = this.state.word137 = (this.state.word137 = tmp312 ^ (this.state.word137 = tmp218 & ~tmp312)) | word106;
        final int tmp314 = this.state.word3 = (this.state.word3 = (this.state.word3 = tmp218 & ~tmp311) ^ tmp311) & ~word106;
        final int tmp315 = this.state.word162 = ~tmp311 & word106;
        final int tmp316 = this.state.word132 = tmp218 & ~tmp311;
        final int tmp317 = this.state.word77 = word106 & tmp311;
        final int tmp318 = this.state.word80 = tmp218 & ~tmp311;
        final int tmp319 = (this.state.word121 = tmp218 & tmp311) ^ tmp308;
        this.state.word121 = tmp319;
        final int tmp320 = this.state.word102 = tmp319 ^ tmp221;
        final int tmp321 = this.state.word163;
        final int tmp322 = this.state.word102 = tmp320 & tmp321;
        final int tmp323 = this.state.word3 = tmp314 ^ tmp319;
        final int tmp324 = ~word105 & tmp308;
        this.state.word161 = tmp324;
        // (tmp218 & tmp324) ^ tmp324 reduces to tmp324 & ~tmp218.
        final int tmp325 = (this.state.word107 = tmp218 & tmp324) ^ tmp324;
        this.state.word107 = tmp325;
        this.state.word162 = ~(this.state.word162 = tmp315 ^ tmp325) & tmp321;
        this.state.word18 = tmp223 & ~(this.state.word18 = (this.state.word107 = tmp325 & ~word106)
                ^ (this.state.word18 = ~(this.state.word18 = (this.state.word78 = (this.state.word78 = tmp218 & tmp324) ^ word105) ^ tmp220) & tmp321));
        final int tmp326 = this.state.word108 = ~(this.state.word108 = (this.state.lane = tmp324 ^ tmp310) ^ tmp309) & tmp321;
        final int tmp327 = (this.state.lane = tmp218 & tmp324) ^ tmp311;
        this.state.lane = tmp327;
        this.state.word77 = (this.state.word77 = ~(this.state.word77 = tmp327 ^ tmp317) & tmp321) ^ tmp323;
        final int tmp328 = this.state.word108 = tmp223 & (this.state.word108 = tmp326 ^ (this.state.word3 = (this.state.word3 = ~tmp327 & word106) ^ tmp319));
        final int tmp329 = this.state.word3 = ~word106 & tmp308;
        final int tmp330 = word105 ^ tmp308;
        this.state.word121 = tmp330;
        this.state.word135 = tmp218 & ~tmp330;
        this.state.word137 = tmp313 ^ (this.state.word107 = tmp330 ^ tmp218);
        this.state.word107 = (this.state.word107 = (this.state.word107 = tmp218 & ~tmp330) ^ tmp324) ^ word106;
        this.state.word102 = tmp223 & ~(this.state.word102 = (this.state.word110 = (this.state.word132 = tmp330 ^ tmp316) ^ tmp237) ^ tmp322);
        final int tmp331 = this.state.word110 = tmp321 & (this.state.word110 = tmp327 ^ (this.state.word110 = ~tmp308 & word106));
        // tmp332 is the XOR of the lane, word80, word3, word110 and word108 chain with the entry
        // def, and it becomes def. It pairs with tmp142, tmp83 and tmp169 for the closing
        // products.
        final int tmp332 = (this.state.word108 = (this.state.word110 = (this.state.word3 = (this.state.word80 = (this.state.lane = tmp308 | word105) ^ tmp318) ^ tmp329) ^ tmp331)
                ^ tmp328) ^ def;
        this.state.def = tmp332;
        final int tmp333 = this.state.word108 = tmp44 | (this.state.word108 = (this.state.word108 = ~tmp83 & tmp332) ^ tmp332);
        final int tmp334 = tmp332 ^ tmp142;
        this.state.word110 = tmp334;
        final int tmp335 = this.state.word3 = tmp142 ^ (this.state.word3 = tmp271 & tmp334);
        final int tmp336 = this.state.word80 = tmp334 ^ tmp271;
        final int tmp337 = this.state.word132 = tmp29 | tmp334;
        final int tmp338 = this.state.word121 = tmp271 & tmp334;
        final int tmp339 = this.state.word161 = tmp271 & tmp332;
        final int tmp340 = this.state.word78 = (this.state.word78 = tmp271 & ~(this.state.word78 = tmp142 | tmp332)) & ~tmp29;
        final int tmp341 = tmp332 & tmp142;
        this.state.word103 = tmp341;
        // (tmp271 & tmp341) ^ tmp341 reduces to tmp341 & ~tmp271, with tmp341 = tmp332 & tmp142.
        final int tmp342 = (this.state.word126 = tmp271 & tmp341) ^ tmp341;
        this.state.word126 = tmp342;
        this.state.word132 = tmp173 | (this.state.word132 = tmp204 & ~(this.state.word132 = tmp337 ^ tmp342));
        final int tmp343 = this.state.word126 = ~tmp29 & tmp342;
        final int tmp344 = this.state.word127 = tmp336 ^ (this.state.word127 = tmp29 | tmp341);
        final int tmp345 = this.state.word103 = tmp204 & ~(this.state.word103 = tmp335 ^ (this.state.word103 = tmp341 & ~tmp29));
        final int tmp346 = ~tmp169 & tmp332;
        this.state.word80 = tmp346;
        final int tmp347 = this.state.word114 = (this.state.word114 = ~tmp44 & (this.state.word114 = tmp346 ^ tmp83))
                ^ (this.state.word119 = (this.state.word119 = tmp83 | tmp346) ^ tmp346);
        final int tmp348 = this.state.word119 = ~tmp83 & tmp346;
        final int tmp349 = tmp169 | tmp346;
        this.state.word89 = tmp349;
        final int tmp350 = ~tmp83 & tmp349;
        this.state.word54 = tmp350;
        final int tmp351 = tmp349 ^ tmp83;
        this.state.word138 = tmp351;
        final int tmp352 = this.state.word139 = (this.state.word139 = (this.state.word139 = tmp44 | tmp351) ^ tmp350) & ~tmp173;
        final int tmp353 = this.state.word89 = tmp349 & ~tmp83;
        final int tmp354 = this.state.word140 = ~tmp83 & tmp332;
        final int tmp355 = this.state.word141 = tmp83 | tmp332;
        final int tmp356 = this.state.word142 = ~tmp83 & tmp332;
        final int tmp357 = tmp142 & ~tmp332;
        this.state.word143 = tmp357;
        final int tmp358 = this.state.word103 = (this.state.word103 = tmp345 ^ (this.state.word78 = tmp340 ^ tmp357)) & ~tmp173;
        final int tmp359 = this.state.word78 = (this.state.word78 = tmp271 & tmp357) & ~tmp29;
        this.state.word144 = tmp29 & tmp357;
        // tmp142 & ~tmp357 reduces to tmp142 & tmp332, so tmp360 equals tmp341.
        final int tmp360 = tmp142 & ~tmp357;
        this.state.word143 = tmp360;
        final int tmp361 = this.state.word121 = tmp338 ^ tmp360;
        this.state.word145 = (this.state.word145 = (this.state.word145 = tmp271 & ~tmp360) ^ tmp334) | tmp29;
        final int tmp362 = this.state.word161 = tmp339 ^ tmp360;
        // tmp363 XORs the word106 local last and becomes word103. It is paired with tmp265 and
        // tmp379 in the final block.
        final int tmp363 = (this.state.word103 = tmp358
                ^ (this.state.word126 = tmp344 ^ (this.state.word126 = tmp204 & ~(this.state.word126 = tmp343 ^ (this.state.word143 = tmp271 & ~tmp332))))) ^ word106;
        this.state.word103 = tmp363;
        this.state.word126 = ~tmp265 & tmp363;
        this.state.word127 = (this.state.word127 = tmp363 & tmp265) ^ tmp265;
        // tmp364 and tmp365 are the same value, tmp363 & tmp265.
        final int tmp364 = this.state.word143 = tmp363 & tmp265;
        this.state.word146 = (this.state.word146 = ~tmp265 & tmp363) ^ tmp265;
        final int tmp365 = this.state.word147 = tmp363 & tmp265;
        final int tmp366 = tmp332 ^ tmp169;
        this.state.word148 = tmp366;
        final int tmp367 = tmp356 ^ tmp366;
        this.state.word142 = tmp367;
        final int tmp368 = this.state.word149 = (this.state.word149 = ~tmp44 & tmp367) | tmp173;
        final int tmp369 = this.state.word25 = (this.state.word148 = tmp366 ^ tmp83) ^ tmp171;
        final int tmp370 = tmp169 & ~tmp332;
        this.state.word148 = tmp370;
        final int tmp371 = (this.state.word150 = tmp83 | tmp370) ^ tmp170;
        this.state.word72 = tmp371;
        final int tmp372 = this.state.word150 = tmp27 & ~(this.state.word150 = (this.state.word150 = ~tmp173 & tmp371) ^ tmp371);
        final int tmp373 = tmp370 ^ tmp354;
        this.state.word140 = tmp373;
        // The final word24 is a new value XORed with tmp37, the value word24 held after the first
        // stage.
        this.state.word24 = (this.state.word150 = tmp372 ^ (this.state.word108 = (this.state.word108 = (this.state.word108 = tmp373 ^ tmp333) | tmp173) ^ tmp369)) ^ tmp37;
        final int tmp374 = this.state.word140 = (this.state.word140 = ~tmp373 & tmp44) | tmp173;
        final int tmp375 = this.state.word89 = tmp370 ^ tmp353;
        final int tmp376 = this.state.word140 = tmp374 ^ (this.state.word150 = (this.state.word150 = ~(this.state.word150 = tmp370 ^ tmp83) & tmp44) ^ tmp367);
        final int tmp377 = this.state.word149 = tmp368 ^ (this.state.word4 = (this.state.word119 = tmp370 ^ tmp348) ^ tmp84);
        // tmp169 & ~tmp370 reduces to tmp169 & tmp332, since tmp370 = tmp169 & ~tmp332.
        final int tmp378 = tmp169 & ~tmp370;
        this.state.word148 = tmp378;
        // tmp379 XORs tmp218, the value word104 received in the tmp218 stage, so word104 is
        // updated twice in one call.
        final int tmp379 = (this.state.word139 = tmp376 ^ (this.state.word139 = (this.state.word139 = (this.state.word61 = tmp350
                ^ (this.state.word61 = (this.state.word61 = tmp378 ^ tmp172) & tmp44)) ^ tmp352) & ~tmp27)) ^ tmp218;
        this.state.word104 = tmp379;
        this.state.word143 = tmp364 ^ (this.state.word139 = ~tmp379 & tmp265);
        final int tmp380 = tmp379 ^ tmp265;
        this.state.word139 = tmp380;
        this.state.word61 = (this.state.word61 = tmp363 & tmp380) ^ tmp379;
        this.state.word54 = (this.state.word54 = tmp363 & tmp380) ^ tmp265;
        final int tmp381 = this.state.word4 = tmp363 & tmp380;
        this.state.word119 = tmp307 & ~tmp379;
        final int tmp382 = tmp379 & tmp265;
        this.state.word150 = tmp382;
        final int tmp383 = this.state.word142 = ~tmp382 & tmp363;
        final int tmp384 = this.state.word108 = ~(this.state.word108 = ~tmp382 & tmp265) & tmp363;
        this.state.word25 = tmp307 & tmp379;
        final int tmp385 = tmp379 | tmp265;
        this.state.word72 = tmp385;
        this.state.word151 = tmp380 ^ (this.state.word151 = tmp363 & tmp385);
        this.state.word147 = tmp385 ^ tmp365;
        this.state.word152 = ~tmp385 & tmp363;
        this.state.word153 = (this.state.word153 = tmp363 & tmp385) ^ tmp265;
        this.state.word154 = tmp385 ^ tmp363;
        this.state.word142 = tmp383 ^ tmp385;
        this.state.word155 = ~(this.state.word155 = ~tmp265 & tmp385) & tmp363;
        this.state.word156 = (this.state.word156 = ~tmp385 & tmp363) ^ tmp379;
        final int tmp386 = ~tmp265 & tmp379;
        this.state.word157 = tmp386;
        this.state.word4 = tmp386 ^ tmp381;
        this.state.word158 = tmp363 & tmp386;
        this.state.word108 = tmp386 ^ tmp384;
        this.state.word157 = (this.state.word157 = tmp386 & tmp363) ^ tmp385;
        final int tmp387 = tmp378 ^ tmp355;
        this.state.word141 = tmp387;
        this.state.word148 = (this.state.word148 = (this.state.word148 = ~tmp44 & tmp387) ^ tmp375) | tmp173;
        // word8 is assigned for the last time, as the new value XORed with tmp2 from the first
        // stage.
        this.state.word8 = (this.state.word141 = tmp377
                ^ (this.state.word141 = tmp27 & (this.state.word141 = tmp347 ^ (this.state.word141 = (this.state.word141 = (this.state.word141 = tmp387 & ~tmp44) ^ tmp83) | tmp173))))
                ^ tmp2;
        final int tmp388 = tmp332 & ~tmp142;
        this.state.word141 = tmp388;
        final int tmp389 = (this.state.word149 = tmp271 & tmp388) ^ tmp388;
        this.state.word149 = tmp389;
        final int tmp390 = this.state.word114 = tmp204 & ~tmp389;
        final int tmp391 = this.state.word89 = (this.state.word89 = tmp389 ^ (this.state.word89 = tmp204 & (this.state.word89 = tmp362 ^ (this.state.word89 = tmp29 | tmp388)))) | tmp173;
        final int tmp392 = this.state.word149 = tmp271 & ~tmp388;
        // tmp142 | tmp388 reduces to tmp142 | tmp332, since tmp388 = tmp332 & ~tmp142.
        final int tmp393 = tmp142 | tmp388;
        this.state.word161 = tmp393;
        this.state.word78 = tmp204 & (this.state.word78 = (this.state.word159 = tmp393 ^ tmp271) ^ tmp359);
        this.state.word149 = tmp361 ^ (this.state.word149 = (this.state.word149 = tmp392 ^ tmp393) & ~tmp29);
        this.state.word115 = tmp393 ^ tmp272;
        // word53 takes the result XORed with its entry value, kept in the local since the tmp92
        // block.
        this.state.word53 = (this.state.word89 = (this.state.word114 = (this.state.word161 = tmp334
                ^ (this.state.word161 = (this.state.word161 = (this.state.word161 = tmp271 & ~tmp388) ^ tmp388) & tmp29)) ^ tmp390) ^ tmp391) ^ word53;
        // word89 is assigned many times in this method, and this statement fixes its final value:
        // (((tmp332 & ~tmp83) ^ tmp346) | tmp44) ^ tmp351.
        this.state.word89 = tmp351 ^ (this.state.word89 = (this.state.word89 = tmp346 ^ (this.state.word89 = tmp332 & ~tmp83)) | tmp44);
    }
}

/*
 * Applies one fixed bitwise round to a 256-byte block. permute reads in[0..255] as 64
 * little-endian 32-bit words, stores each in the matching lane of the shared KeccakState and keeps
 * most of them in locals, then evaluates a straight-line AND/OR/XOR/NOT circuit over those locals.
 * Every operation is bitwise, so each of the 32 bit positions is computed independently and in
 * parallel. Selected lanes are replaced by a circuit value XORed with that lane's original word,
 * and several of those new lane values feed later parts of the circuit, so statement order is a
 * data dependency. Intermediates are also stored in the state's tmp fields, many of them several
 * times, so after a call each field holds only its last assignment.
 */
package garteto.ads;

/**
 * Implements Permutation by writing into the KeccakState it was constructed with; the instance
 * holds no other data, so every call to permute updates that one object.
 */
public final class StatePermuter implements Permutation {
    /**
     * Held by reference, so lane and tmp writes made by permute are visible to any other holder of
     * the same object. permute assigns fields of this object but never reads one back, so its
     * prior contents do not affect a call's results.
     */
    public final KeccakState state;

    /**
     * Keeps the given state itself, not a copy; whatever state object is passed here is the one
     * each later permute call overwrites.
     */
    public StatePermuter(final KeccakState state, final ConstantsHolder constants) {
        this.state = state;
    }

    /**
     * Requires in to hold at least 256 bytes, since bytes 0 through 255 are read. A shorter array
     * throws ArrayIndexOutOfBoundsException partway through loading, after the lanes before the
     * failing word have already been written. The local copies keep the original input words
     * available after their lanes are overwritten by results further down.
     */
    @Override
    public final void permute(final byte[] in, final byte[] out) {
        // Load the 64 little-endian input words into the state lanes.
        int x0 = state.lane0 = ((in[0] & 0xff) | (in[1] & 0xff) << 8 | (in[2] & 0xff) << 16 | (in[3] & 0xff) << 24);
        // Byte order example: in[4..7] = 0x01, 0x02, 0x03, 0x04 gives 0x04030201. The & 0xff masks
        // stop a byte such as 0x80 from sign-extending to 0xFFFFFF80 before the shift. A top byte
        // of 0x80 or above makes the int negative, which the bitwise circuit treats as just one
        // more set bit.
        int x1 = state.lane1 = ((in[4] & 0xff) | (in[5] & 0xff) << 8 | (in[6] & 0xff) << 16 | (in[7] & 0xff) << 24);
        int x2 = state.lane2 = ((in[8] & 0xff) | (in[9] & 0xff) << 8 | (in[10] & 0xff) << 16 | (in[11] & 0xff) << 24);
        int x3 = state.lane3 = ((in[12] & 0xff) | (in[13] & 0xff) << 8 | (in[14] & 0xff) << 16 | (in[15] & 0xff) << 24);
        int x4 = state.lane4 = ((in[16] & 0xff) | (in[17] & 0xff) << 8 | (in[18] & 0xff) << 16 | (in[19] & 0xff) << 24);
        int x5 = state.lane5 = ((in[20] & 0xff) | (in[21] & 0xff) << 8 | (in[22] & 0xff) << 16 | (in[23] & 0xff) << 24);
        int x6 = state.lane6 = ((in[24] & 0xff) | (in[25] & 0xff) << 8 | (in[26] & 0xff) << 16 | (in[27] & 0xff) << 24);
        int x7 = state.lane7 = ((in[28] & 0xff) | (in[29] & 0xff) << 8 | (in[30] & 0xff) << 16 | (in[31] & 0xff) << 24);
        int x8 = state.lane8 = ((in[32] & 0xff) | (in[33] & 0xff) << 8 | (in[34] & 0xff) << 16 | (in[35] & 0xff) << 24);
        int x9 = state.lane9 = ((in[36] & 0xff) | (in[37] & 0xff) << 8 | (in[38] & 0xff) << 16 | (in[39] & 0xff) << 24);
        int x10 = state.lane10 = ((in[40] & 0xff) | (in[41] & 0xff) << 8 | (in[42] & 0xff) << 16 | (in[43] & 0xff) << 24);
        int x11 = state.lane11 = ((in[44] & 0xff) | (in[45] & 0xff) << 8 | (in[46] & 0xff) << 16 | (in[47] & 0xff) << 24);
        int x12 = state.lane12 = ((in[48] & 0xff) | (in[49] & 0xff) << 8 | (in[50] & 0xff) << 16 | (in[51] & 0xff) << 24);
        // Lanes 13, 34, 48, 52 and 62 are stored without a local copy, and no later step of the
        // circuit reads them, so their words pass through unchanged.
        state.lane13 = ((in[52] & 0xff) | (in[53] & 0xff) << 8 | (in[54] & 0xff) << 16 | (in[55] & 0xff) << 24);
        int x14 = state.lane14 = ((in[56] & 0xff) | (in[57] & 0xff) << 8 | (in[58] & 0xff) << 16 | (in[59] & 0xff) << 24);
        int x15 = state.lane15 = ((in[60] & 0xff) | (in[61] & 0xff) << 8 | (in[62] & 0xff) << 16 | (in[63] & 0xff) << 24);
        int x16 = state.lane16 = ((in[64] & 0xff) | (in[65] & 0xff) << 8 | (in[66] & 0xff) << 16 | (in[67] & 0xff) << 24);
        int x17 = state.lane17 = ((in[68] & 0xff) | (in[69] & 0xff) << 8 | (in[70] & 0xff) << 16 | (in[71] & 0xff) << 24);
        int x18 = state.lane18 = ((in[72] & 0xff) | (in[73] & 0xff) << 8 | (in[74] & 0xff) << 16 | (in[75] & 0xff) << 24);
        int x19 = state.lane19 = ((in[76] & 0xff) | (in[77] & 0xff) << 8 | (in[78] & 0xff) << 16 | (in[79] & 0xff) << 24);
        int x20 = state.lane20 = ((in[80] & 0xff) | (in[81] & 0xff) << 8 | (in[82] & 0xff) << 16 | (in[83] & 0xff) << 24);
        int x21 = state.lane21 = ((in[84] & 0xff) | (in[85] & 0xff) << 8 | (in[86] & 0xff) << 16 | (in[87] & 0xff) << 24);
        int x22 = state.lane22 = ((in[88] & 0xff) | (in[89] & 0xff) << 8 | (in[90] & 0xff) << 16 | (in[91] & 0xff) << 24);
        int x23 = state.lane23 = ((in[92] & 0xff) | (in[93] & 0xff) << 8 | (in[94] & 0xff) << 16 | (in[95] & 0xff) << 24);
        int x24 = state.lane24 = ((in[96] & 0xff) | (in[97] & 0xff) << 8 | (in[98] & 0xff) << 16 | (in[99] & 0xff) << 24);
        int x25 = state.lane25 = ((in[100] & 0xff) | (in[101] & 0xff) << 8 | (in[102] & 0xff) << 16 | (in[103] & 0xff) << 24);
        int x26 = state.lane26 = ((in[104] & 0xff) | (in[105] & 0xff) << 8 | (in[106] & 0xff) << 16 | (in[107] & 0xff) << 24);
        int x27 = state.lane27 = ((in[108] & 0xff) | (in[109] & 0xff) << 8 | (in[110] & 0xff) << 16 | (in[111] & 0xff) << 24);
        int x28 = state.lane28 = ((in[112] & 0xff) | (in[113] & 0xff) << 8 | (in[114] & 0xff) << 16 | (in[115] & 0xff) << 24);
        int x29 = state.lane29 = ((in[116] & 0xff) | (in[117] & 0xff) << 8 | (in[118] & 0xff) << 16 | (in[119] & 0xff) << 24);
        int x30 = state.lane30 = ((in[120] & 0xff) | (in[121] & 0xff) << 8 | (in[122] & 0xff) << 16 | (in[123] & 0xff) << 24);
        int x31 = state.lane31 = ((in[124] & 0xff) | (in[125] & 0xff) << 8 | (in[126] & 0xff) << 16 | (in[127] & 0xff) << 24);
        int x32 = state.lane32 = ((in[128] & 0xff) | (in[129] & 0xff) << 8 | (in[130] & 0xff) << 16 | (in[131] & 0xff) << 24);
        int x33 = state.lane33 = ((in[132] & 0xff) | (in[133] & 0xff) << 8 | (in[134] & 0xff) << 16 | (in[135] & 0xff) << 24);
        state.lane34 = ((in[136] & 0xff) | (in[137] & 0xff) << 8 | (in[138] & 0xff) << 16 | (in[139] & 0xff) << 24);
        int x35 = state.lane35 = ((in[140] & 0xff) | (in[141] & 0xff) << 8 | (in[142] & 0xff) << 16 | (in[143] & 0xff) << 24);
        int x36 = state.lane36 = ((in[144] & 0xff) | (in[145] & 0xff) << 8 | (in[146] & 0xff) << 16 | (in[147] & 0xff) << 24);
        int x37 = state.lane37 = ((in[148] & 0xff) | (in[149] & 0xff) << 8 | (in[150] & 0xff) << 16 | (in[151] & 0xff) << 24);
        int x38 = state.lane38 = ((in[152] & 0xff) | (in[153] & 0xff) << 8 | (in[154] & 0xff) << 16 | (in[155] & 0xff) << 24);
        int x39 = state.lane39 = ((in[156] & 0xff) | (in[157] & 0xff) << 8 | (in[158] & 0xff) << 16 | (in[159] & 0xff) << 24);
        int x40 = state.lane40 = ((in[160] & 0xff) | (in[161] & 0xff) << 8 | (in[162] & 0xff) << 16 | (in[163] & 0xff) << 24);
        int x41 = state.lane41 = ((in[164] & 0xff) | (in[165] & 0xff) << 8 | (in[166] & 0xff) << 16 | (in[167] & 0xff) << 24);
        int x42 = state.lane42 = ((in[168] & 0xff) | (in[169] & 0xff) << 8 | (in[170] & 0xff) << 16 | (in[171] & 0xff) << 24);
        int x43 = state.lane43 = ((in[172] & 0xff) | (in[173] & 0xff) << 8 | (in[174] & 0xff) << 16 | (in[175] & 0xff) << 24);
        int x44 = state.lane44 = ((in[176] & 0xff) | (in[177] & 0xff) << 8 | (in[178] & 0xff) << 16 | (in[179] & 0xff) << 24);
        int x45 = state.lane45 = ((in[180] & 0xff) | (in[181] & 0xff) << 8 | (in[182] & 0xff) << 16 | (in[183] & 0xff) << 24);
        int x46 = state.lane46 = ((in[184] & 0xff) | (in[185] & 0xff) << 8 | (in[186] & 0xff) << 16 | (in[187] & 0xff) << 24);
        int x47 = state.lane47 = ((in[188] & 0xff) | (in[189] & 0xff) << 8 | (in[190] & 0xff) << 16 | (in[191] & 0xff) << 24);
        state.lane48 = ((in[192] & 0xff) | (in[193] & 0xff) << 8 | (in[194] & 0xff) << 16 | (in[195] & 0xff) << 24);
        int x49 = state.lane49 = ((in[196] & 0xff) | (in[197] & 0xff) << 8 | (in[198] & 0xff) << 16 | (in[199] & 0xff) << 24);
        int x50 = state.lane50 = ((in[200] & 0xff) | (in[201] & 0xff) << 8 | (in[202] & 0xff) << 16 | (in[203] & 0xff) << 24);
        int x51 = state.lane51 = ((in[204] & 0xff) | (in[205] & 0xff) << 8 | (in[206] & 0xff) << 16 | (in[207] & 0xff) << 24);
        state.lane52 = ((in[208] & 0xff) | (in[209] & 0xff) << 8 | (in[210] & 0xff) << 16 | (in[211] & 0xff) << 24);
        int x53 = state.lane53 = ((in[212] & 0xff) | (in[213] & 0xff) << 8 | (in[214] & 0xff) << 16 | (in[215] & 0xff) << 24);
        int x54 = state.lane54 = ((in[216] & 0xff) | (in[217] & 0xff) << 8 | (in[218] & 0xff) << 16 | (in[219] & 0xff) << 24);
        int x55 = state.lane55 = ((in[220] & 0xff) | (in[221] & 0xff) << 8 | (in[222] & 0xff) << 16 | (in[223] & 0xff) << 24);
        int x56 = state.lane56 = ((in[224] & 0xff) | (in[225] & 0xff) << 8 | (in[226] & 0xff) << 16 | (in[227] & 0xff) << 24);
        int x57 = state.lane57 = ((in[228] & 0xff) | (in[229] & 0xff) << 8 | (in[230] & 0xff) << 16 | (in[231] & 0xff) << 24);
        int x58 = state.lane58 = ((in[232] & 0xff) | (in[233] & 0xff) << 8 | (in[234] & 0xff) << 16 | (in[235] & 0xff) << 24);
        int x59 = state.lane59 = ((in[236] & 0xff) | (in[237] & 0xff) << 8 | (in[238] & 0xff) << 16 | (in[239] & 0xff) << 24);
        int x60 = state.lane60 = ((in[240] & 0xff) | (in[241] & 0xff) << 8 | (in[242] & 0xff) << 16 | (in[243] & 0xff) << 24);
        int x61 = state.lane61 = ((in[244] & 0xff) | (in[245] & 0xff) << 8 | (in[246] & 0xff) << 16 | (in[247] & 0xff) << 24);
        state.lane62 = ((in[248] & 0xff) | (in[249] & 0xff) << 8 | (in[250] & 0xff) << 16 | (in[251] & 0xff) << 24);
        int x63 = state.lane63 = ((in[252] & 0xff) | (in[253] & 0xff) << 8 | (in[254] & 0xff) << 16 | (in[255] & 0xff) << 24);

        // Boolean circuit over the loaded words; intermediate values are also kept in the state's scratch fields.
        int t158 = state.tmp0 = (state.tmp0 = x47 & x39) ^ x39;
        // The t158 step above reduces to x39 & ~x47: for x39 = 0b1100 and x47 = 0b1010, x47 & x39
        // = 0b1000, and XOR with x39 gives 0b0100. Later steps read locals such as t158, never the
        // tmp fields, so overwriting a tmp field changes only what the state shows afterwards.
        int t159 = state.tmp1 = x47 & x39;
        int t160 = state.tmp2 = ~x39 & x47;
        int t162 = x41 & x33;
        state.tmp3 = t162;
        int t164 = state.tmp4 = x49 & t162;
        int t166 = ~x41 & x33;
        state.tmp5 = t166;
        // ~t166 & x33 simplifies to x41 & x33, the same value as t162, because ~(~x41 & x33) & x33
        // = (x41 | ~x33) & x33 = x41 & x33.
        int t168 = ~t166 & x33;
        state.tmp6 = t168;
        int t170 = state.tmp7 = x41 ^ x33;
        int t171 = ~x33 & x41;
        state.tmp8 = t171;
        // t171 is x41 & ~x33, so t173 = x33 | (x41 & ~x33) equals x33 | x41.
        int t173 = state.tmp9 = x33 | t171;
        int t174 = ~x31 & x39;
        state.tmp10 = t174;
        int t176 = state.tmp11 = x47 & t174;
        // tmp2 held ~x39 & x47 until now; it is replaced here by (x47 & ~x39) ^ (x39 & ~x31), so
        // the field no longer shows the earlier mask.
        int t177 = state.tmp2 = t160 ^ t174;
        // Computes the same expression as t176, x47 & t174, so both locals always hold equal
        // values.
        int t178 = state.tmp12 = x47 & t174;
        int t179 = state.tmp13 = (state.tmp13 = ~x31 & x47) ^ t174;
        int t180 = state.tmp14 = ~x31 & x47;
        int t182 = x39 | x31;
        state.tmp15 = t182;
        int t184 = state.tmp16 = ~t182 & x47;
        int t185 = state.tmp17 = x47 & t182;
        int t187 = state.tmp18 = (state.tmp18 = ~x31 & x47) ^ x39;
        int t188 = x39 ^ x31;
        state.tmp19 = t188;
        int t190 = state.tmp20 = (state.tmp20 = x47 & t188) ^ t188;
        int t191 = state.tmp21 = x47 & t188;
        int t192 = state.tmp22 = t188 ^ (state.tmp22 = ~t188 & x47);
        int t193 = x39 & x31;
        state.tmp19 = t193;
        // tmp11 is overwritten here with t176 ^ t193, an example of why the scratch fields cannot
        // be read back as stable intermediates: the same field takes several unrelated values
        // during one call.
        int t194 = state.tmp11 = t176 ^ t193;
        // ~(x39 & x31) & x31 reduces to x31 & ~x39, the same value computed below as t202.
        int t196 = ~t193 & x31;
        state.tmp23 = t196;
        int t198 = state.tmp24 = (state.tmp24 = ~t196 & x47) ^ x31;
        int t199 = state.tmp23 = (state.tmp23 = ~t196 & x47) ^ t174;
        int t200 = state.tmp1 = t159 ^ t193;
        int t201 = state.tmp17 = t185 ^ t193;
        int t202 = ~x39 & x31;
        state.tmp19 = t202;
        int t204 = state.tmp25 = (state.tmp25 = x47 & t202) ^ t174;
        int t205 = state.tmp14 = t202 ^ t180;
        int t206 = state.tmp10 = (state.tmp10 = x47 & t202) ^ x39;
        // Starts a sub-circuit over x29, x37, x45 and x53. Its masks are combined further on with
        // x7 and x61 to produce the value written into lane4.
        int t208 = state.tmp26 = ~x29 & x37;
        int t209 = state.tmp27 = (state.tmp27 = ~x45 & x29) ^ x29;
        int t210 = (state.tmp28 = ~x29 & x37) ^ x29;
        state.tmp28 = t210;
        int t212 = state.tmp29 = ~x45 & t210;
        int t213 = state.tmp30 = ~x29 & x37;
        int t215 = state.tmp31 = x37 & x29;
        int t216 = ~x39 & x61;
        state.tmp32 = t216;
        int t218 = state.tmp33 = x31 & t216;
        int t220 = state.tmp34 = x39 ^ x61;
        int t222 = x39 | x61;
        state.tmp35 = t222;
        // ~x61 & (x39 | x61) reduces to x39 & ~x61, equal to t225 in the following step.
        int t224 = state.tmp36 = ~x61 & t222;
        int t225 = state.tmp37 = ~x61 & x39;
        int t226 = x39 & x61;
        state.tmp38 = t226;
        // ~(x39 & x61) & x61 reduces to x61 & ~x39, equal to t216.
        int t228 = state.tmp39 = ~t226 & x61;
        // The inner value written to tmp40 is replaced in the next step, so only the locals t229
        // and t230 carry these two results forward.
        int t229 = state.tmp4 = (state.tmp40 = x57 & ~t168) ^ t164;
        int t230 = state.tmp40 = t171 ^ (state.tmp40 = x57 & t170);
        int t234 = state.tmp41 = x35 & ~x57;
        int t235 = state.tmp42 = x41 ^ x57;
        int t239 = state.tmp43 = x49 & ~(state.tmp43 = (state.tmp43 = ~x33 & x57) ^ x33);
        int t241 = x57 & x35;
        state.tmp44 = t241;
        int t243 = state.tmp45 = x35 & ~t241;
        int t244 = x57 & t171;
        state.tmp46 = t244;
        int t246 = state.tmp47 = (state.tmp47 = t173 ^ (state.tmp47 = ~t168 & x57)) ^ x49;
        int t249 = (state.tmp48 = ~x41 & x57) ^ t168;
        state.tmp48 = t249;
        int t251 = state.tmp49 = t166 ^ (state.tmp49 = x49 & ~t249);
        int t254 = state.tmp50 = (state.tmp50 = ~x49 & t249) ^ t249;
        int t255 = state.tmp48 = t249 | x49;
        int t257 = state.tmp3 = t166 ^ (state.tmp3 = x57 & t162);
        int t261 = state.tmp51 = (state.tmp51 = t166 ^ (state.tmp51 = ~t170 & x57)) & x49;
        int t263 = state.tmp43 = t239 ^ (state.tmp52 = (state.tmp52 = x57 & t171) ^ x33);
        int t264 = state.tmp52 = (state.tmp52 = x49 & x57) ^ t244;
        int t266 = t171 ^ x57;
        state.tmp53 = t266;
        int t268 = state.tmp54 = t230 ^ (state.tmp54 = x49 & t266);
        int t269 = state.tmp53 = ~t266 & x49;
        int t270 = t166 ^ x57;
        state.tmp5 = t270;
        int t271 = state.tmp53 = t269 ^ t270;
        int t272 = state.tmp48 = t255 ^ t270;
        int t275 = state.tmp5 = ~x35 & x57;
        int t276 = state.tmp40 = t257 ^ (state.tmp40 = ~(state.tmp40 = t171 ^ (state.tmp40 = x57 & x41)) & x49);
        int t277 = state.tmp3 = (state.tmp3 = (state.tmp3 = t173 ^ (state.tmp3 = ~t170 & x57)) & x49) ^ x33;
        int t279 = state.tmp9 = x57 ^ x35;
        int t280 = state.tmp51 = t261 ^ (state.tmp8 = (state.tmp8 = ~t171 & x57) ^ t170);
        int t281 = x57 | x35;
        state.tmp8 = t281;
        int t282 = state.tmp7 = ~x35 & t281;
        int t283 = state.tmp55 = t235 ^ (state.tmp55 = ~(state.tmp55 = (state.tmp55 = x41 & x57) ^ t168) & x49);
        // The x31/x39/x47 masks are now gated by x55 and x63. A form such as x63 & ~v keeps a bit
        // only where x63 is 1 and v is 0: x63 = 0b0110 with v = 0b0011 gives 0b0100.
        int t284 = state.tmp42 = t201 ^ (state.tmp42 = x55 & t190);
        int t286 = state.tmp17 = x55 & ~t200;
        int t288 = state.tmp6 = x63 & (state.tmp6 = t194 ^ (state.tmp6 = x55 & t179));
        int t290 = state.tmp12 = t184 ^ (state.tmp12 = x55 & t178);
        int t292 = state.tmp13 = x63 & ~(state.tmp13 = t198 ^ (state.tmp13 = x55 & t179));
        int t294 = state.tmp24 = (state.tmp24 = x63 & ~(state.tmp24 = t158 ^ (state.tmp24 = x55 & t205))) ^ t286;
        int t297 = state.tmp19 = x63 & ~(state.tmp19 = t191 ^ (state.tmp19 = t202 & ~x55));
        int t299 = state.tmp17 = x63 & (state.tmp17 = t192 ^ (state.tmp17 = x55 & x31));
        int t301 = state.tmp18 = x63 & ~(state.tmp18 = t199 ^ (state.tmp18 = t187 & ~x55));
        int t303 = state.tmp0 = (state.tmp0 = x63 & ~(state.tmp0 = x47 & ~x55)) ^ t284;
        int t305 = state.tmp6 = t288 ^ (state.tmp42 = t177 ^ (state.tmp42 = ~t206 & x55));
        int t306 = state.tmp14 = (state.tmp14 = x63 & (state.tmp14 = (state.tmp14 = t205 & ~x55) ^ t200)) ^ t290;
        int t307 = state.tmp19 = (state.tmp15 = t192 ^ (state.tmp15 = x55 & t182)) ^ t297;
        int t308 = state.tmp13 = t292 ^ (state.tmp25 = t191 ^ (state.tmp25 = x55 & t204));
        int t309 = state.tmp17 = (state.tmp10 = t199 ^ (state.tmp10 = ~t206 & x55)) ^ t299;
        int t310 = state.tmp18 = (state.tmp20 = t190 ^ x55) ^ t301;
        int t311 = state.tmp30 = x53 ^ (state.tmp30 = x45 & (state.tmp30 = x53 ^ t213));
        int t313 = state.tmp20 = x53 & ~x45;
        int t315 = state.tmp10 = x53 ^ (state.tmp10 = x37 & ~(state.tmp10 = x29 | x53));
        int t317 = state.tmp23 = x37 & x53;
        int t319 = x29 & x53;
        state.tmp25 = t319;
        int t321 = state.tmp21 = t319 ^ x37;
        int t323 = state.tmp21 = t210 ^ (state.tmp21 = t321 & ~x45);
        int t324 = state.tmp15 = x53 ^ (state.tmp15 = x37 & t319);
        int t326 = state.tmp15 = t324 & ~x45;
        int t329 = x53 & ~x29;
        state.tmp22 = t329;
        int t331 = state.tmp31 = t210 ^ (state.tmp31 = (state.tmp31 = t329 ^ t215) & x45);
        int t333 = state.tmp20 = (state.tmp28 = t319 ^ (state.tmp28 = x37 & t329)) ^ t313;
        int t334 = x53 & ~t329;
        state.tmp22 = t334;
        int t335 = state.tmp15 = t326 ^ (state.tmp23 = t334 ^ t317);
        int t336 = state.tmp22 = t334 | x45;
        int t337 = x29 ^ x53;
        state.tmp23 = t337;
        int t338 = state.tmp28 = (state.tmp28 = x37 & t337) ^ t337;
        int t339 = state.tmp25 = x53 ^ (state.tmp25 = x37 & ~t337);
        int t341 = t337 ^ x37;
        state.tmp12 = t341;
        int t343 = state.tmp1 = t341 ^ x45;
        int t345 = state.tmp42 = (state.tmp42 = ~(state.tmp42 = (state.tmp42 = x37 & ~t337) ^ t337) & x45) ^ t341;
        int t346 = state.tmp22 = t336 ^ (state.tmp12 = x37 & ~t337);
        int t349 = ~x53 & x29;
        state.tmp12 = t349;
        int t351 = state.tmp2 = (state.tmp2 = (state.tmp2 = (state.tmp2 = x37 & ~t349) ^ x53) | x45) ^ t339;
        int t352 = state.tmp25 = (state.tmp25 = x37 & t349) ^ x29;
        int t354 = state.tmp25 = ~x45 & t352;
        int t355 = x53 | t349;
        state.tmp16 = t355;
        int t357 = state.tmp29 = (state.tmp26 = t355 ^ t208) ^ t212;
        int t358 = state.tmp16 = t337 ^ (state.tmp16 = x37 & t355);
        int t359 = state.tmp23 = x37 & ~t349;
        int t361 = state.tmp23 = t358 ^ (state.tmp23 = ~x45 & t359);
        int t362 = (state.tmp12 = ~x45 & t349) ^ t338;
        state.tmp12 = t362;
        // Starts the masks for x43, x51, x5 and x27, and the x9/x33 pairs. The x9/x33 pairs feed
        // the lane40, lane30, lane26 and lane12 results later on.
        int t363 = state.tmp28 = x43 & x51;
        int t364 = state.tmp16 = x9 & ~x33;
        int t365 = state.tmp26 = x9 & x33;
        int t366 = state.tmp11 = x9 & ~x33;
        int t368 = state.tmp56 = x9 & x33;
        int t370 = state.tmp57 = (state.tmp57 = x9 & x33) ^ x33;
        int t372 = state.tmp58 = x9 & ~x33;
        int t373 = state.tmp59 = t222 ^ (state.tmp59 = x7 & x61);
        int t374 = state.tmp60 = t220 ^ x7;
        int t375 = state.tmp15 = (state.tmp15 = x7 & ~t335) ^ t361;
        int t376 = state.tmp36 = x7 & ~t224;
        int t378 = state.tmp23 = t226 ^ x7;
        int t381 = state.tmp61 = t228 ^ (state.tmp61 = x7 & ~x39);
        int t382 = state.tmp62 = t228 ^ (state.tmp62 = x7 & t226);
        int t383 = state.tmp33 = (state.tmp37 = t220 ^ (state.tmp37 = x7 & t225)) ^ t218;
        int t384 = state.tmp20 = (state.tmp20 = x61 & ~(state.tmp20 = t209 ^ (state.tmp20 = x7 & t333))) ^ t375;
        int t387 = state.tmp15 = (state.tmp15 = x7 & ~t226) ^ t226;
        int t388 = state.tmp21 = t346 ^ (state.tmp21 = x7 & t323);
        int t391 = state.tmp22 = (state.tmp22 = x7 & ~t222) ^ x39;
        int t392 = state.tmp34 = x7 & ~t220;
        int t394 = state.tmp27 = t388 ^ (state.tmp27 = x61 & ~(state.tmp27 = t362 ^ (state.tmp27 = x7 & t362)));
        int t396 = state.tmp21 = (state.tmp21 = x7 & ~t228) ^ t226;
        int t397 = state.tmp31 = x61 & (state.tmp31 = (state.tmp31 = x7 & t331) ^ t357);
        int t398 = state.tmp31 = (state.tmp2 = (state.tmp2 = x7 & ~t351) ^ t345) ^ t397;
        int t399 = state.tmp2 = x31 & ~(state.tmp2 = (state.tmp2 = x7 & t226) ^ t226);
        int t400 = state.tmp42 = t216 ^ (state.tmp42 = x7 & ~t226);
        int t401 = state.tmp35 = (state.tmp35 = x31 & (state.tmp35 = x61 ^ (state.tmp35 = x7 & t222))) ^ t392;
        int t403 = state.tmp34 = (state.tmp34 = x7 & ~x61) ^ x61;
        int t404 = state.tmp39 = x7 & ~t228;
        int t405 = state.tmp32 = x7 & t216;
        int t406 = state.tmp38 = (state.tmp38 = x7 & t226) ^ x39;
        int t408 = state.tmp25 = t343 ^ (state.tmp25 = x7 & ~t354);
        int t410 = state.tmp30 = (state.tmp30 = ~(state.tmp30 = t315 ^ (state.tmp30 = x7 & t311)) & x61) ^ t408;
        int t412 = state.tmp25 = x51 ^ (state.tmp25 = x43 & ~x5);
        int t414 = state.tmp10 = x43 & ~x5;
        int t416 = x51 ^ x5;
        state.tmp1 = t416;
        int t418 = state.tmp29 = x43 & ~t416;
        int t420 = state.tmp12 = t416 ^ x43;
        int t422 = state.tmp37 = x43 & ~t416;
        int t424 = state.tmp63 = x43 & t416;
        int t425 = state.tmp28 = t363 ^ x5;
        int t429 = ~x51 & x5;
        state.tmp64 = t429;
        int t431 = state.tmp65 = x43 & t429;
        int t432 = state.tmp10 = t429 ^ t414;
        // Writes a scratch value that has no local. It replaces t429 in tmp64, and nothing later
        // uses it.
        state.tmp64 = x29 & ~x5;
        int t433 = x51 & x5;
        state.tmp66 = t433;
        // ~(x51 & x5) & x5 reduces to x5 & ~x51, the same value as t429.
        int t435 = ~t433 & x5;
        state.tmp67 = t435;
        int t437 = x43 & ~t435;
        state.tmp68 = t437;
        int t438 = (state.tmp67 = x43 & ~t435) ^ t433;
        state.tmp67 = t438;
        int t440 = state.tmp69 = (state.tmp69 = x43 & ~t433) ^ x5;
        int t442 = state.tmp70 = x43 & t433;
        int t444 = state.tmp71 = x43 & t433;
        int t445 = x51 | x5;
        state.tmp72 = t445;
        int t446 = state.tmp70 = t442 ^ t445;
        int t447 = state.tmp37 = t422 ^ t445;
        // ~x5 & (x51 | x5) reduces to x51 & ~x5. For x51 = 0b1100 and x5 = 0b1010, that gives
        // 0b0100.
        int t449 = ~x5 & t445;
        state.tmp73 = t449;
        int t451 = state.tmp74 = (state.tmp74 = x43 & ~t449) ^ x5;
        int t453 = state.tmp75 = x59 & (state.tmp75 = (state.tmp75 = x43 & ~t449) ^ t433);
        int t454 = t445 ^ x43;
        state.tmp66 = t454;
        int t456 = state.tmp76 = t449 ^ (state.tmp76 = x43 & x5);
        int t457 = state.tmp73 = (state.tmp73 = x43 & x5) ^ t416;
        // First result: lane4 becomes t384 XOR the original x4. The new value t458 is an input to
        // the lane36, lane20, lane26 and lane50 stages below, so this store must stay ahead of
        // them.
        int t458 = state.lane4 = t384 ^ x4;
        int t461 = state.tmp54 = t244 ^ (state.tmp54 = t268 & ~x3);
        int t462 = state.tmp55 = t272 ^ (state.tmp55 = ~t283 & x3);
        int t464 = state.tmp52 = t229 ^ (state.tmp52 = x3 | t264);
        int t466 = state.tmp51 = t272 ^ (state.tmp51 = t280 & ~x3);
        int t467 = state.tmp3 = t276 ^ (state.tmp3 = x3 | t277);
        int t468 = state.tmp49 = t254 ^ (state.tmp49 = x3 | t251);
        int t469 = state.tmp43 = t246 ^ (state.tmp43 = t263 & ~x3);
        int t470 = state.tmp53 = t271 ^ x3;
        // lane2 receives the x7/x61 sub-circuit result XORed with x2. t471 is read only once more,
        // for a scratch field near the end.
        int t471 = state.lane2 = t410 ^ x2;
        // The next lines use x1 as a selector. t310 ^ (t305 & ~x1) takes t305's bits only where x1
        // is 0. For example, t310 = 0b1010, t305 = 0b0110 and x1 = 0b0011 give 0b1010 ^ 0b0100 =
        // 0b1110, then XOR with x10. The lane58 and lane8 lines use x1 | v instead, forcing those
        // positions to 1 where x1 is set.
        state.lane10 = (state.tmp6 = t310 ^ (state.tmp6 = t305 & ~x1)) ^ x10;
        // t474 (new lane60), together with t475 and t476 on the next lines, is reused by later
        // stages, so these three lanes must be written before the lane22, lane26, lane24 and
        // lane16 blocks.
        int t474 = state.lane60 = (state.tmp24 = t303 ^ (state.tmp24 = t294 & ~x1)) ^ x60;
        int t475 = state.lane58 = (state.tmp13 = t309 ^ (state.tmp13 = x1 | t308)) ^ x58;
        int t476 = state.lane8 = (state.tmp14 = t307 ^ (state.tmp14 = x1 | t306)) ^ x8;
        // x27 acts as a selector in the x43/x51/x5 block, x59 and x35 gate the results, and the
        // block's outputs become lane56, lane46 and lane6.
        int t478 = state.tmp14 = x59 & ~(state.tmp14 = t457 ^ (state.tmp14 = x27 | t454));
        int t481 = state.tmp14 = x35 & ~(state.tmp14 = t478 ^ (state.tmp69 = (state.tmp69 = t440 & ~x27) ^ x51));
        int t482 = state.tmp69 = x51 ^ (state.tmp69 = ~x27 & t437);
        int t483 = state.tmp25 = x59 & (state.tmp25 = (state.tmp25 = ~x27 & t412) ^ t420);
        int t484 = state.tmp12 = (state.tmp12 = ~x27 & t438) ^ t454;
        int t485 = state.tmp73 = x59 & ~(state.tmp73 = t451 ^ (state.tmp73 = ~x27 & t454));
        int t486 = state.tmp65 = t484 ^ (state.tmp65 = x59 & ~(state.tmp65 = t431 & ~x27));
        int t487 = state.tmp12 = x27 & t275;
        state.lane56 = (state.tmp74 = (state.tmp74 = x35
                & (state.tmp74 = t482 ^ (state.tmp74 = x59 & ~(state.tmp74 = t456 ^ (state.tmp74 = t432 & ~x27))))) ^ t486) ^ x56;
        int t488 = state.tmp68 = x59 & ~(state.tmp68 = t424 ^ (state.tmp68 = ~x27 & t437));
        state.lane46 = (state.tmp14 = (state.tmp75 = (state.tmp72 = t425 ^ (state.tmp72 = t445 & ~x27)) ^ t453) ^ t481) ^ x46;
        int t489 = state.tmp25 = x35 & ~(state.tmp25 = (state.tmp37 = (state.tmp37 = x27 & t447) ^ t438) ^ t483);
        int t490 = state.tmp29 = (state.tmp68 = t488 ^ (state.tmp71 = (state.tmp71 = x27 | t444) ^ t438))
                ^ (state.tmp29 = x35 & (state.tmp29 = t446 ^ (state.tmp29 = t418 & ~x27)));
        int t491 = t279 ^ (state.tmp68 = x27 & t281);
        state.tmp68 = t491;
        int t492 = state.tmp70 = x11 & ~(state.tmp70 = t491 ^ (state.tmp70 = ~x3 & t491));
        int t493 = state.lane6 = (state.tmp25 = t489 ^ (state.tmp73 = t485 ^ (state.tmp10 = (state.tmp10 = ~t432 & x27) ^ t454)))
                ^ x6;
        int t494 = state.tmp25 = t241 & ~x27;
        int t495 = state.tmp73 = x27 | t279;
        int t497 = state.tmp10 = t370 & ~x25;
        int t498 = state.tmp66 = t370 & ~x25;
        // lane36 is the x3/x25-selected combination of the x33/x41/x49/x57 masks, XORed with x36.
        // Together with t458 it is the input pair for the lane20 block further down.
        int t499 = (state.tmp52 = t462 ^ (state.tmp52 = ~t464 & x25)) ^ x36;
        state.lane36 = t499;
        int t501 = state.tmp52 = ~t458 & t499;
        int t502 = state.tmp55 = t458 | t499;
        // Same expression as t502, t458 | t499.
        int t504 = state.tmp68 = t458 | t499;
        int t506 = state.tmp71 = x25 | x9;
        int t507 = state.tmp3 = t469 ^ (state.tmp3 = ~t467 & x25);
        int t508 = state.tmp54 = t470 ^ (state.tmp54 = ~t461 & x25);
        // lane0 uses x25 as the selector between t466 and t468 before XOR with x0, and nothing
        // later in the method reads the new value.
        state.lane0 = (state.tmp49 = t466 ^ (state.tmp49 = x25 & t468)) ^ x0;
        int t509 = state.tmp33 = x23 & ~t383;
        int t510 = state.tmp35 = x23 & ~t401;
        // lane22 is the x61-gated sub-circuit result XORed with x22. The t511/t474 pair (new
        // lane22 and lane60) drives every mask from here through t523.
        int t511 = t394 ^ x22;
        state.lane22 = t511;
        int t513 = state.tmp27 = t474 ^ t511;
        int t514 = t511 | t474;
        state.tmp49 = t514;
        // ~t511 & (t511 | t474) reduces to t474 & ~t511, equal to t517 in the next step.
        int t516 = state.tmp51 = ~t511 & t514;
        int t517 = state.tmp53 = t474 & ~t511;
        int t518 = t474 & t511;
        state.tmp43 = t518;
        // ~(t474 & t511) & t511 reduces to t511 & ~t474, equal to t523.
        int t520 = state.tmp67 = ~t518 & t511;
        int t523 = state.tmp37 = ~t474 & t511;
        // This x5/x21/x29 block writes only scratch fields; none of its locals is read after the
        // block, so no lane result depends on it.
        int t526 = x5 & ~x21;
        state.tmp14 = t526;
        state.tmp75 = t526 ^ x29;
        // x5 & ~(x5 & ~x21) reduces to x5 & x21. For x5 = 0b1100 and x21 = 0b1010, that gives
        // 0b1000.
        int t528 = x5 & ~t526;
        state.tmp72 = t528;
        int t530 = state.tmp28 = x29 & ~t528;
        int t532 = x21 ^ x5;
        state.tmp63 = t532;
        state.tmp74 = (state.tmp74 = x29 & t532) ^ t532;
        state.tmp65 = (state.tmp65 = x29 & ~t532) ^ t526;
        state.tmp14 = (state.tmp14 = x29 & ~t532) ^ x21;
        state.tmp69 = x5 ^ (state.tmp69 = x29 & x21);
        state.tmp76 = t532 ^ (state.tmp76 = x29 & x21);
        int t534 = x21 | x5;
        state.tmp63 = t534;
        state.tmp19 = t534 ^ x29;
        state.tmp63 = (state.tmp63 = x29 & ~t534) ^ t528;
        int t536 = ~x5 & x21;
        state.tmp13 = t536;
        state.tmp17 = x5 | t536;
        state.tmp28 = t530 ^ t536;
        state.tmp13 = x29 & (state.tmp13 = x21 & x5);
        // lane20 is the x27/x35/x59 result XORed with x20. It is combined here with t499 (lane36)
        // and t458 (lane4), giving masks that later produce lane35, lane49, lane63 and lane53.
        int t537 = t490 ^ x20;
        state.lane20 = t537;
        int t538 = state.tmp29 = (state.tmp29 = ~t537 & t499) & ~t458;
        int t539 = state.tmp24 = t537 ^ t458;
        int t540 = ~t499 & t537;
        state.tmp0 = t540;
        int t541 = state.tmp29 = t538 ^ t540;
        int t542 = state.tmp0 = t540 & ~t458;
        int t543 = t537 | t499;
        state.tmp6 = t543;
        int t544 = state.tmp18 = t543 ^ (state.tmp18 = (state.tmp18 = ~t537 & t543) | t458);
        int t545 = t499 & t537;
        state.tmp6 = t545;
        // ~(t499 & t537) & t537 reduces to t537 & ~t499, the same value as t540.
        int t546 = ~t545 & t537;
        state.tmp30 = t546;
        int t547 = state.tmp55 = t502 ^ t546;
        int t548 = state.tmp52 = t501 ^ t546;
        int t549 = state.tmp30 = t499 ^ (state.tmp30 = t546 | t458);
        int t550 = state.tmp47 = (state.tmp47 = t458 | t545) ^ t537;
        int t551 = state.tmp68 = t545 ^ t504;
        // Starts the x19 block that uses x27 and x3 as selectors and x11 as a gate, producing
        // lane38, lane44, lane42 and lane24.
        int t554 = x19 & ~x57;
        state.tmp6 = t554;
        int t555 = state.tmp12 = t487 ^ t554;
        int t557 = state.tmp12 = ~x3 & t555;
        int t558 = state.tmp6 = t243 ^ (state.tmp6 = t554 & ~x27);
        int t559 = state.tmp50 = t241 ^ (state.tmp50 = x19 & t241);
        int t561 = state.tmp12 = x11 & ~(state.tmp12 = (state.tmp50 = ~x27 & t559) ^ t557);
        int t562 = state.tmp45 = x19 & ~t243;
        int t563 = state.tmp50 = t234 ^ x19;
        int t565 = state.tmp25 = x11 & (state.tmp25 = t558 ^ (state.tmp25 = (state.tmp25 = (state.tmp40 = x19 & t234) ^ t494) | x3));
        int t568 = x57 ^ (state.tmp6 = x19 & ~x35);
        state.tmp6 = t568;
        int t569 = state.tmp40 = t568 ^ x27;
        int t571 = state.tmp48 = t275 ^ (state.tmp48 = x19 & t275);
        int t573 = state.tmp48 = (state.tmp48 = t562 ^ (state.tmp48 = ~x27 & t571)) | x3;
        int t575 = state.tmp45 = (state.tmp45 = x19 & ~t282) | x27;
        int t577 = state.tmp4 = t234 ^ (state.tmp4 = x19 & t275);
        int t579 = state.tmp4 = t577 & ~x27;
        int t582 = state.tmp41 = (state.tmp41 = (state.tmp41 = x19 & ~t281) ^ t281) | x27;
        int t583 = state.tmp8 = t241 ^ (state.tmp8 = x19 & ~t281);
        int t585 = state.tmp8 = (state.tmp8 = t583 & ~x27) ^ t563;
        // lane38 is read again later as t586, a gate in the lane55 and lane33 computations, so it
        // must be written before them.
        int t586 = (state.tmp12 = t561 ^ (state.tmp48 = t573 ^ (state.tmp50 = t279 ^ (state.tmp50 = x19 & ~x27)))) ^ x38;
        state.lane38 = t586;
        int t587 = (state.tmp70 = (state.tmp12 = t585
                ^ (state.tmp12 = (state.tmp12 = (state.tmp12 = ~(state.tmp12 = t241 ^ (state.tmp12 = x19 & ~t282)) & x27) ^ t568) & ~x3))
                ^ t492) ^ x44;
        state.lane44 = t587;
        // (~t493 & t587) ^ t493 equals t493 | t587. Where t493 is 1 the XOR yields 1, and
        // elsewhere it passes t587: t493 = 0b1100 with t587 = 0b1010 gives 0b1110.
        int t589 = state.tmp70 = (state.tmp70 = ~t493 & t587) ^ t493;
        int t590 = state.tmp12 = t587 & t493;
        state.tmp8 = t587 & t493;
        state.tmp6 = t493 ^ t587;
        state.tmp44 = t587 & t493;
        int t591 = state.tmp48 = (state.tmp48 = (state.tmp48 = x19 & ~x35) ^ x35) & ~x3;
        int t592 = (state.tmp50 = x19 & x35) ^ t282;
        state.tmp50 = t592;
        // lane42's new value t593 is used below only as a mask inside scratch-field expressions.
        int t593 = state.lane42 = (state.tmp25 = (state.tmp48 = (state.tmp45 = t575 ^ t592) ^ t591) ^ t565) ^ x42;
        int t594 = (state.tmp73 = (state.tmp73 = x11
                & (state.tmp73 = (state.tmp4 = t579 ^ t592) ^ (state.tmp73 = (state.tmp73 = t592 ^ t495) & ~x3)))
                ^ (state.tmp41 = (state.tmp41 = (state.tmp41 = t582 ^ (state.tmp7 = t275 ^ (state.tmp7 = x19 & ~t282))) | x3) ^ t569))
                ^ x24;
        state.lane24 = t594;
        // Builds every two-input mask of t594 (new lane24) and t476 (new lane8); these are
        // combined with t663 (lane16) further on.
        int t596 = state.tmp73 = ~t476 & t594;
        int t597 = state.tmp41 = t594 ^ t476;
        int t598 = t594 & t476;
        state.tmp40 = t598;
        // ~(t594 & t476) & t476 reduces to t476 & ~t594.
        int t599 = state.tmp7 = ~t598 & t476;
        int t600 = t476 | t594;
        state.tmp5 = t600;
        // ~t476 & (t476 | t594) reduces to t594 & ~t476, the same value as t596.
        int t601 = state.tmp4 = ~t476 & t600;
        // lane18 takes the x25-selected combination of t469 and t467, XORed with x18.
        state.lane18 = t507 ^ x18;
        // Starts the x17/x33/x9 block, with x25 and x1 as selectors and x63 as a gate, that yields
        // lane40, lane30, lane26 and lane12.
        int t605 = state.tmp3 = x33 & ~x17;
        int t609 = state.tmp50 = x9 & (state.tmp50 = ~x33 & x17);
        int t613 = state.tmp50 = ~x25 & t609;
        int t614 = x17 | x33;
        state.tmp25 = t614;
        // ~x33 & (x17 | x33) reduces to x17 & ~x33.
        int t616 = ~x33 & t614;
        state.tmp48 = t616;
        int t618 = t616 ^ t368;
        state.tmp56 = t618;
        int t620 = state.tmp45 = x25 | t618;
        int t622 = state.tmp9 = x25 & t618;
        int t623 = state.tmp11 = x1 & ~(state.tmp11 = t370 ^ (state.tmp11 = ~(state.tmp11 = t616 ^ t366) & x25));
        int t625 = state.tmp57 = x9 ^ (state.tmp57 = (state.tmp57 = t605 ^ (state.tmp57 = x9 & ~t614)) & ~x25);
        int t626 = t614 ^ x9;
        state.tmp3 = t626;
        int t627 = state.tmp45 = x1 & ~(state.tmp45 = t620 ^ t626);
        int t628 = state.tmp9 = x1 & (state.tmp9 = t622 ^ t626);
        int t630 = state.tmp48 = x25 & t614;
        int t632 = state.tmp46 = (state.tmp46 = x1 & ~t614) ^ (state.tmp50 = t613 ^ (state.tmp58 = t614 ^ t372));
        int t634 = state.tmp46 = t632 & ~x63;
        int t635 = x17 & x33;
        state.tmp50 = t635;
        int t637 = state.tmp58 = x9 & ~t635;
        int t639 = state.tmp11 = (state.tmp11 = (state.tmp58 = (state.tmp58 = t637 & ~x25) ^ t618) ^ t623) | x63;
        // ~(x17 & x33) & x33 reduces to x33 & ~x17, the same value as t605.
        int t640 = ~t635 & x33;
        state.tmp58 = t640;
        int t641 = state.tmp56 = x9 ^ (state.tmp56 = x25 | t640);
        int t642 = state.tmp66 = x1 & ~(state.tmp66 = (state.tmp16 = t640 ^ t364) ^ t498);
        int t644 = state.lane40 = (state.tmp46 = t634
                ^ (state.tmp10 = (state.tmp10 = x1 & (state.tmp10 = (state.tmp26 = x17 ^ t365) ^ t497)) ^ t641)) ^ x40;
        int t645 = x17 ^ x33;
        state.tmp46 = t645;
        int t646 = t628 ^ (state.tmp71 = (state.tmp10 = t645 ^ x9) ^ t506);
        state.tmp9 = t646;
        // lane30 is read later as t647, the gate in the lane55 and lane33 computations.
        int t647 = (state.tmp11 = t639 ^ t646) ^ x30;
        state.lane30 = t647;
        int t648 = state.tmp11 = t514 & ~t647;
        state.tmp71 = (state.tmp71 = t647 | t516) & t586;
        int t650 = state.tmp10 = ~t474 & t647;
        int t651 = state.tmp66 = (state.tmp56 = (state.tmp56 = (state.tmp56 = (state.tmp56 = x9 & ~t645) ^ t645) & x25) ^ t626)
                ^ t642;
        int t652 = (state.tmp56 = x9 & ~t645) ^ t635;
        state.tmp56 = t652;
        int t653 = state.tmp50 = ~x25 & t652;
        // lane26's new value t654 is then paired with t458 and t475 in the lane50 block below.
        int t654 = (state.tmp48 = (state.tmp48 = (state.tmp48 = t625 ^ (state.tmp48 = x1 & ~(state.tmp48 = t652 ^ t630))) & x63)
                ^ t646) ^ x26;
        state.lane26 = t654;
        // Same expression as t659.
        int t655 = t654 | t458;
        state.tmp48 = t655;
        int t657 = state.tmp9 = ~t475 & t655;
        int t658 = state.tmp57 = (state.tmp57 = t458 ^ t654) & ~t475;
        int t659 = state.tmp56 = t654 | t458;
        int t661 = state.tmp3 = (state.tmp3 = t458 ^ (state.tmp3 = t654 | t458)) | t475;
        // lane12's new value t662 is later the gate (through & ~t662 and t662 | ...) in the
        // lane35, lane49, lane63 and lane53 results.
        int t662 = state.lane12 = (state.tmp45 = (state.tmp45 = (state.tmp45 = (state.tmp50 = t653
                ^ (state.tmp46 = t640 ^ (state.tmp46 = x9 & ~t645))) ^ t627) | x63) ^ t651) ^ x12;
        // lane16 receives the x7/x61 sub-circuit result XORed with x16, and t663 is combined with
        // the lane24/lane8 masks above.
        int t663 = t398 ^ x16;
        state.lane16 = t663;
        int t666 = state.tmp31 = t596 ^ (state.tmp31 = ~t594 & t663);
        int t668 = state.tmp4 = t601 ^ t663;
        int t669 = state.tmp45 = t600 ^ t663;
        int t673 = state.tmp66 = (state.tmp66 = ~t600 & t663) ^ t600;
        int t674 = state.tmp50 = t663 & t594;
        int t675 = state.tmp46 = t476 ^ (state.tmp46 = t663 & t594);
        int t679 = state.tmp58 = t599 ^ (state.tmp58 = ~t598 & t663);
        int t680 = state.tmp73 = t663 & t596;
        int t681 = state.tmp7 = t476 ^ (state.tmp7 = t663 & t598);
        int t682 = state.tmp26 = (state.tmp26 = ~t600 & t663) ^ t598;
        int t683 = state.tmp16 = t597 ^ (state.tmp16 = ~t476 & t663);
        int t685 = state.tmp25 = (state.tmp25 = t663 & t594) ^ t600;
        int t686 = state.tmp20 = (state.tmp20 = ~t594 & t663) ^ t600;
        // Starts the x15 block built on the x7/x39/x61 masks, with x31 and x23 as gates, producing
        // lane50, lane28, lane32 and lane54.
        int t688 = state.tmp1 = t406 ^ (state.tmp1 = x15 | t381);
        int t692 = state.tmp36 = t400 ^ (state.tmp36 = t376 & ~x15);
        int t694 = state.tmp15 = x31 & ~(state.tmp15 = t381 ^ (state.tmp15 = t387 & ~x15));
        int t696 = state.tmp2 = x23 & (state.tmp2 = (state.tmp34 = t382 ^ (state.tmp34 = ~t403 & x15)) ^ t399);
        int t697 = state.tmp21 = t374 ^ (state.tmp21 = x15 & t396);
        // lane50's new value t698 is paired with t458 (lane4) and t654 (lane26). Most of the masks
        // derived from it go only to scratch fields.
        int t698 = (state.tmp35 = (state.tmp59 = (state.tmp59 = x31 & ~(state.tmp59 = t405 ^ (state.tmp59 = t373 & ~x15))) ^ t692)
                ^ t510) ^ x50;
        state.lane50 = t698;
        int t701 = ~t458 & t698;
        state.tmp35 = t701;
        int t703 = state.tmp59 = t475 | t701;
        int t705 = t458 | t701;
        state.tmp36 = t705;
        int t707 = (state.tmp32 = ~t654 & t705) ^ t701;
        state.tmp32 = t707;
        int t709 = state.tmp34 = t475 | t707;
        int t710 = state.tmp56 = t659 ^ t705;
        int t712 = state.tmp61 = t655 ^ (state.tmp61 = ~(state.tmp61 = t701 ^ t654) & t475);
        int t715 = state.tmp61 = ~t593 & t712;
        int t716 = state.tmp48 = (state.tmp48 = t654 | t701) ^ t705;
        // t717 is t458 & ~t698.
        int t717 = ~t698 & t458;
        state.tmp42 = t717;
        int t719 = state.tmp38 = ~t654 & t717;
        // ~t717 & t458 reduces to t458 & t698, the same value as t732 computed below.
        int t721 = ~t717 & t458;
        state.tmp77 = t721;
        // This and the following stores without a local only update scratch fields; no lane
        // written later reads them.
        state.tmp59 = (state.tmp78 = t707 ^ (state.tmp78 = t721 & t475)) ^ (state.tmp59 = (state.tmp59 = t703 ^ t721) & ~t593);
        int t723 = state.tmp78 = (state.tmp78 = (state.tmp78 = (state.tmp78 = (state.tmp78 = t654 | t717) ^ t701) & ~t475) ^ t710)
                | t593;
        int t724 = state.tmp56 = (state.tmp56 = ~t654 & t717) ^ t458;
        int t725 = (state.tmp35 = ~t654 & t717) ^ t717;
        state.tmp35 = t725;
        int t726 = state.tmp32 = (state.tmp32 = (state.tmp32 = ~t475 & t725) ^ t654) | t593;
        int t727 = state.tmp3 = (state.tmp3 = t661 ^ (state.tmp79 = (state.tmp79 = ~t654 & t698) ^ t721)) & ~t593;
        int t728 = t698 ^ t458;
        state.tmp79 = t728;
        int t730 = state.tmp80 = t654 | t728;
        int t731 = state.tmp38 = (state.tmp38 = (state.tmp38 = t719 ^ t728) | t475) ^ t724;
        int t732 = t698 & t458;
        state.tmp56 = t732;
        int t733 = (state.tmp81 = ~t654 & t732) ^ t717;
        state.tmp81 = t733;
        state.tmp9 = (state.tmp9 = (state.tmp9 = t733 ^ t657) & ~t593) ^ t731;
        int t734 = state.tmp57 = (state.tmp57 = t733 ^ t658) & ~t593;
        state.tmp32 = (state.tmp81 = (state.tmp81 = (state.tmp81 = ~t654 & t732) ^ t728) ^ t475) ^ t726;
        state.tmp78 = (state.tmp56 = (state.tmp56 = t732 ^ t654) ^ t475) ^ t723;
        state.tmp61 = (state.tmp34 = (state.tmp56 = (state.tmp56 = t654 | t698) ^ t458) ^ t709) ^ t715;
        state.tmp3 = (state.tmp34 = (state.tmp34 = (state.tmp34 = (state.tmp34 = ~t654 & t698) ^ t458) & ~t475) ^ t725) ^ t727;
        int t735 = t698 | t458;
        state.tmp34 = t735;
        state.tmp80 = t705 ^ (state.tmp80 = (state.tmp80 = t735 ^ t730) & ~t593);
        state.tmp57 = t734 ^ (state.tmp34 = t716 ^ (state.tmp34 = (state.tmp34 = t721 ^ (state.tmp34 = t735 | t654)) & ~t475));
        int t737 = state.tmp34 = x23
                & (state.tmp34 = t688 ^ (state.tmp34 = x31 & ~(state.tmp34 = t382 ^ (state.tmp34 = x39 & ~x15))));
        // lane28 is read later as t738, the selector for the lane36/lane20/lane4 masks in the
        // lane35, lane49, lane63 and lane53 results.
        int t738 = (state.tmp33 = (state.tmp15 = (state.tmp23 = t378 ^ x15) ^ t694) ^ t509) ^ x28;
        state.lane28 = t738;
        int t739 = state.tmp33 = t541 ^ (state.tmp33 = t539 & ~t738);
        int t741 = state.tmp33 = t739 & ~t662;
        int t742 = state.tmp24 = (state.tmp24 = t549 ^ (state.tmp24 = t738 & t539)) & ~t662;
        state.tmp15 = ~t493 & t738;
        int t744 = t742 ^ (state.tmp18 = t551 ^ (state.tmp18 = ~t544 & t738));
        state.tmp24 = t744;
        // t745 = t744 & ~t475 and t746 = t475 & ~t744. XORing t747 with either one selects how
        // t744 enters lane35 and lane49 bit by bit.
        int t745 = state.tmp18 = ~t475 & t744;
        int t746 = state.tmp24 = ~t744 & t475;
        int t747 = (state.tmp68 = (state.tmp68 = t458 ^ (state.tmp68 = ~t551 & t738)) & ~t662)
                ^ (state.tmp23 = t541 ^ (state.tmp23 = t738 & t547));
        state.tmp68 = t747;
        // lane35 is XORed with the original x35 from the local, not with any value written earlier
        // in this call.
        state.lane35 = (state.tmp18 = t745 ^ t747) ^ x35;
        int t748 = (state.tmp24 = t747 ^ t746) ^ x49;
        state.lane49 = t748;
        state.tmp24 = t589 & ~t738;
        int t749 = (state.tmp52 = t662 | (state.tmp52 = t547 ^ (state.tmp52 = t548 | t738)))
                ^ (state.tmp55 = t549 ^ (state.tmp55 = t537 & ~t738));
        state.tmp52 = t749;
        state.tmp55 = t587 & ~t738;
        state.tmp30 = t474 & (state.tmp30 = t590 ^ (state.tmp30 = t589 & ~t738));
        int t750 = (state.tmp0 = t550 ^ (state.tmp0 = t738 & ~t542)) ^ t741;
        state.tmp33 = t750;
        // lane63 and lane53 both combine t749 and t750 with t475: lane63 through OR, which forces
        // 1 where t475 is 1, and lane53 through AND, which keeps t750 only there.
        state.lane63 = (state.tmp0 = (state.tmp0 = t475 | t750) ^ t749) ^ x63;
        state.lane53 = (state.tmp33 = (state.tmp33 = t750 & t475) ^ t749) ^ x53;
        int t751 = state.tmp39 = t374 ^ (state.tmp39 = x15 | t404);
        // lane32 becomes t752, which gates t644 and the lane24/lane8/lane16 masks, but the results
        // go only into scratch fields.
        int t752 = (state.tmp2 = (state.tmp60 = t697 ^ (state.tmp60 = x31 & ~(state.tmp60 = x15 & t382))) ^ t696) ^ x32;
        state.lane32 = t752;
        state.tmp2 = t663 ^ (state.tmp2 = t752 & t600);
        state.tmp46 = t683 ^ (state.tmp46 = t675 | t752);
        state.tmp16 = t669 ^ t752;
        state.tmp60 = ~t644 & t752;
        state.tmp20 = t673 ^ (state.tmp20 = t686 & ~t752);
        state.tmp66 = t600 ^ (state.tmp66 = t666 & ~t752);
        state.tmp5 = t663 & ~t752;
        state.tmp25 = t598 ^ (state.tmp25 = t685 | t752);
        state.tmp73 = t681 ^ (state.tmp73 = t752 & t680);
        state.tmp40 = ~t644 & t752;
        state.tmp21 = t682 ^ (state.tmp21 = t669 | t752);
        state.tmp26 = (state.tmp26 = ~t644 & t752) ^ t644;
        state.tmp33 = ~t644 & t752;
        state.tmp52 = t679 ^ (state.tmp52 = t752 & t679);
        state.tmp0 = t471 & ~(state.tmp0 = t644 & t752);
        state.tmp45 = t668 ^ (state.tmp45 = t669 & ~t752);
        state.tmp50 = t597 ^ (state.tmp50 = t752 & t674);
        state.tmp58 = t681 ^ (state.tmp58 = t679 | t752);
        state.tmp31 = t597 ^ (state.tmp31 = t666 & ~t752);
        // lane54 is the x23-gated x15 result XORed with x54. The writes that follow combine it
        // with t586 into scratch fields only.
        int t754 = (state.tmp34 = (state.tmp22 = (state.tmp22 = x31 & (state.tmp22 = t382 ^ (state.tmp22 = t391 & ~x15))) ^ t751)
                ^ t737) ^ x54;
        state.lane54 = t754;
        state.tmp34 = (state.tmp34 = t586 & ~t754) ^ t754;
        state.tmp22 = t647 & ~(state.tmp22 = t754 ^ t586);
        state.tmp39 = t586 & t754;
        state.tmp62 = t586 & ~t754;
        state.tmp41 = t586 & ~t754;
        state.tmp7 = t586 & t754;
        // lane14 is the x25-selected combination of t470 and t461 XORed with x14. t755 selects
        // among the lane22/lane60 masks for lane55 and lane33.
        int t755 = t508 ^ x14;
        state.lane14 = t755;
        int t756 = state.tmp54 = t514 ^ (state.tmp54 = t755 | t514);
        int t757 = state.tmp4 = (state.tmp4 = t513 & ~t755) & t647;
        int t758 = t518 ^ (state.tmp47 = t755 | t474);
        state.tmp47 = t758;
        state.tmp11 = t586 & ~(state.tmp11 = t758 ^ t648);
        int t759 = state.tmp12 = t755 | t513;
        int t760 = state.tmp68 = t647 & ~(state.tmp68 = t517 ^ (state.tmp68 = t755 | t474));
        int t761 = state.tmp18 = t759 ^ (state.tmp18 = t647 & ~(state.tmp18 = t755 | t474));
        int t762 = t517 ^ t755;
        state.tmp12 = t762;
        state.tmp23 = t647 & ~t762;
        int t763 = state.tmp10 = t762 ^ t650;
        int t764 = t517 ^ (state.tmp12 = t474 & ~t755);
        state.tmp12 = t764;
        state.tmp29 = t764 & t647;
        int t766 = state.tmp12 = (state.tmp12 = t756 ^ (state.tmp12 = t586 & (state.tmp12 = t764 & ~t647))) | t493;
        int t767 = state.tmp54 = t647 & t755;
        int t768 = state.tmp53 = t513 ^ (state.tmp53 = t517 & ~t755);
        int t769 = state.tmp4 = t586 & ~(state.tmp4 = t757 ^ (state.tmp1 = t520 ^ (state.tmp1 = t514 & ~t755)));
        int t770 = t514 ^ (state.tmp1 = t755 | t474);
        state.tmp1 = t770;
        int t771 = state.tmp4 = t769 ^ (state.tmp49 = t768 ^ (state.tmp49 = ~t770 & t647));
        state.tmp1 = t763 ^ (state.tmp1 = t586 & ~(state.tmp1 = t516 ^ (state.tmp1 = t647 | t770)));
        state.tmp10 = (state.tmp10 = (state.tmp10 = t586 & (state.tmp10 = t523 ^ (state.tmp10 = ~(state.tmp10 = t474 & ~t755) & t647))) ^ t767)
                | t493;
        // lane55 combines t771 with a t493-gated, t586-selected term, then XORs the original x55.
        state.lane55 = (state.tmp68 = t771 ^ (state.tmp68 = (state.tmp68 = t761
                ^ (state.tmp68 = t586 & (state.tmp68 = t760 ^ (state.tmp54 = t518 ^ (state.tmp54 = t513 & ~t755))))) & ~t493))
                ^ x55;
        // lane33 is the last lane written; t766 brings in t493 through OR. The two writes after it
        // only update scratch fields from t772 and t748 (new lane49).
        int t772 = (state.tmp12 = (state.tmp68 = (state.tmp68 = (state.tmp68 = ~(state.tmp68 = t513 ^ (state.tmp68 = t474 & ~t755)) & t647)
                ^ t758) ^ t586) ^ t766) ^ x33;
        state.lane33 = t772;
        state.tmp12 = ~t772 & t748;
        state.tmp68 = t772 ^ t748;
    }
}

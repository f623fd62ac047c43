/*
 * Updates the int fields of a shared KeccakState in place through a fixed sequence of AND, OR, XOR
 * and NOT operations, with no shifts, additions or branches. Because only bitwise operators are
 * used, bit k of every result depends only on bit k of the fields read, so one call evaluates 32
 * independent one-bit networks side by side. permute reads some fields into locals, then computes
 * intermediate words t0, t1 and so on and stores them back into fields, many of which hold several
 * temporaries before their last assignment. Statement order matters: a field is often read for its
 * entry value before a later statement overwrites it, and swapping the two changes the result.
 */
package garteto.ads;

/**
 * The state reference is the only field, so successive permute calls on instances sharing one
 * KeccakState each start from the words the previous call left behind.
 */
public final class BitslicePermutation implements Permutation {
    /**
     * Only the reference is stored, so permute mutates the caller's object. Every other holder
     * of this KeccakState sees the new field values after each call.
     */
    public final KeccakState state;

    public BitslicePermutation(KeccakState keccakState, ConstantsHolder roundConfig) {
        // A null keccakState is accepted here. It only fails, with a NullPointerException, on the
        // first field access in permute.
        this.state = keccakState;
    }

    /**
     * Runs one bitsliced mixing step over the words held in the shared state.
     * The byte arrays are not read or written here.
     */
    @Override
    public final void permute(byte[] input, byte[] output) {
        // Every access below goes through this one object, so a value stored into a field earlier
        // in the method is exactly what a later read of that field returns.
        KeccakState state = this.state;
        // t0 is the XOR of the two entry values and is also stored in slice1; with slice13 =
        // 0b1100 and slice1 = 0b1010 it is 0b0110. slice1 is assigned many more times, so only its
        // last assignment remains after the call.
        int t0 = state.slice1 = state.slice13 ^ state.slice1;
        // t1 preserves slice91's entry value; slice91 is later set to t71, which is built with t1,
        // so this copy is what carries the original word into that result.
        int t1 = state.slice91;
        // Java finishes each right-hand side before storing it, so the innermost read of slice81
        // still returns its entry value. The chain forms slice1 = (t0 & ~t1) ^ slice157, then
        // slice81 = ~(slice1 ^ slice81) & slice97, XORs slice104, and finally XORs slice21 to give
        // t2; splitting it into separate statements must keep that read-before-write order.
        int t2 = (state.slice81 = (state.slice81 = ~(state.slice81 = (state.slice1 = (state.slice1 = t0 & ~t1) ^ state.slice157) ^ state.slice81)
                & state.slice97) ^ state.slice104) ^ state.slice21;
        // slice21 is reassigned many times below and ends the call holding the complement of t394,
        // not t2.
        state.slice21 = t2;
        int slice65 = state.slice65;
        // t3 keeps the bits set in t2 but clear in slice65; for t2 = 0b1100 and slice65 = 0b1010
        // (the running example used below) it is 0b0100.
        int t3 = ~slice65 & t2;
        state.slice81 = t3;
        // The field is reassigned further down, starting with t153; this local keeps the entry
        // value for the ANDs with slice158 in the first part of the method.
        int slice158 = state.slice158;
        int t4 = state.slice104 = slice158 & t3;
        int t5 = state.slice97 = ~t2 & slice158;
        int t6 = state.slice1 = slice158 & t2;
        // t7 keeps the bits t2 and slice65 share, 0b1000 in the running example, and t8 keeps
        // slice65's bits outside t7, 0b0010, which equals slice65 & ~t2, the same bits later
        // computed as t29.
        int t7 = t2 & slice65;
        state.slice157 = t7;
        int t8 = ~t7 & slice65;
        state.slice13 = t8;
        int t9 = state.slice121 ^ t7;
        state.slice121 = t9;
        int t10 = t6 ^ t7;
        state.slice1 = t10;
        // t11 is slice111's entry value; the field is later overwritten with words derived from
        // t142 and t213, so the many ANDs and ORs with t11 before then must use this copy.
        int t11 = state.slice111;
        int t12 = state.slice159 = t11 & t10;
        int t13 = state.slice1 = t10 | t11;
        // Inside out: slice158 & t7, then XOR t2, then OR t11, each step stored back into slice128
        // before the next; t14 receives the last value.
        int t14 = state.slice128 = (state.slice128 = (state.slice128 = slice158 & t7) ^ t2) | t11;
        int t15 = state.slice92 ^ t7;
        state.slice92 = t15;
        int t16 = state.slice105 = (state.slice105 = t11 & t15) ^ t9;
        int t17 = state.slice138 = t9 ^ (state.slice138 = t15 | t11);
        // The compound ^= reads slice57's entry value, so t18 = ((slice57 ^ t2) & t11) ^ t15;
        // slice57 is then replaced by t18 & ~slice160.
        int t18 = state.slice57 = t15 ^ (state.slice57 = (state.slice57 ^= t2) & t11);
        // The field is later set to t213, whose last step XORs in this entry value; every AND-NOT
        // with slice160 before that point relies on the local.
        int slice160 = state.slice160;
        int t19 = state.slice57 = t18 & ~slice160;
        // t20 is the union of t2 and slice65, 0b1110 in the running example.
        int t20 = t2 | slice65;
        state.slice92 = t20;
        int t21 = state.slice121 = (state.slice121 = (state.slice121 = ~t20 & slice158) ^ slice65) & t11;
        int t22 = (state.slice134 = slice158 & t20) ^ t8;
        state.slice134 = t22;
        int t23 = state.slice10 = (state.slice10 = t11 | t22) ^ state.slice85;
        int t24 = state.slice121 = (state.slice121 = t22 ^ t21) & ~slice160;
        int t25 = state.slice134 = slice158 & t20;
        // Clearing slice65's bits from t20 leaves t2 & ~slice65, so t26 holds the same bits as t3,
        // 0b0100 in the running example.
        int t26 = t20 & ~slice65;
        state.slice92 = t26;
        int t27 = state.slice134 = (state.slice134 = t25 ^ t26) | t11;
        int t28 = state.slice85 = ~t11 & (state.slice85 = (state.slice85 = ~t26 & slice158) ^ t3);
        // t29 keeps slice65's bits outside t2, 0b0010 in the running example; slice25 holds it
        // only until it is reused for the t172 chain.
        int t29 = ~t2 & slice65;
        state.slice25 = t29;
        int t30 = state.slice161 ^ t29;
        state.slice161 = t30;
        // Inside out: ~t11 & t30, XOR t5, OR slice160, XOR t23; each intermediate lands in
        // slice102 and t31 is the final one.
        int t31 = state.slice102 = (state.slice102 = (state.slice102 = t5 ^ (state.slice102 = ~t11 & t30)) | slice160) ^ t23;
        int t32 = state.slice10 = (state.slice10 = (state.slice10 = ~t11 & t30) ^ t2) | slice160;
        int t33 = t26 ^ (state.slice97 = slice158 & t29);
        state.slice97 = t33;
        int t34 = state.slice85 = (state.slice85 = t28 ^ t33) | slice160;
        // t35 is t2 XOR slice65, 0b0110 in the running example, which is the union of the t3 and
        // t29 bits because those two never overlap.
        int t35 = t2 ^ slice65;
        state.slice92 = t35;
        int t36 = state.slice57 = t19 ^ (state.slice128 = (state.slice104 = t4 ^ t35) ^ t14);
        int t37 = state.slice85 = (state.slice134 = (state.slice128 = t8 ^ (state.slice128 = ~t35 & slice158)) ^ t27) ^ t34;
        int t38 = state.slice134 = t16 ^ (state.slice134 = (state.slice134 = t30
                ^ (state.slice134 = (state.slice134 = t3 ^ (state.slice134 = ~t35 & slice158)) & t11)) & ~slice160);
        // The field is assigned only once, near the end, to t362, whose last step XORs in this
        // entry value.
        int slice45 = state.slice45;
        int t39 = state.slice134 = ~t38 & slice45;
        // Inside out, slice105 takes slice158 & t35, XOR t3, AND ~t11, XOR t7, AND ~slice160, XOR
        // t17, AND slice45, XOR t37; t40 then XORs in slice115's entry value.
        int t40 = (state.slice105 = t37 ^ (state.slice105 = (state.slice105 = t17 ^ (state.slice105 = (state.slice105 = t7
                ^ (state.slice105 = ~t11 & (state.slice105 = t3 ^ (state.slice105 = slice158 & t35)))) & ~slice160)) & slice45)) ^ state.slice115;
        // slice115 holds t40 for now; near the end it becomes the complement of a word XORed with
        // t40, so its final value still depends on this one.
        state.slice115 = t40;
        // The compound &= uses slice2's entry value, and slice39 must be read here before the next
        // statements overwrite it with t40 & t42 and then slice153 ^ t43.
        int t41 = state.slice2 = (state.slice2 &= t40) ^ state.slice39;
        // t42 is slice106's entry value, taken before slice106 becomes ~t47 & slice75 a few
        // statements later.
        int t42 = state.slice106;
        int t43 = state.slice39 = t40 & t42;
        // slice153 still holds its entry value here; it is overwritten with slice163 & t46 shortly
        // after, as slice162 is with ~slice75 & t46.
        int t44 = state.slice39 = state.slice153 ^ t43;
        int t45 = state.slice30 = (state.slice30 &= t40) ^ state.slice162;
        int slice56 = state.slice56;
        // slice63 |= t40 reads slice63's entry value; with slice63 = 0b0001 and t40 = 0b1000 it
        // gives 0b1001 before the XOR with t42.
        int t46 = (state.slice30 = (state.slice30 = t45 & slice56) ^ (state.slice63 = (state.slice63 |= t40) ^ t42)) ^ slice158;
        state.slice30 = t46;
        int slice75 = state.slice75;
        // t47 to t53 combine t46 with slice75; with t46 = 0b1100 and slice75 = 0b1010, t47 (AND)
        // is 0b1000, t48 and t53 (both slice75 & ~t46) are 0b0010, t49 is 0b0100, t51 (XOR) is
        // 0b0110 and t52 (OR) is 0b1110.
        int t47 = t46 & slice75;
        state.slice63 = t47;
        int t48 = state.slice106 = ~t47 & slice75;
        int t49 = state.slice162 = ~slice75 & t46;
        int slice163 = state.slice163;
        int t50 = state.slice153 = slice163 & t46;
        int t51 = state.slice105 = t46 ^ slice75;
        int t52 = state.slice85 = slice75 | t46;
        int t53 = state.slice138 = ~t46 & slice75;
        // Inside out: ~slice112 & t40, XOR slice164, complement, AND slice56, XOR t41, XOR
        // slice165; slice112 and slice164 must still hold entry values because both are
        // overwritten in the next few statements.
        int t54 = (state.slice112 = t41 ^ (state.slice112 = ~(state.slice112 = (state.slice112 = ~state.slice112 & t40) ^ state.slice164) & slice56))
                ^ state.slice165;
        state.slice165 = t54;
        int t55 = state.slice141;
        // (t54 | t55) ^ t55 clears t55's bits from t54; with t54 = 0b1100 and t55 = 0b1010 the OR
        // is 0b1110 and the result 0b0100.
        int t56 = state.slice112 = (state.slice112 = t54 | t55) ^ t55;
        int slice15 = state.slice15;
        int t57 = state.slice112 = ~slice15 & t56;
        // slice2 now holds ~t54, so t41, stored there earlier, survives only in the local.
        state.slice2 = ~t54;
        int t58 = state.slice164 = (state.slice164 = ~t54 & t55) | slice15;
        int t59 = t55 ^ t54;
        state.slice81 = t59;
        int t60 = state.slice161 = t59 & slice15;
        int t61 = state.slice128 = t54 | t55;
        int t62 = state.slice23 &= t40;
        int t63 = state.slice23 = ~(state.slice23 = state.slice77 ^ t62) & slice56;
        int t64 = state.slice78 = ~state.slice78 & t40;
        int t65 = (state.slice23 = t63 ^ (state.slice78 = state.slice166 ^ t64)) ^ state.slice7;
        state.slice7 = t65;
        int t66 = state.slice94;
        // slice23 and slice78 end up holding the same word, ~t66 & t65.
        state.slice23 = ~t66 & t65;
        state.slice78 = ~t66 & t65;
        int t67 = state.slice11 &= t40;
        // Reads the entry values of slice68 and slice9; slice68 is overwritten in the t71 chain
        // right after, so this statement must stay ahead of it.
        int t68 = (state.slice11 = t44 ^ (state.slice11 = ~(state.slice11 = state.slice68 ^ t67) & slice56)) ^ state.slice9;
        state.slice9 = t68;
        int t69 = state.slice100;
        int t70 = state.slice11 = ~t68 & t69;
        // slice39 ends the call as ~t68, replacing the t44 value it held.
        state.slice39 = ~t68;
        // t71 is (((t33 ^ chain) ^ t24) ^ t39) ^ t1, so it carries slice91's entry value, and then
        // replaces slice91; it is the mask for the next large group.
        int t71 = (state.slice134 = (state.slice121 = (state.slice68 = t33
                ^ (state.slice68 = (state.slice68 = (state.slice68 = ~t35 & slice158) ^ slice65) | t11)) ^ t24) ^ t39) ^ t1;
        state.slice91 = t71;
        // The compound &= ~t71 uses slice122's entry value, and slice110 is read here before it is
        // reassigned from t74 onward.
        int t72 = state.slice122 = (state.slice122 &= ~t71) ^ state.slice110;
        // slice147 is reused for several temporaries below and finally holds ~t114, so this entry
        // value is kept in t73.
        int t73 = state.slice147;
        int t74 = state.slice110 = t71 | t73;
        int t75 = state.slice110 = state.slice103 ^ t74;
        int slice19 = state.slice19;
        int t76 = state.slice110 = ~t75 & slice19;
        int t77 = state.slice110 = state.slice156 ^ t76;
        int t78 = state.slice132;
        int t79 = state.slice110 = t77 | t78;
        // Inside out: slice16 & ~t71, XOR slice142's entry value, complement, AND slice19;
        // slice142 is only overwritten afterwards.
        int t80 = state.slice16 = ~(state.slice16 = (state.slice16 &= ~t71) ^ state.slice142) & slice19;
        int t81 = state.slice154 = ~state.slice154 & t71;
        int slice62 = state.slice62;
        int t82 = state.slice154 = t81 ^ slice62;
        int t83 = state.slice142 = slice62 ^ (state.slice142 = ~t71 & t73);
        int t84 = state.slice4 |= t71;
        // t85 joins the slice4 chain from slice113 ^ (slice4 | t71) with the slice27 chain from
        // slice12 and t83, each read before being rewritten, and XORs in slice124's entry value
        // last.
        int t85 = (state.slice27 = (state.slice4 = (state.slice4 = ~(state.slice4 = state.slice113 ^ t84) & slice19) ^ t82)
                ^ (state.slice27 = (state.slice27 = t83 ^ (state.slice27 = (state.slice27 = (state.slice27 |= t71) ^ state.slice12) & slice19)) | t78))
                ^ state.slice124;
        state.slice124 = t85;
        int t86 = state.slice27 = slice163 & (state.slice27 = t53 ^ (state.slice27 = ~t46 & t85));
        int t87 = (state.slice4 = ~t46 & t85) ^ t46;
        state.slice4 = t87;
        int t88 = state.slice27 = t86 ^ t87;
        int t89 = t51 ^ (state.slice142 = t85 & t47);
        state.slice142 = t89;
        int t90 = state.slice153 = t89 ^ t50;
        int t91 = ~t47 & t85;
        state.slice12 = t91;
        int t92 = state.slice154 = t89 ^ (state.slice154 = ~slice163 & t91);
        int t93 = state.slice12 = (state.slice12 = t91 | slice163) ^ t87;
        // (~t52 & t85) ^ t52 equals t52 | t85 because the two parts share no bits, so t94 is t52 |
        // t85 | slice163; the same rule makes t97 equal slice75 | t85.
        int t94 = state.slice4 = (state.slice4 = (state.slice4 = ~t52 & t85) ^ t52) | slice163;
        int t95 = state.slice142 = t49 ^ (state.slice142 = t85 & t52);
        int t96 = state.slice113 = t51 ^ (state.slice113 = t85 & t46);
        int t97 = state.slice105 = (state.slice105 = ~slice75 & t85) ^ slice75;
        // slice62's entry value was cached for t82 and t83, so the field can now be reused.
        int t98 = state.slice62 = (state.slice62 = (state.slice62 = ~slice75 & t85) & ~slice163) ^ t97;
        int t99 = t85 & t47;
        state.slice105 = t99;
        int t100 = state.slice156 = (state.slice156 = t85 & t53) ^ slice75;
        int t101 = state.slice103 = t53 ^ (state.slice103 = ~t47 & t85);
        int t102 = state.slice134 = t85 & t49;
        int t103 = state.slice121 = (state.slice121 = (state.slice121 = t49 ^ (state.slice121 = t85 & slice75)) & ~slice163) ^ t96;
        int t104 = state.slice113 = (state.slice113 = t46 ^ t85) ^ slice163;
        int t105 = state.slice106 = (state.slice106 = ~(state.slice106 = t48 ^ t85) & slice163) ^ t99;
        int t106 = state.slice85 = (state.slice85 = (state.slice85 = ~t52 & t85) | slice163) ^ t100;
        int t107 = state.slice63 = (state.slice63 = (state.slice63 = (state.slice63 = t47 & t85) ^ slice75) & slice163) ^ t99;
        int t108 = state.slice16 = (state.slice147 = t73 ^ t71) ^ t80;
        int t109 = state.slice116;
        // Reads the entry values of slice167 and slice151 before either is reassigned: t110 =
        // (((t71 | t109) ^ slice167) ^ slice151) & ~t78.
        int t110 = state.slice151 = (state.slice151 = (state.slice147 = (state.slice147 = t71 | t109) ^ state.slice167) ^ state.slice151) & ~t78;
        int t111 = state.slice119;
        int t112 = state.slice147 = ~t71 & t111;
        int t113 = state.slice125;
        // t114 XORs in slice65's entry value through the local, replaces slice65, and slice147
        // then holds its complement.
        int t114 = (state.slice147 = t112 ^ t113) ^ slice65;
        state.slice65 = t114;
        state.slice147 = ~t114;
        int t115 = state.slice144;
        int t116 = state.slice167 = t115 & t71;
        int slice54 = state.slice54;
        int t117 = state.slice167 = t116 ^ slice54;
        int t118 = state.slice168 ^ t117;
        state.slice168 = t118;
        // t119 to t126 combine t118 with t69; with t118 = 0b1100 and t69 = 0b1010, t119 and t126
        // (both t118 & ~t69) are 0b0100, t120 and t122 (both t69 & ~t118) are 0b0010, t121 is
        // 0b1000, t123 is 0b0110 and t125 is 0b1110.
        int t119 = ~t69 & t118;
        state.slice167 = t119;
        int t120 = state.slice156 = ~t118 & t69;
        int t121 = t118 & t69;
        state.slice162 = t121;
        int t122 = state.slice68 = ~t121 & t69;
        int t123 = t118 ^ t69;
        state.slice97 = t123;
        int t124 = state.slice166 = t123 & t68;
        state.slice77 = ~t118;
        int t125 = t118 | t69;
        state.slice13 = t125;
        int t126 = state.slice104 = ~t69 & t125;
        int t127 = state.slice44 |= t71;
        int t128 = state.slice44 = (state.slice44 = state.slice70 ^ t127) & slice19;
        // t129 XORs slice52's entry value with t113 ^ (~t111 & t71) and replaces slice52; slice119
        // is then set to t129 & t66, its entry value having been used as t111.
        int t129 = (state.slice119 = t113 ^ (state.slice119 = ~t111 & t71)) ^ state.slice52;
        state.slice52 = t129;
        state.slice119 = t129 & t66;
        int t130 = state.slice125 = ~t65 & t129;
        int t131 = state.slice71 |= t71;
        int slice59 = state.slice59;
        int t132 = state.slice71 = t131 ^ slice59;
        // Inside out: slice5 ^= t132, XOR t110 (kept in slice151), then XOR slice169's entry
        // value, which t133 replaces.
        int t133 = state.slice169 = (state.slice151 = (state.slice5 ^= t132) ^ t110) ^ state.slice169;
        // Inside out: slice170 &= t71, XOR t109, its complement ANDed with slice19, XOR t72, AND
        // ~t78, XOR t108, then XOR slice133's entry value to give t134.
        int t134 = (state.slice170 = t108 ^ (state.slice170 = (state.slice170 = t72
                ^ (state.slice170 = slice19 & ~(state.slice170 = t109 ^ (state.slice170 &= t71)))) & ~t78)) ^ state.slice133;
        state.slice133 = t134;
        int t135 = state.slice170 = t134 & t54;
        // slice59 becomes (~t71 & slice59) ^ slice93 from entry values, slice44 is t128 XOR that,
        // and t136 adds t79 and t2 by XOR.
        int t136 = (state.slice110 = (state.slice44 = t128 ^ (state.slice59 = (state.slice59 = ~t71 & slice59) ^ state.slice93)) ^ t79) ^ t2;
        state.slice110 = t136;
        int t137 = state.slice44 = t136 | slice15;
        int t138 = state.slice59 = t136 & slice15;
        state.slice93 = ~t136;
        int t139 = (state.slice144 = slice54 ^ (state.slice144 = t115 | t71)) ^ state.slice20;
        state.slice20 = t139;
        state.slice144 = ~t139;
        int t140 = state.slice92 = t11 & (state.slice92 = t29 ^ (state.slice92 = slice158 & t35));
        int t141 = t7 ^ (state.slice21 = slice158 & ~t2);
        state.slice21 = t141;
        // Inside out: t140 ^ t141, OR slice160, XOR (t141 ^ t12), its complement ANDed with
        // slice45, XOR t36, XOR slice171's entry value; t142 replaces slice171.
        int t142 = (state.slice92 = t36 ^ (state.slice92 = slice45
                & ~(state.slice92 = (state.slice92 = slice160 | (state.slice92 = t140 ^ t141)) ^ (state.slice159 = t141 ^ t12))))
                ^ state.slice171;
        state.slice171 = t142;
        int t143 = state.slice150;
        int t144 = t142 | t143;
        state.slice92 = t144;
        int slice73 = state.slice73;
        int t145 = state.slice57 = (state.slice57 = slice73 | t144) ^ t142;
        int slice64 = state.slice64;
        int t146 = state.slice159 = t144 & slice64;
        int t147 = state.slice92 = (state.slice92 = ~t144 & slice64) ^ t145;
        // With t142 = 0b1100 and t143 = 0b1010, t148 = t143 & ~t142 is 0b0010, t153 = t142 & ~t143
        // is 0b0100 and t159 is 0b0110; t149 = t143 & ~t148 reduces to t142 & t143, 0b1000.
        int t148 = ~t142 & t143;
        state.slice57 = t148;
        int t149 = state.slice157 = ~t148 & t143;
        int t150 = state.slice127 = ~slice64 & (state.slice127 ^= t148);
        int slice47 = state.slice47;
        int t151 = state.slice127 = t150 ^ slice47;
        int t152 = state.slice82 ^= t148;
        int t153 = ~t143 & t142;
        state.slice158 = t153;
        int t154 = state.slice172 = (state.slice111 = (state.slice111 = ~t153 & slice64) ^ t152) ^ state.slice172;
        int t155 = state.slice32 = (state.slice32 = ~(state.slice32 ^= t153) & slice64) ^ t149;
        int t156 = state.slice130;
        int t157 = state.slice32 = ~t155 & t156;
        int t158 = state.slice157 = t143 | t153;
        int t159 = t142 ^ t143;
        state.slice111 = t159;
        int t160 = state.slice82 = t147
                ^ (state.slice82 = ~(state.slice82 = slice47 ^ (state.slice82 = (state.slice82 = (state.slice82 = ~slice73 & t159) ^ t159) & slice64)) & t156);
        int slice72 = state.slice72;
        int t161 = state.slice82 = t160 | slice72;
        int t162 = state.slice55 ^ t159;
        state.slice55 = t162;
        int t163 = state.slice92 = (state.slice92 = ~slice64 & t162) ^ t162;
        int t164 = state.slice47 = t162 & slice64;
        int t165 = state.slice55 = t148 ^ (state.slice55 = ~t162 & slice64);
        int t166 = state.slice57 = ~(state.slice57 = t153 ^ (state.slice57 = slice73 | t159)) & slice64;
        int t167 = (state.slice159 = t146 ^ (state.slice158 = t159 ^ slice73)) ^ t157;
        state.slice32 = t167;
        // t168 XORs slice173's entry value into t161 ^ t167 and replaces slice173; it is combined
        // below with t134 and with the t118 and t69 words.
        int t168 = (state.slice82 = t161 ^ t167) ^ state.slice173;
        state.slice173 = t168;
        int t169 = state.slice82 = ~t168 & t134;
        int t170 = state.slice159 = t168 & t125;
        int t171 = state.slice158 = t126 ^ (state.slice158 = t168 & t119);
        int t172 = state.slice25 = (state.slice25 = t123 ^ (state.slice25 = t168 & t118)) & t68;
        int t173 = state.slice54 = t168 ^ t134;
        int t174 = t118 ^ (state.slice16 = t168 & t69);
        state.slice16 = t174;
        int t175 = state.slice122 = ~t68 & t174;
        int t176 = state.slice116 = (state.slice116 = (state.slice116 = ~t118 & t168) ^ t119) & ~t68;
        int t177 = state.slice104 = ~t68 & (state.slice104 = t120 ^ (state.slice104 = ~t126 & t168));
        int t178 = state.slice167 = (state.slice167 = ~t121 & t168) ^ t125;
        int t179 = state.slice122 = (state.slice151 = t168 & t69) ^ t175;
        int t180 = t123 ^ (state.slice151 = ~t122 & t168);
        state.slice151 = t180;
        int t181 = state.slice5 = t68 | t180;
        int t182 = t69 ^ (state.slice71 = ~t118 & t168);
        state.slice71 = t182;
        int t183 = state.slice70 = t68 | t182;
        int t184 = state.slice71 = t182 | t68;
        int t185 = state.slice156 = (state.slice156 = t168 & t120) | t68;
        int t186 = t168 & t134;
        state.slice98 = t186;
        // t187 = t134 & ~t186 reduces to t134 & ~t168, since t186 is the AND of the two.
        int t187 = state.slice96 = ~t186 & t134;
        int slice43 = state.slice43;
        int t188 = state.slice40 = slice43 & t186;
        int t189 = t168 | t134;
        state.slice109 = t189;
        int t190 = state.slice31 = ~t134 & t189;
        int t191 = ~t134 & t168;
        state.slice145 = t191;
        // t192 and t193 are the same word, slice43 & t191, stored in slice14 and slice35 for
        // separate chains.
        int t192 = state.slice14 = slice43 & t191;
        int t193 = state.slice35 = slice43 & t191;
        int t194 = (state.slice41 = ~t122 & t168) ^ t125;
        state.slice41 = t194;
        int t195 = state.slice156 = t185 ^ t194;
        int t196 = state.slice5 = t194 ^ t181;
        int t197 = state.slice41 = (state.slice41 = (state.slice41 = (state.slice41 = ~t125 & t168) ^ t125) | t68) ^ t170;
        int t198 = ~t122 & t168;
        state.slice159 = t198;
        int t199 = state.slice99 = (state.slice99 = t68 | t198) ^ t180;
        int t200 = state.slice70 = t183 ^ t198;
        int t201 = ~t123 & t168;
        state.slice159 = t201;
        int t202 = state.slice151 = (state.slice151 = ~t68 & t201) ^ t178;
        int t203 = state.slice166 = t201 ^ t124;
        int t204 = state.slice159 = t174
                ^ (state.slice159 = (state.slice159 = (state.slice159 = ~t69 & t168) ^ t69) & ~t68);
        int t205 = t123 ^ (state.slice16 = ~t118 & t168);
        state.slice16 = t205;
        int t206 = state.slice71 = t205 ^ t184;
        int t207 = state.slice9 = t171 ^ (state.slice9 = ~t68 & t205);
        int t208 = state.slice104 = t205 ^ t177;
        int t209 = state.slice11 = (state.slice13 = t121 ^ (state.slice13 = t125 & t168)) ^ t70;
        int t210 = t142 & ~slice73;
        state.slice13 = t210;
        int t211 = state.slice162 = slice72 | (state.slice162 = t163 ^ (state.slice162 = t156 & (state.slice162 = t210 & slice64)));
        int t212 = state.slice174 = (state.slice174 = (state.slice92 = t142 & t143) ^ state.slice174) & slice64;
        int t213 = (state.slice57 = t167 ^ (state.slice57 = slice72
                & (state.slice57 = t165 ^ (state.slice57 = t156 & ~(state.slice57 = (state.slice92 = t159 ^ (state.slice92 = t142 & ~slice73)) ^ t166)))))
                ^ slice160;
        // t213 XORs in slice160's entry value and replaces it; t213 and slice15's entry value feed
        // the group below.
        state.slice160 = t213;
        // With slice15 = 0b1100 and t213 = 0b1010: t214 = 0b0110, t215 = 0b1000, t216 = 0b0100,
        // t218 = 0b0010, t219 = t213 & ~t218 = 0b1000 (equal to t215) and t222 = 0b1110.
        int t214 = state.slice57 = slice15 ^ t213;
        int t215 = state.slice32 = slice15 & t213;
        int t216 = slice15 & ~t213;
        state.slice55 = t216;
        int t217 = state.slice92 = (state.slice92 = t213 | t216) & ~t136;
        int t218 = ~slice15 & t213;
        state.slice111 = t218;
        int t219 = ~t218 & t213;
        state.slice16 = t219;
        int t220 = state.slice158 = ~t136 & t219;
        int t221 = state.slice97 = t136 | t219;
        int t222 = state.slice167 = slice15 | t213;
        state.slice61 = ~t213;
        int t223 = t158 ^ (state.slice90 = slice73 | t142);
        state.slice90 = t223;
        int t224 = (state.slice162 = (state.slice157 = t151
                ^ (state.slice157 = t156 & (state.slice157 = t210 ^ (state.slice157 = slice64 | t223)))) ^ t211) ^ state.slice3;
        state.slice3 = t224;
        state.slice162 = ~t224;
        int t225 = state.slice174 = t156 & (state.slice174 = t212 ^ t223);
        int t226 = (state.slice174 = t154
                ^ (state.slice174 = (state.slice174 = (state.slice47 = t223 ^ t164) ^ t225) & ~slice72)) ^ state.slice175;
        state.slice175 = t226;
        // With t133 = 0b1100 and t226 = 0b1010: t227 = 0b0100, t228 = 0b0110, t229 = 0b0010, t230
        // = t229 | t133 = 0b1110 and t231 = 0b1000.
        int t227 = t133 & ~t226;
        state.slice174 = t227;
        state.slice172 = ~t66 & t227;
        int t228 = state.slice47 = t226 ^ t133;
        int t229 = ~t133 & t226;
        state.slice90 = t229;
        int t230 = state.slice157 = t229 | t133;
        state.slice127 = ~t226;
        int t231 = state.slice13 = t133 & t226;
        // t232 XORs slice66's entry value with a chain built from t31, t141, t13, t32 and slice45,
        // and replaces slice66; the long section after it derives masks from t232.
        int t232 = (state.slice10 = t31 ^ (state.slice10 = slice45 & (state.slice10 = (state.slice1 = t141 ^ t13) ^ t32))) ^ state.slice66;
        state.slice66 = t232;
        // slice28 is later set to t369 and then t377, while this entry value is still needed for
        // t361.
        int slice28 = state.slice28;
        int t233 = state.slice10 = ~slice28 & t232;
        int t234 = state.slice136;
        int t235 = state.slice10 = t233 ^ t234;
        // The field is rewritten inside the t351 chain, after the last use of this local.
        int slice0 = state.slice0;
        int t236 = state.slice102 = ~slice0 & t232;
        int slice176 = state.slice176;
        int t237 = state.slice102 = t236 ^ slice176;
        int slice177 = state.slice177;
        int t238 = state.slice102 = t237 & ~slice177;
        int t239 = state.slice126;
        int t240 = state.slice102 = t238 ^ t239;
        // (~slice0 & t232) ^ slice0 equals t232 | slice0, since the two parts share no bits.
        int t241 = state.slice1 = (state.slice1 = ~slice0 & t232) ^ slice0;
        int slice178 = state.slice178;
        int t242 = state.slice1 = t241 | slice178;
        int t243 = state.slice21 = (state.slice21 = t232 & t234) ^ slice0;
        int t244 = state.slice86;
        int t245 = state.slice22 = t232 & t244;
        int slice38 = state.slice38;
        int t246 = state.slice22 = t245 ^ slice38;
        // slice67 ^= t246 reads the entry value; the field is overwritten in the t365 chain only
        // after t247 has carried this value into t362.
        int t247 = state.slice67 ^= t246;
        int t248 = state.slice22 = (state.slice22 = ~t234 & t232) ^ slice176;
        int t249 = state.slice1 = t242 ^ (state.slice87 = t232 & t244);
        int slice179 = state.slice179;
        int t250 = state.slice1 = t249 & slice179;
        int t251 = state.slice131;
        // Inside out: ~t251 & t232, OR slice177, XOR t243; t251 is slice131's entry value, read
        // before slice131 is reassigned.
        int t252 = state.slice87 = t243 ^ (state.slice87 = (state.slice87 = ~t251 & t232) | slice177);
        int t253 = state.slice21 = (state.slice21 = ~slice28 & t232) ^ slice38;
        int t254 = state.slice180 = (state.slice180 = (state.slice180 = t232 & t244) ^ slice28) | slice178;
        // Inside out: slice26's entry value complemented and ANDed with t232, XOR slice118's entry
        // value, XOR slice50's entry value; t255 replaces slice50.
        int t255 = (state.slice26 = (state.slice26 = ~state.slice26 & t232) ^ state.slice118) ^ state.slice50;
        state.slice50 = t255;
        // With t54 = 0b1100, t55 = 0b1010 and t255 = 0b0110, t255 & t55 is 0b0010, ~t54 keeps it
        // at 0b0010, and t256 = t55 ^ 0b0010 = 0b1000.
        int t256 = t55 ^ (state.slice26 = ~t54 & (state.slice26 = t255 & t55));
        state.slice26 = t256;
        int t257 = state.slice161 = t256 ^ t60;
        int t258 = state.slice118 = t55 ^ (state.slice118 = ~t54 & (state.slice118 = t55 & ~t255));
        // In the same example t259 = t255 & ~t55 is 0b0100 and t268 = t255 ^ t55 is 0b1100.
        int t259 = ~t55 & t255;
        state.slice139 = t259;
        // (~t54 & t259) ^ t259 keeps only t259's bits inside t54, 0b0100 in the example; XOR t57
        // then gives t260.
        int t260 = state.slice112 = (state.slice76 = (state.slice76 = ~t54 & t259) ^ t259) ^ t57;
        int t261 = state.slice76 = (state.slice76 = t54 | t259) ^ t55;
        int t262 = state.slice139 = t259 | t54;
        int t263 = state.slice120 = (state.slice120 = (state.slice120 = t255 | t55) ^ t54) & slice15;
        int t264 = (state.slice46 = ~t54 & t255) ^ t55;
        state.slice46 = t264;
        int t265 = state.slice29 = t256 ^ (state.slice29 = slice15 | t264);
        int t266 = state.slice26 = (state.slice26 = ~slice15 & t264) ^ t55;
        int t267 = state.slice120 = t263 ^ t264;
        state.slice46 = ~t255;
        int t268 = t255 ^ t55;
        state.slice123 = t268;
        int t269 = t268 ^ t61;
        state.slice128 = t269;
        int t270 = state.slice60 = (state.slice60 = slice15 | t269) ^ t262;
        int t271 = state.slice128 = t269 & ~slice15;
        int t272 = (state.slice139 = t54 | t268) ^ t255;
        state.slice139 = t272;
        int t273 = state.slice181 = (state.slice181 = slice15 | t272) ^ t55;
        int t274 = state.slice139 = t261 ^ (state.slice139 = t272 | slice15);
        int t275 = t55 ^ (state.slice76 = t54 | t268);
        state.slice76 = t275;
        int t276 = state.slice141 = t275 ^ (state.slice141 = ~slice15 & t275);
        int t277 = state.slice164 = (state.slice76 = t268 ^ t54) ^ t58;
        int t278 = state.slice128 = t271 ^ (state.slice76 = (state.slice76 = ~t54 & t268) ^ t255);
        int t279 = state.slice123 = t59 ^ (state.slice123 = t268 & slice15);
        int t280 = state.slice50 = (state.slice50 = t255 & ~slice15) ^ t258;
        // t281 masks slice17's entry value with t232, XORs the entry values of slice89 and
        // slice182, and replaces slice182; slice89 is overwritten with t134 & t281 just after.
        int t281 = (state.slice17 = (state.slice17 = ~state.slice17 & t232) ^ state.slice89) ^ state.slice182;
        state.slice182 = t281;
        int t282 = state.slice17 = t173 ^ (state.slice17 = slice43 & t281);
        int t283 = state.slice89 = t134 & t281;
        int t284 = state.slice31 = t169 ^ (state.slice31 = t281 | t190);
        // With t281 = 0b1100 and t54 = 0b1010, t285 = t281 & ~t54 is 0b0100, t294 (OR) is 0b1110,
        // t307 = t54 & ~t281 is 0b0010, t313 (XOR) is 0b0110 and t326 (AND) is 0b1000.
        int t285 = ~t54 & t281;
        state.slice118 = t285;
        int t286 = state.slice81 = t285 ^ t134;
        int t287 = state.slice76 = (state.slice76 = (state.slice76 = t134 & t285) ^ t285) & t139;
        int t288 = state.slice118 = t191 ^ (state.slice118 = t189 & ~t281);
        int t289 = state.slice108 = t281 | t187;
        int slice183 = state.slice183;
        int t290 = state.slice108 = ~t289 & slice183;
        int t291 = state.slice40 = t282 ^ (state.slice40 = ~(state.slice40 = (state.slice98 = t186 ^ t281) ^ t188) & slice183);
        int t292 = t189 ^ (state.slice17 = t281 | t189);
        state.slice17 = t292;
        int t293 = state.slice14 = (state.slice14 = t292 ^ t192) & slice183;
        int t294 = t281 | t54;
        state.slice98 = t294;
        int t295 = state.slice80 = t139 | (state.slice80 = (state.slice80 = ~t294 & t134) ^ t294);
        int t296 = state.slice76 = t287 ^ t294;
        int t297 = state.slice88 = t134 & t294;
        int t298 = state.slice37 = t139 | t294;
        int t299 = state.slice80 = ~t224 & (state.slice80 = t295 ^ (state.slice184 = (state.slice184 = t134 & t294) ^ t54));
        int t300 = state.slice98 = ~t54 & t294;
        int t301 = t173 ^ (state.slice184 = t169 & ~t281);
        state.slice184 = t301;
        int t302 = state.slice8 = ~t301 & slice43;
        int t303 = state.slice114 = slice43 & t301;
        state.slice49 = ~t281;
        int t304 = state.slice137 = t284 ^ (state.slice137 = (state.slice137 = t187 ^ (state.slice137 = t281 | t189)) & slice43);
        int t305 = t189 ^ (state.slice31 = t281 | t134);
        state.slice31 = t305;
        int t306 = state.slice83 = ~t305 & slice43;
        int t307 = ~t281 & t54;
        state.slice69 = t307;
        int t308 = state.slice140 = ~t139 & (state.slice140 = t134 & t307);
        int t309 = state.slice143 = t286 ^ (state.slice143 = t139 | t307);
        int t310 = state.slice81 = t134 & t307;
        int t311 = state.slice69 = t307 & t139;
        int t312 = state.slice146 = ~(state.slice146 = t191 & ~t281) & slice183;
        int t313 = t281 ^ t54;
        state.slice149 = t313;
        int t314 = state.slice152 = ~t139 & t313;
        int t315 = (state.slice155 = ~t313 & t134) ^ t54;
        state.slice155 = t315;
        int t316 = state.slice69 = t296 ^ (state.slice69 = (state.slice69 = t311 ^ t315) | t224);
        int t317 = state.slice152 = (state.slice152 = (state.slice81 = t313 ^ t310) ^ t314) & ~t224;
        int t318 = state.slice108 = t118
                | (state.slice108 = t290 ^ (state.slice81 = (state.slice81 = (state.slice81 = t173 ^ (state.slice81 = t189 & ~t281)) & slice43) ^ t301));
        int t319 = t173 & ~t281;
        state.slice54 = t319;
        int t320 = state.slice114 = t319 ^ t303;
        int t321 = (state.slice96 = t281 | t187) ^ t134;
        state.slice96 = t321;
        // slice18 ends as its entry value XOR a chain of t321, slice43, t301, t312 and t318, with
        // slice81, slice146 and slice108 holding the steps.
        state.slice18 = (state.slice108 = (state.slice146 = (state.slice81 = (state.slice81 = t321 | slice43) ^ t301) ^ t312) ^ t318) ^ state.slice18;
        int t322 = state.slice8 = t321 ^ t302;
        int t323 = (state.slice109 = t189 & ~t281) ^ t134;
        state.slice109 = t323;
        int t324 = state.slice83 = t323 ^ t306;
        int t325 = state.slice14 = t118 | (state.slice14 = (state.slice109 = t305 ^ (state.slice109 = t323 & ~slice43)) ^ t293);
        int t326 = t281 & t54;
        state.slice109 = t326;
        int t327 = state.slice31 = (state.slice31 = t135 ^ (state.slice31 = t139 | t326)) | t224;
        int t328 = state.slice88 = t326 ^ t297;
        int t329 = t134 & t326;
        state.slice170 = t329;
        int t330 = state.slice96 = t224 | t329;
        int t331 = state.slice31 = t329 ^ t327;
        int t332 = state.slice170 = t328
                ^ (state.slice170 = ~t139 & (state.slice170 = (state.slice170 = ~t326 & t134) ^ t281));
        int t333 = state.slice96 = (state.slice88 = (state.slice88 = (state.slice88 = ~t326 & t134) | t139) ^ t313) ^ t330;
        int t334 = state.slice89 = t326 ^ t283;
        int t335 = state.slice140 = t309
                ^ (state.slice140 = ~t224 & (state.slice140 = (state.slice88 = (state.slice88 = ~t326 & t134) ^ t54) ^ t308));
        int t336 = state.slice109 = ~(state.slice109 = t300 ^ (state.slice109 = ~(state.slice109 = t54 & ~t326) & t134)) & t139;
        int t337 = state.slice98 = t334 ^ (state.slice98 = (state.slice98 = (state.slice98 = t134 & t281) ^ t281) & ~t139);
        int t338 = (state.slice89 = ~t281 & t134) ^ t134;
        state.slice89 = t338;
        // slice14 ends as t325 XOR the slice165 chain XOR slice0's entry value from the local.
        state.slice14 = (state.slice14 = t325 ^ (state.slice165 = t304
                ^ (state.slice165 = slice183 & ~(state.slice165 = t292 ^ (state.slice165 = ~slice43 & t338))))) ^ slice0;
        state.slice51 = ~(state.slice51 = (state.slice89 = t291 ^ (state.slice89 = (state.slice89 = (state.slice89 = slice183
                & (state.slice89 = t288 ^ (state.slice89 = slice43 & t338))) ^ t324) & ~t118)) ^ state.slice51);
        int t339 = state.slice35 = t322
                ^ (state.slice35 = slice183 & ~(state.slice35 = (state.slice82 = t168 ^ (state.slice82 = t169 & ~t281)) ^ t193));
        int t340 = (state.slice8 = t134 & t281) ^ t313;
        state.slice8 = t340;
        int t341 = state.slice80 = (state.slice109 = t340 ^ t336) ^ t299;
        int t342 = state.slice37 = t337 ^ (state.slice37 = (state.slice37 = t340 ^ t298) & ~t224);
        int t343 = state.slice20 = t332 ^ (state.slice20 = (state.slice20 = t315 ^ (state.slice20 = t340 & ~t139)) | t224);
        // slice130 ends as the chain result XOR t156, which is slice130's entry value.
        state.slice130 = (state.slice182 = t339 ^ (state.slice182 = (state.slice182 = t320
                ^ (state.slice182 = slice183 & (state.slice182 = t319 ^ (state.slice182 = ~(state.slice182 = t191 ^ t281) & slice43)))) | t118))
                ^ t156;
        int t344 = state.slice136 = t232 & ~t234;
        int t345 = state.slice126 = t232 & ~t239;
        int slice185 = state.slice185;
        int t346 = state.slice126 = slice179 & ~(state.slice126 = t248 ^ (state.slice126 = slice178 | (state.slice126 = t345 ^ slice185)));
        int t347 = t232 & ~slice185;
        state.slice22 = t347;
        int t348 = state.slice180 = slice179 & ~(state.slice180 = (state.slice182 = t232 ^ (state.slice182 = ~slice177 & t347)) ^ t254);
        int t349 = state.slice22 = t347 | slice177;
        int t350 = state.slice176 = (state.slice176 = slice0 ^ (state.slice176 = t232 & slice176)) & slice177;
        // Inside out: t232 & ~slice38, XOR slice185, OR slice177, XOR t235, OR slice178, XOR t252,
        // XOR t346, then slice33's entry value; slice126 then ends as ~t351.
        int t351 = (state.slice126 = t346 ^ (state.slice0 = t252 ^ (state.slice0 = slice178
                | (state.slice0 = t235 ^ (state.slice0 = (state.slice0 = (state.slice0 = t232 & ~slice38) ^ slice185) | slice177))))) ^ state.slice33;
        state.slice33 = t351;
        state.slice126 = ~t351;
        int t352 = state.slice22 = t349 ^ (state.slice38 = slice38 ^ t232);
        int t353 = (state.slice58 = (state.slice58 = t232 & ~state.slice58) ^ state.slice117) ^ state.slice186;
        state.slice186 = t353;
        int t354 = state.slice134 = t92 ^ (state.slice134 = ~t102 & t353);
        state.slice48 = ~(state.slice48 = (state.slice153 = (state.slice153 = t213 & (state.slice153 = t94 ^ (state.slice153 = ~t90 & t353)))
                ^ (state.slice27 = t105 ^ (state.slice27 = t353 & t88))) ^ state.slice48);
        int t355 = state.slice103 = t106 ^ (state.slice103 = t353 & t101);
        state.slice187 = (state.slice138 = t354 ^ (state.slice138 = t213 & ~(state.slice138 = t93 ^ (state.slice138 = t353 & t53))))
                ^ state.slice187;
        // slice64 ends as its cached entry value XOR a chain over t104, t98, t107, t99 and t213.
        state.slice64 = (state.slice105 = (state.slice62 = t104 ^ (state.slice62 = ~t98 & t353))
                ^ (state.slice105 = (state.slice105 = t107 ^ (state.slice105 = ~t99 & t353)) & t213)) ^ slice64;
        state.slice36 = ~(state.slice36 = (state.slice142 = (state.slice142 = t213 & ~(state.slice142 = t103 ^ (state.slice142 = t353 & t95))) ^ t355)
                ^ state.slice36);
        // t356 mixes t232 & slice34's entry value with the entry values of slice188 and slice189,
        // then replaces slice189; the following updates select t118 and t69 words with it.
        int t356 = (state.slice34 = (state.slice34 = t232 & state.slice34) ^ state.slice188) ^ state.slice189;
        state.slice189 = t356;
        int t357 = state.slice41 = t199 ^ (state.slice41 = ~t197 & t356);
        int t358 = state.slice166 = (state.slice166 = t207 ^ (state.slice166 = t356 & t203)) | t351;
        int t359 = state.slice70 = ~t351 & (state.slice70 = t209 ^ (state.slice70 = ~t200 & t356));
        // slice185 ends as the complement of its local entry value XORed with a chain over t208,
        // t196, t207, t203 and t351.
        state.slice185 = ~(state.slice185 = slice185 ^ (state.slice166 = t358 ^ (state.slice5 = t208 ^ (state.slice5 = ~t196 & t356))));
        int t360 = state.slice25 = t204 ^ (state.slice25 = ~t172 & t356);
        state.slice56 = ~(state.slice56 = (state.slice151 = t357 ^ (state.slice151 = (state.slice151 = t122 ^ (state.slice151 = t356 & t202)) | t351))
                ^ slice56);
        state.slice24 = (state.slice70 = t359 ^ (state.slice116 = t195 ^ (state.slice116 = ~t176 & t356))) ^ state.slice24;
        state.slice190 = (state.slice122 = (state.slice122 = (state.slice122 = t206 ^ (state.slice122 = t356 & t179)) | t351) ^ t360)
                ^ state.slice190;
        int t361 = slice28 ^ (state.slice122 = t232 & ~slice28);
        state.slice122 = t361;
        // t362 XORs in slice45's entry value from the local; slice101 ^= t361 reads slice101's
        // entry value before the field is reused.
        int t362 = (state.slice101 = (state.slice101 = slice179 & ~(state.slice101 = t240 ^ (state.slice101 = (state.slice101 ^= t361) & ~slice178)))
                ^ (state.slice176 = t247 ^ (state.slice176 = (state.slice176 = t350 ^ t361) | slice178))) ^ slice45;
        state.slice45 = t362;
        int t363 = state.slice101 = slice15 ^ t362;
        // The slice15 field serves as a temporary in this group, but every plain slice15 in these
        // expressions is the local entry value.
        int t364 = state.slice176 = t136 | (state.slice176 = t214 ^ (state.slice176 = t362 | t222));
        int t365 = state.slice158 = (state.slice67 = t214 ^ (state.slice67 = t362 | t213)) ^ t220;
        int t366 = t218 & ~t362;
        state.slice67 = t366;
        int t367 = state.slice92 = t114 | (state.slice92 = t366 ^ t217);
        int t368 = state.slice102 = t213 ^ (state.slice102 = t362 | t218);
        int t369 = state.slice28 = t214 & ~t362;
        int t370 = slice15 ^ (state.slice167 = t362 | t222);
        state.slice167 = t370;
        int t371 = state.slice25 = t136 | t370;
        int t372 = state.slice44 = t114 | (state.slice44 = t370 ^ t137);
        int t373 = state.slice33 = t114 | (state.slice33 = ~t136 & (state.slice33 = t215 & ~t362));
        int t374 = state.slice71 = t219 ^ (state.slice71 = t362 | t213);
        int t375 = state.slice16 = (state.slice16 = (state.slice16 = t218 ^ (state.slice16 = t218 & ~t362)) | t136)
                ^ (state.slice70 = t213 & ~t362);
        int t376 = state.slice70 = (state.slice70 = ~t136 & (state.slice70 = t213 ^ (state.slice70 = t362 | t213))) ^ t369;
        int t377 = t216 ^ (state.slice28 = t216 & ~t362);
        state.slice28 = t377;
        int t378 = state.slice116 = t363 ^ (state.slice116 = t136 | t377);
        int t379 = t213 ^ (state.slice101 = slice15 & ~t362);
        state.slice101 = t379;
        int t380 = state.slice33 = t373 ^ (state.slice176 = t364 ^ t379);
        int t381 = state.slice44 = (state.slice44 = t372 ^ (state.slice101 = (state.slice101 = t379 & t136) ^ t366)) & ~t46;
        int t382 = state.slice25 = t371 ^ (state.slice15 = t218 ^ (state.slice15 = t362 | slice15));
        state.slice44 = ~(state.slice44 = (state.slice44 = (state.slice15 = t376
                ^ (state.slice15 = t114 | (state.slice15 = t370 ^ (state.slice15 = (state.slice15 = t362 | t218) & ~t136)))) ^ t381) ^ t232);
        // slice15 ends the call as ~t362.
        state.slice15 = ~t362;
        int t383 = t215 ^ (state.slice70 = t218 & ~t362);
        state.slice70 = t383;
        int t384 = state.slice32 = (state.slice32 = (state.slice32 = (state.slice32 = t136 | t383) ^ t377) & ~t114) ^ t365;
        int t385 = state.slice70 = (state.slice70 = (state.slice70 = (state.slice70 = t383 & ~t136) ^ t374) & ~t114) ^ t378;
        int t386 = t214 ^ (state.slice116 = t216 & ~t362);
        state.slice116 = t386;
        // slice171, slice91 and slice115 already hold t142, t71 and t40; these statements XOR a
        // new chain into those locals, so each field ends as that value XOR the chain, with
        // slice115 also complemented.
        state.slice171 = (state.slice59 = t384
                ^ (state.slice59 = (state.slice59 = t375 ^ (state.slice59 = (state.slice59 = t386 ^ t138) | t114)) | t46)) ^ t142;
        state.slice91 = (state.slice92 = t385
                ^ (state.slice92 = (state.slice92 = (state.slice110 = t368 ^ (state.slice110 = ~t136 & t386)) ^ t367) & ~t46)) ^ t71;
        state.slice115 = ~(state.slice115 = (state.slice97 = t380 ^ (state.slice97 = (state.slice97 = t382
                ^ (state.slice97 = (state.slice97 = (state.slice111 = t216 ^ (state.slice111 = t362 | t218)) ^ t221) & ~t114)) | t46)) ^ t40);
        // t387 XORs slice191's entry value with the slice122 and slice180 chain and replaces
        // slice191; the statements after it use t387 to choose between pairs of words built from
        // t255, t54 and t55.
        int t387 = (state.slice180 = (state.slice122 = t352 ^ (state.slice122 = (state.slice122 = slice177 | t361) & ~slice178)) ^ t348)
                ^ state.slice191;
        state.slice191 = t387;
        state.slice192 = (state.slice152 = t343 ^ (state.slice152 = t387 | t317)) ^ state.slice192;
        int t388 = state.slice139 = ~(state.slice139 = t257 ^ (state.slice139 = ~t274 & t387)) & t114;
        int t389 = state.slice29 = (state.slice29 = t267 ^ (state.slice29 = t387 & t265)) & ~t114;
        int t390 = state.slice50 = (state.slice50 = t387 & t280) | t114;
        state.slice150 = (state.slice37 = t341 ^ (state.slice37 = t342 | t387)) ^ t143;
        int t391 = t277 ^ (state.slice141 = ~t276 & t387);
        state.slice141 = t391;
        // slice132 ends as ~(t389 ^ t391 ^ t78), where t78 is its entry value, and slice139 as
        // ~(t388 ^ t391 ^ slice178's entry value).
        state.slice132 = ~(state.slice132 = (state.slice29 = t389 ^ t391) ^ t78);
        state.slice139 = ~(state.slice139 = (state.slice139 = t388 ^ t391) ^ slice178);
        state.slice6 = (state.slice50 = (state.slice60 = t278 ^ (state.slice60 = t387 & t270)) ^ t390) ^ state.slice6;
        state.slice84 = (state.slice69 = t335 ^ (state.slice69 = t316 & ~t387)) ^ state.slice84;
        state.slice135 = (state.slice65 = (state.slice65 = (state.slice181 = t260 ^ (state.slice181 = ~t273 & t387)) & ~t114)
                ^ (state.slice26 = t279 ^ (state.slice26 = ~t266 & t387))) ^ state.slice135;
        state.slice31 = ~(state.slice31 = (state.slice31 = t333 ^ (state.slice31 = t331 & ~t387)) ^ slice177);
        int t392 = t251 ^ (state.slice86 = t232 & t244);
        state.slice86 = t392;
        // slice178 takes its entry value's complement ANDed with the slice131 chain, then two more
        // values, ending as t397.
        int t393 = state.slice178 = ~slice178 & (state.slice131 = t344 ^ (state.slice131 = ~slice177 & t392));
        // t394 XORs slice148's entry value in and replaces it; the rest combines t394 with t65,
        // t66, t129, t133, t226 and t228.
        int t394 = (state.slice1 = (state.slice178 = (state.slice86 = t253 ^ (state.slice86 = t392 | slice177)) ^ t393) ^ t250)
                ^ state.slice148;
        state.slice148 = t394;
        int t395 = state.slice1 = t129 & ~t394;
        int t396 = state.slice13 = (state.slice13 = t133 ^ (state.slice13 = t231 & ~t394)) & t66;
        int t397 = t65 & t394;
        state.slice178 = t397;
        state.slice86 = t85 & ~(state.slice86 = t129 & (state.slice86 = ~t66 & t397));
        int t398 = state.slice21 = t133 ^ (state.slice21 = t230 & ~t394);
        int t399 = t66 | t394;
        state.slice177 = t399;
        int t400 = state.slice131 = ~t129 & t399;
        // slice177 first holds t399 = t66 | t394, then ends as t399 | t129.
        state.slice177 = t399 | t129;
        int t401 = state.slice136 = ~(state.slice136 = t229 ^ (state.slice136 = t133 & ~t394)) & t66;
        int t402 = state.slice66 = t356 & ~(state.slice66 = t228 ^ (state.slice66 = (state.slice66 = t133 ^ (state.slice66 = t226 & ~t394)) | t66));
        int t403 = t228 ^ (state.slice96 = t394 | t133);
        state.slice96 = t403;
        int t404 = state.slice65 = t398 ^ (state.slice65 = ~t66 & t403);
        int t405 = (state.slice13 = t396 ^ t403) ^ t402;
        state.slice66 = t405;
        // With t65 = 0b1100 and t394 = 0b1010, t397 = t65 & t394 is 0b1000 and t406 = t65 & ~t394
        // is 0b0100.
        int t406 = t65 & ~t394;
        state.slice13 = t406;
        state.slice1 = t395 ^ (state.slice96 = (state.slice96 = ~t66 & t406) ^ t397);
        state.slice96 = t129 & t406;
        state.slice125 = (state.slice125 = (state.slice125 = t85 & (state.slice125 = (state.slice21 = ~t66 & t406) ^ t130)) ^ t400) & ~slice75;
        state.slice13 = (state.slice13 = t406 ^ t66) ^ t129;
        int t407 = state.slice131 = t133 ^ (state.slice131 = t394 | t228);
        int t408 = state.slice21 = (state.slice21 = t227 ^ (state.slice21 = t394 | t133)) & ~t66;
        int t409 = state.slice26 = t356
                & (state.slice26 = t228 ^ (state.slice26 = ~(state.slice26 = t133 ^ (state.slice26 = t394 | t226)) & t66));
        state.slice123 = t397 ^ (state.slice123 = ~t66 & t394);
        state.slice26 = (state.slice174 = t407 ^ (state.slice174 = (state.slice174 = t227 & ~t394) | t66)) ^ t409;
        int t410 = t226 ^ (state.slice47 = t394 | t228);
        state.slice47 = t410;
        int t411 = (state.slice21 = t356 & (state.slice21 = t410 ^ t408)) ^ t404;
        state.slice21 = t411;
        // slice193 and slice19 end as their entry values XORed with words built from t411, t405
        // and t69.
        state.slice193 = (state.slice65 = (state.slice65 = t411 & t69) ^ t405) ^ state.slice193;
        state.slice19 = (state.slice21 = t405 ^ (state.slice21 = t69 | t411)) ^ slice19;
        state.slice136 = t356 & ~(state.slice136 = t410 ^ t401);
        // slice47 ends with the same bits as t399, and slice21 with the complement of t394.
        state.slice47 = t66 | t394;
        state.slice21 = ~t394;
    }
}

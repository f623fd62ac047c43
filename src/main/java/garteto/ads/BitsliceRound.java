/*
 * Rewrites a fixed set of 32-bit int lanes inside one shared KeccakState object by running one
 * straight-line sequence of AND, OR, XOR and NOT operations. The sequence has no loops, branches
 * or method calls, so the same operations run whatever the lane values are. The constructor only
 * records the state object. Each permute call reads lanes, combines them into local temporaries
 * and stores results back into lanes, often writing the same lane several times before its last
 * write. Later statements read lanes that earlier ones have already overwritten, so statement
 * order is part of the result, and each call starts from what the previous call left.
 */
package garteto.ads;

/**
 * Holds no per-call data of its own: every input and output of permute lives in the shared state
 * object, so two instances built over the same KeccakState act on the same lanes.
 */
public final class BitsliceRound implements Permutation {
    /**
     * The reference cannot be reassigned after construction, but outside code can still read or
     * change the lanes through it between permute calls.
     */
    public final KeccakState state;

    /**
     * Keeps the given object itself, not a copy of its lanes, so every permute call changes
     * the lanes that any other holder of this object sees.
     */
    public BitsliceRound(KeccakState ckState, ConstantsHolder ckRc) {
        // A null ckState is stored without a check, and the first lane read in permute then throws
        // NullPointerException.
        state = ckState;
    }

    /**
     * Applies one bitsliced mixing step to the shared state words. The two
     * buffers are neither read nor written.
     */
    @Override
    public final void permute(byte[] data, byte[] ret) {
        // The field is final, so this local names the same object for the whole call. There is no
        // locking, so two permute calls running at once on one shared state would interleave their
        // reads and writes.
        KeccakState state = this.state;
        // The entry value of lane0 is kept in a local because the lane is later overwritten with
        // t10, while the mixing of t7 still needs the value from before that write.
        int lane0 = state.lane0;
        // The compound assignment runs first, so lane1 becomes lane1 ^ lane0 and t0 is that new
        // lane1 XOR lane2. Storing t0 into lane2 leaves lane2 holding the XOR of all three entry
        // lanes.
        int t0 = (state.lane1 ^= lane0) ^ state.lane2;
        state.lane2 = t0;
        int lane3 = state.lane3;
        // t1 and t2 hold the same value, t0 & lane3, and t3 and t4 both hold ~lane3 & t0. Example:
        // t0 = 0b1100 and lane3 = 0b1010 give 0b1000 and 0b0100, which share no bits and OR back
        // to t0. The copies in lane1, lane4, lane5 and lane6 are overwritten near the end.
        int t1 = state.lane1 = t0 & lane3;
        int t2 = state.lane4 = t0 & lane3;
        int t3 = state.lane5 = ~lane3 & t0;
        int t4 = state.lane6 = ~lane3 & t0;
        // lane7 and lane8 are read only here. Their lanes are written only near the end, from t433
        // and t432, so every earlier use sees the entry values.
        int lane7 = state.lane7;
        int lane8 = state.lane8;
        int t5 = lane7 & lane8;
        state.lane9 = t5;
        int t6 = state.lane10;
        // Each nested assignment writes lane11 and passes the same value to the next operator, so
        // only the outermost value stays: (((t5 & t6) ^ lane12) & ~lane13) ^ lane14. The inner
        // writes are transient, and lane11 is rewritten again straight after.
        int t7 = state.lane11 = (state.lane11 = (state.lane11 = (state.lane11 = t5 & t6) ^ state.lane12) & ~state.lane13) ^ state.lane14;
        int lane15 = state.lane15;
        // Uses the cached entry value of lane0, not the lane. t8 = lane0 ^ (t7 | lane15) ^ lane16
        // replaces lane16. lane15 is cached because it is reused for t25 and its lane is first
        // written only once t246 is known.
        int t8 = (state.lane11 = lane0 ^ (state.lane11 = t7 | lane15)) ^ state.lane16;
        state.lane16 = t8;
        int lane17 = state.lane17;
        int t9 = state.lane11 = t8 & lane17;
        // t10 = t8 ^ lane17 replaces lane0, so from here on state.lane0 no longer holds its entry
        // value.
        int t10 = t8 ^ lane17;
        state.lane0 = t10;
        int lane18 = state.lane18;
        int t11 = state.lane14 = lane18 | t10;
        int t12 = state.lane12 = lane17 | t8;
        // t13, t15 and t17 split t8 and lane17 by bit: t13 = t8 & ~lane17, t15 = lane17 & ~t8, and
        // t17 = ~t15 & lane17 reduces to t8 & lane17. Example: t8 = 0b0110 and lane17 = 0b0011
        // give t13 = 0b0100, t15 = 0b0001 and t17 = 0b0010.
        int t13 = ~lane17 & t8;
        state.lane19 = t13;
        int t14 = state.lane20 = lane17 | t13;
        int t15 = ~t8 & lane17;
        state.lane21 = t15;
        int t16 = state.lane22 = lane18 | t15;
        int t17 = ~t15 & lane17;
        state.lane23 = t17;
        int t18 = state.lane24 = lane18 | t17;
        // A compound assignment reads its lane before writing it, so lane25 becomes lane25 ^ t5.
        // On the next line lane26 is updated first and then XORed with the still unchanged lane27.
        int t19 = state.lane25 ^= t5;
        int t20 = state.lane27 = (state.lane26 ^= t19) ^ state.lane27;
        int t21 = state.lane28;
        // lane29 must be read here, before the lane is reused for ~t22 & t6. The first write to
        // lane9 is replaced by t22 on the next statement.
        int t22 = (state.lane9 = t5 & ~t21) ^ state.lane29;
        state.lane9 = t22;
        int t23 = state.lane29 = ~t22 & t6;
        // The chain is a running XOR: lane29 = lane30 ^ t23, then each of lane31, lane32 and
        // lane33 becomes the previous result XOR its own old value. Example: lane30 = 1, t23 = 2
        // and old values 4, 8 and 16 give 3, 7, 15 and 31, so t24 = 31. Each right-hand lane is
        // read after its left operand runs, but none is written inside that operand.
        int t24 = state.lane33 = (state.lane32 = (state.lane31 = (state.lane29 = state.lane30 ^ t23) ^ state.lane31) ^ state.lane32)
                ^ state.lane33;
        // t25 = (t20 ^ ((t22 ^ lane34) | lane15)) ^ lane35 is stored into lane35. lane34 keeps the
        // inner value only until t27 replaces it.
        int t25 = (state.lane34 = t20 ^ (state.lane34 = (state.lane34 = t22 ^ state.lane34) | lane15)) ^ state.lane35;
        state.lane35 = t25;
        int t26 = state.lane36;
        // The pairs t27/t28 and t29/t30 are again equal, t26 & t25 and t26 & ~t25, and they are
        // stored in four different lanes.
        int t27 = state.lane34 = t26 & t25;
        int t28 = state.lane27 = t26 & t25;
        int t29 = state.lane9 = ~t25 & t26;
        int t30 = state.lane32 = ~t25 & t26;
        int t31 = state.lane37;
        int t32 = state.lane38 = (state.lane39 ^= t31) ^ state.lane38;
        int lane40 = state.lane40;
        int lane41 = state.lane41;
        // (lane40 | lane41) ^ lane41 equals lane40 & ~lane41. Example: lane40 = 0b1100 and lane41
        // = 0b1010 give 0b1110 ^ 0b1010 = 0b0100. The local lane41 keeps its entry value for the
        // final t393.
        int t33 = (state.lane40 = lane40 | lane41) ^ lane41;
        state.lane40 = t33;
        int t34 = state.lane43 = (state.lane42 ^= t33) ^ state.lane43;
        // lane44 is read once. Its entry value, held in this local, serves both as the mask for
        // t35 and as the term folded into t212, which is then stored back into lane44.
        int lane44 = state.lane44;
        // t35 = ((t34 & ~lane44) ^ t32) ^ lane45 is written to lane45. The statements down to t84
        // mostly derive values from t35 and the cached lanes 46 to 53.
        int t35 = (state.lane43 = (state.lane43 = t34 & ~lane44) ^ t32) ^ state.lane45;
        state.lane45 = t35;
        int lane46 = state.lane46;
        int t36 = state.lane43 = t35 & lane46;
        int lane47 = state.lane47;
        int t37 = state.lane43 = t36 ^ lane47;
        int lane48 = state.lane48;
        // (t35 & lane48) ^ lane48 equals lane48 & ~t35, because wherever lane48 has a 1 the XOR
        // flips t35's bit. Example: t35 = 0b1010 and lane48 = 0b0110 give 0b0010 ^ 0b0110 =
        // 0b0100.
        int t38 = state.lane38 = (state.lane38 = t35 & lane48) ^ lane48;
        int lane49 = state.lane49;
        int t39 = state.lane38 = t38 & ~lane49;
        int lane50 = state.lane50;
        int t40 = state.lane38 = t39 ^ lane50;
        int lane51 = state.lane51;
        int t41 = state.lane38 = t40 | lane51;
        int t42 = state.lane42 = t35 & lane50;
        int lane52 = state.lane52;
        int t43 = state.lane42 = t42 ^ lane52;
        int lane53 = state.lane53;
        // The lane48 identity applies again: (t35 & lane53) ^ lane53 is lane53 & ~t35, which is
        // then XORed with lane49 and t41. lane39 takes the middle steps and lane38 the final t44.
        int t44 = state.lane38 = (state.lane39 = (state.lane39 = (state.lane39 = t35 & lane53) ^ lane53) ^ lane49) ^ t41;
        int t45 = state.lane39 = ~lane50 & t35;
        int t46 = state.lane54;
        int t47 = state.lane39 = (state.lane39 = t45 ^ t46) ^ lane49;
        int t48 = state.lane55 ^= t47;
        int t49 = state.lane39 = (state.lane39 = ~lane47 & t35) ^ lane50;
        int t50 = state.lane37 = (state.lane37 = ~lane48 & t35) ^ lane52;
        int t51 = state.lane57 = (state.lane31 = (state.lane31 = (state.lane31 = (state.lane31 = ~t46 & t35) ^ state.lane56) & lane49) ^ lane46)
                ^ state.lane57;
        // lane58's lane is replaced only by t284, so every mask built from this local uses the
        // entry value.
        int lane58 = state.lane58;
        int t52 = state.lane57 = t51 | lane58;
        // The inner part writes ((t46 ^ (lane48 & t35)) & ~lane49) ^ t43 to lane31. lane59 then
        // becomes ((that ^ lane59) & ~lane58) ^ t48, and t53 is that value XOR lane60, stored into
        // lane60.
        int t53 = (state.lane59 = (state.lane59 = (state.lane59 = (state.lane31 = (state.lane31 = (state.lane31 = t46 ^ (state.lane31 = lane48 & t35))
                & ~lane49) ^ t43) ^ state.lane59) & ~lane58) ^ t48) ^ state.lane60;
        state.lane60 = t53;
        int lane61 = state.lane61;
        // The statements down to t82 build a table of terms from t53 and the cached lane61,
        // lane62, lane63 and lane65. Several are equal: t56 and t57 are both lane61 & t55, and t79
        // = lane62 & ~(t53 & lane62) is lane62 & ~t53, the same as t55.
        int t54 = state.lane59 = ~t53 & lane61;
        int lane62 = state.lane62;
        int t55 = ~t53 & lane62;
        state.lane55 = t55;
        int t56 = state.lane31 = lane61 & t55;
        int t57 = state.lane42 = lane61 & t55;
        int lane63 = state.lane63;
        int t58 = state.lane54 = ~t53 & lane63;
        int t59 = ~lane62 & t53;
        state.lane46 = t59;
        int t60 = state.lane64 ^= t59;
        int t61 = state.lane46 = (state.lane46 = t59 & lane61) ^ lane62;
        int lane65 = state.lane65;
        int t62 = state.lane56 = t53 & lane65;
        int t63 = t53 ^ lane62;
        state.lane29 = t63;
        int t64 = state.lane30 = t63 ^ lane61;
        // In each (lane61 & x) ^ y pattern the first write to lane26, lane25, lane67 or lane55 is
        // replaced at once, so only the XORed result stays.
        int t65 = state.lane26 = (state.lane26 = lane61 & t63) ^ t53;
        int t66 = state.lane42 = t57 ^ t63;
        int t67 = state.lane25 = (state.lane25 = lane61 & t63) ^ t63;
        int t68 = state.lane66 = ~t63 & lane61;
        int t69 = state.lane67 = (state.lane67 = lane61 & t53) ^ t55;
        int t70 = state.lane55 = (state.lane55 = lane61 & t53) ^ t63;
        int t71 = lane62 | t53;
        state.lane68 = t71;
        int t72 = state.lane66 = t68 ^ t71;
        int t73 = state.lane31 = t56 ^ t71;
        // lane69 is written three times: ~lane62 & t71, then lane61 & ~that, then that ^ t63. The
        // last value is t74.
        int t74 = state.lane69 = (state.lane69 = ~(state.lane69 = ~lane62 & t71) & lane61) ^ t63;
        int t75 = state.lane29 = t53 & lane63;
        int t76 = state.lane70 = lane61 & t53;
        int t77 = t53 & lane62;
        state.lane71 = t77;
        int t78 = state.lane72 = (state.lane72 = ~t77 & lane61) ^ t77;
        int t79 = lane62 & ~t77;
        state.lane73 = t79;
        int t80 = state.lane59 = t54 ^ t79;
        int t81 = state.lane74 = lane61 & t77;
        int t82 = state.lane75 = (state.lane75 = lane61 & t77) ^ t53;
        int t83 = state.lane76 = (state.lane76 = ~lane53 & t35) ^ lane50;
        // t84 = lane52 ^ t35 replaces lane52. The local still holds the entry value that t43 used
        // earlier.
        int t84 = lane52 ^ t35;
        state.lane52 = t84;
        int t85 = state.lane77 = t37 ^ (state.lane77 = t84 | lane49);
        int t86 = state.lane43 = lane51 | (state.lane43 = (state.lane43 = t84 | lane49) ^ t83);
        int t87 = state.lane52 = t85 ^ (state.lane52 = lane51 | (state.lane52 = t50 ^ (state.lane52 = ~lane49 & t84)));
        // The nested writes to lane77 and lane43 are scratch. What counts is t88: t86 is XORed
        // with t49 ^ (((~lane50 & t35) ^ lane53) & ~lane49), masked with ~lane58, XORed with t87
        // and then lane78, and stored into lane78.
        int t88 = (state.lane43 = (state.lane43 = (state.lane43 = t86
                ^ (state.lane77 = t49 ^ (state.lane77 = (state.lane77 = (state.lane77 = ~lane50 & t35) ^ lane53) & ~lane49))) & ~lane58) ^ t87) ^ state.lane78;
        state.lane78 = t88;
        // t0 and lane3 from the start of the method are combined with t88 here and again once t314
        // exists, which is why they were kept in locals.
        int t89 = state.lane43 = t88 | t0;
        int t90 = state.lane52 = ~lane3 & t88;
        // t91 = ((t50 ^ (~lane49 & ~lane50 & t35)) ^ lane80 ^ t52) ^ lane79 is stored into lane79.
        // lane80 keeps the intermediate XOR until t93 replaces it.
        int t91 = (state.lane57 = (state.lane80 = (state.lane77 = t50 ^ (state.lane77 = ~lane49 & (state.lane77 = ~lane50 & t35))) ^ state.lane80) ^ t52)
                ^ state.lane79;
        state.lane79 = t91;
        // From here to t119 the code combines t91 with the earlier t8, lane17 and lane18 terms.
        // Sub-terms such as lane17 & ~t91 or t13 & ~t91 are recomputed in each statement, not
        // shared.
        int t92 = t14 ^ (state.lane57 = t91 | t8);
        state.lane57 = t92;
        int t93 = state.lane80 = lane18 & ~t92;
        int t94 = state.lane57 = t92 & ~lane18;
        int t95 = state.lane77 = (state.lane77 = ~lane18 & (state.lane77 = t9 ^ (state.lane77 = t13 & ~t91))) ^ t91;
        int t96 = state.lane37 = (state.lane37 = t17 ^ (state.lane37 = t91 | t12)) & lane18;
        // The inner lane39 value, lane17 ^ (lane17 & ~t91), equals lane17 & t91. t97 is that XOR
        // t11 and is stored into lane14.
        int t97 = state.lane14 = (state.lane39 = lane17 ^ (state.lane39 = lane17 & ~t91)) ^ t11;
        int t98 = t10 ^ (state.lane39 = lane17 & ~t91);
        state.lane39 = t98;
        int t99 = state.lane24 = t98 ^ t18;
        int t100 = state.lane37 = t98 ^ t96;
        int t101 = state.lane39 = ~lane18 & (state.lane39 = t12 ^ (state.lane39 = t91 | t10));
        int t102 = state.lane53 = t10 ^ (state.lane53 = t91 | t17);
        int t103 = state.lane76 = t10 ^ (state.lane76 = t91 | t13);
        int t104 = state.lane81 = (state.lane81 = t8 ^ (state.lane81 = t13 & ~t91)) & lane18;
        int t105 = state.lane82 = (state.lane82 = t9 ^ (state.lane82 = t14 & ~t91)) & ~lane18;
        int t106 = t8 ^ (state.lane23 = t91 | t17);
        state.lane23 = t106;
        int t107 = state.lane80 = t93 ^ t106;
        int t108 = state.lane23 = (state.lane23 = t106 & ~lane18) ^ t91;
        int t109 = t8 ^ (state.lane11 = t91 | t13);
        state.lane11 = t109;
        int t110 = state.lane83 = lane18 & t109;
        int t111 = state.lane11 = (state.lane11 = t109 | lane18) ^ t102;
        int t112 = t13 ^ (state.lane12 = t91 | t12);
        state.lane12 = t112;
        int t113 = state.lane39 = t101 ^ t112;
        int t114 = state.lane83 = t110 ^ t112;
        int t115 = t13 & ~t91;
        state.lane19 = t115;
        int t116 = state.lane82 = t105 ^ t115;
        int t117 = state.lane22 = t115 ^ t16;
        int t118 = state.lane0 = t15 ^ (state.lane0 = ~lane18 & (state.lane0 = t14 ^ (state.lane0 = t10 & ~t91)));
        int t119 = state.lane57 = (state.lane21 = t15 & ~t91) ^ t94;
        // t120 = (t44 ^ ((((lane50 & t35) & ~lane49) ^ lane84) | lane58)) ^ lane85 is stored into
        // lane85. lane50's lane is written here for the first time; earlier masks used its entry
        // value from the local.
        int t120 = (state.lane84 = t44
                ^ (state.lane84 = (state.lane84 = (state.lane50 = (state.lane50 = lane50 & t35) & ~lane49) ^ state.lane84) | lane58))
                ^ state.lane85;
        state.lane85 = t120;
        int lane86 = state.lane86;
        int t121 = state.lane84 = lane86 & t120;
        int t122 = ~t25 & t120;
        state.lane38 = t122;
        int t123 = state.lane50 = t26 & t122;
        int t124 = t122 ^ t27;
        state.lane34 = t124;
        // lane170 is first needed here. Down to t163 the terms come from t120, t124, t131, t150,
        // lane170, lane86 and lane87.
        int lane170 = state.lane170;
        int t125 = state.lane21 = lane170 & t124;
        int t126 = state.lane20 = lane170 & t124;
        // (~t124 & lane170) ^ t124 equals t124 | lane170: where t124 is 1 the AND is 0 and the XOR
        // gives 1, and where t124 is 0 the result is lane170. Example: t124 = 0b1100 and lane170 =
        // 0b1010 give 0b0010 ^ 0b1100 = 0b1110.
        int t127 = state.lane19 = (state.lane19 = ~t124 & lane170) ^ t124;
        int t128 = state.lane38 = t26 & t122;
        int t129 = state.lane12 = ~t120 & lane86;
        int lane87 = state.lane87;
        int t130 = state.lane12 = t129 & lane87;
        int t131 = t120 | t25;
        state.lane53 = t131;
        int t132 = t131 ^ t29;
        state.lane9 = t132;
        int t133 = state.lane88 = lane170 & t132;
        int t134 = state.lane89 = t124 ^ (state.lane89 = ~t132 & lane170);
        int t135 = state.lane9 = t132 & ~lane170;
        int t136 = state.lane34 = ~t131 & lane170;
        int t137 = state.lane34 = (state.lane90 = t26 & t131) ^ t136;
        int t138 = state.lane90 = ~lane170 & (state.lane90 = t131 ^ t26);
        int t139 = state.lane20 = t126 ^ (state.lane91 = (state.lane91 = t26 & ~t131) ^ t25);
        int t140 = ~t25 & t131;
        state.lane91 = t140;
        int t141 = t140 ^ t26;
        state.lane92 = t141;
        int t142 = state.lane93 = ~t141 & lane170;
        int t143 = state.lane92 = t141 & lane170;
        int t144 = t123 ^ t140;
        state.lane50 = t144;
        int t145 = state.lane9 = t135 ^ t144;
        int t146 = state.lane94 ^= t144;
        // (~t120 & lane86) ^ t120 is t120 | lane86, so t147 = lane87 & ~t120 & ~lane86. It waits
        // until t385 exists and is then ANDed with it into lane91.
        int t147 = state.lane91 = ~(state.lane91 = (state.lane91 = ~t120 & lane86) ^ t120) & lane87;
        int t148 = state.lane95 = lane86 & t120;
        int t149 = state.lane96 = t26 & (state.lane96 = t25 & t120);
        int t150 = t120 ^ t25;
        state.lane97 = t150;
        int t151 = state.lane98 = t26 & ~t150;
        int t152 = state.lane32 = (state.lane32 = t150 ^ t30) ^ lane170;
        int t153 = state.lane21 = t125 ^ (state.lane27 = t150 ^ t28);
        int t154 = state.lane27 = (state.lane27 = t131 ^ (state.lane27 = t26 & ~t150)) & lane170;
        int t155 = state.lane93 = (state.lane53 = t150 ^ (state.lane53 = t26 & ~t150)) ^ t142;
        int t156 = t25 & ~t120;
        state.lane53 = t156;
        int t157 = state.lane27 = t154 ^ (state.lane98 = t156 ^ t151);
        int t158 = t128 ^ t156;
        state.lane38 = t158;
        int t159 = state.lane90 = t138 ^ t158;
        int t160 = state.lane92 = t158 ^ t143;
        int t161 = state.lane88 = t158 ^ t133;
        int t162 = state.lane38 = (state.lane38 = lane170 & ~(state.lane38 = t26 & ~t120)) ^ t149;
        int t163 = state.lane96 = ~t120 & lane87;
        int lane99 = state.lane99;
        // t164 = lane100 & ~(~t33 & lane99). t165 = ((((lane99 & t33) ^ lane102) ^ t164) ^
        // lane101) ^ lane103 and is stored into lane103. t165 drives the next statements and many
        // later masks.
        int t164 = state.lane53 = ~(state.lane53 = ~t33 & lane99) & state.lane100;
        int t165 = (state.lane101 = (state.lane53 = (state.lane99 = (state.lane99 = lane99 & t33) ^ state.lane102) ^ t164) ^ state.lane101) ^ state.lane103;
        state.lane103 = t165;
        // lane104 &= ~t165 runs first. lane105 is read afterwards, still at its entry value, and
        // is overwritten two statements later.
        int t166 = state.lane104 = (state.lane104 &= ~t165) ^ state.lane105;
        int lane106 = state.lane106;
        int t167 = state.lane104 = ~t166 & lane106;
        int t168 = state.lane107;
        int t169 = state.lane105 = ~t165 & t168;
        int lane108 = state.lane108;
        int t170 = state.lane105 = (state.lane105 = t169 ^ lane108) & lane106;
        int lane109 = state.lane109;
        int t171 = state.lane101 = ~lane7 & (state.lane101 = lane109 & t165);
        int t172 = t6 & t165;
        state.lane53 = t172;
        int t173 = state.lane99 = ~lane7 & (state.lane99 = lane109 & t172);
        int t174 = state.lane53 = t172 & lane109;
        // lane110 |= t165 reads and writes the lane, which is at once replaced by lane111 ^ that
        // value. lane112 gets the same treatment with lane113 on the next pair of lines.
        int t175 = state.lane110 |= t165;
        int t176 = state.lane110 = state.lane111 ^ t175;
        int t177 = state.lane112 |= t165;
        int t178 = state.lane112 = state.lane113 ^ t177;
        int t179 = state.lane114 = t176 ^ (state.lane114 = ~(state.lane114 = (state.lane114 = ~t165 & state.lane114) ^ state.lane115) & lane106);
        int t180 = t6 & ~t165;
        state.lane110 = t180;
        int t181 = state.lane115 = lane109 & t180;
        int t182 = state.lane113 = lane109 & t180;
        int t183 = state.lane53 = ~lane7 & (state.lane53 = t174 ^ t180);
        // t184 = (t6 & ~t165) | t165 reduces to t6 | t165, the same value t199 recomputes later.
        // Example: t6 = 0b1100 and t165 = 0b1010 give t180 = 0b0100 and t184 = 0b1110.
        int t184 = t180 | t165;
        state.lane110 = t184;
        int t185 = state.lane111 = lane109 & t184;
        int t186 = state.lane101 = t171 ^ (state.lane110 = (state.lane110 = t184 & lane109) ^ t165);
        int t187 = ~t6 & t165;
        state.lane110 = t187;
        int t188 = state.lane115 = (state.lane115 = (state.lane115 = t181 ^ t187) & lane7) ^ t165;
        int lane116 = state.lane116;
        int t189 = state.lane115 = t188 & lane116;
        int t190 = state.lane102 = ~t187 & lane109;
        int t191 = state.lane40 = ~lane7 & t187;
        int t192 = ~t187 & t165;
        state.lane100 = t192;
        int t193 = state.lane98 = ~t192 & lane109;
        // (~t187 & lane109) ^ t187 equals lane109 | t187, by the identity shown for lane170. t194
        // is then stored into lane97.
        int t194 = (state.lane97 = ~t187 & lane109) ^ t187;
        state.lane97 = t194;
        int t195 = state.lane117 = (state.lane117 = (state.lane117 = ~t194 & lane7) ^ t194) & lane116;
        int t196 = state.lane40 = t191 ^ t194;
        int t197 = state.lane118 = (state.lane118 = ~(state.lane118 = t187 ^ state.lane118) & lane116) ^ t196;
        int lane119 = state.lane119;
        int t198 = state.lane118 = ~t197 & lane119;
        int t199 = t6 | t165;
        state.lane40 = t199;
        int t200 = state.lane110 = t199 | lane7;
        int t201 = (state.lane40 = ~t199 & lane109) ^ t6;
        state.lane40 = t201;
        int t202 = state.lane97 = ~(state.lane97 = (state.lane97 = ~lane7 & t201) ^ t6) & lane116;
        int t203 = (state.lane120 = lane109 & t165) ^ t192;
        state.lane120 = t203;
        int t204 = state.lane100 = t203 ^ lane7;
        int t205 = state.lane120 = t203 | lane7;
        int t206 = state.lane110 = ~(state.lane110 = t200 ^ (state.lane121 = (state.lane121 = lane109 & t165) ^ t6)) & lane116;
        int t207 = state.lane122 = (state.lane122 = ~t165 & state.lane122) ^ state.lane123;
        // t208 = t6 ^ t165 feeds the lane121, lane100 and lane98 chains below, t253, and the new
        // lane109 value.
        int t208 = t6 ^ t165;
        state.lane123 = t208;
        int t209 = state.lane121 = (state.lane121 = ~(state.lane121 = (state.lane121 = (state.lane121 = ~t208 & lane109) & lane7) ^ t165) & lane116) ^ t204;
        int t210 = state.lane100 = ~(state.lane100 = t173 ^ (state.lane100 = (state.lane100 = t201 ^ (state.lane100 = ~lane7 & t208)) & lane116)) & lane119;
        int t211 = state.lane115 = (state.lane120 = (state.lane98 = t193 ^ t208) ^ t205) ^ t189;
        // t212 = t209 ^ (((t208 ^ t190) ^ t206) & lane119) ^ entry lane44, stored into lane44.
        // Down to t252, t212 selects between earlier t53-based terms through x | t212 and x &
        // ~t212.
        int t212 = (state.lane110 = t209 ^ (state.lane110 = (state.lane110 = (state.lane102 = t208 ^ t190) ^ t206) & lane119)) ^ lane44;
        state.lane44 = t212;
        int t213 = state.lane46 = t60 ^ (state.lane46 = t212 | t61);
        int t214 = state.lane124;
        int t215 = state.lane46 = t213 & t214;
        int t216 = state.lane74 = t66 ^ (state.lane74 = t212 | t81);
        int t217 = state.lane42 = ~(state.lane42 = t82 ^ (state.lane42 = t212 | t64)) & t214;
        int t218 = state.lane73 = t80 ^ (state.lane73 = t212 | t79);
        int t219 = state.lane68 = (state.lane68 = ~(state.lane68 = t60 ^ (state.lane68 = t212 | t71)) & t214) ^ t218;
        int t220 = state.lane42 = t217 ^ (state.lane73 = t74 ^ (state.lane73 = t70 & ~t212));
        int t221 = state.lane125 = t53 | (state.lane125 = lane63 ^ (state.lane125 = ~t212 & state.lane125));
        int t222 = state.lane73 = t53 & (state.lane73 = lane65 ^ (state.lane73 = t212 | lane63));
        int t223 = state.lane59 = (state.lane59 = t78 ^ (state.lane59 = t212 | t80)) & t214;
        int lane126 = state.lane126;
        int t224 = state.lane72 = lane63 ^ (state.lane72 = ~t212 & lane126);
        int t225 = state.lane25 = t64 ^ (state.lane25 = t212 | t67);
        // lane127 |= t212 updates the lane first, then lane65 ^ that is written back, so lane127
        // ends as lane65 ^ (lane127 | t212).
        int t226 = lane65 ^ (state.lane127 |= t212);
        state.lane127 = t226;
        int t227 = state.lane29 = t24 & ~(state.lane29 = t226 ^ t75);
        int t228 = state.lane128;
        int t229 = (state.lane30 = t212 | t228) ^ state.lane129;
        state.lane30 = t229;
        int t230 = state.lane54 = t24 & ~(state.lane54 = t229 ^ t58);
        int t231 = state.lane56 = t229 ^ t62;
        int t232 = state.lane30 = t73 ^ (state.lane30 = ~(state.lane30 = t73 ^ t212) & t214);
        int t233 = lane17 ^ (state.lane31 = t212 | lane63);
        state.lane31 = t233;
        int t234 = state.lane129 = t24 & (state.lane129 = lane17 ^ (state.lane129 = ~t53 & t233));
        int t235 = (state.lane125 = t221 ^ t233) ^ t230;
        state.lane54 = t235;
        int t236 = state.lane130;
        int t237 = state.lane125 = t235 & t236;
        int t238 = state.lane54 = t235 | t236;
        int t239 = state.lane70 = (state.lane70 = ~(state.lane70 = t76 & t212) & t214) ^ t216;
        // The scratch writes to lane126 compute ((((lane126 & ~t212) ^ t228) | t53) ^ t224) ^ t227
        // from the cached entry lane126. The lane is then reused for t236 | t240.
        int t240 = (state.lane126 = (state.lane126 = (state.lane126 = (state.lane126 = lane126 & ~t212) ^ t228) | t53) ^ t224) ^ t227;
        state.lane29 = t240;
        int t241 = state.lane126 = t236 | t240;
        int t242 = state.lane29 = t240 & t236;
        int t243 = lane63 ^ (state.lane72 = t212 | lane63);
        state.lane72 = t243;
        int t244 = (state.lane63 = (state.lane63 = t53 | t243) ^ t226) ^ t234;
        state.lane129 = t244;
        // t245 = lane131 ^ t244 ^ t237 is stored into lane131. The next line forms t244 ^ t238 ^
        // entry lane15 as t246, the first write to lane15.
        int t245 = state.lane131 = (state.lane125 = t244 ^ t237) ^ state.lane131;
        int t246 = state.lane15 = (state.lane54 = t244 ^ t238) ^ lane15;
        int t247 = t231 ^ (state.lane73 = t24 & ~(state.lane73 = t243 ^ t222));
        state.lane73 = t247;
        state.lane132 = (state.lane126 = t241 ^ t247) ^ state.lane132;
        int t248 = state.lane29 = (state.lane29 = t242 ^ t247) ^ lane109;
        int t249 = state.lane46 = (state.lane71 = t70 ^ (state.lane71 = ~t77 & t212)) ^ t215;
        int t250 = state.lane67 = ~(state.lane67 = t72 ^ (state.lane67 = t69 & ~t212)) & t214;
        int t251 = state.lane59 = (state.lane55 = lane61 ^ (state.lane55 = t212 | t70)) ^ t223;
        int t252 = state.lane26 = t225 ^ (state.lane26 = ~(state.lane26 = t65 & ~t212) & t214);
        // t253 = t208 ^ t185 ^ t183 ^ t202 ^ t210 ^ lane133 is stored into lane133. Down to t289
        // the terms come from t253, lane18, lane135, lane136 and t8.
        int t253 = (state.lane100 = (state.lane97 = (state.lane53 = (state.lane111 = t208 ^ t185) ^ t183) ^ t202) ^ t210) ^ state.lane133;
        state.lane133 = t253;
        int t254 = state.lane134 ^= t253;
        int lane135 = state.lane135;
        int t255 = state.lane134 = t254 & ~lane135;
        int lane136 = state.lane136;
        // (~t253 & lane136) ^ t253 is t253 | lane136, so t256 = t8 & (t253 | lane136).
        int t256 = state.lane100 = t8 & (state.lane100 = (state.lane100 = ~t253 & lane136) ^ t253);
        int t257 = state.lane97 = ~t253 & lane136;
        int t258 = lane18 ^ t253;
        state.lane53 = t258;
        int t259 = state.lane111 = ~t258 & lane136;
        int t260 = state.lane25 = lane136 & t253;
        int t261 = state.lane55 = t8 & ~t253;
        int t262 = lane18 | t253;
        state.lane66 = t262;
        int t263 = state.lane134 = t8 & (state.lane134 = t255 ^ t262);
        int t264 = state.lane71 = ~lane135 & t262;
        int t265 = state.lane73 = t262 ^ lane136;
        int t266 = state.lane126 = lane136 & t262;
        int t267 = state.lane111 = ~(state.lane111 = t259 ^ t262) & lane135;
        int t268 = state.lane56 = t265
                ^ (state.lane56 = (state.lane56 = (state.lane56 = lane136 & t262) ^ t253) | lane135);
        int t269 = state.lane73 = (state.lane73 = ~t262 & lane136) & ~lane135;
        // With t262 = lane18 | t253, t270 = t262 & ~t253 equals lane18 & ~t253. Example: lane18 =
        // 0b1100 and t253 = 0b1010 give t262 = 0b1110 and t270 = 0b0100.
        int t270 = t262 & ~t253;
        state.lane66 = t270;
        int t271 = t257 ^ t270;
        state.lane97 = t271;
        int t272 = state.lane72 = lane135 | t271;
        int t273 = state.lane137 = t8 & (state.lane137 ^= t271);
        int t274 = t253 & lane18;
        state.lane97 = t274;
        int t275 = state.lane138 = (state.lane138 = (state.lane138 ^= t274) & ~lane135) ^ t270;
        int t276 = t266 ^ t274;
        state.lane126 = t276;
        int t277 = state.lane66 = lane135 | t276;
        int t278 = state.lane139 ^ t274;
        state.lane139 = t278;
        int t279 = state.lane54 = ~lane135 & t278;
        int t280 = state.lane129 = t26 & ~(state.lane129 = t275 ^ (state.lane129 = t8 & ~(state.lane129 = lane135 | t278)));
        int t281 = state.lane138 = (state.lane138 = ~lane135 & t278) ^ t274;
        int t282 = state.lane139 = t26 & ~(state.lane139 = (state.lane139 = t8 & (state.lane139 = t276 ^ (state.lane139 = ~lane135 & t278))) ^ t267);
        int t283 = state.lane111 = (state.lane111 = lane136 & t274) ^ t274;
        // t284 = t282 ^ (((t274 ^ t260) ^ t272) ^ t261) ^ entry lane58 is stored into lane58. t284
        // later acts as a mask against t305 and t313.
        int t284 = (state.lane139 = t282 ^ (state.lane55 = (state.lane72 = (state.lane25 = t274 ^ t260) ^ t272) ^ t261)) ^ lane58;
        state.lane58 = t284;
        int t285 = t274 ^ lane136;
        state.lane97 = t285;
        int t286 = state.lane54 = (state.lane54 = t8 & ~(state.lane54 = t279 ^ t285)) ^ t268;
        // t287 is the mixed term XOR t6, and t6 is lane10's entry value, read before any write to
        // lane10. So lane10 ends as its old value XOR the term.
        int t287 = (state.lane56 = (state.lane56 = t26 & ~(state.lane56 = (state.lane56 = t8
                & (state.lane56 = t283 ^ (state.lane56 = ~lane135 & t285))) ^ t281)) ^ t286) ^ t6;
        state.lane10 = t287;
        // lane140 becomes lane140 ^ t264 ^ t285 ^ t263 ^ t280. Along with t289, stored into
        // lane141, it closes the t253 statements.
        state.lane140 = (state.lane129 = (state.lane134 = (state.lane71 = t264 ^ t285) ^ t263) ^ t280) ^ state.lane140;
        int t288 = t253 & ~lane18;
        state.lane129 = t288;
        int t289 = state.lane141 = (state.lane137 = (state.lane137 = t26
                & (state.lane137 = (state.lane73 = (state.lane134 = lane18 ^ (state.lane134 = lane136 & t288)) ^ t269) ^ t273))
                ^ (state.lane100 = (state.lane66 = (state.lane129 = t258 ^ (state.lane129 = t288 & lane136)) ^ t277) ^ t256))
                ^ state.lane141;
        // The new lane109, t208 ^ lane109, uses the cached entry lane109. t290 = (((that ^ lane7)
        // ^ t195) ^ t198) ^ lane142 is stored into lane142.
        int t290 = (state.lane118 = (state.lane117 = (state.lane109 = (state.lane109 = t208 ^ lane109) ^ lane7) ^ t195) ^ t198) ^ state.lane142;
        state.lane142 = t290;
        // lane143 &= ~t290 runs first and lane61 ^ that is written back, so lane143 ends as lane61
        // ^ (lane143 & ~t290).
        int t291 = state.lane143 = lane61 ^ (state.lane143 &= ~t290);
        int t292 = state.lane144;
        int t293 = state.lane118 = t178 ^ (state.lane118 = lane106 & ~(state.lane118 = (state.lane118 = t165 | t292) ^ state.lane145));
        int t294 = state.lane146;
        int t295 = state.lane118 = t293 & ~t294;
        int t296 = state.lane144 = t165 & ~t292;
        int t297 = state.lane147 = t207 ^ (state.lane147 = lane106 & ~(state.lane147 &= ~t165));
        int lane148 = state.lane148;
        int t298 = state.lane122 = lane106 & ~(state.lane122 = t168 ^ (state.lane122 = ~lane148 & t165));
        int t299 = state.lane104 = (state.lane104 = (state.lane149 &= ~t165) ^ t167) | t294;
        int t300 = state.lane150 |= t165;
        int lane151 = state.lane151;
        int t301 = state.lane150 = t300 ^ lane151;
        // t302 = t295 ^ (lane152 ^ t301) ^ lane153 is stored into lane153. The following
        // statements combine it with the t91-derived terms through x & ~t302 and t302 | x.
        int t302 = (state.lane118 = t295 ^ (state.lane152 ^= t301)) ^ state.lane153;
        state.lane153 = t302;
        int t303 = state.lane24 = t236 | (state.lane24 = t119 ^ (state.lane24 = t99 & ~t302));
        int t304 = state.lane39 = t107 ^ (state.lane39 = t113 & ~t302);
        // t305 = (t100 ^ (t302 | t118)) ^ t303 ^ entry lane49 is stored into lane49. This is
        // lane49's only write, after it served as a mask through the middle of the method.
        int t305 = (state.lane24 = (state.lane0 = t100 ^ (state.lane0 = t302 | t118)) ^ t303) ^ lane49;
        state.lane49 = t305;
        // These lines split t305 and t284 by bit: lane0 and lane37 get t305 & ~t284, lane57 and
        // lane118 get t284 & ~t305, lane80 gets t305 & t284 and lane152 gets t305 ^ t284. Example:
        // t305 = 0b1100 and t284 = 0b1010 give 0b0100, 0b0010, 0b1000 and 0b0110.
        state.lane0 = ~t284 & (state.lane24 = t305 | t284);
        state.lane37 = ~t284 & t305;
        state.lane57 = ~(state.lane80 = t305 & t284) & t284;
        state.lane118 = ~t305 & t284;
        int t306 = state.lane152 = t305 ^ t284;
        int t307 = state.lane154 = (state.lane150 = (state.lane150 = t236 | (state.lane150 = t103 ^ (state.lane150 = t302 | t103))) ^ t304)
                ^ state.lane154;
        int t308 = state.lane14 = t236 | (state.lane14 = t108 ^ (state.lane14 = t97 & ~t302));
        int t309 = state.lane81 = t114 ^ (state.lane81 = t302 | t104);
        int t310 = (state.lane22 = (state.lane22 = ~t236 & (state.lane22 = t116 ^ (state.lane22 = t302 | t117))) ^ t309) ^ lane119;
        state.lane22 = t310;
        int t311 = state.lane81 = t310 & t248;
        int t312 = state.lane82 = ~(state.lane82 = t248 ^ t310) & t287;
        // t313 = (t111 ^ (t95 & ~t302)) ^ t308 ^ lane155 is stored into lane155. The next three
        // lines split t313 by t284, as was done for t305: lane14 = t313 & ~t284, lane77 = t313 |
        // t284 and lane11 = t313 & t284.
        int t313 = (state.lane14 = (state.lane77 = t111 ^ (state.lane77 = t95 & ~t302)) ^ t308) ^ state.lane155;
        state.lane155 = t313;
        state.lane14 = ~t284 & t313;
        state.lane77 = (state.lane77 = ~t284 & t313) ^ t284;
        state.lane11 = t313 & t284;
        // t314 = lane148 ^ (lane156 | t165) ^ t170 ^ t299 ^ lane157 is stored into lane157, using
        // lane148's entry value from its local. The following statements mix t314 with t0, lane3,
        // t88, lane61, t214 and t290.
        int t314 = (state.lane104 = (state.lane105 = (state.lane156 = lane148 ^ (state.lane156 |= t165)) ^ t170) ^ t299)
                ^ state.lane157;
        state.lane157 = t314;
        int t315 = state.lane104 = t88 | (state.lane104 = t0 & ~t314);
        int t316 = state.lane105 = t0 & t314;
        int t317 = state.lane6 = t88 & (state.lane6 = t314 ^ t4);
        int t318 = state.lane156 = (state.lane156 = t314 ^ t214) ^ t290;
        int t319 = lane61 ^ t314;
        state.lane148 = t319;
        int t320 = state.lane83 = t214 & ~t319;
        int t321 = state.lane148 = t319 ^ t214;
        int t322 = state.lane23 = (state.lane23 = t214 & ~t314) ^ t314;
        int t323 = state.lane150 = t290 & t314;
        int t324 = lane3 | t314;
        state.lane39 = t324;
        int t325 = state.lane76 = t0 & ~t324;
        int t326 = state.lane149 = t0 & ~t324;
        int t327 = state.lane107 = t214 & ~t314;
        int t328 = lane61 & ~t314;
        state.lane112 = t328;
        int t329 = state.lane145 = (state.lane145 = t214 & t328) | t290;
        int t330 = state.lane117 = t214 & ~t328;
        // (t214 & t328) ^ t328 is t328 & ~t214. It is then ANDed with t290 and ORed with t0 to
        // give t331.
        int t331 = state.lane109 = t0 | (state.lane109 = (state.lane109 = (state.lane109 = t214 & t328) ^ t328) & t290);
        int t332 = t328 | t314;
        state.lane112 = t332;
        int t333 = state.lane123 = (state.lane123 = t332 ^ t214) & t290;
        int t334 = state.lane83 = t320 ^ t332;
        int t335 = state.lane112 = (state.lane112 = t0 & t314) ^ t324;
        int t336 = state.lane137 = (state.lane137 = t0 & (state.lane137 = lane3 & t314)) ^ t314;
        // Together with t324 = lane3 | t314, t343 = lane3 & ~t314 and t355 = ~lane3 & t314, t337
        // covers the bitwise cases of lane3 against t314 that the following terms choose from.
        int t337 = lane3 ^ t314;
        state.lane100 = t337;
        int t338 = (state.lane66 = t0 & t337) ^ t314;
        state.lane66 = t338;
        int t339 = state.lane129 = t88 & ~t338;
        int t340 = state.lane66 = t88 | t338;
        int t341 = t0 & ~t337;
        state.lane53 = t341;
        int t342 = state.lane73 = ~t88 & t341;
        state.lane53 = t336 ^ (state.lane53 = ~t88 & t341);
        int t343 = lane3 & ~t314;
        state.lane137 = t343;
        int t344 = t314 | t343;
        state.lane134 = t344;
        int t345 = state.lane71 = t0 & t344;
        int t346 = t344 ^ t3;
        state.lane5 = t346;
        int t347 = state.lane134 = t337 ^ (state.lane134 = t0 & ~t343);
        int t348 = t343 ^ t2;
        state.lane4 = t348;
        state.lane100 = t347 ^ (state.lane100 = ~t88 & t348);
        int t349 = state.lane4 = t348 ^ t88;
        int t350 = t326 ^ t343;
        state.lane149 = t350;
        int t351 = state.lane134 = (state.lane134 = ~t88 & t350) ^ t335;
        int t352 = state.lane149 = t350 & ~t88;
        int t353 = state.lane112 = t0 & ~t343;
        int t354 = state.lane137 = (state.lane137 = (state.lane137 = (state.lane137 = t0 & ~t343) ^ t324) | t88) ^ t346;
        int t355 = ~lane3 & t314;
        state.lane39 = t355;
        // ~t355 & t314 reduces to t314 & lane3. XORed with t1, which is t0 & lane3, it becomes
        // lane1's value until lane1 is rewritten among the t383-derived outputs.
        int t356 = ~t355 & t314;
        state.lane97 = t356;
        int t357 = t356 ^ t1;
        state.lane1 = t357;
        int t358 = state.lane43 = t357 ^ t89;
        int t359 = state.lane104 = t357 ^ t315;
        int t360 = state.lane66 = t340 ^ t356;
        int t361 = t356 ^ t316;
        state.lane105 = t361;
        state.lane129 = t339 ^ t361;
        state.lane105 = t88 | t361;
        int t362 = state.lane73 = (state.lane71 = t355 ^ t345) ^ t342;
        int t363 = state.lane71 = t325 ^ (state.lane71 = (state.lane71 = t0 & t355) & ~t88);
        int t364 = t353 ^ t355;
        state.lane112 = t364;
        int t365 = state.lane149 = t352 ^ t364;
        state.lane6 = t364 ^ t317;
        state.lane112 = (state.lane112 = ~(state.lane112 = (state.lane112 = t0 & ~t314) ^ t314) & t88) ^ t346;
        int t366 = lane61 & t314;
        state.lane5 = t366;
        int t367 = state.lane39 = t214 & t366;
        int t368 = state.lane158 = (state.lane158 = t334 ^ (state.lane158 = (state.lane158 ^= t366) & ~t290)) & ~t0;
        int t369 = state.lane117 = (state.lane117 = t366 ^ t330) & ~t0;
        int t370 = t314 | lane61;
        state.lane5 = t370;
        int t371 = state.lane107 = t322 ^ (state.lane107 = (state.lane107 = t370 ^ t327) | t290);
        int t372 = state.lane83 = (state.lane83 = t370 | t0) ^ t367;
        int lane159 = state.lane159;
        int t373 = state.lane83 = t372 & ~lane159;
        int t374 = ~lane61 & t314;
        state.lane39 = t374;
        int t375 = (state.lane76 = t214 & ~t374) ^ t370;
        state.lane76 = t375;
        int t376 = state.lane117 = (state.lane117 = t369 ^ t375) | lane159;
        int t377 = state.lane109 = (state.lane123 = t375 ^ t333) ^ t331;
        int t378 = t214 & ~t374;
        state.lane123 = t378;
        // t379 = (t373 ^ lane76 ^ lane123) ^ lane160 is stored into lane160. lane76 and lane123
        // serve only as scratch for the nested terms.
        int t379 = (state.lane83 = t373 ^ (state.lane76 = (state.lane76 = (state.lane76 = t322 ^ (state.lane76 = ~t378 & t290)) & ~t0)
                ^ (state.lane123 = t321 ^ (state.lane123 = ~t290 & t378)))) ^ state.lane160;
        state.lane160 = t379;
        int t380 = state.lane83 = (state.lane83 = t291 ^ (state.lane83 = (state.lane83 = t214 & t374) | t0)) | lane159;
        int t381 = (state.lane39 = t214 & t374) ^ lane61;
        state.lane39 = t381;
        int t382 = (state.lane83 = t380 ^ (state.lane143 = t318 ^ (state.lane143 = (state.lane143 = (state.lane143 = t290 & ~t381) ^ lane61) | t0)))
                ^ lane7;
        state.lane83 = t382;
        // The nested lane150 writes end with lane161 = lane161 ^ (((((t381 ^ t323) & ~t0) ^ t371)
        // | lane159) ^ t377). lane150 finally holds t246 | (t313 & ~lane161).
        state.lane150 = t246 | (state.lane150 = t313
                & ~(state.lane161 = (state.lane150 = (state.lane150 = (state.lane150 = (state.lane150 = (state.lane150 = t381 ^ t323) & ~t0) ^ t371)
                | lane159) ^ t377) ^ state.lane161));
        // t383 = (((((t214 & ~t314) ^ lane61) ^ t329) ^ t368) ^ t376) ^ lane162 is stored into
        // lane162. t384 = t289 | t383 is kept for the final lane117.
        int t383 = (state.lane117 = (state.lane158 = (state.lane145 = (state.lane109 = (state.lane109 = t214 & ~t314) ^ lane61) ^ t329) ^ t368) ^ t376)
                ^ state.lane162;
        state.lane162 = t383;
        int t384 = state.lane117 = t289 | t383;
        // t385 = t297 ^ (t294 | ((t165 & ~lane151) ^ t298)) ^ lane163 is stored into lane163. It
        // then gates the t120-derived terms, each as t385 & x or ~x & t385.
        int t385 = (state.lane122 = t297 ^ (state.lane122 = t294 | (state.lane122 = (state.lane151 = t165 & ~lane151) ^ t298))) ^ state.lane163;
        state.lane163 = t385;
        int t386 = state.lane50 = t160 ^ (state.lane50 = ~t144 & t385);
        int t387 = state.lane28 = (state.lane21 = (state.lane19 = t152 ^ (state.lane19 = t385 & t127))
                ^ (state.lane21 = lane135 | (state.lane21 = t162 ^ (state.lane21 = ~t153 & t385)))) ^ t21;
        int t388 = state.lane94 = (state.lane94 = t139 ^ (state.lane94 = t385 & t146)) & ~lane135;
        int t389 = state.lane27 = (state.lane27 = t145 ^ (state.lane27 = t385 & t157)) | lane135;
        int t390 = (state.lane9 = t386 ^ (state.lane9 = ~lane135 & (state.lane9 = t155 ^ (state.lane9 = ~t155 & t385)))) ^ lane51;
        state.lane51 = t390;
        state.lane9 = ~t284 & t390;
        state.lane50 = t306 ^ t390;
        int t391 = state.lane91 = t385 & t147;
        state.lane108 = (state.lane27 = (state.lane88 = t134 ^ (state.lane88 = ~t161 & t385)) ^ t389) ^ lane108;
        // t392 = t388 ^ (t159 ^ (~t137 & t385)) ^ lane164 is stored into lane164. The statements
        // after it only combine t392 with t379, t307 and t245 into output lanes; lane34, lane89
        // and lane19 all receive t307 | t392.
        int t392 = (state.lane94 = t388 ^ (state.lane34 = t159 ^ (state.lane34 = ~t137 & t385))) ^ state.lane164;
        state.lane164 = t392;
        state.lane94 = t379 ^ t392;
        state.lane34 = t307 | t392;
        state.lane90 = ~t307 & t392;
        state.lane88 = t245 & (state.lane27 = t379 & t392);
        state.lane89 = t307 | t392;
        state.lane20 = ~(state.lane93 = ~t379 & t392) & t392;
        state.lane21 = t245 & t392;
        state.lane19 = t307 | t392;
        state.lane38 = t379 | t392;
        state.lane92 = (state.lane32 = t379 & ~t392) | t392;
        // t393 = t179 ^ (t294 | (t296 ^ ((t165 & ~lane165) & lane106))) ^ entry lane41 is stored
        // into lane41. It selects between earlier t212-derived terms in t394 and in the final
        // lane59 and lane30.
        int t393 = (state.lane165 = t179 ^ (state.lane165 = t294 | (state.lane165 = t296 ^ (state.lane165 = (state.lane165 = t165 & ~state.lane165) & lane106))))
                ^ lane41;
        state.lane41 = t393;
        // t394 = (t239 ^ (~t250 & t393)) ^ t165 is stored into lane67. The terms down to t421 come
        // from t394, t248, t310, t287 and t382.
        int t394 = (state.lane67 = t239 ^ (state.lane67 = ~t250 & t393)) ^ t165;
        state.lane67 = t394;
        int t395 = t394 | t248;
        state.lane70 = t395;
        int t396 = state.lane165 = t310 & ~t395;
        int t397 = state.lane114 = ~t287 & t395;
        int t398 = state.lane144 = (state.lane144 = t395 ^ t310) & t287;
        int t399 = state.lane122 = t310 ^ (state.lane122 = ~(state.lane122 = t310 & t395) & t287);
        int t400 = ~t248 & t395;
        state.lane147 = t400;
        int t401 = state.lane151 = (state.lane151 = (state.lane151 = t310 & ~t400) ^ t394) & t287;
        int t402 = state.lane158 = t310 & ~t400;
        int t403 = state.lane165 = ~(state.lane165 = t400 ^ t396) & t287;
        int t404 = state.lane147 = t310 & ~t395;
        int t405 = state.lane145 = (state.lane145 = t310 & t394) ^ t395;
        int t406 = state.lane70 = ~t394 & t248;
        int t407 = state.lane109 = ~(state.lane109 = (state.lane109 = t310 & ~t394) ^ t248) & t287;
        int t408 = state.lane107 = t394 & t287;
        int t409 = t394 & t248;
        state.lane39 = t409;
        int t410 = state.lane143 = ~(state.lane143 = t310 & t409) & t287;
        int t411 = ~t409 & t248;
        state.lane156 = t411;
        state.lane76 = (state.lane76 = ~(state.lane76 = t405 ^ (state.lane76 = ~t411 & t287)) & t382)
                ^ (state.lane147 = t310 ^ (state.lane147 = (state.lane147 = t411 ^ t404) | t287));
        int t412 = t409 ^ t310;
        state.lane147 = t412;
        int t413 = state.lane156 = (state.lane156 = (state.lane156 = t412 & t287) ^ t248) & t382;
        int t414 = state.lane114 = t412 ^ t397;
        int t415 = state.lane82 = (state.lane158 = t402 ^ t409) ^ t312;
        state.lane144 = (state.lane144 = ~(state.lane144 = (state.lane158 = t310 & ~t394) ^ t398) & t382) ^ t399;
        int t416 = (state.lane122 = t310 & t394) & t287;
        state.lane122 = t416;
        state.lane156 = t413 ^ t416;
        int t417 = state.lane122 = ~t416 & t382;
        int t418 = ~t248 & t394;
        state.lane158 = t418;
        state.lane109 = (state.lane109 = (state.lane109 = t407 ^ t418) & t382) ^ t415;
        int t419 = (state.lane158 = t310 & t418) ^ t409;
        state.lane158 = t419;
        state.lane82 = t414 ^ (state.lane82 = ~(state.lane82 = t287 | t419) & t382);
        int t420 = state.lane107 = ~(state.lane107 = t408 ^ t419) & t382;
        int t421 = t394 ^ t248;
        state.lane158 = t421;
        state.lane122 = (state.lane143 = (state.lane81 = t421 ^ t311) ^ t410) ^ t417;
        state.lane151 = (state.lane151 = (state.lane143 = (state.lane143 = t310 & t421) ^ t409) ^ t401) ^ t382;
        state.lane107 = t420 ^ (state.lane165 = (state.lane158 = t406 ^ (state.lane158 = t310 & ~t421)) ^ t403);
        // t422 = t249 ^ (t219 & t393) ^ lane166 is stored into lane166. With t383 and t289 it
        // feeds the output lanes written just below.
        int t422 = (state.lane68 = t249 ^ (state.lane68 = t219 & t393)) ^ state.lane166;
        state.lane166 = t422;
        int t423 = state.lane68 = ~t289 & t422;
        state.lane46 = t289 | t422;
        // t424 to t431 are bitwise pairings of t422 and t383, and each output lane takes one,
        // mostly through x | t289 or ~t289 & x. Example: t422 = 0b1100 and t383 = 0b1010 give t424
        // = 0b0110, t426 = 0b0010, t427 = 0b0100, t428 = 0b1000 and t430 = 0b1110.
        int t424 = t422 ^ t383;
        state.lane165 = t424;
        int t425 = state.lane158 = t289 | t424;
        state.lane70 = (state.lane70 = t289 | t424) ^ t424;
        state.lane143 = t424 ^ t289;
        state.lane68 = t423 ^ t424;
        int t426 = t383 & ~t422;
        state.lane165 = t426;
        state.lane39 = (state.lane39 = ~t289 & t426) ^ t426;
        int t427 = ~t383 & t422;
        state.lane81 = t427;
        state.lane114 = ~t289 & t427;
        int t428 = t422 & t383;
        state.lane147 = t428;
        int t429 = ~t428 & t383;
        state.lane145 = t429;
        state.lane123 = (state.lane123 = t289 | t429) ^ t428;
        state.lane148 = (state.lane148 = t289 | t429) ^ t429;
        state.lane23 = (state.lane23 = t289 | t429) ^ t422;
        state.lane5 = t428 ^ t289;
        state.lane97 = ~t289 & t428;
        int t430 = t383 | t422;
        state.lane1 = t430;
        state.lane56 = t429 ^ (state.lane56 = ~t289 & t430);
        state.lane145 = (state.lane145 = t289 | t430) ^ t430;
        state.lane54 = t428 ^ (state.lane54 = ~t289 & t430);
        state.lane117 = t430 ^ t384;
        int t431 = ~t383 & t430;
        state.lane138 = t431;
        state.lane111 = t383 ^ (state.lane111 = t289 | t431);
        state.lane138 = (state.lane138 = t289 | t431) ^ t427;
        state.lane158 = t430 ^ t425;
        state.lane81 = (state.lane81 = ~t289 & t422) ^ t430;
        state.lane1 = (state.lane1 = t422 & ~t289) ^ t426;
        // t35 was stored into lane45 earlier, so lane45 ends as that value XOR t252 ^ (t393 &
        // t232).
        state.lane45 = (state.lane30 = t252 ^ (state.lane30 = t393 & t232)) ^ t35;
        // t432 = t220 ^ (t393 & ~t251) ^ entry lane8 is stored into lane8. The next lines split it
        // against t287.
        int t432 = (state.lane59 = t220 ^ (state.lane59 = t393 & ~t251)) ^ lane8;
        state.lane8 = t432;
        state.lane42 = ~(state.lane59 = ~t287 & t432) & t432;
        state.lane30 = t432 & t287;
        state.lane165 = (state.lane26 = ~t432 & t287) | t432;
        state.lane139 = t287 | t432;
        state.lane55 = t387 & t432;
        // t433 = t211 ^ (lane119 & (t186 ^ (lane116 & ~(t182 ^ (t165 & ~lane7))))) ^ lane167 is
        // stored into lane167. Here lane7 is the cached entry value; the lane's final value,
        // lane86 & t440, is written a few statements later.
        int t433 = (state.lane7 = t211
                ^ (state.lane7 = lane119 & (state.lane7 = t186 ^ (state.lane7 = lane116 & ~(state.lane7 = t182 ^ (state.lane7 = t165 & ~lane7))))))
                ^ state.lane167;
        state.lane167 = t433;
        state.lane134 = t349 ^ (state.lane134 = t433 | t351);
        state.lane71 = t359 ^ (state.lane71 = t433 | t363);
        int t434 = state.lane73 = t358 ^ (state.lane73 = t362 & ~t433);
        int lane168 = state.lane168;
        state.lane169 = (state.lane73 = (state.lane73 = t434 & lane168) ^ (state.lane137 = t365 ^ (state.lane137 = t433 | t354))) ^ state.lane169;
        // From here to the end, t433 is split against t120, lane86 and lane87: t435 = t433 &
        // ~t120, t438 = t433 | t120 and t440 = t120 & ~t433.
        int t435 = ~t120 & t433;
        state.lane73 = t435;
        int t436 = (state.lane137 = lane86 & (state.lane137 = t120 | t435)) ^ t433;
        state.lane137 = t436;
        state.lane12 = t385 & (state.lane12 = t436 ^ t130);
        state.lane149 = lane86 & t435;
        int t437 = state.lane43 = lane87 & ~t435;
        state.lane104 = t435 ^ (state.lane104 = lane86 & t435);
        // lane66 ends as lane168 & ~(t90 ^ (t360 & ~t433)).
        state.lane66 = ~(state.lane66 = t90 ^ (state.lane66 = t360 & ~t433)) & lane168;
        int t438 = t433 | t120;
        state.lane52 = t438;
        int t439 = lane86 & ~t438;
        state.lane73 = t439;
        state.lane91 = lane168 & ~(state.lane91 = (state.lane96 = t439 ^ t163) ^ t391);
        state.lane84 = lane87 & ~(state.lane84 = t438 ^ t121);
        state.lane52 = lane87 & ~(state.lane52 = t438 ^ lane86);
        int t440 = ~t433 & t120;
        state.lane96 = t440;
        state.lane95 = (state.lane4 = ~t440 & t120) ^ t148;
        state.lane7 = lane86 & t440;
        int t441 = t440 ^ lane86;
        state.lane96 = t441;
        state.lane115 = t385 & ~(state.lane115 = ~lane87 & t441);
        state.lane43 = t437 ^ t441;
        state.lane96 = t385 & (state.lane96 = (state.lane96 = t441 & ~lane87) ^ t439);
        state.lane119 = (state.lane119 = lane86 & t433) ^ t433;
        // lane101 ends as t433 ^ t120, and lane113 as ((t433 ^ t120 ^ lane86) & lane87) ^ t436.
        state.lane113 = (state.lane113 = (state.lane113 = (state.lane101 = t433 ^ t120) ^ lane86) & lane87) ^ t436;
    }
}

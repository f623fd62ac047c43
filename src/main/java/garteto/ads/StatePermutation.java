/*
 * Applies one fixed, straight-line boolean circuit, in place, to the int fields of the state
 * object the instance was built with. Each permute call reads those fields and combines them using
 * only XOR, AND, OR and NOT, then writes the results back into fields of the same object; the
 * method returns nothing. There are no shifts, rotations or arithmetic, so bit i of every result
 * depends only on bit i of the inputs, and the code behaves as 32 independent copies of one
 * circuit. Values in between are held in locals and also parked in state fields, so the exact
 * order of reads and stores decides what each field holds on return. Calling permute again applies
 * the same circuit to whatever the previous call left.
 */
package garteto.ads;

/**
 * Realization of state processing routine of a permutation.
 */

public final class StatePermutation implements Permutation {

    // =================================================================================================================

    public final KeccakState state;

    // =================================================================================================================

    public StatePermutation(KeccakState keccakState, @SuppressWarnings({"UnusedParameters"}) ConstantsHolder cont /*constants*/) {
        // Keeps a reference to the caller's state object, not a copy, so every permute call
        // changes that object and the caller sees the results there. A null state is accepted
        // here, but permute then throws NullPointerException at its first field access.
        state = keccakState;
    }

    // =================================================================================================================

    /**
     * Runs one pass over the state words in place; the byte arrays are not used.
     */
    @Override
    public final void permute(final byte[] input, final byte[] output) {
        // Only a local alias: every read and store still goes through the shared object, so each
        // store is visible to the reads that follow it in this method.
        KeccakState s = state;
        // The parenthesised store runs first: word1 becomes word2 ^ word1, and that new value is
        // XORed with the entry value of word0. Example in 4 bits: word0=1100, word1=1010,
        // word2=0110 gives word1=1100 and word0=0000, so t1 on the next steps reduces to word3.
        int t0 = s.word0 = (s.word1 = s.word2 ^ s.word1) ^ s.word0;
        // Entry values of several fields are read once into locals such as this one. Many of those
        // fields are overwritten later in the pass, and the locals keep supplying the entry value.
        int word3 = s.word3;
        int t1 = s.word0 = t0 | word3;
        int word4 = s.word4;
        // Evaluated inside out. word6 is ORed with word4 and kept, then replaced by that ^ word7.
        // word5 becomes the new word6 ^ the entry word5, and t2 is that result ^ word8. Each inner
        // store happens before the next outer read, so reordering these steps changes which
        // version of a field is read.
        int t2 = (s.word5 = (s.word6 = (s.word6 |= word4) ^ s.word7) ^ s.word5) ^ s.word8;
        s.word8 = t2;
        int word9 = s.word9;
        // t3 keeps the bits set in both word9 and t2; with word9=1010 and t2=0110 it is 0010.
        int t3 = word9 & t2;
        s.word5 = t3;
        int word10 = s.word10;
        int t4 = s.word6 = t3 ^ word10;
        // t5 is the XOR of t2 and word9. t3 is their AND, t9 their OR, and t13 and t23 their two
        // one-sided differences; most of the block below is built from these.
        int t5 = t2 ^ word9;
        s.word7 = t5;
        int t6 = t5 ^ word10;
        s.word1 = t6;
        int word11 = s.word11;
        // Keeps t5 only where word11 is clear. The result is XORed with t6, and the XORed value,
        // not the masked one, is what word2 and t7 hold.
        int t7 = s.word2 = (s.word2 = ~word11 & t5) ^ t6;
        // word12 is first set to word10 & t5 and then replaced by its complement ANDed with
        // word11, which is the bits of word11 where word10 & t5 is clear.
        int t8 = s.word12 = ~(s.word12 = word10 & t5) & word11;
        int t9 = s.word13 = t2 | word9;
        // The compound word15 ^= t9 reads the entry value of word15. word14 on the right is still
        // its entry value, because nothing above writes it.
        int t10 = s.word14 = (s.word15 ^= t9) ^ s.word14;
        int t11 = s.word16 ^ t2;
        s.word16 = t11;
        // word15 is replaced here after absorbing t9 above, so that earlier XOR survives only
        // through t10 and word14.
        int t12 = s.word15 = ~t11 & word11;
        int t13 = ~t2 & word9;
        s.word13 = t13;
        int t14 = s.word17 ^ t13;
        s.word17 = t14;
        int t15 = s.word18 = (s.word18 = t14 & word11) ^ t6;
        // t16 always equals t3, because ~(~t2 & word9) & word9 reduces to t2 & word9. Example:
        // t2=0110 and word9=1010 give t13=1000 and t16=0010, the same as t3.
        int t16 = ~t13 & word9;
        s.word19 = t16;
        int t17 = s.word20 = (s.word20 = ~t16 & word10) ^ t3;
        // The compound XOR stores into word21 and keeps the result in t18, which feeds word22
        // before the next statement overwrites word21 four times; only the last of those four
        // stores remains.
        int t18 = s.word21 ^= t16;
        int t19 = s.word22 ^= t18;
        // (~t13 & word10) ^ t13 equals t13 | word10 because the two operands share no set bits, so
        // t20 is ((t13 | word10) & word11) ^ t6. Example: t13=1000, word10=0011, word11=1110,
        // t6=0001 give OR 1011, AND 1010, XOR 1011.
        int t20 = s.word21 = (s.word21 = (s.word21 = (s.word21 = ~t13 & word10) ^ t13) & word11) ^ t6;
        int t21 = s.word15 = t12 ^ (s.word5 = word10 & t13);
        // word5 is stored four times from the inside out; it keeps t17 ^ (~((~t13 & word10) ^ t2)
        // & word11), and the values in between are lost.
        int t22 = s.word5 = t17 ^ (s.word5 = ~(s.word5 = (s.word5 = ~t13 & word10) ^ t2) & word11);
        int t23 = ~word9 & t2;
        s.word20 = t23;
        // word23 is stored five times and ends as ((((t23 | word9) & word10) ^ t5) & word11) ^ t4.
        // t4 was taken from word6 before word6 is rewritten on the next lines.
        int t24 = s.word23 = (s.word23 = (s.word23 = (s.word23 = (s.word23 = t23 | word9) & word10) ^ t5) & word11) ^ t4;
        int t25 = (s.word6 = word10 & t23) ^ t2;
        s.word6 = t25;
        int t26 = s.word12 = t25 ^ t8;
        int t27 = s.word7 = t6 ^ (s.word7 = ~t25 & word11);
        // word1 ends as word10 & t23 & word11. Its earlier value t6 survives only through the
        // local t6.
        int t28 = s.word1 = (s.word1 = word10 & t23) & word11;
        int t29 = s.word24 ^ t23;
        s.word24 = t29;
        int t30 = s.word25 = (s.word25 = ~word11 & t29) ^ t11;
        int t31 = s.word24 = (s.word24 = t29 | word11) ^ t14;
        int t32 = s.word16 = (s.word16 = (s.word16 = t13 ^ (s.word16 = word10 & t23)) | word11) ^ t25;
        // This has the same shape as t20: (~t23 & word10) ^ t23 equals t23 | word10, so word6
        // becomes ((t23 | word10) & word11) ^ t2. This replaces t25, which was stored in word6
        // just above.
        int t33 = s.word6 = (s.word6 = (s.word6 = (s.word6 = ~t23 & word10) ^ t23) & word11) ^ t2;
        int t34 = s.word20 = (s.word20 = (s.word20 = (s.word20 = t23 & word10) ^ word9) | word11) ^ t14;
        int t35 = s.word1 = (s.word17 = t16 ^ (s.word17 = word10 & t2)) ^ t28;
        int word26 = s.word26;
        // t36 = word26 & word4 seeds the chain built on word27, and it is reused through t79 and
        // t80 further down.
        int t36 = word26 & word4;
        s.word17 = t36;
        int t37 = s.word27 ^= t36;
        int word28 = s.word28;
        int t38 = s.word27 = t37 & word28;
        // word29 and word30 are read here at their entry values. Both fields are overwritten much
        // later in this pass, so this read must stay above those stores.
        int t39 = s.word30 = (s.word27 = s.word29 ^ t38) ^ s.word30;
        int word31 = s.word31;
        // word32 and word33 are read at their entry values before they are reused as scratch
        // further down. word27 is stored four times and ends as (~((~word31 & t36) ^ word32) &
        // word28) ^ word33.
        int t40 = s.word27 = (s.word27 = ~(s.word27 = (s.word27 = ~word31 & t36) ^ s.word32) & word28) ^ s.word33;
        int word34 = s.word34;
        // t41 folds word36, word35 and word37 into t40 | word34. word35 is assigned inside the
        // expression, and t41 then replaces word37. t41 is mixed into the long run of expressions
        // that follows.
        int t41 = (s.word35 = (s.word27 = (s.word27 = t40 | word34) ^ s.word36) ^ s.word35) ^ s.word37;
        s.word37 = t41;
        // ~t19 & t41 keeps the bits of t41 that are clear in t19. XORing t32 and then ANDing with
        // word38 on the next step gives t43.
        int t42 = s.word22 = (s.word22 = ~t19 & t41) ^ t32;
        int word38 = s.word38;
        int t43 = s.word22 = t42 & word38;
        int t44 = s.word15 = (s.word15 = ~t21 & t41) ^ t26;
        int word39 = s.word39;
        // word12 is built in three stores through t45 to t48. t46 and t51 hold the entry values of
        // word40 and word44, because both fields are overwritten later in this pass.
        int t45 = s.word12 = word39 | t41;
        int t46 = s.word40;
        int t47 = s.word12 = t45 ^ t46;
        int word41 = s.word41;
        int t48 = s.word12 = t47 | word41;
        int word42 = s.word42;
        // word16 is stored three times. t49 is ((t41 & word42) ^ word39) | word41, with word39
        // taken from its local copy.
        int t49 = s.word16 = (s.word16 = (s.word16 = t41 & word42) ^ word39) | word41;
        int word43 = s.word43;
        // word39 is overwritten here, first with ~t41 & word43 and then with t50 ^ t51. Its entry
        // value has already been used through the local.
        int t50 = s.word39 = ~t41 & word43;
        int t51 = s.word44;
        int t52 = s.word16 = t49 ^ (s.word39 = t50 ^ t51);
        int word45 = s.word45;
        int t53 = s.word16 = t52 & ~word45;
        // word46 |= t41 reads the entry value of word46; word46 is then stored twice more to give
        // t55.
        int t54 = s.word46 |= t41;
        int word47 = s.word47;
        int t55 = s.word46 = (s.word46 = t54 ^ word47) | word41;
        int t56 = s.word5 = t31 ^ (s.word5 = t41 & t22);
        // word48 &= ~t41 clears from word48 every bit set in t41 before t51 is XORed in. word49 on
        // the right is read after that store but is untouched by it, so it is still the entry
        // value.
        int t57 = s.word49 = (s.word48 = (s.word48 &= ~t41) ^ t51) ^ s.word49;
        int t58 = s.word50 = (s.word50 = (s.word50 &= ~t41) ^ word11) & ~word41;
        int t59 = s.word51 = (s.word51 = ~t41 & s.word51) | word41;
        // t60 is built inside out from t10, t35, word38 and t44, XORed with the entry value of
        // word52 and written back to word52, so word52 accumulates rather than being replaced.
        int t60 = (s.word14 = t44 ^ (s.word14 = ~(s.word14 = t35 ^ (s.word14 = ~t10 & t41)) & word38)) ^ s.word52;
        s.word52 = t60;
        // word53 ^= t41 updates word53 first. word54 then takes that value XORed with its own
        // entry value.
        int t61 = s.word54 = (s.word53 ^= t41) ^ s.word54;
        int t62 = s.word55 = (s.word22 = t43 ^ (s.word6 = t27 ^ (s.word6 = ~t33 & t41))) ^ s.word55;
        // word56 &= ~t41 reads the entry value of word56. The outer stores rebuild word12 three
        // times before t63 is XORed onto word57.
        int t63 = (s.word12 = (s.word12 = (s.word12 = (s.word56 = t46 ^ (s.word56 &= ~t41)) ^ t48) & ~word45) ^ t61)
                ^ s.word57;
        s.word57 = t63;
        // t64 is the entry value of word58. word58 is not written in this method, so t64 can be
        // reused all the way to the end.
        int t64 = s.word58;
        s.word12 = t64 | t63;
        int t65 = s.word18 = ~(s.word18 = t20 ^ (s.word18 = t41 & t15)) & word38;
        int t66 = s.word59 = (s.word59 &= t41) | word41;
        int t67 = (s.word25 = t56 ^ (s.word25 = (s.word25 = t24 ^ (s.word25 = ~t30 & t41)) & word38)) ^ s.word60;
        s.word60 = t67;
        // word18 ends as (t65 ^ (t7 ^ (~t34 & t41))) ^ word3, using the entry value of word3 from
        // the local; word20 is stored on the way.
        s.word18 = (s.word18 = t65 ^ (s.word20 = t7 ^ (s.word20 = ~t34 & t41))) ^ word3;
        int t68 = (s.word50 = t57 ^ (s.word50 = (s.word50 = (s.word61 = (s.word61 &= ~t41) ^ word11) ^ t58) | word45))
                ^ s.word62;
        s.word62 = t68;
        int t69 = s.word50 = t60 | t68;
        // (t60 | t68) ^ t68 equals t60 & ~t68. With t60=1100 and t68=1010 the OR is 1110 and the
        // XOR gives 0100.
        int t70 = s.word49 = (s.word49 = t60 | t68) ^ t68;
        // t71, t72 and t73 are three copies of the same ~t60 & t68 value, stored into word61,
        // word20 and word2.
        int t71 = s.word61 = ~t60 & t68;
        int t72 = s.word20 = ~t60 & t68;
        int t73 = s.word2 = ~t60 & t68;
        int t74 = s.word46 = (s.word63 = word43 ^ (s.word63 |= t41)) ^ t55;
        // word64 |= t41 reads the entry value of word64. word59 is stored three times, and the
        // final value is XORed into word65 as t75.
        int t75 = (s.word59 = (s.word59 = (s.word59 = (s.word64 |= t41) ^ t66) | word45) ^ t74) ^ s.word65;
        s.word65 = t75;
        int word66 = s.word66;
        int t76 = s.word59 = ~word66 & t75;
        // The innermost t41 | s.word67 reads the entry value of word67. word67, word51 and word16
        // are stored in turn, and t77 is XORed onto the entry value of word68.
        int t77 = (s.word16 = (s.word51 = (s.word67 = word47 ^ (s.word67 = t41 | s.word67)) ^ t59) ^ t53) ^ s.word68;
        s.word68 = t77;
        int t78 = s.word16 = ~t77 & t67;
        // t79 and t80 both come from t36 & ~word31; t79 is that value masked with word28.
        int t79 = s.word51 = word28 & (s.word51 = t36 & ~word31);
        int t80 = s.word17 = t36 & ~word31;
        // Evaluated left to right: word17 takes word69 ^ t80 with the entry word69, and word51 is
        // rebuilt. word70 and word71 are then read at their entry values, and t1 from the start of
        // the pass is mixed in here.
        int t81 = (s.word0 = (s.word51 = (s.word51 = word34 | (s.word51 = (s.word17 = s.word69 ^ t80) ^ t79)) ^ s.word70)
                ^ t1) ^ s.word71;
        s.word71 = t81;
        // t82 is the entry value of word72. word72 is overwritten only near the end of the pass,
        // where t82 is XORed into its new value.
        int t82 = s.word72;
        int t83 = s.word0 = t82 | t81;
        int word73 = s.word73;
        int t84 = word73 | t81;
        s.word51 = t84;
        int word74 = s.word74;
        int t85 = s.word70 = ~word74 & t84;
        int t86 = s.word17 = t82 | t84;
        int t87 = s.word69 = ~word74 & t84;
        // ~word73 & t84, with t84 = word73 | t81, reduces to t81 & ~word73: the bits that only t81
        // contributes.
        int t88 = ~word73 & t84;
        s.word67 = t88;
        int t89 = s.word47 = word74 | t84;
        int t90 = t81 ^ word73;
        s.word46 = t90;
        // The inner store of word74 | t90 into word64 is replaced at once by the XOR with t81.
        // word64 is rebuilt again two steps later.
        int t91 = s.word64 = (s.word64 = word74 | t90) ^ t81;
        int t92 = s.word63 = ~t82 & t90;
        int t93 = s.word75 = t91 ^ (s.word75 = (s.word75 ^= t90) & ~t82);
        // (word74 | t90) ^ t90 equals word74 & ~t90; that value is left in word64, and t94 is it
        // XORed with t86.
        int t94 = s.word17 = (s.word64 = (s.word64 = word74 | t90) ^ t90) ^ t86;
        int word76 = s.word76;
        int t95 = s.word17 = t93 ^ (s.word17 = t94 | word76);
        int word77 = s.word77;
        int t96 = s.word17 = t95 & ~word77;
        // t97 is consumed later, when word67 is rebuilt from t112.
        int t97 = s.word75 = t90 ^ word74;
        int word78 = s.word78;
        int t98 = s.word64 = word78 & t81;
        int t99 = t81 ^ word76;
        s.word43 = t99;
        int t100 = s.word25 = t99 ^ word78;
        // t101, t104 and t105 split t81 against word76, word78 and word73. Each is kept in a local
        // because the field it is stored into is overwritten soon after.
        int t101 = word76 | t81;
        s.word5 = t101;
        int t102 = s.word79 = (s.word23 = ~t101 & word78) ^ s.word79;
        int word80 = s.word80;
        int t103 = s.word79 = ~t102 & word80;
        int t104 = s.word5 = ~t101 & word78;
        int t105 = ~word73 & t81;
        s.word23 = t105;
        int t106 = s.word21 = (s.word21 = (s.word21 = ~word74 & t105) ^ t88) | t82;
        int t107 = s.word69 = (s.word69 = t87 ^ t105) & ~t82;
        // Evaluated left to right: word21 is set to t106 ^ the new word54. word23 is then set
        // twice and XORed with the entry value of word81 before masking with ~word76, and the OR
        // with word77 gives t108.
        int t108 = s.word81 = (s.word81 = (s.word21 = t106 ^ (s.word54 = (s.word54 = ~word74 & t105) ^ t81))
                ^ (s.word81 = (s.word81 = (s.word23 = (s.word23 = t105 & ~word74) ^ t90) ^ s.word81) & ~word76)) | word77;
        int t109 = t81 & word73;
        s.word21 = t109;
        // ~(t81 & word73) & word73 reduces to word73 & ~t81, the same bits as t122 computed
        // further down from ~t81 & word73.
        int t110 = ~t109 & word73;
        s.word23 = t110;
        int t111 = s.word46 = (s.word46 = t88 ^ (s.word46 = word74 | t110)) & ~t82;
        int t112 = word74 | t110;
        s.word67 = t112;
        // word0 holds t113 only until later stores replace it; t113 itself is used again when t156
        // is formed.
        int t113 = s.word0 = ~word76 & (s.word0 = t83 ^ t112);
        int t114 = s.word67 = (s.word67 = t82 | t112) ^ t97;
        int t115 = t110 ^ t89;
        s.word47 = t115;
        int t116 = s.word63 = (s.word63 = t115 ^ t92) & ~word76;
        int t117 = s.word63 = (s.word63 = (s.word47 = (s.word47 = t115 & ~t82) ^ t81) ^ t116) | word77;
        int t118 = s.word47 = (s.word47 = (s.word47 = ~word74 & t109) ^ t109) & ~t82;
        int t119 = s.word70 = (s.word70 = t109 ^ t85) ^ t82;
        int t120 = s.word69 = (s.word23 = t84 ^ (s.word23 = word74 | t109)) ^ t107;
        // word26 is replaced by its entry value XORed with a chain that stores word47 three times,
        // word21 twice and word63 once. t121 then gates the selections built from t282 and t262
        // further down.
        int t121 = s.word26 = (s.word63 = (s.word47 = (s.word47 = (s.word47 = (s.word21 = (s.word21 = t109 & ~word74) ^ t81)
                ^ t118) & ~word76) ^ t119) ^ t117) ^ word26;
        int t122 = ~t81 & word73;
        s.word63 = t122;
        int t123 = s.word84 ^ t122;
        s.word84 = t123;
        // word84 was just set to its entry value XORed with t122. word82 ^= t123 reads the entry
        // value of word82, and t124 becomes the new word83.
        int t124 = (s.word81 = t108 ^ (s.word82 = t120 ^ (s.word82 = (s.word82 ^= t123) | word76))) ^ s.word83;
        s.word83 = t124;
        // t125, t127, t130 and t131 all hold t124 | t63; they are stored in word81, word69, word21
        // and word23.
        int t125 = s.word81 = t124 | t63;
        int t126 = t63 & ~t124;
        s.word82 = t126;
        int t127 = t124 | t63;
        s.word69 = t127;
        // word69 is replaced with ~t62 & t127 once t128 has been formed from t64, t127 and t126.
        int t128 = s.word47 = t62 | (s.word47 = (s.word47 = t64 & t127) ^ t126);
        s.word69 = ~t62 & t127;
        int t129 = s.word70 = t63 & ~t124;
        int t130 = s.word21 = t124 | t63;
        int t131 = s.word23 = t124 | t63;
        // t63 ^ (t124 | t63) equals t124 & ~t63, whereas t126 and t129 hold the opposite
        // difference, t63 & ~t124.
        int t132 = s.word51 = t63 ^ (s.word51 = t124 | t63);
        int t133 = (s.word17 = (s.word46 = (s.word46 = t111 ^ t123) ^ word76) ^ t96) ^ s.word85;
        s.word85 = t133;
        // t134 to t154 derive combinations of t133, t68 and t60, many of which are later combined
        // with t292.
        int t134 = t133 ^ t68;
        s.word17 = t134;
        int t135 = s.word20 = t134 ^ t72;
        int t136 = s.word46 = (s.word46 = ~t60 & t134) ^ t133;
        int t137 = s.word84 = t134 ^ t60;
        int t138 = s.word50 = (s.word75 = t133 & t68) ^ t69;
        int t139 = t68 & ~t133;
        s.word75 = t139;
        // t68 & ~(t68 & ~t133) reduces to t68 & t133.
        int t140 = t68 & ~t139;
        s.word54 = t140;
        int t141 = s.word56 = t68 ^ (s.word56 = ~t60 & t139);
        int t142 = s.word40 = t139 ^ t60;
        int t143 = s.word22 = (s.word22 = ~t60 & t139) ^ t133;
        int t144 = ~t68 & t133;
        s.word6 = t144;
        int t145 = s.word61 = t144 ^ t71;
        // (t60 | t144) ^ t144 equals t60 & ~t144; t147 keeps the plain OR.
        int t146 = s.word7 = (s.word7 = t60 | t144) ^ t144;
        int t147 = s.word53 = t60 | t144;
        int t148 = s.word14 = ~t60 & t144;
        // t144 | t68 equals t68 | t133, the same value that t152 holds a few lines below.
        int t149 = t144 | t68;
        s.word6 = t149;
        int t150 = s.word15 = ~t60 & t149;
        int t151 = s.word6 = (s.word6 = ~t60 & t149) ^ t140;
        int t152 = t68 | t133;
        s.word1 = t152;
        int t153 = s.word15 = t150 ^ t152;
        int t154 = s.word48 = (s.word48 = t60 | t152) ^ t134;
        int t155 = t122 & ~t82;
        s.word63 = t155;
        // word0 is stored three times and word63 twice inside this statement. t156 is XORed onto
        // the entry value of word86 and is used later both as an OR term and as a mask.
        int t156 = s.word86 = (s.word0 = (s.word0 = (s.word0 = t113 ^ t155) | word77)
                ^ (s.word63 = t114 ^ (s.word63 = word76 | t155))) ^ s.word86;
        int t157 = t81 & word76;
        s.word0 = t157;
        int t158 = s.word64 = t157 ^ t98;
        int t159 = s.word0 = word78 & t157;
        int t160 = ~t81 & word76;
        s.word63 = t160;
        int t161 = s.word67 = word80 & ~(s.word67 = (s.word67 = t160 | word9) ^ t158);
        // ~(~t81 & word76) & word76 reduces to t81 & word76, so t162 equals t157.
        int t162 = ~t160 & word76;
        s.word64 = t162;
        int t163 = s.word44 = ~word9 & t162;
        int t164 = s.word24 = (s.word24 = word78 & ~t162) ^ t81;
        int t165 = s.word64 = word80 & ~(s.word64 = (s.word64 = t162 | word9) ^ t81);
        int t166 = s.word39 = word78 & t160;
        // word87 ^= t160 reads the entry value of word87. After word9 is ORed in and t164 XORed,
        // word87 holds t167.
        int t167 = s.word87 = (s.word87 = (s.word87 ^= t160) | word9) ^ t164;
        int t168 = s.word24 = word78 & t160;
        int t169 = s.word0 = t159 ^ t160;
        int t170 = t81 & ~word76;
        s.word35 = t170;
        // word27 is stored twice: the inner word78 & t170 is replaced at once by t171.
        int t171 = t160 ^ (s.word27 = word78 & t170);
        s.word27 = t171;
        int t172 = s.word63 = t171 | word9;
        // word88 is read at its entry value here; it is overwritten with t188 once t179 is known.
        int t173 = s.word63 = s.word88 ^ t172;
        int t174 = s.word67 = (s.word67 = (s.word27 = t169 ^ (s.word27 = t171 | word9)) ^ t161) & ~word38;
        int t175 = s.word24 = t168 ^ t170;
        int t176 = t170 ^ t104;
        s.word5 = t176;
        int t177 = t165 ^ (s.word27 = t100 ^ (s.word27 = word9 | t176));
        s.word64 = t177;
        // word44 and word5 are each stored several times. word90 is read at its entry value, and
        // word89 ends XORed with its own entry value.
        s.word89 = (s.word5 = (s.word44 = t167 ^ (s.word44 = word80 & ~(s.word44 = t176 ^ t163)))
                ^ (s.word5 = (s.word5 = (s.word5 = word80 & t176) ^ s.word90) | word38)) ^ s.word89;
        int t178 = word76 | t170;
        s.word35 = t178;
        // t179 is the last word5 value of this chain XORed with the entry value of word91, and it
        // replaces word91. Together with t75 it drives the block below.
        int t179 = (s.word5 = (s.word5 = ~(s.word5 = t173
                ^ (s.word5 = word80 & ~(s.word5 = (s.word5 = ~word9 & t178) ^ t175))) & word38) ^ t177) ^ s.word91;
        s.word91 = t179;
        int t180 = s.word5 = t75 & t179;
        int t181 = t179 ^ word66;
        s.word63 = t181;
        int t182 = s.word5 = t180 ^ t181;
        int t183 = s.word24 = (s.word24 = t75 & ~t181) ^ t179;
        // t184 and t185 hold the same value, t75 & ~t179, in word44 and word90.
        int t184 = s.word44 = t75 & ~t179;
        int t185 = s.word90 = t75 & ~t179;
        int t186 = ~t60 & t179;
        s.word87 = t186;
        s.word27 = ~t186 & t179;
        int t187 = s.word0 = t60 & t179;
        // t188, t194, t200 and t209 split t179 against word66: the two one-sided differences, the
        // AND and the OR.
        int t188 = ~word66 & t179;
        s.word88 = t188;
        // t189 and t190 both equal t75 & t188.
        int t189 = s.word36 = t75 & t188;
        int t190 = s.word33 = t75 & t188;
        int t191 = t188 | word66;
        s.word32 = t191;
        // The entry value of word29 was consumed near the start of the pass; here the field holds
        // (t75 & t191) ^ t188.
        int t192 = s.word29 = (s.word29 = t75 & t191) ^ t188;
        int t193 = s.word32 = t75 & t191;
        int t194 = word66 & t179;
        s.word19 = t194;
        int t195 = s.word36 = t189 ^ t194;
        int t196 = s.word13 = t75 & t194;
        int t197 = s.word90 = t194 ^ t185;
        int t198 = s.word19 = (s.word19 = t75 & ~t179) ^ t181;
        // word92 receives ~t179 & t60, and word93 receives that ORed with t179, which equals t60 |
        // t179.
        int t199 = s.word93 = (s.word92 = ~t179 & t60) | t179;
        int t200 = ~t179 & word66;
        s.word94 = t200;
        int t201 = s.word95 = (s.word95 = t75 & t200) ^ t181;
        int t202 = s.word96 = t75 & t200;
        // ~(~t179 & word66) & word66 reduces to t179 & word66, so t203 equals t194.
        int t203 = ~t200 & word66;
        s.word97 = t203;
        int t204 = s.word59 = t203 ^ t76;
        int t205 = s.word98 = (s.word98 = t75 & ~t203) ^ word66;
        int t206 = s.word13 = t196 ^ t203;
        int t207 = s.word94 = (s.word94 = t75 & t200) ^ word66;
        s.word99 = t60 ^ t179;
        int t208 = s.word100 = (s.word100 = t75 & ~t179) ^ t179;
        int t209 = t179 | word66;
        s.word101 = t209;
        int t210 = s.word44 = t184 ^ t209;
        int t211 = s.word102 = (s.word102 = t75 & ~t209) ^ t181;
        int t212 = s.word96 = t202 ^ t209;
        int t213 = s.word33 = t209 ^ t190;
        int t214 = s.word101 = (s.word101 = t75 & ~t179) ^ word66;
        int t215 = s.word63 = t100 ^ (s.word63 = (s.word63 = word78 & t178) & word9);
        // word103 ^= t215 reads the entry value of word103. t216 is XORed onto the entry value of
        // word104 and later combines with t312 and t334.
        int t216 = s.word104 = (s.word67 = (s.word103 ^= t215) ^ t174) ^ s.word104;
        // word35 and word79 are each stored four times. The outer XOR with the entry value of
        // word31 gives t217, which masks much of the block built from t334.
        int t217 = s.word79 = (s.word79 = t177 ^ (s.word79 = word38 | (s.word79 = (s.word35 = (s.word35 = (s.word35 = t99
                ^ (s.word35 = word78 & t178)) | word9) ^ t166) ^ t103))) ^ word31;
        // word105 &= ~word4 reads the entry value of word105. word106, word107 and word108 are
        // read at their entry values too, and t218 replaces word109.
        int t218 = (s.word105 = (s.word105 = ~(s.word105 = (s.word105 &= ~word4) ^ s.word106) & s.word107) ^ s.word108)
                ^ s.word109;
        s.word109 = t218;
        int word110 = s.word110;
        // ~t219 & word110, where t219 = t218 & word110, reduces to word110 & ~t218.
        int t219 = t218 & word110;
        s.word105 = t219;
        int t220 = s.word108 = ~t219 & word110;
        int word111 = s.word111;
        // (word111 & t219) ^ t219 equals t219 & ~word111; on the next line (~t219 & word111) ^
        // t219 equals t219 | word111.
        int t221 = s.word107 = (s.word107 = word111 & t219) ^ t219;
        int t222 = s.word106 = (s.word106 = ~t219 & word111) ^ t219;
        int word112 = s.word112;
        int t223 = s.word106 = t222 & word112;
        int t224 = s.word64 = ~(s.word64 = t220 ^ (s.word64 = ~t219 & word111)) & word112;
        int t225 = s.word108 = ~t219 & word111;
        int t226 = s.word35 = word111 & t219;
        int t227 = s.word105 = ~t219 & word111;
        int t228 = t218 ^ word110;
        s.word39 = t228;
        int t229 = s.word43 = (s.word43 = ~t228 & word112) ^ t221;
        // t230 is the entry value of word113, which this method never writes.
        int t230 = s.word113;
        int t231 = s.word43 = t229 | t230;
        int t232 = s.word106 = t223 ^ (s.word35 = t226 ^ t228);
        int t233 = s.word35 = ~t228 & word112;
        int t234 = s.word64 = t224 ^ (s.word107 = (s.word107 = word111 & t228) ^ word110);
        int t235 = (s.word107 = word111 & t228) ^ t218;
        s.word107 = t235;
        int t236 = s.word67 = (s.word67 = (s.word67 = ~t235 & word112) ^ t218) & ~t230;
        int t237 = (s.word103 = (s.word103 = t225 ^ (s.word103 = ~t235 & word112)) | t230) ^ t232;
        s.word103 = t237;
        int t238 = t218 | word110;
        s.word106 = t238;
        int t239 = (s.word108 = (s.word108 = word112 | (s.word108 = (s.word108 = word111 & t238) ^ word110)) ^ t235) ^ t231;
        s.word43 = t239;
        // t240 is the entry value of word114. word114 is replaced near the end by t240 XORed with
        // a later result.
        int t240 = s.word114;
        int t241 = s.word108 = t240 & t239;
        int t242 = s.word43 = t239 | t240;
        int t243 = t234 ^ (s.word35 = (s.word35 = (s.word107 = (s.word107 = ~t238 & word111) ^ t228) ^ t233) & ~t230);
        s.word35 = t243;
        // word64 is stored twice before t244 is XORed onto the entry value of word115. t244 is the
        // selector for the t245 to t259 block.
        int t244 = (s.word64 = (s.word64 = ~t240 & t243) ^ t237) ^ s.word115;
        s.word115 = t244;
        // Each line of this block mixes t244 into earlier terms; several then mask with ~t124 or
        // OR with t124, the value stored in word83 earlier.
        int t245 = s.word64 = t124 | (s.word64 = t183 ^ (s.word64 = ~t198 & t244));
        int t246 = s.word97 = t193 ^ (s.word97 = ~t203 & t244);
        int t247 = s.word29 = t205 ^ (s.word29 = t192 | t244);
        int t248 = s.word32 = t204 ^ (s.word32 = t244 & t213);
        int t249 = s.word101 = t124 | (s.word101 = t211 ^ (s.word101 = t244 & t214));
        int t250 = s.word24 = t195 ^ (s.word24 = word66 & ~t244);
        int t251 = s.word107 = (s.word107 = (s.word107 = (s.word107 = ~t213 & t244) ^ t198) & ~t124) ^ t248;
        int t252 = s.word32 = (s.word32 = (s.word32 = t195 ^ (s.word32 = t244 & t195)) | t124) ^ t246;
        int t253 = s.word96 = t247 ^ (s.word96 = (s.word96 = t179 ^ (s.word96 = ~t212 & t244)) & ~t124);
        int t254 = s.word90 = (s.word90 = t205 ^ (s.word90 = t244 & t197)) & ~t124;
        int t255 = s.word98 = (s.word98 = (s.word98 = t213 ^ (s.word98 = t210 | t244)) & ~t124) ^ t250;
        int t256 = s.word90 = t254 ^ (s.word44 = t208 ^ (s.word44 = ~t210 & t244));
        int t257 = s.word64 = (s.word5 = t188 ^ (s.word5 = ~t182 & t244)) ^ t245;
        int t258 = s.word101 = t249 ^ (s.word100 = t211 ^ (s.word100 = t244 & t208));
        int t259 = s.word94 = (s.word94 = (s.word94 = t204 ^ (s.word94 = t207 & ~t244)) | t124)
                ^ (s.word13 = t201 ^ (s.word13 = ~t206 & t244));
        // word35 is replaced with (~t243 & t240) ^ t237, and t260 is XORed onto the entry value of
        // word116. t260 later gates many terms built with t292.
        int t260 = s.word116 = (s.word35 = (s.word35 = ~t243 & t240) ^ t237) ^ s.word116;
        int t261 = (s.word117 = (s.word105 = t238 ^ t227) ^ s.word117) ^ t236;
        s.word67 = t261;
        // word43 is set to t261 ^ t242, and word118 to that XORed with its own entry value.
        s.word118 = (s.word43 = t261 ^ t242) ^ s.word118;
        // t262 is t261 ^ t241 ^ the entry value of word4, which is read from the local; word4
        // itself is overwritten further down.
        int t262 = (s.word108 = t261 ^ t241) ^ word4;
        s.word108 = t262;
        s.word67 = (s.word67 = t121 & t262) ^ t262;
        int t263 = s.word43 = t121 & t262;
        int t264 = s.word117 = t121 & ~t262;
        // word31 is first set to word31 | word4, and t265 = word4 ^ that, which equals word31 &
        // ~word4. With word31=1101 and word4=0110 the OR is 1111 and t265 is 1001.
        int t265 = word4 ^ (s.word31 = word31 | word4);
        s.word31 = t265;
        // word119 is stored several times inside this expression, and word120 is read at its entry
        // value. t266 is XORed onto the entry value of word121 and then drives the t267 to t281
        // group.
        int t266 = (s.word119 = t39
                ^ (s.word119 = ~word3 & (s.word119 = (s.word119 = (s.word119 ^= t265) & ~word34) ^ s.word120))) ^ s.word121;
        s.word121 = t266;
        // word122 &= ~t266 reads the entry value of word122. Complementing that and ANDing with
        // t240 gives t267.
        int t267 = s.word122 = ~(s.word122 &= ~t266) & t240;
        int t268 = s.word123;
        // t268 holds the entry value of word123, which is later overwritten, first inside the t281
        // expression.
        int t269 = s.word119 = t266 & t268;
        int t270 = s.word122 = (s.word119 = s.word124 ^ t269) ^ t267;
        int t271 = s.word125 &= t266;
        int word126 = s.word126;
        int t272 = s.word125 = (s.word125 = t271 ^ word126) & t240;
        int word127 = s.word127;
        int t273 = s.word119 = ~word127 & t266;
        int t274 = s.word119 = ~(s.word119 = s.word128 ^ t273) & t240;
        int word129 = s.word129;
        int t275 = s.word128 = ~word129 & t266;
        int t276 = s.word130;
        int t277 = s.word128 = t275 ^ t276;
        // word131 and word132 are read at their entry values; word132 is overwritten later in this
        // pass.
        int t278 = s.word131 = (s.word131 = ~s.word131 & t266) ^ s.word132;
        int t279 = s.word133 = ~s.word133 & t266;
        // word134 is read at its entry value before it is replaced by t284.
        int t280 = s.word133 = ~(s.word133 = s.word134 ^ t279) & t240;
        int t281 = s.word119 = t274 ^ (s.word123 = (s.word123 = t268 | t266) ^ word129);
        int word135 = s.word135;
        // t282 becomes the new word28: the entry value of word28 XORed with (t281 & ~word135) ^
        // t270. t282 and t262 then drive the selections below, most of them gated by t121.
        int t282 = (s.word119 = (s.word119 = t281 & ~word135) ^ t270) ^ word28;
        s.word28 = t282;
        s.word119 = t121 & t282;
        // t283 and t284 are the one-sided differences of t282 and t262, t285 is their OR and t286
        // their AND.
        int t283 = ~t262 & t282;
        s.word122 = t283;
        s.word123 = t283 ^ t121;
        s.word122 = t121 & t283;
        int t284 = ~t282 & t262;
        s.word134 = t284;
        s.word117 = t284 ^ t264;
        s.word132 = (s.word132 = t121 & t284) ^ t284;
        s.word43 = t263 ^ t282;
        int t285 = t282 | t262;
        s.word124 = t285;
        // ~t262 & t285 equals t282 & ~t262, the same bits as t283; word120 becomes t121 with those
        // bits cleared.
        s.word120 = t121 & ~(s.word30 = ~t262 & t285);
        // (t121 & ~t285) ^ t285 equals t121 | t285; earlier uses of the entry value of word4 went
        // through the local.
        s.word4 = (s.word4 = t121 & ~t285) ^ t285;
        int t286 = t282 & t262;
        s.word105 = t286;
        int t287 = s.word106 = t121 & ~t286;
        s.word35 = (s.word35 = t121 & t286) ^ t286;
        // ~(t282 & t262) & t262 reduces to t262 & ~t282, so t288 holds the same bits as t284.
        int t288 = ~t286 & t262;
        s.word103 = t288;
        s.word106 = t287 ^ t288;
        s.word13 = (s.word13 = t121 & ~t288) ^ t284;
        s.word95 = (s.word95 = t121 & ~t288) ^ t285;
        // word103 is first set to t121 & ~t288 and then replaced by t217 with those bits cleared.
        s.word103 = t217 & ~(s.word103 = t121 & ~t288);
        s.word59 = (s.word59 = t121 & t286) ^ t285;
        s.word100 = t282 ^ t262;
        s.word102 = (s.word102 = t121 & t282) ^ t284;
        // word127 | t266 uses the entry value of word127 from the local. word127 is then replaced
        // by that value XORed with the entry value of word136.
        int t289 = s.word127 = word127 | t266;
        int word136 = s.word136;
        int t290 = s.word133 = (s.word127 = t289 ^ word136) ^ t280;
        // word137 &= ~t266 reads the entry value of word137. After complementing, masking with
        // t240 and XORing t278, word137 holds t291.
        int t291 = s.word137 = (s.word137 = ~(s.word137 &= ~t266) & t240) ^ t278;
        // word138 |= t266 reads the entry value of word138. t292 is XORed onto the entry value of
        // word139 and is combined with the t133 and t60 terms in the lines that follow.
        int t292 = (s.word125 = (s.word125 = (s.word125 = (s.word138 = t276 ^ (s.word138 |= t266)) ^ t272) & ~word135)
                ^ t290) ^ s.word139;
        s.word139 = t292;
        // t156 is used here as a mask and, on the next line, as an OR term.
        s.word125 = (s.word125 = t187 ^ (s.word125 = t60 & ~t292)) & ~t156;
        s.word133 = (s.word133 = t199 & ~t292) | t156;
        // t260 gates several of these results: t293, t295, t298, t302 and the word46 and word49
        // values are ANDed with it or with its complement.
        int t293 = s.word1 = t260 & (s.word1 = t70 ^ (s.word1 = t152 | t292));
        int t294 = s.word22 = t147 ^ (s.word22 = t143 & ~t292);
        s.word53 = (s.word53 = t199 ^ (s.word53 = ~t199 & t292)) | t156;
        int t295 = s.word14 = (s.word14 = t133 ^ (s.word14 = t148 & ~t292)) & t260;
        int t296 = s.word50 = t294 ^ (s.word50 = t260 & ~(s.word50 = t133 ^ (s.word50 = t138 | t292)));
        int word140 = s.word140;
        int t297 = s.word50 = t296 & word140;
        int t298 = s.word22 = (s.word22 = t142 & ~t292) & t260;
        int t299 = s.word54 = t151 ^ (s.word54 = t292 | t140);
        s.word6 = (s.word6 = ~t179 & t292) | t156;
        int t300 = s.word46 = t260 & ~(s.word46 = t133 ^ (s.word46 = t292 & t136));
        int t301 = s.word49 = (s.word49 = t260 & ~(s.word49 = t153 ^ (s.word49 = t142 & ~t292))) ^ t299;
        int t302 = s.word2 = (s.word2 = t292 & t73) & t260;
        s.word54 = (s.word54 = t186 & ~t292) & ~t156;
        // t303 replaces word73: the result XORed with the entry value of word73, with word48 and
        // word22 stored inside.
        int t303 = s.word73 = (s.word22 = (s.word22 = ~(s.word22 = (s.word48 = t154 & ~t292) ^ t298) & word140) ^ t301)
                ^ word73;
        // word78 is replaced by the word50 value XORed with the entry value of word78; word1 and
        // word7 are rebuilt on the way.
        s.word78 = (s.word50 = (s.word1 = t293 ^ (s.word7 = t134 ^ (s.word7 = t146 | t292))) ^ t297) ^ word78;
        int t304 = s.word2 = (s.word2 = (s.word20 = t133 ^ (s.word20 = ~t135 & t292)) ^ t302) & word140;
        // word40 is stored five times; t305 is its final value, the complement ANDed with word140.
        int t305 = s.word40 = ~(s.word40 = t145 ^ (s.word40 = t260 & ~(s.word40 = t139 ^ (s.word40 = t292 | t142)))) & word140;
        // word141 ends XORed with its own entry value; word56 and word46 are rebuilt first.
        s.word141 = (s.word2 = t304 ^ (s.word46 = (s.word56 = t137 ^ (s.word56 = t292 & t141)) ^ t300))
                ^ s.word141;
        // t306 becomes the new word110: the entry value of word110 XORed with a chain through
        // word84, word14 and word40.
        int t306 = s.word110 = (s.word40 = (s.word14 = (s.word84 = t137 ^ t292) ^ t295) ^ t305) ^ word110;
        // word142 &= t266 reads the entry value of word142, and word143, word144 and word145 are
        // likewise read at their entry values in the next expressions.
        int t307 = s.word142 = t277 ^ (s.word142 = (s.word142 = word129 ^ (s.word142 &= t266)) & t240);
        int t308 = s.word143 = (s.word143 = (s.word143 = ~s.word143 & t266) ^ s.word144) & t240;
        // t309 is XORed onto the entry value of word146. It then selects among t257, t258, t256
        // and t255 on the lines below.
        int t309 = (s.word143 = t307
                ^ (s.word143 = (s.word143 = (s.word145 = word136 ^ (s.word145 = ~s.word145 & t266)) ^ t308) | word135))
                ^ s.word146;
        s.word146 = t309;
        // word64 ends as t251 ^ (t309 & t257) ^ word42, where word42 is a field this method never
        // writes.
        int t310 = s.word64 = (s.word64 = t251 ^ (s.word64 = t309 & t257)) ^ word42;
        s.word80 = (s.word101 = t252 ^ (s.word101 = ~t258 & t309)) ^ word80;
        // word114 is replaced by its entry value t240 XORed with the new word90.
        s.word114 = t240 ^ (s.word90 = t253 ^ (s.word90 = t309 & t256));
        int t311 = s.word147 = (s.word98 = t259 ^ (s.word98 = t309 & ~t255)) ^ s.word147;
        // word148 &= t266 reads the entry value of word148, and t312 is XORed onto the entry value
        // of word149.
        int t312 = (s.word148 = t291 ^ (s.word148 = (s.word148 = word126 ^ (s.word148 &= t266)) | word135)) ^ s.word149;
        s.word149 = t312;
        int t313 = s.word148 = t216 & ~t312;
        int t314 = s.word137 = t68 | (s.word137 = (s.word137 = t216 & t312) ^ t312);
        // t315 XORs t265 onto the entry value of word150, and t316 becomes the new word151.
        // word152 is read at its entry value before it is replaced by t318.
        int t315 = t265 ^ s.word150;
        s.word150 = t315;
        int t316 = (s.word31 = (s.word31 = word3
                | (s.word31 = t315 ^ (s.word31 = ~word34 & t315))) ^ s.word152) ^ s.word151;
        s.word151 = t316;
        int t317 = s.word31 = ~word45 & t316;
        // t318, t319, t323 and t326 split t316 against t230: the OR, the XOR and the two one-sided
        // differences.
        int t318 = t230 | t316;
        s.word152 = t318;
        int t319 = t230 ^ t316;
        s.word3 = t319;
        int t320 = s.word150 = ~word42 & (s.word150 = (s.word150 = word45 | t319) ^ t319);
        int word153 = s.word153;
        // (word45 | t319) ^ t319 equals word45 & ~t319, so t320 keeps those bits only where word42
        // is clear.
        int t321 = s.word150 = ~t320 & word153;
        int t322 = s.word126 = word45 | t319;
        int t323 = ~t230 & t316;
        s.word98 = t323;
        int t324 = s.word94 = ~(s.word94 = (s.word94 = ~(s.word94 = (s.word94 = ~word45 & t323) ^ t318) & word42) ^ t317) & word153;
        int t325 = s.word31 = (s.word31 = (s.word31 = ~word45 & t323) ^ t323) & word42;
        int t326 = ~t316 & t230;
        s.word90 = t326;
        int t327 = t326 ^ word45;
        s.word96 = t327;
        // word101 is stored twice and word154 twice; the entry value of word154 is read between
        // those stores.
        int t328 = s.word154 = ~(s.word154 = (s.word101 = (s.word101 = word45 | t326) ^ t230) ^ s.word154) & word153;
        s.word101 = t323 ^ (s.word101 = word45 | t326);
        int t329 = t316 | t326;
        s.word98 = t329;
        int t330 = s.word94 = t324
                ^ (s.word32 = (s.word32 = ~(s.word32 = t316 ^ (s.word32 = ~word45 & t329)) & word42) ^ t327);
        int t331 = t322 ^ t329;
        s.word126 = t331;
        int t332 = s.word150 = t321 ^ (s.word98 = t327 ^ (s.word98 = word42 | t331));
        // The entry value of word157 is read inside this expression, and the result is ORed with
        // the entry value of word111.
        s.word157 = word111 | (s.word157 = (s.word157 = (s.word157 = (s.word98 = (s.word98 = ~word45 & t326) ^ t326)
                ^ s.word157) & word153) ^ t325);
        s.word31 = (s.word31 = (s.word31 = (s.word31 = word45 | t326) | word42) ^ word45) & word153;
        int t333 = (s.word98 = word45 | t326) ^ t318;
        s.word98 = t333;
        // word155 ^= t333 reads the entry value of word155. t334 is XORed onto the entry value of
        // word156 and, with t312 and t77, drives the block that follows.
        int t334 = (s.word154 = (s.word154 = (s.word154 = t328 ^ (s.word155 ^= t333)) & ~word111) ^ t332) ^ s.word156;
        s.word156 = t334;
        // On the next lines t216 is split by t335 into t216 & t335 and t216 & ~t335, and t336 ORs
        // the latter with t68.
        int t335 = t334 ^ t312;
        s.word154 = t335;
        int t336 = s.word150 = t68 | (s.word150 = t216 & ~t335);
        int t337 = s.word155 = t216 & t335;
        int t338 = s.word152 = t216 & ~t335;
        int t339 = s.word96 = t216 & ~t334;
        int t340 = s.word32 = t217 | (s.word32 = t334 ^ t67);
        // t341, t345, t365 and t381 are the XOR, the AND, the one-sided difference t334 & ~t77 and
        // the OR of t77 and t334; t67 and t217 then mask these.
        int t341 = t77 ^ t334;
        s.word107 = t341;
        int t342 = s.word143 = ~t217 & t341;
        int t343 = s.word142 = t341 ^ t67;
        int t344 = s.word145 = t216 & (s.word145 = ~t312 & t334);
        int t345 = t77 & t334;
        s.word136 = t345;
        int t346 = s.word144 = (s.word144 = (s.word144 = t67 & t345) ^ t345) | t217;
        // ~(t77 & t334) & t334 reduces to t334 & ~t77, so t347 holds the same bits as t365 further
        // down.
        int t347 = ~t345 & t334;
        s.word128 = t347;
        int t348 = s.word40 = (s.word40 = t67 & ~t347) ^ t341;
        int t349 = t347 ^ t67;
        s.word14 = t349;
        int t350 = s.word84 = ~t349 & t217;
        int t351 = s.word14 = t349 ^ t217;
        int t352 = s.word2 = t345 ^ t67;
        int t353 = s.word46 = ~t217 & (s.word46 = t67 & t345);
        int t354 = s.word56 = t67 & ~t345;
        int t355 = s.word61 = (s.word61 = (s.word61 = t67 & ~t334) ^ t341) & t217;
        // (t216 & ~t356) ^ t356 equals t216 | t356, because the two operands share no set bits.
        int t356 = t334 & t312;
        s.word107 = t356;
        int t357 = (s.word75 = t216 & ~t356) ^ t356;
        s.word75 = t357;
        // t339 is t216 & ~t334; XORing t356 and masking with ~t68 gives t358.
        int t358 = s.word96 = ~t68 & (s.word96 = t339 ^ t356);
        int t359 = s.word152 = (s.word152 = t338 ^ t356) | t68;
        int t360 = t337 ^ t356;
        s.word155 = t360;
        int t361 = s.word20 = ~t133 & (s.word20 = (s.word20 = ~t360 & t68) ^ t357);
        int t362 = s.word155 = t360 & t68;
        int t363 = s.word107 = t356 & ~t68;
        // word50 is set to t335 ^ (t216 & t334), then word96 and word20 in turn; t364 is the
        // word20 value.
        int t364 = s.word20 = (s.word96 = (s.word50 = t335 ^ (s.word50 = t216 & t334)) ^ t358) ^ t361;
        int t365 = ~t77 & t334;
        s.word96 = t365;
        int t366 = s.word50 = t343 ^ (s.word50 = t365 & t217);
        int t367 = s.word142 = t67 & t365;
        int t368 = s.word143 = (s.word143 = t342 ^ t365) & t262;
        int t369 = s.word56 = (s.word56 = t365 ^ t354) & t217;
        int t370 = s.word96 = (s.word96 = t67 & t334) ^ t347;
        int t371 = s.word61 = t262 & ~(s.word61 = (s.word154 = (s.word154 = t67 & t334) ^ t345) ^ t355);
        // ~t312 & t372 reduces to t334 & ~t312, so t374 is t216 with those bits cleared.
        int t372 = t334 | t312;
        s.word154 = t372;
        int t373 = s.word150 = (s.word145 = t372 ^ t344) ^ t336;
        int t374 = s.word145 = t216 & ~(s.word145 = ~t312 & t372);
        int t375 = s.word1 = (s.word1 = t357 ^ (s.word1 = t68 | t372)) & ~t133;
        int t376 = t216 & t372;
        s.word154 = t376;
        int t377 = s.word155 = (s.word155 = t362 ^ t376) | t133;
        int t378 = (s.word107 = (s.word107 = t376 ^ t363) & ~t133) ^ t373;
        s.word107 = t378;
        int t379 = s.word150 = ~t67 & t378;
        int t380 = s.word107 = ~t378 & t67;
        // ~t334 & (t77 | t334) reduces to t77 & ~t334.
        int t381 = t77 | t334;
        s.word154 = t381;
        int t382 = ~t334 & t381;
        s.word75 = t382;
        int t383 = s.word16 = t262 & ~(s.word16 = (s.word16 = ~(s.word16 = t382 ^ t78) & t217) ^ t370);
        int t384 = s.word96 = ~(s.word96 = (s.word96 = ~t382 & t67) ^ t345) & t217;
        int t385 = s.word7 = ~t382 & t217;
        int t386 = s.word17 = t351 ^ (s.word17 = t262 & ~t382);
        int t387 = s.word7 = (s.word142 = t367 ^ t381) ^ t385;
        int t388 = s.word16 = t383 ^ (s.word96 = t384 ^ (s.word142 = (s.word142 = t67 & t381) ^ t382));
        int t389 = (s.word96 = t67 & t381) ^ t334;
        s.word96 = t389;
        int t390 = s.word143 = (s.word56 = t369 ^ t389) ^ t368;
        int word158 = s.word158;
        // t391 is XORed with t218, the value word109 took earlier in this pass, and it replaces
        // word109.
        int t391 = (s.word143 = t386 ^ (s.word143 = ~t390 & word158)) ^ t218;
        s.word109 = t391;
        // Using t306 and t391, word143 and word75 both end as t391 & ~t306, word56 and word14 both
        // as t306 & ~t391, word17 as their OR and word142 as their XOR. Example: t306=1100 and
        // t391=1010 give 0010, 0100, 1110 and 0110.
        s.word143 = ~(s.word143 = t306 & t391) & t391;
        s.word56 = (s.word17 = t306 | t391) & ~t391;
        s.word142 = t306 ^ t391;
        s.word75 = ~t306 & t391;
        s.word14 = ~t391 & t306;
        // t392 is XORed with the value of word45, a field this method never writes, and is stored
        // into word61.
        int t392 = (s.word61 = (s.word61 = ~(s.word61 = (s.word32 = t389 ^ t340) ^ t371) & word158) ^ t388) ^ word45;
        s.word61 = t392;
        // word16 and word32 split t392 by t310: the bits t310 lacks and the bits both share.
        s.word16 = ~t310 & t392;
        s.word32 = t392 & t310;
        int t393 = (s.word154 = t67 & t381) ^ t77;
        s.word154 = t393;
        int t394 = s.word46 = t366 ^ (s.word46 = t262 & ~(s.word46 = t393 ^ t353));
        int t395 = s.word50 = (s.word50 = t262 & (s.word50 = t348
                ^ (s.word50 = (s.word50 = (s.word50 = (s.word50 = t77 & ~t334) & t67) ^ t334) & t217))) ^ t387;
        // t396 = t312 & ~t334. word148 is set here to t396 ^ t313 and is replaced again shortly
        // after.
        int t396 = t312 & ~t334;
        s.word7 = t396;
        int t397 = t375 ^ (s.word152 = (s.word148 = t396 ^ t313) ^ t359);
        s.word1 = t397;
        // word148 is replaced by t310 with the bits of the new word152 cleared; word152 is first
        // rebuilt from t364, t397 | t67 and word153.
        s.word148 = t310 & ~(s.word152 = (s.word152 = t364 ^ (s.word152 = t397 | t67)) ^ word153);
        // word38 is replaced with t364 ^ (t397 & t67) ^ its entry value.
        s.word38 = (s.word1 = t364 ^ (s.word1 = t397 & t67)) ^ word38;
        int t398 = (s.word137 = (s.word145 = t396 ^ t374) ^ t314) ^ t377;
        s.word155 = t398;
        // t399 becomes the new word135, using the entry value of word135. The next lines split
        // t311 by it, and word145 and word7 both receive t311 & ~t399.
        int t399 = (s.word107 = t398 ^ t380) ^ word135;
        s.word135 = t399;
        s.word107 = (s.word107 = t311 & ~t399) & t303;
        s.word137 = t311 & t399;
        s.word145 = t311 & ~t399;
        s.word7 = t311 & ~t399;
        // t400 becomes the new word74, with the entry value of word74 XORed in.
        int t400 = s.word74 = (s.word150 = t398 ^ t379) ^ word74;
        // word150 is stored many times inside this statement. word72 is set to the chain XORed
        // with t82, and word150 finally holds word72 | t400.
        s.word150 = (s.word72 = (s.word150 = (s.word150 = (s.word150 = t346 ^ (s.word150 = t262
                & ~(s.word150 = t352 ^ (s.word150 = t217 & ~(s.word150 = t345 ^ (s.word150 = ~t334 & t67))))))
                & word158) ^ t394) ^ t82) | t400;
        // word8 ends as the word84 chain XORed with t2, the value word8 took at the start of this
        // pass.
        s.word8 = (s.word84 = (s.word84 = ~(s.word84 = (s.word84 = t262
                & ~(s.word84 = (s.word46 = t347 ^ (s.word46 = ~t334 & t67)) ^ t350)) ^ t393) & word158) ^ t395) ^ t2;
        // word90, word3 and word98 are rebuilt inside. t401 is XORed onto the entry value of
        // word159 and is split against t63 and t124 in the closing block.
        int t401 = (s.word98 = t330 ^ (s.word98 = (s.word98 = (s.word98 = word153 & t333)
                ^ (s.word3 = t331 ^ (s.word3 = word42 & (s.word90 = t319 ^ (s.word90 = word45 | t326)))))
                | word111)) ^ s.word159;
        s.word159 = t401;
        int t402 = ~t63 & t401;
        s.word98 = t402;
        s.word94 = t124 | t402;
        // ~(~t63 & t401) & t401 reduces to t63 & t401.
        int t403 = ~t402 & t401;
        s.word3 = t403;
        int t404 = s.word126 = t124 | t403;
        int t405 = (s.word84 = t124 | t403) ^ t402;
        s.word84 = t405;
        int t406 = s.word50 = t64 & ~t405;
        // t407 = t402 ^ t125, where t125 is t124 | t63 from earlier; t409 likewise XORs t408 with
        // the same OR held in t131.
        int t407 = t402 ^ t125;
        s.word81 = t407;
        s.word98 = t407 & t64;
        s.word154 = (s.word154 = ~t124 & t401) ^ t63;
        int t408 = t63 ^ t401;
        s.word46 = t408;
        int t409 = t408 ^ t131;
        s.word23 = t409;
        int t410 = s.word128 = (s.word128 = t126 ^ (s.word128 = ~t64 & t409)) & ~t62;
        s.word50 = t406 ^ (s.word46 = t408 | t124);
        int t411 = s.word82 = t401 | t63;
        // t412 = t63 & ~t401, the opposite one-sided difference to t402.
        int t412 = ~t401 & t63;
        s.word144 = t412;
        s.word2 = (s.word2 = t63 ^ (s.word2 = t412 & t64)) & ~t62;
        s.word47 = (s.word136 = (s.word136 = ~(s.word136 = ~t124 & t412) & t64) ^ t409) ^ t128;
        s.word21 = (s.word21 = t132 ^ (s.word21 = ~(s.word21 = t412 ^ t130) & t64)) & ~t62;
        int t413 = s.word126 = t412 ^ t404;
        // word51 is stored four times and word128 twice, and the result is masked with ~t244.
        s.word128 = (s.word128 = (s.word51 = t405 ^ (s.word51 = (s.word51 = (s.word51 = t124 | t412) ^ t411) & t64)) ^ t410)
                & ~t244;
        // word51 is stored twice, and t414 = t413 ^ (~(t124 | t412) & t64).
        int t414 = s.word51 = t413 ^ (s.word51 = ~(s.word51 = t124 | t412) & t64);
        // word144 is set to t401 | t412, which equals t401 | t63. word70 ends as a chain over
        // word144, t129, t64, t407, t62 and t414, masked with t244.
        s.word70 = (s.word70 = (s.word70 = (s.word70 = (s.word70 = (s.word70 = (s.word144 = t401 | t412) ^ t129) & ~t64)
                ^ t407) & ~t62) ^ t414) & t244;
    }

    // =================================================================================================================

}

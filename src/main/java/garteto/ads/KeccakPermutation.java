/*
 * Evaluates one fixed straight-line boolean circuit over the int fields of a shared KeccakState
 * and overwrites many of those fields in place. The constructor keeps a reference to the state,
 * and permute reads all of its inputs from that state and writes its results back to it, with no
 * loops, branches or array accesses. Only AND, OR, XOR and NOT are used, so bit i of each result
 * depends only on bit i of the inputs, and each int carries 32 independent copies of the circuit.
 * Several fields are copied into locals before they are rewritten, so the order of the statements
 * is part of the result.
 */
package garteto.ads;

/**
 * Declared final with a single field, so what permute computes depends only on the current
 * contents of the KeccakState given to the constructor.
 */
public final class KeccakPermutation implements Permutation {

    /**
     * Held by reference: other code holding the same KeccakState sees each write that permute
     * makes, and two permutations built on one state mutate the same fields.
     */
    private final KeccakState state;

    /**
     * Stores the reference as given, without copying the state. A null state is not rejected here;
     * the failure shows up as a NullPointerException when permute first reads a field.
     */
    public KeccakPermutation(KeccakState state, ConstantsHolder constantsHolder) {
        this.state = state;
    }

    // Bitsliced boolean circuit that updates the state words in place; the buffers are not touched.
    @Override
    public final void permute(byte[] pms, byte[] pm) {
        // This alias is the same object as the field, so writes through it are seen by later reads
        // in the same call. A field read placed after that field's own rewrite would therefore see
        // the new value, not the entry value.
        KeccakState state = this.state;
        // t0 is the entry value of wordC, captured because the next statement assigns wordC twice
        // within one expression.
        int t0 = state.wordC;
        // Entry value of wordProtected. The statement that forms t162 stores a new wordProtected
        // XORed with this local; a field read after that point would see the new value instead.
        int wordProtected = state.wordProtected;
        // The inner assignment stores C & ~Protected, and the outer one XORs in wordW0. On four
        // bits, C=1100 and Protected=1010 give 0100; with wordW0=0011 the result t1, and the wordC
        // left by this statement, is 0111.
        int t1 = state.wordC = (state.wordC = t0 & ~wordProtected) ^ state.wordW0;
        // Entry value of wordo0; it is read again when t381 is formed, the value that finally
        // replaces the wordo0 field.
        int wordo0 = state.wordo0;
        // Java evaluates the left operand of each XOR, including its nested assignment, before
        // reading the field on the right. So wordz and wordg are combined with their entry values,
        // while wordC already holds (t1 | wordo0) ^ wordE. The result t2 is the new wordg and
        // later feeds the t155 and t329 groups.
        int t2 = state.wordg = (state.wordz = (state.wordC = (state.wordC = t1 | wordo0) ^ state.wordE) ^ state.wordz) ^ state.wordg;
        // Entry value of wordFor; t338, the final wordFor, is the recomputed column XORed with
        // this local.
        int wordFor = state.wordFor;
        // wordx0 goes through four in-place steps (OR wordFor, XOR wordd0, OR wordProtected, XOR
        // wordj1) and is then XORed into wordf0. wordd0 and wordj1 still hold their entry values
        // here, because their first writes come after t6 is formed.
        int t3 = state.wordf0 = (state.wordx0 = (state.wordx0 = (state.wordx0 = (state.wordx0 |= wordFor) ^ state.wordd0) | wordProtected) ^ state.wordj1)
                ^ state.wordf0;
        int wordCatch = state.wordCatch;
        // t4 = ((t3 & wordCatch) ^ wordY0) ^ worde becomes the new worde. It later acts as a gate
        // in t407 and in the final wordL, where any lane that is 0 in t4 forces the matching
        // result bit to 0.
        int t4 = state.worde = (state.wordf0 = (state.wordf0 = t3 & wordCatch) ^ state.wordY0) ^ state.worde;
        // t5 = z0 ^ N ^ Continue, and none of the three has been written yet, so all are entry
        // values. t5 is the most widely shared intermediate of the first half and is XORed once
        // more into t296, the final wordContinue.
        int t5 = (state.wordN = state.wordz0 ^ state.wordN) ^ state.wordContinue;
        state.wordContinue = t5;
        int wordDo = state.wordDo;
        // t6 keeps the lanes where both t5 and wordDo are set; with t5=0110 and wordDo=0011, t6 is
        // 0010.
        int t6 = t5 & wordDo;
        state.wordN = t6;
        // Entry value of wordx, kept so that the replacement stored after t175 is formed can XOR
        // the old value back in.
        int wordx = state.wordx;
        int t7 = state.wordz0 = ~t6 & wordx;
        int t8 = state.wordf0 = wordx & t6;
        int t9 = state.wordY0 = wordx & t6;
        // Entry value of wordp, used as a mask throughout the t5 group and XORed into t219, the
        // replacement wordp.
        int wordp = state.wordp;
        int t10 = state.wordY0 = ~t9 & wordp;
        int t11 = state.wordx0 = wordp & t6;
        // t12 = ~t6 & wordDo simplifies to wordDo & ~t5, because t6 = t5 & wordDo. With t5=0110
        // and wordDo=0011 it is 0001.
        int t12 = ~t6 & wordDo;
        state.wordj1 = t12;
        int t13 = state.wordd0 = ~t12 & wordx;
        int t14 = state.wordz = (state.wordz = ~t12 & wordx) ^ t5;
        int t15 = state.wordC = (state.wordC = (state.wordC = ~t12 & wordx) ^ t6) | wordp;
        int t16 = state.wordj1 = ~t12 & wordx;
        int wordr1 = state.wordr1;
        int t17 = state.wordE = t5 | wordr1;
        int wordu1 = state.wordu1;
        int t18 = state.wordE = t17 ^ wordu1;
        int wordSynchronized = state.wordSynchronized;
        // t19 = ((t5 | wordr1) ^ wordu1) ^ wordSynchronized is built in three steps through wordE.
        // wordE is overwritten again before anything reads it as a field.
        int t19 = state.wordE = t18 ^ wordSynchronized;
        int wordr0 = state.wordr0;
        // t20 = ((~t5 & wordr0) & wordSynchronized) ^ wordu1. The next statement forms t21 = t19 ^
        // (~wordElse & t20), so lanes where wordElse is 1 keep t19 unchanged.
        int t20 = state.wordW0 = (state.wordW0 = (state.wordW0 = ~t5 & wordr0) & wordSynchronized) ^ wordu1;
        int wordElse = state.wordElse;
        int t21 = state.wordW0 = t19 ^ (state.wordW0 = ~wordElse & t20);
        int t22 = state.wordE = ~t5 & wordr1;
        int wordu = state.wordu;
        // t23 = ((~t5 & wordr1) ^ wordu) & wordSynchronized; it waits in a local until t151 uses
        // it.
        int t23 = state.wordE = (state.wordE = t22 ^ wordu) & wordSynchronized;
        // t24 = t5 | wordDo. t6 (both set), t12 (wordDo only) and t32 (t5 only) are disjoint and
        // OR to t24, so together they split each lane by its two inputs.
        int t24 = t5 | wordDo;
        state.wordg0 = t24;
        // Read from the inside out: wordW = ~t24 & wordx, then XOR t24, then complement, then mask
        // with wordp. So t25 = ~((~t24 & wordx) ^ t24) & wordp.
        int t25 = state.wordW = ~(state.wordW = (state.wordW = ~t24 & wordx) ^ t24) & wordp;
        int t26 = (state.wordu0 = wordx & t24) ^ t5;
        state.wordu0 = t26;
        int t27 = state.wordx0 = (state.wordx0 = t11 ^ t26) | wordSynchronized;
        int t28 = state.wordu0 = t26 & wordp;
        int t29 = state.wordt1 = t24 | wordp;
        int t30 = t24 ^ t7;
        state.wordz0 = t30;
        int t31 = state.wordg0 = t30 ^ wordp;
        // t32 = t5 & ~wordDo. With t5=0110 and wordDo=0011, t32 is 0100. Together with t6=0010 and
        // t12=0001 the three OR to 0111, which is t24.
        int t32 = ~wordDo & t5;
        state.wordNative = t32;
        int t33 = state.wordj1 = (state.wordj1 = t16 ^ t32) & ~wordp;
        int wordk1 = state.wordk1;
        // t34 = ((t16 ^ t32) & ~wordp) ^ wordk1, where wordk1 is the entry value kept in the local
        // just above. t34 is later mixed into wordD on the way to t179.
        int t34 = state.wordj1 = t33 ^ wordk1;
        int t35 = state.wordu0 = t28 ^ (state.wordN0 = t32 ^ wordx);
        int t36 = state.wordN0 = (state.wordN0 = t30 ^ (state.wordN0 = ~wordp & t32)) | wordSynchronized;
        int t37 = state.wordz0 = (state.wordz0 = (state.wordz0 = (state.wordf0 = t32 ^ t8)
                ^ (state.wordz0 = ~(state.wordz0 = (state.wordz0 = wordx & t32) ^ t6) & wordp)) & ~wordSynchronized) ^ t31;
        int t38 = state.wordNative = t32 & wordx;
        // t39 = t5 ^ wordDo, which equals t12 | t32 because those two are disjoint; with the
        // example values it is 0101.
        int t39 = t5 ^ wordDo;
        state.wordg0 = t39;
        int t40 = t38 ^ t39;
        state.wordNative = t40;
        int t41 = state.wordC = ~wordSynchronized & (state.wordC = t40 ^ t15);
        int t42 = state.wordf0 = (state.wordf0 = wordx & t39) ^ t6;
        int t43 = state.wordi0 = (state.wordi0 = ~t39 & wordx) ^ t6;
        int wordv = state.wordv;
        // ~wordElse clears the lanes where wordElse is 1 before the last XOR, so in those lanes
        // t44 equals t5. Elsewhere t44 also depends on wordv and wordSynchronized.
        int t44 = state.wordN = (state.wordN = ~wordElse
                & (state.wordN = (state.wordN = (state.wordN = (state.wordN = ~t5 & wordv) ^ wordv) & wordSynchronized) ^ t5)) ^ t5;
        int wordSuper = state.wordSuper;
        int t45 = state.wordN = ~t44 & wordSuper;
        // t46 = ~t5 & wordDo has the same value as t12, computed again directly from t5 and
        // wordDo.
        int t46 = ~t5 & wordDo;
        state.worde1 = t46;
        int t47 = wordx & t46;
        state.wordb1 = t47;
        int t48 = state.wordB = t35 ^ (state.wordB = (state.wordB = t14 ^ (state.wordB = ~t47 & wordp)) | wordSynchronized);
        int t49 = state.wordb1 = t43 ^ (state.wordb1 = t47 & wordp);
        int t50 = state.wordY0 = (state.wordY0 = (state.wordi0 = (state.wordi0 = wordx & t46) ^ t39) ^ t10) | wordSynchronized;
        int t51 = state.wordN0 = (state.wordi0 = t40 ^ (state.wordi0 = (state.wordi0 = (state.wordi0 = wordx & t46) ^ t46) & wordp)) ^ t36;
        int wordh = state.wordh;
        // t52 = ((t51 & wordh) ^ t48) ^ wordE0 becomes the new wordE0. It also sets bits in
        // words1, clears bits in wordL and masks most of the wordCase and wordPackage group.
        int t52 = (state.wordN0 = (state.wordN0 = t51 & wordh) ^ t48) ^ state.wordE0;
        state.wordE0 = t52;
        // words1 gains the lanes set in t52 and wordL loses them. With t52=0101, words1=0010
        // becomes 0111 and wordL=1111 becomes 1010.
        int t53 = state.words1 |= t52;
        int t54 = state.wordL &= ~t52;
        int wordo1 = state.wordo1;
        int t55 = state.wordN0 = t52 | wordo1;
        // & binds tighter than ^, so the innermost term is t49 ^ (((wordp & t46) ^ wordk1) &
        // ~wordSynchronized). Its complement is masked with wordh, XORed with t37 and finally
        // XORed with the entry wordBreak to give t56.
        int t56 = (state.wordB = (state.wordB = ~(state.wordB = t49
                ^ (state.wordB = (state.wordB = (state.wordB = wordp & t46) ^ wordk1) & ~wordSynchronized)) & wordh) ^ t37) ^ state.wordBreak;
        state.wordBreak = t56;
        // t57 is the entry value of wordR0. The final wordR0 XORs it back in, and it also enters
        // t376, t378, t379 and the final wordImplements.
        int t57 = state.wordR0;
        // t56 and t57 are split the same way as t5 and wordDo: t58 (both), t62 (t56 only), t82
        // (t57 only), t69 (exactly one) and t74 (either).
        int t58 = t56 & t57;
        state.wordB = t58;
        int wordy0 = state.wordy0;
        int t59 = state.wordz0 = ~wordy0 & t58;
        int t60 = state.wordb1 = ~wordy0 & t58;
        // In-place toggle: wordU0 flips in the lanes where t58 is 1, so the result depends on the
        // entry wordU0.
        int t61 = state.wordU0 ^= t58;
        int t62 = ~t57 & t56;
        state.wordB = t62;
        // (~wordy0 & t62) ^ t62 reduces to t62 & wordy0, because XORing the masked copy back
        // removes the masked lanes. With t62=0110 and wordy0=0011, t63 is 0010.
        int t63 = state.wordk1 = (state.wordk1 = ~wordy0 & t62) ^ t62;
        int t64 = t62 ^ wordy0;
        state.wordi0 = t64;
        // t65 holds the entry wordY and acts as the select mask for this group, appearing as t65 &
        // x or ~t65 & x in most of the statements that follow.
        int t65 = state.wordY;
        int t66 = state.wordNative = ~t64 & t65;
        int t67 = state.wordg0 = t61 ^ (state.wordg0 = t65 & t64);
        int t68 = state.wordB = t63 ^ (state.wordB = t62 & t65);
        int t69 = t57 ^ t56;
        state.wordk1 = t69;
        int t70 = state.wordU0 = ~t65 & t69;
        int t71 = state.wordi1 ^ t69;
        state.wordi1 = t71;
        int t72 = state.wordu0 = t65 & t71;
        int t73 = state.wordz = (state.wordz = ~t71 & t65) ^ t56;
        int t74 = t57 | t56;
        state.wordJ = t74;
        // t75 = ~t56 & (t57 | t56) reduces to t57 & ~t56, so it carries the same lanes as t82.
        int t75 = ~t56 & t74;
        state.wordH0 = t75;
        int t76 = state.worda1 = t64 ^ (state.worda1 = t65 | t75);
        int t77 = state.wordv1 ^ t75;
        state.wordv1 = t77;
        int t78 = state.wordH0 = (state.wordH0 = t77 & t65) ^ t56;
        int t79 = state.wordv1 = (state.wordv1 = t77 & t65) ^ (state.wordz0 = t59 ^ t74);
        int t80 = state.wordV = ~t65 & (state.wordV ^= t74);
        int t81 = state.wordz0 = t71 ^ (state.wordz0 = ~t65 & (state.wordz0 = (state.wordz0 = ~wordy0 & t56) ^ t57));
        int t82 = ~t56 & t57;
        state.wordi1 = t82;
        int t83 = state.wordNative = t66 ^ (state.wordb1 = t82 ^ t60);
        int t84 = t74 ^ (state.wordb1 = ~wordy0 & t82);
        state.wordb1 = t84;
        int t85 = state.wordu0 = t72 ^ t84;
        int t86 = state.wordU0 = t84 ^ t70;
        // t87 takes in the entry wordp1; it is later ORed with t95 to give t101.
        int t87 = state.wordp1 = (state.wordi1 = (state.wordi1 = t82 & ~wordy0) ^ t56) ^ state.wordp1;
        // This computes ((t56 ^ wordy0) | t65) ^ t69, so in lanes where t65 is 1, t88 is the
        // complement of t69.
        int t88 = state.wordi1 = (state.wordi1 = (state.wordi1 = t56 ^ wordy0) | t65) ^ t69;
        int t89 = state.wordC = (state.wordd0 = t42 ^ (state.wordd0 = wordp & (state.wordd0 = t46 ^ t13))) ^ t41;
        int t90 = state.wordJ0;
        // wordElse is ORed in last, so t91 is 1 in every lane where wordElse is 1. With
        // wordElse=1000, the top bit of t91 is 1 whatever t90 and t5 hold.
        int t91 = state.wordd0 = wordElse | (state.wordd0 = t90 ^ (state.wordd0 = (state.wordd0 = t90 ^ t5) & ~wordSynchronized));
        int t92 = wordv & ~t5;
        state.wordJ0 = t92;
        // wordA first toggles the lanes of t92 = wordv & ~t5 and is then forced to 1 wherever
        // wordElse is 1, giving t93.
        int t93 = state.wordA = wordElse | (state.wordA ^= t92);
        // t94 = t21 ^ (wordSuper & ((wordElse | (wordu1 ^ (t92 & wordSynchronized))) ^ t92)), so
        // lanes where wordSuper is 0 leave t21 unchanged. The next statement XORs in the entry
        // wordInterface to give t95.
        int t94 = state.wordf0 = t21 ^ (state.wordf0 = wordSuper
                & (state.wordf0 = (state.wordf0 = wordElse | (state.wordf0 = wordu1 ^ (state.wordf0 = t92 & wordSynchronized))) ^ t92));
        int wordInterface = state.wordInterface;
        int t95 = t94 ^ wordInterface;
        state.wordf0 = t95;
        int t96 = state.wordv1 = t86 ^ (state.wordv1 = t79 & ~t95);
        int wordc = state.wordc;
        // t95 and wordc are split like the earlier pairs: t97 (t95 only), t113 (both), t102
        // (either) and t121 (exactly one). t116, formed later, equals t97 because ~t113 & t95
        // reduces to t95 & ~wordc.
        int t97 = ~wordc & t95;
        state.wordU0 = t97;
        int words = state.words;
        int t98 = state.wordW0 = words & t97;
        int t99 = state.wordU0 = t97 ^ words;
        // wordFinal is toggled by t99 here. t100 keeps that value for the wordImplements chain
        // near the end, and the wordFinal field is rewritten several more times.
        int t100 = state.wordFinal ^= t99;
        int t101 = state.wordp1 = t87 | t95;
        int t102 = wordc | t95;
        state.wordU0 = t102;
        int t103 = state.wordJ0 = (state.wordJ0 = ~t102 & words) ^ t95;
        int wordNew = state.wordNew;
        int t104 = state.wordJ0 = t103 & wordNew;
        int t105 = state.wordu1 = words & t102;
        int t106 = ~t102 & words;
        state.worde1 = t106;
        int t107 = state.wordk1 = ~t106 & wordNew;
        // wordk1 = wordL0 ^ t107 reads the entry wordL0, which the very next statement overwrites.
        int t108 = state.wordk1 = state.wordL0 ^ t107;
        int t109 = state.wordL0 = ~t95 & t102;
        int t110 = t102 ^ words;
        state.wordb1 = t110;
        int t111 = state.wordJ = wordNew | t110;
        // wordO0 is toggled by t102, and that result is XORed with t104 into wordJ0; two
        // statements later wordO0 is replaced by t113.
        int t112 = state.wordJ0 = (state.wordO0 ^= t102) ^ t104;
        int t113 = t95 & wordc;
        state.wordO0 = t113;
        int t114 = state.wordi0 = wordNew | t113;
        int t115 = state.wordj0 = (state.wordj0 = t113 ^ words) ^ wordNew;
        int t116 = ~t113 & t95;
        state.wordV0 = t116;
        int t117 = state.wordW0 = t98 ^ t116;
        // t118 = ((wordH ^ t116) | wordNew) ^ words, using the entry wordH; in lanes where wordNew
        // is 1, it is the complement of words.
        int t118 = state.wordH = (state.wordH = (state.wordH ^= t116) | wordNew) ^ words;
        int t119 = t116 ^ state.wordh1;
        state.wordh1 = t119;
        int t120 = state.wordV0 = ~t119 & wordNew;
        int t121 = wordc ^ t95;
        state.wordp0 = t121;
        int t122 = state.wordu1 = (state.wordu1 = t105 ^ t121) | wordNew;
        int t123 = state.wordm1 = t119 ^ (state.wordm1 = (state.wordm1 = (state.wordm1 = words & t121) ^ t113) & ~wordNew);
        int t124 = state.wordh1 = ~(state.wordh1 = (state.wordh1 = words & t121) ^ t109) & wordNew;
        int t125 = state.wordp0 = (state.wordp0 = (state.wordp0 = (state.wordp0 = ~t121 & words) ^ t102) | wordNew) ^ t106;
        int t126 = state.wordO ^ t95;
        state.wordO = t126;
        int t127 = state.wordu1 = t122 ^ t126;
        // t126 toggles wordO by t95, and t128 then toggles wordK0 by t126, so the entry wordK0
        // reaches t377 through two XORs.
        int t128 = state.wordK0 = t126 ^ state.wordK0;
        int t129 = state.wordH0 = t68 ^ (state.wordH0 = t95 | t78);
        int t130 = state.wordB = t117 ^ (state.wordB = ~t95 & wordNew);
        int t131 = state.wordNative = t67 ^ (state.wordNative = t83 & ~t95);
        int t132 = state.wordz = t88 ^ (state.wordz = t73 & ~t95);
        int t133 = (state.wordi1 = ~t95 & words) ^ t95;
        state.wordi1 = t133;
        int t134 = state.wordh1 = t124 ^ t133;
        int t135 = state.wordi1 = t133 | wordNew;
        int t136 = state.wordu0 = t81 ^ (state.wordu0 = t85 & ~t95);
        int t137 = state.wordV = t76 ^ (state.wordV = t95 | t80);
        // t138 is the entry wordK. It is read twice below, the second time inside the statement
        // forming t144, which overwrites wordK.
        int t138 = state.wordK;
        int t139 = wordu ^ (state.worda1 = ~t5 & t138);
        state.worda1 = t139;
        int t140 = state.wordu = t139 & wordSynchronized;
        int t141 = state.wordG ^= t139;
        // t142 = wordr1 ^ (wordr0 & ~t5) uses the entry values kept in locals, since both fields
        // are rewritten further on.
        int t142 = wordr1 ^ (state.worda1 = wordr0 & ~t5);
        state.worda1 = t142;
        int t143 = state.wordu = wordElse | (state.wordu = t140 ^ t142);
        int t144 = state.wordK = (state.wordK = wordr0 ^ (state.wordK = ~t5 & t138)) & wordSynchronized;
        int t145 = t5 ^ wordx;
        state.wordr1 = t145;
        int t146 = state.wordY0 = (state.wordt1 = t145 ^ t29) ^ t50;
        // From the inside out: wordx0 = (wordW = t145 ^ t25) ^ t27, which is complemented, masked
        // with wordh and XORed with t89 to give t147. t148 then toggles wordClass by t147.
        int t147 = state.wordx0 = t89 ^ (state.wordx0 = wordh & ~(state.wordx0 = (state.wordW = t145 ^ t25) ^ t27));
        int t148 = state.wordClass ^= t147;
        int t149 = state.wordx0 = t5 | wordv;
        int t150 = state.wordb0 ^ t149;
        state.wordx0 = t150;
        int t151 = state.wordE = t150 ^ t23;
        int t152 = state.wordu = (state.wordK = t144 ^ t150) ^ t143;
        int t153 = state.wordK = t5 | wordv;
        int wordSwitch = state.wordSwitch;
        // t154 = wordSuper & ~((wordElse | ((t153 ^ wordSwitch) & ~wordSynchronized)) ^ t151), so
        // it is 0 in every lane where wordSuper is 0.
        int t154 = state.wordK = wordSuper
                & ~(state.wordK = (state.wordK = wordElse | (state.wordK = (state.wordK = t153 ^ wordSwitch) & ~wordSynchronized)) ^ t151);
        // t155 becomes the new wordAbstract. Together with t2 it drives the split below: t167 (t2
        // only), t170 (both), t171 (t155 only) and t156 = t2 ^ t155 (exactly one).
        int t155 = (state.wordN = (state.wordd0 = (state.wordE = t142 ^ (state.wordE = (state.wordE = t5 | wordr0) & wordSynchronized)) ^ t91)
                ^ t45) ^ state.wordAbstract;
        state.wordAbstract = t155;
        int t156 = state.wordN = t2 ^ t155;
        // worde0 first gains the lanes of t155 and then XORs in the entry wordI. The resulting
        // t158 is split against t52 into t159 and t160.
        int t157 = state.worde0 |= t155;
        int t158 = state.wordI ^ t157;
        state.worde0 = t158;
        int t159 = state.wordI = ~t52 & t158;
        int t160 = state.worde0 = ~t158 & t52;
        // wordw0 loses the lanes of t155 and then XORs in the entry wordt0, giving t161. wordt0
        // itself is replaced by t170 only afterwards.
        int t161 = (state.wordw0 &= ~t155) ^ state.wordt0;
        state.wordw0 = t161;
        // The new wordProtected is (t159 ^ t161) XORed with the entry value kept in the local at
        // the top; wordI receives the inner value along the way.
        int t162 = state.wordProtected = (state.wordI = t159 ^ t161) ^ wordProtected;
        int t163 = state.wordg1 = (state.worde0 = t161 ^ t160) ^ state.wordg1;
        int t164 = (state.wordc1 &= ~t155) ^ state.wordU;
        state.wordc1 = t164;
        int t165 = state.wordU = ~t52 & t164;
        int t166 = state.wordc1 = ~t164 & t52;
        int t167 = t2 & ~t155;
        state.worde0 = t167;
        int wordInstanceof = state.wordInstanceof;
        int t168 = state.wordw0 = ~wordInstanceof & t167;
        int t169 = state.wordI = ~wordInstanceof & t167;
        int t170 = t2 & t155;
        state.wordt0 = t170;
        // t171 = ~(t2 & t155) & t155 reduces to t155 & ~t2, the same lanes that are later stored
        // as t177.
        int t171 = ~t170 & t155;
        state.wordd0 = t171;
        int t172 = state.wordE = wordInstanceof | t171;
        // (t155 | t2) & ~t155 reduces to t2 & ~t155, so t173 carries the same lanes as t167.
        int t173 = state.worda1 = (state.worda1 = t155 | t2) & ~t155;
        int t174 = state.wordq0 |= t155;
        int t175 = state.wordD0 ^ t174;
        state.wordq0 = t175;
        // The new wordx is (t175 ^ t165) XORed with the entry wordx. The inner value is also left
        // in wordU, which a later statement replaces.
        state.wordx = (state.wordU = t175 ^ t165) ^ wordx;
        int t176 = state.wordn = (state.wordc1 = t175 ^ t166) ^ state.wordn;
        int t177 = state.wordc1 = ~t2 & t155;
        int t178 = state.wordF0 ^= t5;
        // t179, the new wordw, is the common input of the following group, which splits it against
        // wordThrows and masks it with wordThrow, wordStrictfp, wordGoto and worda.
        int t179 = (state.wordD = (state.wordD = wordh & (state.wordD = t34 ^ (state.wordD = (state.wordD ^= t178) & ~wordSynchronized))) ^ t146)
                ^ state.wordw;
        state.wordw = t179;
        int wordStrictfp = state.wordStrictfp;
        int t180 = state.wordD = wordStrictfp | t179;
        int wordThrow = state.wordThrow;
        int t181 = state.wordY0 = ~t179 & wordThrow;
        int t182 = state.wordj1 = ~t179 & wordThrow;
        // t183 = ~(wordThrow & t179) & wordStrictfp. With wordThrow=1100, t179=1010 and
        // wordStrictfp=1111, the inner AND is 1000 and t183 is 0111.
        int t183 = state.wordF0 = ~(state.wordF0 = wordThrow & t179) & wordStrictfp;
        int t184 = state.wordQ0 ^= t179;
        int wordThrows = state.wordThrows;
        int t185 = ~wordThrows & t179;
        state.wordq0 = t185;
        int t186 = state.wordU = wordThrow & t185;
        // t187 = ~t185 & t179 reduces to t179 & wordThrows, the same lanes as t190 formed below.
        int t187 = ~t185 & t179;
        state.wordD0 = t187;
        int t188 = state.wordx0 = ~t187 & wordStrictfp;
        int t189 = state.wordb0 = (state.wordb0 = ~t185 & wordThrow) ^ t185;
        int t190 = t179 & wordThrows;
        state.wordC = t190;
        // t191 = t190 ^ wordThrow is reused by t192 and t193; the field wordW holds it only until
        // the statement after next masks it with wordStrictfp.
        int t191 = t190 ^ wordThrow;
        state.wordW = t191;
        int t192 = state.wordD = t180 ^ t191;
        int t193 = state.wordW = t191 & wordStrictfp;
        int t194 = state.wordr1 = wordThrow & t179;
        int t195 = state.wordt1 = (state.wordt1 = ~t179 & wordThrow) & wordStrictfp;
        // t196 XORs in the entry wordX0, which has to be read here because the statement forming
        // t198 overwrites that field.
        int t196 = state.wordt1 = state.wordX0 ^ t195;
        int wordGoto = state.wordGoto;
        int t197 = state.wordt1 = ~t196 & wordGoto;
        int t198 = t185 ^ (state.wordX0 = ~t179 & wordThrow);
        state.wordX0 = t198;
        int t199 = (state.wordq0 = wordThrow & t179) ^ t190;
        state.wordq0 = t199;
        int t200 = state.wordz0 = t199 & wordStrictfp;
        int t201 = state.wordg0 = (state.wordg0 = t199 ^ (state.wordg0 = ~wordStrictfp & t199)) & wordGoto;
        int worda = state.worda;
        // ORing in worda sets those lanes to 1 regardless of t201. worda is the local taken just
        // above and keeps the entry value until the final worda is written.
        int t202 = state.wordg0 = t201 | worda;
        int t203 = state.wordq0 = wordThrow & t179;
        int t204 = state.wordW0 = (state.wordW0 = (state.wordW0 = (state.wordW0 = t190 ^ (state.wordW0 = ~t179 & wordThrow)) & wordStrictfp)
                ^ t184) & wordGoto;
        int t205 = wordThrows ^ t179;
        state.wordQ0 = t205;
        // t206 = ((t203 ^ t205) & ~wordStrictfp) ^ t198, so in lanes where wordStrictfp is 1 it is
        // just t198.
        int t206 = state.wordq0 = (state.wordq0 = (state.wordq0 = t203 ^ t205) & ~wordStrictfp) ^ t198;
        int t207 = state.wordC = (state.wordC = ~t205 & wordThrow) & wordStrictfp;
        int t208 = state.wordz0 = (state.wordz0 = (state.wordz0 = t200 ^ (state.wordY0 = t181 ^ t205)) & wordGoto) ^ t192;
        // t209 toggles the entry wordT0 by t193 ^ t205 and feeds t217. The wordT0 field is
        // rewritten several times in the wordCase group before it settles.
        int t209 = state.wordT0 = (state.wordW = t193 ^ t205) ^ state.wordT0;
        int t210 = state.wordW = ~t170 & t179;
        int t211 = ~t179 & wordThrows;
        state.wordQ0 = t211;
        int t212 = state.wordD = (state.wordD = t198 ^ (state.wordD = ~t211 & wordStrictfp)) & wordGoto;
        int t213 = t211 ^ t182;
        state.wordj1 = t213;
        // t214 becomes the new wordl. It later gates the block of writes after t350: in lanes
        // where t214 is 0, many of those fields reduce to a function of t304 and t350 alone.
        int t214 = state.wordl = (state.wordD = (state.wordD = (state.wordD = t212 ^ (state.wordX0 = t187 ^ (state.wordX0 = ~t213 & wordStrictfp)))
                & ~worda) ^ t208) ^ state.wordl;
        int t215 = state.wordt1 = (state.wordj1 = t189 ^ (state.wordj1 = ~t213 & wordStrictfp)) ^ t197;
        int t216 = t211 | t179;
        state.wordj1 = t216;
        int t217 = state.wordF0 = t209
                ^ (state.wordF0 = (state.wordF0 = t188 ^ (state.wordF0 = (state.wordF0 = (state.wordr1 = t216 ^ t194) ^ t183) & wordGoto)) | worda);
        int wordPrivate = state.wordPrivate;
        int t218 = state.wordF0 = t217 ^ wordPrivate;
        // t219 is the new wordp: ((t204 ^ t216 ^ t186 ^ t207) & ~worda) ^ t215, XORed with the
        // entry wordp kept in the local.
        int t219 = state.wordp = (state.wordW0 = (state.wordW0 = (state.wordW0 = t204 ^ (state.wordC = (state.wordU = t216 ^ t186) ^ t207)) & ~worda)
                ^ t215) ^ wordp;
        // t220, the new wordVolatile, is later paired with t363 in the wordE, wordI, wordl1 and
        // wordm0 results, and with t380 in wordV0.
        int t220 = state.wordVolatile = (state.wordg0 = (state.wordW0 = (state.wordW0 = ~(state.wordW0 = (state.wordW0 = wordThrow & t211) ^ t211)
                & wordGoto) ^ t206) ^ t202) ^ state.wordVolatile;
        // t221 becomes the new wordq; the inner writes leave side values in wordr0 and wordK that
        // later statements overwrite.
        int t221 = (state.wordK = (state.wordr0 = t141
                ^ (state.wordr0 = wordElse | (state.wordr0 = (state.wordr0 = wordv ^ (state.wordr0 = wordr0 & ~t5)) & wordSynchronized))) ^ t154)
                ^ state.wordq;
        state.wordq = t221;
        // wordj drops the lanes of t221. t222 is kept for t290 because the field is rewritten
        // afterwards.
        int t222 = state.wordj &= ~t221;
        int t223 = state.worda0 = ~state.worda0 & t221;
        // t224 = t152 ^ (wordSuper & ((wordSynchronized & ~(t5 | wordv)) ^ t93)). t225 then
        // toggles wordm by t224, and t226 toggles wordZ0 by t225.
        int t224 = state.wordA = t152
                ^ (state.wordA = wordSuper & (state.wordA = (state.wordK = wordSynchronized & ~(state.wordK = t5 | wordv)) ^ t93));
        int t225 = state.wordm ^ t224;
        state.wordm = t225;
        int t226 = state.wordZ0 ^= t225;
        int wordCase = state.wordCase;
        // t225 is split against wordCase: t227 (either), t230 (t225 only), t234 and t241 (both),
        // t242 (exactly one) and t245 (wordCase only). wordPackage and t52 then mask these cases.
        int t227 = wordCase | t225;
        state.wordA = t227;
        int wordPackage = state.wordPackage;
        // t228 = t52 | wordPackage | t227, so it is 1 in any lane where t52, wordPackage, wordCase
        // or t225 is 1.
        int t228 = state.wordu = t52 | (state.wordu = wordPackage | t227);
        int t229 = state.wordA = t227 | wordPackage;
        int t230 = ~wordCase & t225;
        state.wordK = t230;
        int t231 = state.wordr0 = ~wordPackage & t230;
        int t232 = state.wordG = ~t52 & t230;
        int t233 = state.wordg0 = (state.wordg0 = t230 ^ wordPackage) ^ t52;
        int t234 = ~t230 & t225;
        state.wordW0 = t234;
        int t235 = state.wordq0 = (state.wordq0 = t52 | t234) ^ t225;
        int t236 = state.wordQ0 = wordo1 ^ (state.wordQ0 = (state.wordQ0 = t234 ^ wordPackage) & ~t52);
        int t237 = state.wordA = (state.wordA = (state.wordA = t229 ^ t234) & ~t52) ^ t225;
        int t238 = state.wordW0 = ~wordPackage & t230;
        int t239 = state.wordL = (state.wordo1 = wordPackage | t230) ^ t54;
        int t240 = state.wordo1 = ~wordPackage & t225;
        int t241 = state.wordt1 = t225 & wordCase;
        int t242 = wordCase ^ t225;
        state.wordC = t242;
        int t243 = state.words1 = (state.wordU = (state.wordU = ~wordPackage & t242) ^ t241) ^ t53;
        state.wordU = t230 ^ (state.wordU = ~wordPackage & t242);
        int t244 = state.wordo1 = (state.wordo1 = t242 ^ t240) | t52;
        int t245 = ~t225 & wordCase;
        state.wordK = t245;
        int t246 = state.wordo1 = t244 ^ (state.wordt1 = (state.wordt1 = wordPackage | t245) ^ t242);
        int t247 = wordCase ^ (state.wordt1 = wordPackage | t245);
        state.wordt1 = t247;
        int t248 = state.wordj1 = t52 | t247;
        state.wordG = t247 ^ t232;
        int t249 = t245 | t225;
        state.wordt1 = t249;
        int t250 = ~wordPackage & t249;
        state.wordT0 = t250;
        int t251 = state.wordN0 = t250 ^ t55;
        int t252 = state.wordu = t250 ^ t228;
        int t253 = state.wordj1 = (state.wordT0 = t225 ^ (state.wordT0 = ~wordPackage & t249)) ^ t248;
        int t254 = state.wordT0 = (state.wordT0 = (state.wordT0 = ~wordPackage & t249) ^ t242) | t52;
        state.wordT0 = (state.wordW0 = t249 ^ t238) ^ t254;
        state.wordW0 = (state.wordW0 = (state.wordW0 = (state.wordW0 = ~wordPackage & t245) ^ t242) | t52) ^ t226;
        int t255 = state.wordr0 = t52 ^ (state.wordr0 = t245 ^ t231);
        // A new group starts from entry values: wordIf = wordImport & ~wordIf, then masked by the
        // complement of the entry wordExtends. wordInterface (the earlier local) is masked with
        // the complement of that result and XORed into wordP to give t256.
        int t256 = state.wordP = (state.wordExtends = wordInterface
                & ~(state.wordExtends = (state.wordIf = state.wordImport & ~state.wordIf) & ~state.wordExtends)) ^ state.wordP;
        int wordy = state.wordy;
        // t257 = ((t256 | wordy) ^ entry wordm0) ^ entry wordConst is the new wordConst for now; a
        // later statement replaces it with t295.
        int t257 = (state.wordP = (state.wordP = t256 | wordy) ^ state.wordm0) ^ state.wordConst;
        state.wordConst = t257;
        int wordk0 = state.wordk0;
        int t258 = state.wordP = ~wordk0 & t257;
        int wordImplements = state.wordImplements;
        // t259 = t257 & ~wordk0 & ~wordImplements, which is 1 only in lanes where t257 is 1 and
        // both masks are 0.
        int t259 = state.wordP = t258 & ~wordImplements;
        int wordTry = state.wordTry;
        int t260 = state.wordm0 = t257 & wordTry;
        int wordReturn = state.wordReturn;
        int t261 = state.wordm0 = t260 ^ wordReturn;
        int t262 = state.wordExtends = wordTry ^ t257;
        int wordv0 = state.wordv0;
        int t263 = state.wordInterface = (state.wordInterface = (state.wordInterface = ~wordv0 & t257) ^ wordv0) | wordImplements;
        int t264 = state.wordIf = t257 & wordTry;
        int t265 = state.wordIf = state.wordF ^ t264;
        int wordd1 = state.wordd1;
        int t266 = (state.wordF = ~wordd1 & t257) ^ wordv0;
        state.wordF = t266;
        int t267 = state.wordImport = t262 ^ (state.wordImport = t266 | wordImplements);
        int t268 = state.wordF = (state.wordF = t265 ^ (state.wordF = t266 | wordImplements)) | wordPrivate;
        int t269 = state.wordInterface = t263 ^ (state.wordIf = (state.wordIf = ~wordReturn & t257) ^ state.wordh0);
        int t270 = t268 ^ (state.wordn0 = (state.wordn0 = (state.wordn0 &= t257) | wordImplements)
                ^ (state.wordIf = (state.wordIf = ~wordTry & t257) ^ wordd1));
        state.wordF = t270;
        // t271 = ((~wordM0 & t257) ^ wordk0) ^ t259, reading the entry wordM0 before the next
        // statement overwrites it.
        int t271 = state.wordP = (state.wordM0 = (state.wordM0 = ~state.wordM0 & t257) ^ wordk0) ^ t259;
        int t272 = state.wordM0 = t267
                ^ (state.wordM0 = (state.wordM0 = (state.wordM0 = (state.wordM0 = ~wordd1 & t257) & ~wordImplements) ^ t261) & ~wordPrivate);
        // t273 = wordv0 ^ (t257 & wordd1), with both locals still at their entry values; the
        // wordd1 field is then set to t273.
        int t273 = wordv0 ^ (state.wordd1 = t257 & wordd1);
        state.wordd1 = t273;
        // wordM is toggled by t273, forced to 1 where wordPrivate is 1, and XORed with t269 to
        // give t274.
        int t274 = t269 ^ (state.wordM = (state.wordM ^= t273) | wordPrivate);
        state.wordM = t274;
        int wordt = state.wordt;
        // t275, the new wordy, is ((~t274 & wordt) ^ t270) ^ the entry wordy, and it drives the
        // wordStrictfp split that follows.
        int t275 = (state.wordInterface = (state.wordInterface = ~t274 & wordt) ^ t270) ^ wordy;
        state.wordy = t275;
        // t275 is split against wordStrictfp: t276 (wordStrictfp only), t280 (both, since
        // wordStrictfp & ~t276 reduces to wordStrictfp & t275), t284 (exactly one), t297 (either)
        // and t317 (t275 only).
        int t276 = wordStrictfp & ~t275;
        state.wordInterface = t276;
        int t277 = state.wordv0 = worda & ~t276;
        int t278 = state.wordImport = (state.wordImport = t276 ^ worda) & ~t221;
        int t279 = state.wordm0 = (state.wordm0 = ~t221 & (state.wordm0 = worda & t276)) ^ t276;
        int t280 = wordStrictfp & ~t276;
        state.wordk0 = t280;
        int t281 = (state.wordn0 = worda & ~t280) ^ t280;
        state.wordn0 = t281;
        int t282 = state.wordk0 = (state.wordk0 = worda & ~t280) | t221;
        int t283 = state.wordIf = worda & ~t276;
        int t284 = t275 ^ wordStrictfp;
        state.wordh0 = t284;
        int t285 = state.wordExtends = (state.wordExtends = worda & t284) ^ t276;
        int t286 = state.wordZ0 = worda & t284;
        int t287 = state.wordC = (state.wordC = t284 ^ worda) & ~t221;
        int t288 = t277 ^ t284;
        state.wordv0 = t288;
        int t289 = state.wordk0 = t282 ^ t288;
        int t290 = state.wordj = (state.wordh0 = (state.wordh0 = worda & ~t284) ^ t276) ^ t222;
        int t291 = state.wordi;
        int t292 = state.wordj = ~t290 & t291;
        // t293 = (wordStrictfp ^ (worda & t275 & wordStrictfp)) | t221, so lanes where t221 is 1
        // are 1 regardless of the rest.
        int t293 = state.wordh0 = (state.wordh0 = wordStrictfp ^ (state.wordh0 = worda & (state.wordh0 = t275 & wordStrictfp))) | t221;
        int t294 = state.wordh0 = (state.wordInterface = worda & ~t275) ^ t293;
        // Final wordConst: t257 ^ t132 ^ (~t129 & t275), so in lanes where t275 is 0 it reduces to
        // t257 ^ t132.
        int t295 = state.wordConst = t257 ^ (state.wordH0 = t132 ^ (state.wordH0 = ~t129 & t275));
        // t296 is the new wordContinue: (t137 ^ (t96 & ~t275)) ^ t5, which ties t5 from the first
        // group to the wordy result.
        int t296 = state.wordContinue = (state.wordv1 = t137 ^ (state.wordv1 = t96 & ~t275)) ^ t5;
        int t297 = t275 | wordStrictfp;
        state.wordv1 = t297;
        int t298 = state.wordB0 ^ t297;
        state.wordB0 = t298;
        int t299 = state.wordH0 = ~(state.wordH0 = (state.wordH0 = ~t298 & t221) ^ t281) & t291;
        int t300 = state.wordB0 = t298 | t221;
        int t301 = state.wordz = (state.wordz = (state.wordz = ~t297 & t221) ^ t288) & t291;
        int t302 = state.wordv0 = worda & t275;
        int t303 = state.wordu0 = t137 ^ (state.wordu0 = ~t136 & t275);
        // t304 is the new wordFinally and is paired with t162 in the split that follows: t307
        // (both), t308 (t162 only), t310 (t304 only), t306 (exactly one) and t311 (either).
        int t304 = state.wordFinally ^ t303;
        state.wordFinally = t304;
        int t305 = state.wordu0 = t214 & t304;
        int t306 = state.wordV = t162 ^ t304;
        int t307 = state.wordInterface = t162 & t304;
        int t308 = t162 & ~t304;
        state.wordt1 = t308;
        // t309 = t304 | t308 reduces to t304 | t162, the same lanes as t311.
        int t309 = state.wordx0 = t304 | t308;
        int t310 = state.wordr1 = ~t162 & t304;
        int t311 = state.wordb0 = t304 | t162;
        int t312 = (state.wordD = worda & ~t275) ^ t275;
        state.wordD = t312;
        int t313 = state.wordz0 = ~t221 & t312;
        // wordb is updated by XOR with t131 ^ (t275 & t101); the intermediate stored in wordp1 is
        // replaced again later.
        state.wordb = (state.wordp1 = t131 ^ (state.wordp1 = t275 & t101)) ^ state.wordb;
        int t314 = state.wordG0 ^ t275;
        state.wordG0 = t314;
        int t315 = state.worda0 = t314 ^ t223;
        int t316 = state.wordC = (state.wordC = (state.wordC = t287 ^ t314) & t291) ^ t315;
        int t317 = t275 & ~wordStrictfp;
        state.worda0 = t317;
        int t318 = state.wordj = (state.wordImport = (state.wordZ0 = t286 ^ t317) ^ t278) ^ t292;
        // t319 becomes the new wordThis. In lanes where t65 is 1, the first inner term is forced
        // to 1, so there t319 is the complement of the wordv0 term XORed with the entry wordThis.
        int t319 = state.wordThis = (state.wordI0 = (state.wordI0 = t65
                | (state.wordI0 = (state.wordI0 = (state.wordI0 = (state.wordI0 = (state.wordI0 ^= t317) & ~t221) ^ t285) & t291) ^ t279))
                ^ (state.wordv0 = (state.wordv0 = ~(state.wordv0 = t317 ^ t302) & t291) ^ t289)) ^ state.wordThis;
        // This wordH0 uses ~t65 as a mask and XORs in the local wordt, so lanes where t65 is 1
        // give t318 ^ wordt.
        state.wordH0 = (state.wordH0 = t318 ^ (state.wordH0 = (state.wordH0 = (state.wordI0 = (state.wordI0 = (state.wordI0 = (state.wordI0 = worda & t317)
                ^ t317) & ~t221) ^ t297) ^ t299) & ~t65)) ^ wordt;
        int t320 = state.wordz = (state.wordz0 = (state.wordIf = t317 ^ t283) ^ t313) ^ t301;
        int t321 = wordStrictfp | t317;
        state.worda0 = t321;
        // t322 becomes the new wordv, XORed with the local wordv captured much earlier; in lanes
        // where t65 is 1 it is the complement of t316, XORed with wordv. The statements after it
        // split t322 against t296.
        int t322 = (state.wordz0 = t316 ^ (state.wordz0 = (state.wordz0 = t294
                ^ (state.wordz0 = ~(state.wordz0 = t312 ^ (state.wordz0 = (state.wordz0 = t321 ^ worda) & ~t221)) & t291)) | t65)) ^ wordv;
        state.wordv = t322;
        state.wordz0 = (state.wordz0 = t296 | t322) ^ t322;
        state.wordC = ~t296 & t322;
        state.wordh0 = ~t218 & t322;
        int t323 = state.wordD = ~t296 & t322;
        int t324 = state.wordIf = t296 | t322;
        int t325 = state.wordj = ~t296 & t322;
        int t326 = (state.worda0 = worda & t321) ^ t297;
        state.worda0 = t326;
        int t327 = state.wordB0 = (state.wordB0 = t326 ^ t300) & t291;
        // t328 is the new wordCatch. It uses the local captured near the top, which equals the
        // field here because wordCatch has not been written before this point.
        int t328 = (state.wordB0 = t320
                ^ (state.wordB0 = (state.wordB0 = (state.worda0 = t281 ^ (state.worda0 = t326 | t221)) ^ t327) & ~t65)) ^ wordCatch;
        state.wordCatch = t328;
        // t329 is the new wordo; the statements up to t349 mask it with t155, t2, t170, t167 and
        // wordInstanceof.
        int t329 = (state.wordM = t270 ^ (state.wordM = t274 & ~wordt)) ^ state.wordo;
        state.wordo = t329;
        int t330 = state.wordM = (state.wordM = t155 ^ t329) & ~wordInstanceof;
        int t331 = state.wordF = (state.wordF = t329 & t170) & ~wordInstanceof;
        int t332 = state.wordB0 = (state.wordB0 = t156 ^ (state.wordB0 = t329 & t177)) & ~wordInstanceof;
        int t333 = state.wordz = t156 ^ (state.wordz = t329 & t156);
        int t334 = state.worda0 = (state.worda0 = ~t155 & t329) & wordInstanceof;
        int t335 = state.wordw0 = (state.wordw0 = (state.wordw0 = t179 & (state.wordw0 = (state.wordn0 = ~t2 & t329) ^ t168))
                ^ (state.wordB0 = (state.wordn0 = t171 ^ (state.wordn0 = ~t2 & t329)) ^ t332)) | wordGoto;
        int t336 = state.wordB0 = (state.wordB0 = t167 ^ t329) ^ wordInstanceof;
        int t337 = (state.wordn0 = ~t155 & t329) ^ t155;
        state.wordn0 = t337;
        // t338 becomes the new wordFor, XORed with the local captured near the top; t163 and t338
        // then set wordw0, wordn0 and wordI0.
        int t338 = (state.wordw0 = t335 ^ (state.wordn0 = (state.wordv1 = t156 ^ (state.wordv1 = ~wordInstanceof & t337))
                ^ (state.wordn0 = t179 & (state.wordn0 = (state.wordn0 = t337 | wordInstanceof) ^ t329)))) ^ wordFor;
        state.wordFor = t338;
        state.wordw0 = ~t163 & t338;
        state.wordn0 = ~t163 & t338;
        int t339 = state.wordv1 = (state.wordv1 = t308 & t338) | t328;
        int t340 = state.wordI0 = (state.wordI0 = ~t163 & t338) ^ t338;
        int t341 = state.wordv0 = t306 & ~t338;
        int t342 = state.wordk0 = ~t328 & (state.wordk0 = ~t310 & t338);
        int t343 = state.wordI = t179 & (state.wordI = (state.wordm0 = t170 ^ (state.wordm0 = ~t155 & t329)) ^ t169);
        int t344 = t156 ^ (state.wordm0 = t329 & t170);
        state.wordm0 = t344;
        int t345 = t329 & t2;
        state.wordExtends = t345;
        int t346 = state.worda0 = wordGoto | (state.worda0 = (state.worda0 = t179 & (state.worda0 = t334 ^ t345)) ^ t331);
        int t347 = state.wordI = (state.wordExtends = (state.wordExtends = t345 | wordInstanceof) ^ t333) ^ t343;
        int t348 = state.wordE = t179 & ~(state.wordE = (state.worde0 = (state.worde0 = t329 & t167) ^ t155) ^ t172);
        int t349 = state.wordc1 = t177 ^ t329;
        // t350 becomes the new wordTry. The statements after it split t350 against t304 (t351
        // both, t353 t350 only, t361 t304 only, t359 exactly one, t360 either) and gate the
        // results with t214.
        int t350 = (state.worda0 = t346 ^ (state.wordW = (state.worde0 = (state.worde0 = ~(state.worde0 = t173 ^ (state.worde0 = ~t170 & t329))
                & wordInstanceof) ^ t344) ^ t210)) ^ wordTry;
        state.wordTry = t350;
        state.worda0 = t295 & t350;
        int t351 = t350 & t304;
        state.wordW = t351;
        int t352 = state.worde0 = t214 & t351;
        state.wordu0 = t351 ^ t305;
        int t353 = ~t304 & t350;
        state.worda1 = t353;
        // t354 = ~t353 & t350 reduces to t350 & t304, the lanes of t351.
        int t354 = ~t353 & t350;
        state.wordExtends = t354;
        int t355 = state.wordz = t214 & ~t354;
        int t356 = state.wordF = t214 & ~t353;
        state.wordImport = t214 & t353;
        int t357 = state.wordZ0 = t214 & t353;
        state.wordG0 = (state.wordG0 = t214 & t353) ^ t304;
        state.worde0 = t353 ^ t352;
        int t358 = state.wordp1 = t214 & t353;
        state.worda1 = (state.worda1 = t214 & ~t353) ^ t304;
        state.wordNative = (state.wordNative = t214 & ~t350) ^ t350;
        int t359 = t304 ^ t350;
        state.wordX0 = t359;
        state.wordF = t356 ^ t359;
        state.wordD0 = (state.wordD0 = t214 & ~t359) ^ t351;
        state.wordW = t354 ^ (state.wordW = t214 & t359);
        int t360 = t304 | t350;
        state.wordExtends = t360;
        state.wordp1 = t360 ^ t358;
        state.wordz = t360 ^ t355;
        state.wordY0 = (state.wordY0 = t214 & ~t350) ^ t359;
        state.wordO = t360 ^ (state.wordO = t214 & ~t350);
        int t361 = ~t350 & t304;
        state.wordExtends = t361;
        state.worde1 = t214 & t361;
        state.wordZ0 = t361 ^ t357;
        // t362 = t350 | t361 reduces to t350 | t304, the lanes of t360.
        int t362 = t350 | t361;
        state.wordU0 = t362;
        state.wordL0 = t359 ^ (state.wordL0 = t214 & t362);
        state.wordO0 = (state.wordO0 = t214 & t362) ^ t304;
        // t363 becomes the new wordWhile. The next four statements pair it with t220: wordE ends
        // up with the lanes of either, wordI those of t363 only, wordl1 those of exactly one, and
        // wordm0 those of both.
        int t363 = (state.wordE = t347 ^ (state.wordE = (state.wordE = (state.wordl1 = (state.wordl1 = (state.wordl1 = t156
                ^ (state.wordl1 = ~t171 & t329)) | wordInstanceof) ^ t344) ^ t348) & ~wordGoto)) ^ state.wordWhile;
        state.wordWhile = t363;
        state.wordE = (state.wordE = ~t220 & t363) ^ t220;
        int t364 = state.wordI = ~t220 & t363;
        int t365 = state.wordl1 = t220 ^ t363;
        state.wordm0 = t363 & t220;
        int t366 = (state.wordd0 = t170 ^ (state.wordd0 = ~t171 & t329)) ^ t330;
        state.wordM = t366;
        int t367 = state.wordd0 = t336 ^ (state.wordd0 = t179 & ~t366);
        // t368 becomes the new wordSwitch, XORed with the local captured before t154; the
        // following writes split t368 against t322 and combine each case with t296.
        int t368 = (state.wordM = (state.wordM = (state.wordM = (state.wordM = t179 & t366)
                ^ (state.wordB0 = t349 ^ (state.wordB0 = (state.wordB0 = t2 ^ t329) & ~wordInstanceof))) & ~wordGoto) ^ t367) ^ wordSwitch;
        state.wordSwitch = t368;
        int t369 = t322 | t368;
        state.wordM = t369;
        state.wordj = t369 ^ t325;
        state.wordd0 = t296 | (state.wordd0 = ~t322 & t369);
        int t370 = t368 & t322;
        state.wordB0 = t370;
        state.wordc1 = (state.wordc1 = t296 | t370) ^ t369;
        int t371 = state.wordt0 = t296 | t370;
        // wordN receives ~t370 & t322, which reduces to t322 & ~t368, and wordP0 XORs that with
        // t296.
        state.wordP0 = (state.wordN = ~t370 & t322) ^ t296;
        state.wordD = t368 ^ t323;
        int t372 = t368 ^ t322;
        state.wordR = t372;
        state.wordQ = t370 ^ (state.wordQ = t296 | t372);
        state.wordl0 = t369 ^ (state.wordl0 = ~t296 & t372);
        int t373 = t368 & ~t322;
        state.wordM = t373;
        state.wordt0 = t373 ^ t371;
        state.wordr = (state.wordr = ~t296 & t373) ^ t322;
        state.wordC0 = ~t296 & t373;
        state.wordM = (state.wordM = t373 & ~t296) ^ t372;
        // t374 = t271 ^ (wordPrivate | (t273 ^ entry wordX)); wordX holds it only until the
        // statements around t416 replace it.
        int t374 = t271 ^ (state.wordX = wordPrivate | (state.wordX = t273 ^ state.wordX));
        state.wordX = t374;
        // t375 becomes the new wordk. It is ORed into t120, t118, t134, t111 and t123, and its
        // complement masks t110, t100 and t135, which carries it into the wordc/words values used
        // in the tail.
        int t375 = (state.wordP = t272 ^ (state.wordP = wordt & ~t374)) ^ state.wordk;
        state.wordk = t375;
        int t376 = state.wordV0 = t57 | (state.wordV0 = t114 ^ (state.wordV0 = t375 | t120));
        int t377 = state.wordH = t128 ^ (state.wordH = t375 | t118);
        int t378 = state.wordh1 = (state.wordh1 = t130 ^ (state.wordh1 = t375 | t134)) & ~t57;
        int t379 = (state.wordJ = (state.wordb1 = t115 ^ (state.wordb1 = t110 & ~t375))
                ^ (state.wordJ = (state.wordJ = t125 ^ (state.wordJ = t375 | t111)) | t57)) ^ wordSuper;
        state.wordSuper = t379;
        state.wordJ = t379 | t296;
        state.wordb1 = t324 & ~t379;
        // t380 becomes the new wordDo. The writes that follow mask t219 with t380 or its
        // complement; wordm1, wordu1, wordB and wordi0 are each set to t219 & ~t380 there.
        int t380 = (state.wordV0 = t376 ^ (state.wordm1 = t127 ^ (state.wordm1 = t375 | t123))) ^ wordDo;
        state.wordDo = t380;
        state.wordV0 = t319 & ~(state.wordV0 = t220 & ~t380);
        state.wordm1 = t219 & ~t380;
        state.wordu1 = t219 & ~t380;
        state.wordp0 = t219 & t380;
        state.wordj0 = ~(state.wordj0 = t219 & t380) & t296;
        state.wordB = t219 & ~t380;
        state.wordI = t380 & t364;
        state.wordl1 = ~t380 & t365;
        state.wordK0 = (state.wordK0 = t219 & ~t380) & t296;
        state.wordi0 = t219 & ~t380;
        // The new wordImplements XORs in the entry value kept in the local. The inner wordFinal
        // chain ORs in t57, so in lanes where t57 is 1 the result is the complement of t377, XORed
        // with wordImplements.
        state.wordImplements = (state.wordFinal = (state.wordFinal = (state.wordFinal = t108 ^ (state.wordFinal = t100 & ~t375)) | t57)
                ^ t377) ^ wordImplements;
        // t381 becomes the new wordo0, XORed with the local read at the very top. It is then
        // combined with the t162/t304 split cases and masked by t338 and t328.
        int t381 = (state.wordh1 = (state.wordi1 = t112 ^ (state.wordi1 = t135 & ~t375)) ^ t378) ^ wordo0;
        state.wordo0 = t381;
        int t382 = state.wordh1 = (state.wordh1 = t381 & t310) & ~t338;
        int t383 = state.wordi1 = (state.wordi1 = t310 ^ t381) | t338;
        int t384 = t307 ^ (state.wordJ0 = t381 & t162);
        state.wordJ0 = t384;
        int t385 = state.wordInterface = ~t338 & t384;
        int t386 = state.wordFinal = (state.wordFinal = t381 & t309) | t338;
        int t387 = t306 ^ (state.wordH = ~t311 & t381);
        state.wordH = t387;
        int t388 = state.wordv0 = t382 ^ (state.wordv0 = ~t328 & (state.wordv0 = t387 ^ t341));
        int t389 = state.wordFinal = t386 ^ (state.wordh1 = t306 ^ (state.wordh1 = ~t162 & t381));
        int t390 = state.wordh1 = (state.wordh1 = (state.wordh1 = t381 & t162) ^ t162) | t338;
        int t391 = state.wordi1 = (state.wordi1 = (state.wordt1 = t381 & t308) ^ t383) | t328;
        int t392 = state.wordt1 = (state.wordt1 = (state.wordt1 = (state.wordt1 = ~t338 & (state.wordt1 = t310 ^ (state.wordt1 = t381 & t162)))
                ^ t384) & ~t328) ^ t389;
        int t393 = state.wordFinal = (state.wordFinal = t338 | t381) & t328;
        int t394 = (state.wordJ0 = ~t306 & t381) ^ t162;
        state.wordJ0 = t394;
        int t395 = state.wordk1 = t338 | t394;
        int t396 = state.wordP = (state.wordP = (state.wordP = ~t162 & t381) | t338) ^ t394;
        int t397 = state.wordb0 = t310 ^ (state.wordb0 = ~t311 & t381);
        int t398 = state.wordk0 = (state.wordJ0 = (state.wordJ0 = (state.wordJ0 = (state.wordJ0 = t381 & t310) ^ t304) | t338) ^ t387)
                ^ t342;
        int t399 = t306 ^ (state.wordJ0 = ~t304 & t381);
        state.wordJ0 = t399;
        int t400 = t399 ^ t390;
        state.wordh1 = t400;
        int t401 = state.wordFinal = t393 ^ t400;
        int t402 = state.wordh1 = t396 ^ (state.wordh1 = t400 | t328);
        int t403 = state.wordInterface = (state.wordInterface = (state.wordInterface = t399 ^ t385) | t328) ^ t397;
        int t404 = state.wordi1 = t391 ^ (state.wordb0 = (state.wordb0 = (state.wordb0 = ~t310 & t381) ^ t162) & ~t338);
        int t405 = state.wordv1 = (state.wordk1 = (state.wordx0 = (state.wordx0 = t381 & t309) ^ t310) ^ t395) ^ t339;
        // t406 becomes the new wordTransient. It drives the wordPublic split (t409 = wordPublic &
        // ~t406, t420 = t406 & ~wordPublic) and the remaining wordCase/wordPackage values.
        int t406 = (state.wordt = t272 ^ (state.wordt = t374 & ~wordt)) ^ state.wordTransient;
        state.wordTransient = t406;
        int t407 = state.words1 = (state.words1 = t236 ^ (state.words1 = t406 | t243)) & t4;
        int t408 = state.wordA = t255 ^ (state.wordA = t237 & ~t406);
        state.wordK = t233 ^ (state.wordK = t406 | t245);
        int wordPublic = state.wordPublic;
        int t409 = ~t406 & wordPublic;
        state.wordg0 = t409;
        // t410 = ~t409 & wordPublic reduces to wordPublic & t406.
        int t410 = ~t409 & wordPublic;
        state.wordr0 = t410;
        state.wordQ0 = wordNew | t410;
        int t411 = state.wordt = wordPackage | t410;
        int t412 = state.wordr0 = words & (state.wordr0 = wordPackage | t410);
        int t413 = state.wordM0 = words & (state.wordM0 = (state.wordM0 = ~wordPackage & t409) ^ t409);
        // t414 becomes the new wordElse, XORed with the local used by every earlier wordElse mask.
        int t414 = (state.words1 = t407 ^ (state.wordo1 = t253 ^ (state.wordo1 = t246 & ~t406))) ^ wordElse;
        state.wordElse = t414;
        // t415 = t218 ^ (t414 | t218) reduces to t414 & ~t218; with t414=1100 and t218=1010, it is
        // 0100.
        int t415 = t218 ^ (state.words1 = t414 | t218);
        state.words1 = t415;
        state.wordo1 = t415 & t322;
        state.words1 = t415 & t322;
        state.wordj1 = t176 & ~(state.wordj1 = t322 & ~t414);
        int t416 = t414 | t218;
        state.wordX = t416;
        state.wordk1 = ~t322 & t416;
        state.wordX = t416 | t322;
        int t417 = state.wordx0 = words & (state.wordx0 = t406 ^ wordPackage);
        state.wordr1 = (state.wordr1 = (state.wordr1 = wordNew
                | (state.wordr1 = (state.wordr1 = words & ~(state.wordr1 = (state.wordr1 = ~wordPackage & t406) ^ wordPublic)) ^ wordPublic)) ^ t413)
                & ~t148;
        // t418 becomes the new wordS0 and masks the last results: worda, wordg, wordk0, wordR0,
        // wordInterface and wordI0 each use t418 or its complement.
        int t418 = (state.wordN0 = t408 ^ (state.wordN0 = t4 & ~(state.wordN0 = t252 ^ (state.wordN0 = t406 | t251)))) ^ state.wordS0;
        state.wordS0 = t418;
        state.worda = (state.wordi1 = (state.wordi1 = t404 & ~t418) ^ t401) ^ worda;
        // wordg ends as (t405 ^ (~t418 & t398)) ^ t2. Since t2 already included the entry wordg,
        // the entry value reaches the result through t2.
        state.wordg = (state.wordk0 = t405 ^ (state.wordk0 = ~t418 & t398)) ^ t2;
        state.wordk0 = ~t418 & t338;
        // wordR0 ends as t392 ^ (t418 | t388) ^ t57, so in lanes where t418 is 1 it is the
        // complement of t392, XORed with t57.
        state.wordR0 = (state.wordv0 = t392 ^ (state.wordv0 = t418 | t388)) ^ t57;
        state.wordInterface = (state.wordInterface = t402 ^ (state.wordInterface = t418 | t403)) ^ t4;
        state.wordI0 = t340 & ~t418;
        state.wordL = (state.wordL = t235 ^ (state.wordL = t406 | t239)) & t4;
        // t419 toggles the entry wordq1 by t406 ^ wordPublic. The field is then replaced by words
        // | t419, while wordh1 gets t419 ^ words.
        int t419 = (state.wordq0 = t406 ^ wordPublic) ^ state.wordq1;
        state.wordq1 = t419;
        state.wordh1 = t419 ^ words;
        state.wordq1 = words | t419;
        int t420 = ~wordPublic & t406;
        state.wordv0 = t420;
        state.wordt1 = (state.wordt1 = t420 ^ wordPackage) ^ words;
        // t421 = ((wordc0 ^ t420) ^ t412) & ~wordNew updates wordc0 in place and then clears the
        // lanes set in wordNew.
        int t421 = state.wordr0 = (state.wordr0 = (state.wordc0 ^= t420) ^ t412) & ~wordNew;
        state.wordv1 = ~wordPackage & t420;
        int t422 = state.wordi1 = t409 ^ (state.wordi1 = ~wordPackage & t420);
        int t423 = t420 ^ t411;
        state.wordt = t423;
        // wordr0 ends as t421 ^ t422 ^ (words & ~t423); wordFinal takes the inner term but is
        // overwritten twice more before the method returns.
        state.wordr0 = t421 ^ (state.wordFinal = t422 ^ (state.wordFinal = words & ~t423));
        state.wordt = words & t423;
        state.wordx0 = (state.wordx0 = (state.wordFinal = t409 ^ (state.wordFinal = ~wordPackage & t406)) ^ t417) & ~wordNew;
        state.wordFinal = words & ~(state.wordFinal = ~wordPackage & t406);
        // Last write: wordN0 = (t409 ^ (wordPackage | t406)) | words replaces the value stored
        // with t418, so each lane set in words ends as 1 in wordN0; wordi1 keeps the inner XOR.
        state.wordN0 = (state.wordi1 = t409 ^ (state.wordi1 = wordPackage | t406)) | words;
    }
}

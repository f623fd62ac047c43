/*
 * Applies a fixed, branch-free boolean circuit of AND, OR, XOR and NOT to the int fields of a
 * shared KeccakState, rewriting many of those fields in place on each permute call. The round
 * holds only the state reference it was built with. permute reads inputs from that state, builds a
 * long chain of intermediate locals, and writes both results and scratch values back into the same
 * fields. Each operation is bitwise on 32-bit ints, so the 32 bit positions are computed
 * independently and nothing can overflow. Because fields are reused as scratch and read again
 * after being overwritten, the statement order is part of the result.
 */
package garteto.ads;

/**
 * The reference is the round's only field, so two rounds built over the same KeccakState act on
 * the same words, and a permute call on either advances the shared state for both.
 */
public final class KeccakRound implements Permutation {

	/**
	 * Held by reference, so every permute call changes this object in place, and any other
	 * holder of the same KeccakState sees the new words.
	 */
	public final KeccakState state;

	/**
	 * The state is not checked here. A null state only shows up as a NullPointerException on the
	 * first field read in permute.
	 */
	public KeccakRound(final KeccakState state, ConstantsHolder constants) {
		this.state = state;

	}

	// Mixes the shared state words in place; neither byte array is read.
	@Override
	final public void permute(byte[] state8, byte[] block) {
		// The field is final, so this local names the same object for the whole call. Each
		// state.wordN access below goes straight to that shared object, so a later read sees
		// whatever an earlier statement stored there.
		KeccakState state = this.state;
		// Inputs are cached in locals the first time they are needed. For fields that are later
		// written back, such as word19, word26, word41 and word99, the local keeps the value from
		// the start of the call, and the final update XORs that entry value into the new one.
		int word1 = state.word1;
		int word2 = state.word2;
		// word4 = ~word2 & word1, then word3 = word4 ^ old word3. With word1 = 0b1100, word2 =
		// 0b1010 and old word3 = 0b0001: ~word2 & word1 = 0b0100, so t0 and word3 become 0b0101.
		// word4 is overwritten two statements later, so this product lives on only through t0.
		int t0 = state.word3 = (state.word4 = ~word2 & word1) ^ state.word3;
		int word5 = state.word5;
		// word4 serves as scratch here, and each write replaces the previous one. The value kept
		// is t2 = (word5 | word2) ^ word6, which the circuit uses later as ~t2 & t67.
		int t1 = state.word4 = word5 | word2;
		int word6 = state.word6;
		int t2 = state.word4 = t1 ^ word6;
		// With the example bits above, t3 = word2 ^ word1 = 0b0110. t4 XORs in word5, and t5 keeps
		// only the t3 bits where word5 is clear.
		int t3 = word2 ^ word1;
		state.word7 = t3;
		int t4 = state.word8 = t3 ^ word5;
		int t5 = state.word9 = ~word5 & t3;
		// t6 = word1 & word2 (0b1000 in the example). t10 = ~t6 & word1 equals word1 & ~word2
		// (0b0100), the same product first stored in word4.
		int t6 = word2 & word1;
		state.word10 = t6;
		// (~word5 & t6) ^ t6 reduces to word5 & t6. Where t6 is 0 both sides are 0, and where t6
		// is 1 the result is ~word5 ^ 1 = word5.
		int t7 = state.word11 = (state.word11 = ~word5 & t6) ^ t6;
		// The inner word5 | t6 is the same OR that the next statement stores alone in word13 as
		// t9. Here it is XORed with word6 to give t8.
		int t8 = state.word12 = (state.word12 = word5 | t6) ^ word6;
		int t9 = state.word13 = word5 | t6;
		int t10 = ~t6 & word1;
		state.word14 = t10;
		int t11 = state.word15 = (state.word15 = word5 | t10) ^ word6;
		// t12 and t13 both reuse the product ~word5 & t6, recomputed inline. t12 XORs it with
		// word2 and t13 XORs it with word1.
		int t12 = state.word16 = word2 ^ (state.word16 = ~word5 & t6);
		int t13 = state.word17 = (state.word17 = ~word5 & t6) ^ word1;
		int t14 = state.word18;
		int word19 = state.word19;
		// t14 holds word18 from before this statement. The inner assignment replaces word18 before
		// the outer XOR, so t15 = (~word19 & t14) ^ word20 is built from the entry value.
		int t15 = state.word18 = (state.word18 = ~word19 & t14) ^ state.word20;
		// The compound OR updates word21 in place. The next statement then replaces word21 with
		// word22 ^ (old word21 | word19), which becomes t17.
		int t16 = state.word21 |= word19;
		int t17 = state.word21 = state.word22 ^ t16;
		int word23 = state.word23;
		// Read from the inside out: word21 = ~t17 & word23, then word21 = t15 ^ that, then t18 =
		// word21 ^ old word24, which is stored in word24. t18 later serves as a mask in many
		// products such as t18 & ~(...), so those terms keep bits only where t18 is set.
		int t18 = state.word24 = (state.word21 = t15 ^ (state.word21 = ~t17 & word23)) ^ state.word24;
		int word25 = state.word25;
		int t19 = state.word21 = word25 & word19;
		int word26 = state.word26;
		int t20 = state.word21 = t19 ^ word26;
		// The chain leaves t21 = t20 ^ old word29 ^ old word28 ^ old word27 ^ old word30, the
		// parity of five words at each bit. For bits 1, 0, 1, 1, 0 the result bit is 1. The
		// partial sums left in word29, word28 and word27 are replaced within the next few
		// statements, so only t21, also stored in word30, carries the full sum forward.
		int t21 = (state.word27 = (state.word28 = (state.word29 ^= t20) ^ state.word28) ^ state.word27) ^ state.word30;
		state.word30 = t21;
		int word31 = state.word31;
		int t22 = state.word27 = ~t21 & word31;
		int t23 = state.word28 = t21 | word31;
		// (t21 | word31) ^ word31 equals t21 & ~word31. With t21 = 0b1100 and word31 = 0b1010 the
		// OR is 0b1110, and XOR with word31 leaves 0b0100.
		int t24 = state.word29 = (state.word29 = t21 | word31) ^ word31;
		int word32 = state.word32;
		int t25 = state.word29 = ~t24 & word32;
		int word33 = state.word33;
		// Together with the step before, t26 = ~t24 & word32 & ~word33. word29 is overwritten
		// again at each step.
		int t26 = state.word29 = t25 & ~word33;
		int t27 = state.word34 |= t21;
		// As with t21, this chain gives t28 = (old word36 & ~word19) ^ old word37 ^ old word35 ^
		// old word38. word19 is still the entry value at this point. word35 and word36 keep only
		// the partial sums, and both are overwritten shortly after.
		int t28 = (state.word35 = (state.word36 = (state.word36 &= ~word19) ^ state.word37) ^ state.word35) ^ state.word38;
		state.word38 = t28;
		int word39 = state.word39;
		int t29 = t28 & word39;
		state.word35 = t29;
		int t30 = state.word40 ^= t29;
		int word41 = state.word41;
		// word40 was first XORed with t29, so t31 = ((old word40 ^ t29) | word41) ^ t28.
		int t31 = state.word40 = (state.word40 = t30 | word41) ^ t28;
		// (word32 & t29) ^ t29 equals t29 & ~word32.
		int t32 = state.word36 = (state.word36 = word32 & t29) ^ t29;
		int t33 = state.word42 = (state.word42 ^= t32) | t21;
		// Since t29 = t28 & word39, ~t29 & word39 reduces to word39 & ~t28. The same value appears
		// again as the inner ~t28 & word39 used for t38.
		int t34 = ~t29 & word39;
		state.word36 = t34;
		int t35 = state.word37 = ~t34 & word32;
		// The inner ~t34 & word32 is t35 again, so t36 = ~t35 & word41. word21 ends this statement
		// holding t36.
		int t36 = state.word21 = ~(state.word21 = ~t34 & word32) & word41;
		int t37 = state.word18 = t34 ^ word32;
		// Because ~t28 & word39 is t34, t38 equals t34 & word32. word22 is written twice and keeps
		// t38.
		int t38 = (state.word22 = ~t28 & word39) & word32;
		state.word22 = t38;
		int t39 = state.word20 = ~t38 & word41;
		int t40 = state.word45 ^ t28;
		state.word45 = t40;
		// ((t40 | word41) | t21) ^ t40 reduces to (word41 | t21) & ~t40. OR-ing with t40 and then
		// XOR-ing t40 clears exactly the t40 bits.
		int t41 = state.word43 = (state.word43 = (state.word43 = t40 | word41) | t21) ^ t40;
		int word44 = state.word44;
		int t42 = state.word43 = t41 | word44;
		int t43 = word32 & t28;
		state.word45 = t43;
		int t44 = state.word46 = ~word41 & t43;
		int t45 = state.word47 = ~word39 & t28;
		int t46 = state.word48 ^ t45;
		state.word48 = t46;
		int t47 = state.word47 = (state.word47 = word41 & t46) | t21;
		int t48 = t28 | word39;
		state.word49 = t48;
		// t49 = (old word50 ^ t48) ^ t36 ^ t33, stored in word42. word50 is reused for t52 a few
		// statements later.
		int t49 = state.word42 = (state.word21 = (state.word50 ^= t48) ^ t36) ^ t33;
		int t50 = state.word20 = (state.word20 = t39 ^ t48) & ~t21;
		int t51 = state.word21 = ~t28 & word41;
		int t52 = t28 ^ word39;
		state.word50 = t52;
		// Read from the innermost assignment outward: a = word32 & t52, b = a ^ t34, c = ~b &
		// word41, d = t43 ^ c, e = d & ~t21, f = e ^ t44, g = f | word44, h = g ^ t49. word51 ends
		// with h, and t53 = h ^ old word52 is stored in word52.
		int t53 = state.word52 = (state.word51 = (state.word51 = (state.word51 = (state.word51 = (state.word51 = t43
				^ (state.word51 = ~(state.word51 = (state.word51 = word32 & t52) ^ t34) & word41)) & ~t21) ^ t44) | word44) ^ t49)
				^ state.word52;
		int t54 = state.word53 = (state.word53 ^= t52) ^ word41;
		int t55 = state.word34 = (state.word37 = t37 ^ (state.word37 = (state.word37 = t52 ^ t35) & ~word41)) ^ t27;
		int t56 = state.word20 = t50 ^ (state.word37 = t37 ^ (state.word37 = word41 & t52));
		// t57 = t55 ^ (((t46 ^ ((t29 ^ (word32 & t52)) | word41)) ^ t47) & ~word44) ^ old word54,
		// stored in word54. t57 is later combined with t119, t144 and t153 when the state words
		// are mixed.
		int t57 = state.word54 = (state.word47 = t55 ^ (state.word47 = (state.word47 = (state.word37 = t46
				^ (state.word37 = (state.word37 = t29 ^ (state.word37 = word32 & t52)) | word41)) ^ t47) & ~word44)) ^ state.word54;
		state.word55 = (state.word43 = (state.word47 = t54 ^ (state.word47 = (state.word47 = t38
				^ (state.word47 = (state.word47 = (state.word47 = ~t52 & word32) ^ t48) | word41)) & ~t21)) ^ t42) ^ state.word55;
		// word56 is XOR-updated with t52 in place. The rest of the chain gives t58 = (((t31 ^
		// ((word56 ^ t51) | t21)) | word44) ^ t56) ^ old word57.
		int t58 = (state.word21 = (state.word21 = (state.word21 = t31 ^ (state.word21 = (state.word21 = (state.word56 ^= t52) ^ t51) | t21)) | word44)
				^ t56) ^ state.word57;
		state.word57 = t58;
		int word58 = state.word58;
		int t59 = state.word21 = word58 | t58;
		// This is another parity-style chain: t60 = (word60 | old word59) ^ word61 ^ old word62,
		// and the result replaces word62. word59 keeps the partial value only until it is reused
		// much later.
		int t60 = (state.word59 = (state.word59 = state.word60 | state.word59) ^ state.word61) ^ state.word62;
		state.word62 = t60;
		int t61 = state.word63 = (state.word63 &= t60) ^ state.word64;
		int t62 = state.word65 = (state.word65 = ~state.word65 & t60) ^ state.word66;
		int t63 = state.word67;
		int t64 = state.word65 = t62 & ~t63;
		int t65 = state.word68 = (state.word68 = ~state.word68 & t60) ^ state.word69;
		int t66 = state.word70 = ~state.word70 & t60;
		// t66 = ~old word70 & t60, so t67 = (((word71 ^ t66) | t63) ^ t61) ^ old word72. t67
		// becomes the new word72 and drives most of the section that follows.
		int t67 = (state.word70 = (state.word70 = (state.word70 = state.word71 ^ t66) | t63) ^ t61) ^ state.word72;
		state.word72 = t67;
		// word73 still holds its entry value here. It is overwritten two statements later with
		// ~word74 & t67, so moving this read below that write would change t68.
		int t68 = state.word70 = t18 & ~(state.word70 = (state.word70 = t67 | word6) ^ state.word73);
		int t69 = state.word8 = t4 ^ t67;
		int word74 = state.word74;
		int t70 = t7 ^ (state.word73 = ~word74 & t67);
		state.word73 = t70;
		int t71 = state.word63 = t70 ^ (state.word63 = t70 & t18);
		int word75 = state.word75;
		int t72 = state.word63 = ~t71 & word75;
		int t73 = state.word13 = t18 & (state.word13 = t5 ^ (state.word13 = t67 | t9));
		int t74 = state.word12 = (state.word12 = t18 & ~(state.word12 = (state.word12 = t8 & ~t67) ^ state.word76))
				^ (state.word4 = (state.word4 = ~t2 & t67) ^ word74);
		// Inside out: word77 = word5 ^ (~t67 & old word77), which is XORed with t68 and masked by
		// word75. That is then XORed with (t18 & ~(t6 ^ (t7 & ~t67))) ^ t69, and finally with the
		// cached word26. The result t75 replaces word26.
		int t75 = (state.word70 = (state.word70 = (state.word70 = (state.word77 = word5 ^ (state.word77 = ~t67 & state.word77)) ^ t68) & word75)
				^ (state.word11 = (state.word11 = t18 & ~(state.word11 = t6 ^ (state.word11 = t7 & ~t67))) ^ t69)) ^ word26;
		state.word26 = t75;
		int t76 = state.word78;
		// t77, t78 and t80 all equal t76 | t75 and are stored in word70, word11 and word77. The
		// next-but-one statement reduces (t75 | t76) ^ t76 to t75 & ~t76 for t81.
		int t77 = state.word70 = t76 | t75;
		int t78 = state.word11 = t76 | t75;
		int t79 = state.word8 = ~t75 & t76;
		int t80 = state.word77 = t76 | t75;
		int t81 = state.word4 = (state.word4 = t75 | t76) ^ t76;
		int t82 = state.word6 = t0 ^ (state.word6 = t67 | word6);
		int t83 = state.word13 = (state.word15 = (state.word15 = t67 | t11) ^ word74) ^ t73;
		int word79 = state.word79;
		int t84 = state.word15 = ~t67 & word79;
		int t85 = state.word74 = t12 ^ (state.word74 = ~t67 & word74);
		int word80 = state.word80;
		int t86 = t67 | word80;
		state.word16 = t86;
		// t87 and t88 are the same product word79 & t86, kept in two places because word3 and
		// word76 are each overwritten differently afterwards.
		int t87 = state.word3 = word79 & t86;
		int t88 = state.word76 = word79 & t86;
		// Since t86 = t67 | word80, the inner t86 & ~word80 equals t67 & ~word80. t89 is word1
		// masked by the inverse of that XORed with t87.
		int t89 = state.word3 = word1 & ~(state.word3 = (state.word16 = t86 & ~word80) ^ t87);
		int t90 = state.word16 = ~t67 & word79;
		int t91 = state.word73 = word79 & t67;
		int t92 = ~t67 & word80;
		state.word71 = t92;
		int t93 = state.word76 = t88 ^ t92;
		// word81 is XOR-updated with t93 = t88 ^ t92, and t96 keeps only the bits also set in t95
		// (the entry word82).
		int t94 = state.word81 ^= t93;
		int t95 = state.word82;
		int t96 = state.word81 = t94 & t95;
		int t97 = (state.word71 = t92 & word79) ^ word80;
		state.word71 = t97;
		int t98 = t67 & word80;
		state.word76 = t98;
		int t99 = state.word73 = (state.word73 = word1 & ~(state.word73 = t91 ^ t98)) ^ t97;
		int t100 = t96 ^ (state.word69 = (state.word69 = word1 & ~(state.word69 = word79 & t98)) ^ state.word84);
		state.word81 = t100;
		int t101 = state.word83;
		// t102 = t100 | t101 and t103 = t100 & t101 feed two separate outputs. word86 is updated
		// with t117 ^ t103 and word87 with t117 ^ t102.
		int t102 = state.word69 = t100 | t101;
		int t103 = state.word81 = t100 & t101;
		int t104 = state.word84 = word1 & ~(state.word84 = ~t98 & word79);
		int t105 = state.word85 = ~(state.word85 = (state.word66 = (state.word66 = ~t98 & word79) ^ t67) ^ state.word85) & t95;
		int t106 = t90 ^ t98;
		state.word16 = t106;
		int t107 = state.word66 = ~(state.word66 = (state.word66 = word1 & t106) ^ t97) & t95;
		int t108 = state.word16 = word1 & t106;
		int t109 = ~t98 & word80;
		state.word76 = t109;
		int t110 = (state.word16 = ~(state.word16 = t108 ^ (state.word15 = t84 ^ t109)) & t95) ^ t99;
		state.word16 = t110;
		int t111 = (state.word76 = ~t109 & word79) ^ t67;
		state.word76 = t111;
		int t112 = t105 ^ (state.word3 = t89 ^ t111);
		state.word85 = t112;
		// t113 = ((t112 | t101) ^ t110) ^ t60 and t115 = ((t112 & t101) ^ t110) ^ word19 use the
		// same operands with OR versus AND. t115 replaces word19 using its entry value.
		int t113 = (state.word3 = (state.word3 = t112 | t101) ^ t110) ^ t60;
		state.word3 = t113;
		int t114 = state.word77 = ~t80 & t113;
		int t115 = (state.word85 = (state.word85 = t112 & t101) ^ t110) ^ word19;
		state.word19 = t115;
		int t116 = state.word85 = t81 & ~t115;
		int t117 = (state.word84 = t111 ^ t104) ^ t107;
		state.word66 = t117;
		int t118 = state.word86 = (state.word81 = t117 ^ t103) ^ state.word86;
		int t119 = (state.word69 = t117 ^ t102) ^ state.word87;
		state.word87 = t119;
		// (~t57 & t119) ^ t57 reduces to t57 | t119, and the next statement stores t119 & t57.
		// word69 and word66 end with these values.
		state.word69 = (state.word69 = ~t57 & t119) ^ t57;
		state.word66 = t119 & t57;
		int t120 = state.word88 = (state.word63 = (state.word7 = t85 ^ (state.word7 = t18 & ~(state.word7 = t13 ^ (state.word7 = t67 | t3))))
				^ t72) ^ state.word88;
		int t121 = (state.word89 = t83
				^ (state.word89 = word75 & ~(state.word89 = t10 ^ (state.word89 = t18 & ~(state.word89 = t5 ^ (state.word89 |= t67))))))
				^ state.word90;
		state.word90 = t121;
		int word91 = state.word91;
		// word13 = ~(t121 & word91) & word91 is word91 & ~t121. The following statements store
		// more two-input functions of t121 and word91: word14 = t121 & ~word91, word74 = the XOR,
		// word17 = the OR, and word81 = t121 & ~word91.
		state.word13 = ~(state.word89 = t121 & word91) & word91;
		state.word9 = ~t58 & (state.word14 = ~word91 & t121);
		state.word7 = (state.word63 = ~t121 & word91) & t58;
		state.word74 = t121 ^ word91;
		state.word81 = (state.word17 = word91 | t121) & ~word91;
		int t122 = (state.word10 = t74
				^ (state.word10 = (state.word10 = t82 ^ (state.word10 = (state.word10 = (state.word10 = t67 | t6) ^ state.word92) & t18)) & word75))
				^ state.word93;
		state.word93 = t122;
		int t123 = state.word94 = t63 | (state.word94 = (state.word94 = ~state.word94 & t60) ^ state.word95);
		int t124 = state.word96 &= t60;
		int t125 = (state.word65 = (state.word96 = state.word97 ^ t124) ^ t64) ^ state.word98;
		state.word98 = t125;
		int word99 = state.word99;
		int t126 = t125 ^ word99;
		state.word65 = t126;
		int word100 = state.word100;
		int t127 = state.word101 = (state.word96 = (state.word96 = t126 & word100) ^ state.word102) ^ state.word101;
		int t128 = ~word75 & t125;
		state.word96 = t128;
		int t129 = state.word102 = ~word99 & (state.word102 = word75 | t128);
		// (~word99 & t128) ^ t128 reduces to word99 & t128, so t130 = word99 & t128 & word100.
		int t130 = state.word97 = (state.word97 = (state.word97 = ~word99 & t128) ^ t128) & word100;
		int t131 = state.word95 = (state.word95 = t128 ^ word99) & word100;
		int t132 = state.word96 = t128 | word99;
		int t133 = t125 ^ word75;
		state.word10 = t133;
		int t134 = state.word103 ^= t133;
		int t135 = state.word12 = ~word99 & t125;
		int t136 = state.word104 ^= t135;
		int word105 = state.word105;
		int t137 = state.word104 = t136 & ~word105;
		int t138 = state.word12 = (state.word12 = t129 ^ (state.word12 = (state.word12 = (state.word12 = ~word99 & t125) ^ t133) & word100))
				| word105;
		int t139 = t125 | word75;
		state.word102 = t139;
		int t140 = state.word106 = (state.word6 = t126 ^ (state.word6 = ~t139 & word100)) ^ state.word106;
		int t141 = state.word102 = (state.word102 = word99 | t139) ^ t125;
		int t142 = ~t125 & word75;
		state.word6 = t142;
		int t143 = state.word107 = (state.word65 = (state.word65 = (state.word65 = (state.word65 = (state.word65 = ~t142 & word75) | word99) ^ t142)
				& word100) ^ t133) ^ state.word107;
		int t144 = (state.word108 = t140 ^ (state.word108 = t18 & ~(state.word108 = (state.word108 = ~word105 & (state.word108 ^= t142)) ^ t130)))
				^ state.word109;
		state.word109 = t144;
		int t145 = ~t122 & t144;
		state.word108 = t145;
		// With t145 = t144 & ~t122, ~t145 & t144 reduces to t144 & t122, so t146 equals t148.
		// Likewise t152 = t151 | t144 equals t150 = t122 | t144.
		int t146 = state.word106 = ~t145 & t144;
		int t147 = state.word97 = t57 | t144;
		int t148 = t144 & t122;
		state.word65 = t148;
		int t149 = state.word10 = t148 & t57;
		int t150 = state.word92 = t122 | t144;
		int t151 = ~t144 & t122;
		state.word84 = t151;
		int t152 = state.word76 = t151 | t144;
		int t153 = t122 ^ t144;
		state.word16 = t153;
		int t154 = state.word73 = t57 | t153;
		int t155 = state.word23 = (state.word110 = t143
				^ (state.word110 = t18 & (state.word110 = (state.word95 = (state.word6 = t142 | word99) ^ t131) ^ state.word110))) ^ word23;
		int t156 = t125 & word75;
		state.word110 = t156;
		int t157 = (state.word111 = t127 ^ (state.word111 = (state.word111 = (state.word96 = (state.word96 = (state.word96 = t156 ^ t132)
				| word100) ^ state.word112) ^ state.word111) & t18)) ^ state.word113;
		state.word113 = t157;
		// t161 and t164 are both word58 & ~t157, and t162 and t163 are both t161 & ~t58. They are
		// stored in separate words that later steps overwrite on their own schedules.
		int t158 = state.word111 = t58 & ~(state.word111 = t157 | word58);
		int t159 = state.word101 = t157 | t58;
		int t160 = state.word96 = t157 | word58;
		int t161 = word58 & ~t157;
		state.word112 = t161;
		int t162 = state.word107 = ~t58 & t161;
		int t163 = state.word112 = t161 & ~t58;
		int t164 = state.word95 = word58 & ~t157;
		int t165 = ~word99 & t156;
		state.word110 = t165;
		int t166 = state.word104 = t18 & ~(state.word104 = (state.word6 = t134 ^ (state.word6 = t165 & word100)) ^ t137);
		state.word104 = (state.word114 = (state.word104 = (state.word12 = (state.word110 = t141 ^ (state.word110 = ~t165 & word100)) ^ t138) ^ t166)
				^ state.word114) & ~t57;
		// t167 = (((t60 & ~old word115) ^ word116) ^ t123) ^ old word117 becomes the new word117.
		// It is the main input for the block that follows.
		int t167 = (state.word94 = (state.word115 = (state.word115 = t60 & ~state.word115) ^ state.word116) ^ t123) ^ state.word117;
		state.word117 = t167;
		int t168 = state.word94 = word41 & ~t167;
		int t169 = state.word118;
		int t170 = state.word94 = t168 ^ t169;
		int word119 = state.word119;
		int t171 = state.word94 = t170 & ~word119;
		int t172 = state.word120 |= t167;
		int word121 = state.word121;
		int t173 = state.word120 = (state.word120 = t172 ^ word121) ^ word119;
		int word122 = state.word122;
		int t174 = state.word115 = ~t167 & word122;
		int word123 = state.word123;
		int t175 = state.word115 = t174 ^ word123;
		int t176 = state.word124 = (state.word116 = word41 ^ (state.word116 = t167 | word121)) ^ state.word124;
		int word125 = state.word125;
		int t177 = state.word116 = (state.word116 = (state.word116 = ~t167 & word125) ^ word122) & word119;
		int t178 = state.word12 = (state.word12 = (state.word12 = t167 | word125) ^ word121) | word119;
		int t179 = state.word110 = t167 | word125;
		int t180 = state.word102 = t28 | (state.word102 = (state.word102 = ~(state.word102 = word123 ^ t167) & word119) ^ t179);
		int t181 = state.word110 = (state.word110 = word41 & ~t167) | word119;
		// (~t167 & t169) ^ t169 reduces to t167 & t169.
		int t182 = (state.word6 = ~t167 & t169) ^ t169;
		state.word6 = t182;
		int t183 = state.word126 = t28 | (state.word126 ^= t182);
		int t184 = state.word94 = t28 | (state.word94 = t171 ^ t182);
		int t185 = state.word116 = (state.word116 = ~t28 & (state.word116 = t177 ^ t182)) ^ t167;
		int word127 = state.word127;
		int t186 = state.word116 = ~t185 & word127;
		int t187 = state.word128 = t182 ^ state.word128;
		int t188 = state.word102 = ~(state.word102 = t180 ^ (state.word6 = word119 | t167)) & word127;
		int t189 = state.word6 = (state.word6 = (state.word6 = (state.word6 = (state.word6 = ~t167 & word123) ^ word125) & word119)
				^ word125) | t28;
		int t190 = state.word103 = t167 | word121;
		int t191 = state.word129 = (state.word129 = (state.word129 = (state.word118 = (state.word118 = ~t167 & t169) ^ word122) ^ state.word129) & ~t28) ^ t173;
		int t192 = state.word130;
		int t193 = state.word126 = (state.word120 = t190 ^ (state.word120 = (state.word120 = word41 ^ (state.word120 = ~t167 & t192)) & word119))
				^ t183;
		int t194 = (state.word123 = word123 & ~t167) ^ word121;
		state.word123 = t194;
		int t195 = state.word131 = (state.word102 = (state.word6 = (state.word121 = (state.word121 = word119 & ~t194) ^ t175) ^ t189) ^ t188)
				^ state.word131;
		int t196 = state.word132 = (state.word116 = (state.word94 = (state.word110 = t194 ^ t181) ^ t184) ^ t186)
				^ state.word132;
		int t197 = (state.word133 |= t167) ^ t192;
		state.word133 = t197;
		int t198 = (state.word12 = (state.word12 = word127 & ~(state.word12 = t187 ^ (state.word12 = (state.word12 = t197 ^ t178) & ~t28)))
				^ t193) ^ state.word134;
		state.word134 = t198;
		// From here t75 and t198 are combined in many ways. For example, t212 | t198 = (t75 &
		// ~t198) | t198 equals t75 | t198, so t215 equals t199.
		int t199 = t75 | t198;
		state.word12 = t199;
		int t200 = t199 ^ t77;
		state.word70 = t200;
		int t201 = state.word77 = t144 & ~(state.word77 = t200 ^ t114);
		int t202 = state.word12 = t113 | (state.word12 = t76 | t199);
		int t203 = state.word76 = t144 ^ (state.word76 = t198 & t152);
		int t204 = state.word126 = t76 | t198;
		int t205 = state.word128 = t198 & t151;
		int t206 = t75 ^ t198;
		state.word130 = t206;
		int t207 = state.word116 = t113 | t206;
		int t208 = t75 ^ (state.word94 = ~t76 & t206);
		state.word94 = t208;
		int t209 = state.word110 = t206 ^ t76;
		int t210 = state.word123 = ~t76 & t206;
		int t211 = state.word102 = (state.word102 = t57 | (state.word102 = t198 & t144)) ^ t203;
		int t212 = t75 & ~t198;
		state.word76 = t212;
		int t213 = state.word6 = (state.word6 = ~t76 & t212) & ~t113;
		int t214 = state.word12 = t144 & ~(state.word12 = t202 ^ t212);
		int t215 = t212 | t198;
		state.word121 = t215;
		int t216 = state.word76 = (state.word6 = t213 ^ (state.word115 = t215 ^ t76))
				^ (state.word76 = t144 & (state.word76 = (state.word76 = ~t113 & t212) ^ t200));
		int t217 = t198 & t75;
		state.word6 = t217;
		int t218 = state.word70 = t144 & ~(state.word70 = (state.word70 = ~t113 & t217) ^ t208);
		// (~t76 & t217) ^ t217 reduces to t76 & t217. Two statements on, t220 masks with t144.
		int t219 = (state.word115 = ~t76 & t217) ^ t217;
		state.word115 = t219;
		int t220 = state.word116 = t144 & ~(state.word116 = t207 ^ t219);
		int t221 = state.word70 = (state.word115 = (state.word115 = ~t113 & t219) ^ t204) ^ t218;
		int t222 = state.word12 = (state.word6 = t209 ^ (state.word6 = t217 | t113)) ^ t214;
		int t223 = state.word6 = t153 ^ t198;
		int t224 = state.word110 = t148 ^ (state.word110 = ~t151 & t198);
		int t225 = state.word73 = (state.word115 = t198 & t148) ^ t154;
		int t226 = state.word115 = ~t76 & t198;
		int t227 = t198 ^ t78;
		state.word11 = t227;
		int t228 = state.word116 = (state.word126 = t208 ^ (state.word126 = ~t227 & t113)) ^ t220;
		int t229 = state.word126 = (state.word126 = ~t153 & t198) ^ t153;
		int t230 = state.word92 = (state.word92 = ~t150 & t198) ^ t151;
		int t231 = ~t75 & t198;
		state.word94 = t231;
		// With t231 = t198 & ~t75, ~t231 & t198 reduces to t198 & t75, so t232 equals t217.
		int t232 = ~t231 & t198;
		state.word120 = t232;
		int t233 = state.word77 = (state.word103 = t227 ^ (state.word103 = ~t113 & (state.word103 = (state.word103 = t76 | t232) ^ t206)))
				^ t201;
		int t234 = state.word123 = t232 ^ t210;
		int t235 = state.word115 = t232 ^ t226;
		int t236 = (state.word120 = ~t76 & t231) ^ t231;
		state.word120 = t236;
		int t237 = state.word103 = (state.word103 = t144 & ~t236)
				^ (state.word11 = (state.word11 = ~(state.word11 = (state.word11 = t76 | t231) ^ t231) & t113) ^ t206);
		int t238 = state.word11 = (state.word11 = t144 & (state.word11 = t235 ^ (state.word11 = t113 | t231))) ^ t236;
		int t239 = state.word94 = (state.word94 = (state.word94 = t113 | (state.word94 = (state.word94 = t76 | t231) ^ t215)) ^ t234) ^ t144;
		int t240 = t146 ^ (state.word123 = ~t145 & t198);
		state.word123 = t240;
		int t241 = state.word121 = t230 ^ (state.word121 = t57 | t240);
		int t242 = state.word123 = (state.word123 = t57 | t240) ^ t145;
		int t243 = state.word92 = (state.word92 = t57 | (state.word92 = t151 ^ (state.word92 = ~t144 & t198))) ^ t224;
		int t244 = state.word106 = t205 ^ (state.word106 = t57 | (state.word106 = t153 ^ (state.word106 = ~t146 & t198)));
		// (~t144 & t198) ^ t144 reduces to t144 | t198. Where t144 is 1 the result is 1, and where
		// t144 is 0 it is t198.
		int t245 = (state.word128 = ~t144 & t198) ^ t144;
		state.word128 = t245;
		int t246 = state.word16 = (state.word16 = ~t57 & t245) ^ t198;
		int t247 = state.word128 = t245 | t57;
		int t248 = (state.word108 = t145 & t198) ^ t144;
		state.word108 = t248;
		int t249 = state.word128 = t247 ^ t248;
		int t250 = state.word110 = t223 ^ (state.word110 = t57 | t248);
		int t251 = state.word84 = t229 ^ (state.word84 = (state.word84 = ~t144 & t198) | t57);
		int t252 = state.word65 = t223 ^ (state.word65 = (state.word65 = t122 ^ (state.word65 = t198 & t148)) & t57);
		int t253 = state.word135 = t191
				^ (state.word135 = (state.word135 = t176 ^ (state.word135 = t28 | (state.word135 = t197 ^ state.word135))) & word127);
		// t254 = old word136 ^ t253. The statements that follow store the two-input functions of
		// t254 and word58: t255 = t254 & ~word58, t256 = word58 & ~t254, t261 = the XOR, t263 =
		// the AND, t274 = the OR.
		int t254 = state.word136 ^ t253;
		state.word136 = t254;
		int t255 = ~word58 & t254;
		state.word135 = t255;
		int t256 = ~t254 & word58;
		state.word129 = t256;
		int t257 = state.word124 = (state.word124 = (state.word124 = ~t157 & t256) ^ t256) & ~t58;
		int t258 = (state.word129 = t256 & ~t157) ^ t255;
		state.word129 = t258;
		int t259 = state.word133 = ~t58 & t258;
		int t260 = state.word129 = ~t58 & t258;
		int t261 = t254 ^ word58;
		state.word6 = t261;
		int t262 = state.word126 = ~t157 & t261;
		int t263 = t254 & word58;
		state.word120 = t263;
		// ~t263 & word58 reduces to word58 & ~t254, so t264 equals t256. A little further on,
		// ~word58 & t274 likewise equals t255.
		int t264 = ~t263 & word58;
		state.word115 = t264;
		int t265 = state.word101 = t264 ^ t159;
		int t266 = state.word130 = (state.word130 = (state.word130 = t157 | t264) ^ t255) ^ t58;
		int t267 = t264 ^ t160;
		state.word96 = t267;
		int t268 = state.word118 = ~t58 & t267;
		int t269 = state.word129 = t260 ^ t267;
		int t270 = t263 ^ t164;
		state.word95 = t270;
		int t271 = state.word107 = t270 ^ t162;
		int t272 = state.word122 = (state.word122 = (state.word122 = ~t157 & t263) & ~t58) ^ t264;
		int t273 = state.word115 = t157 | t263;
		int t274 = t254 | word58;
		state.word15 = t274;
		int t275 = state.word71 = ~t157 & t274;
		// (t157 | t274) ^ t274 reduces to t157 & ~t274, and t276 XORs in t58.
		int t276 = state.word64 = (state.word64 = (state.word64 = t157 | t274) ^ t274) ^ t58;
		int t277 = state.word21 = (state.word59 = t255 ^ (state.word59 = t157 | t274)) ^ t59;
		int t278 = state.word59 = ~t58 & (state.word59 = (state.word59 = ~t157 & t274) ^ t263);
		int t279 = ~word58 & t274;
		state.word135 = t279;
		int t280 = state.word133 = t279 ^ t259;
		int t281 = t262 ^ t279;
		state.word126 = t281;
		int t282 = state.word112 = t281 ^ t163;
		int t283 = state.word126 = t267 ^ (state.word126 = ~t281 & t58);
		int t284 = state.word118 = (state.word96 = t263 ^ (state.word96 = t157 | t279)) ^ t268;
		int t285 = state.word71 = t270 ^ (state.word71 = t58 | (state.word71 = t279 ^ t275));
		int t286 = state.word59 = t278 ^ (state.word15 = (state.word15 = t157 | t274) ^ t261);
		// The chain gives t287 = t65 ^ (((word138 & t60) ^ word139) | t63) ^ old word137, which
		// replaces word137.
		int t287 = (state.word67 = t65 ^ (state.word67 = (state.word62 = (state.word62 = state.word138 & t60) ^ state.word139) | t63)) ^ state.word137;
		state.word137 = t287;
		int t288 = word31 & t287;
		state.word67 = t288;
		int t289 = state.word68 = word32 & (state.word68 = t21 | (state.word68 = word31 & ~t288));
		int t290 = state.word29 = (state.word28 = word32 & ~(state.word28 = t288 ^ t23)) ^ t26;
		int word140 = state.word140;
		int t291 = state.word29 = t290 | word140;
		// t288 ^ (~t21 & t288) reduces to t21 & t288.
		int t292 = t288 ^ (state.word28 = ~t21 & t288);
		state.word28 = t292;
		int t293 = state.word67 = word32 & t292;
		int t294 = state.word28 = word32 & ~t292;
		int t295 = t287 ^ word31;
		state.word62 = t295;
		int t296 = state.word139 = t21 | t295;
		int t297 = state.word138 = word32 & ~(state.word138 = (state.word138 = t21 | t295) ^ t295);
		// (~t21 & t295) ^ t295 reduces to t21 & t295.
		int t298 = (state.word15 = ~t21 & t295) ^ t295;
		state.word15 = t298;
		int t299 = state.word67 = t293 ^ t298;
		int t300 = state.word68 = t298 ^ t289;
		int t301 = t295 ^ t22;
		state.word27 = t301;
		state.word138 = (state.word138 = t300 ^ (state.word138 = word33 | (state.word138 = t297 ^ t301))) | word140;
		int t302 = state.word68 = word32 & t301;
		int t303 = state.word27 = ~word32 & t301;
		int t304 = state.word62 = (state.word62 = t21 | t295) ^ t287;
		int t305 = (state.word15 = ~word31 & t287) ^ t21;
		state.word15 = t305;
		int t306 = state.word27 = t303 ^ t305;
		int t307 = state.word6 = (state.word6 = (state.word6 = ~(state.word6 = t21 | t287) & word32) ^ t304) & ~word33;
		int t308 = t287 | word31;
		state.word62 = t308;
		state.word6 = (state.word95 = (state.word95 = word32 & t308) ^ t305) ^ t307;
		int t309 = state.word68 = (state.word68 = (state.word68 = (state.word68 = (state.word62 = ~word31 & t308) ^ t302) | word33) ^ t299)
				& word140;
		// t310 = ((old word141 | t287) ^ word142) ^ old word143, stored in word143. It then
		// selects between earlier terms such as t265, t272 and t277.
		int t310 = (state.word141 = (state.word141 |= t287) ^ state.word142) ^ state.word143;
		state.word143 = t310;
		state.word141 = t196 | t310;
		int t311 = state.word112 = t269 ^ (state.word112 = ~t282 & t310);
		int t312 = state.word101 = (state.word101 = t257 ^ (state.word101 = t310 & t265)) | t118;
		state.word129 = (state.word124 = ~t120 & t310) | t120;
		int t313 = state.word111 = t284 ^ (state.word111 = ~t158 & t310);
		int t314 = state.word115 = t118 | (state.word115 = (state.word115 = ~t273 & t310) ^ t280);
		state.word133 = t120 | t310;
		int t315 = state.word41 = (state.word101 = t312 ^ (state.word122 = t266 ^ (state.word122 = t310 & t272))) ^ word41;
		int t316 = (state.word115 = t314 ^ (state.word59 = t283 ^ (state.word59 = ~t286 & t310))) ^ word31;
		state.word115 = t316;
		state.word59 = t310 & t120;
		int t317 = ~t310 & t120;
		state.word126 = t317;
		state.word101 = t196 & ~t317;
		state.word122 = ~t317 & t120;
		int t318 = (state.word21 = t313 ^ (state.word21 = t118 | (state.word21 = t276 ^ (state.word21 = t310 & t277)))) ^ word105;
		state.word105 = t318;
		int t319 = (state.word107 = t311 ^ (state.word107 = (state.word107 = t285 ^ (state.word107 = t310 & t271)) & ~t118)) ^ word80;
		state.word80 = t319;
		state.word107 = t310 ^ t120;
		int t320 = state.word144 = (state.word145 = (state.word145 |= t287) ^ state.word146) ^ state.word144;
		int t321 = state.word28 = (state.word145 = (state.word145 = ~t21 & t287) ^ word31) ^ t294;
		int t322 = (state.word145 = t21 | t287) ^ t287;
		state.word145 = t322;
		state.word146 = (state.word146 = t296 ^ (state.word146 = ~t322 & word32)) | word33;
		int t323 = (state.word147 = (state.word147 |= t287) ^ state.word148) ^ state.word149;
		state.word149 = t323;
		int t324 = state.word102 = t119 & (state.word102 = t242 ^ (state.word102 = t323 & t211));
		int t325 = state.word73 = (state.word73 = t244 ^ (state.word73 = t323 & t225)) | t119;
		int t326 = state.word108 = t119 | (state.word108 = t149 ^ (state.word108 = t323 & t248));
		int t327 = state.word84 = ~t119 & (state.word84 = t241 ^ (state.word84 = t323 & t251));
		int t328 = state.word39 = (state.word108 = (state.word128 = t243 ^ (state.word128 = t323 & t249)) ^ t326) ^ word39;
		int t329 = t250 ^ (state.word16 = ~t246 & t323);
		state.word16 = t329;
		int t330 = (state.word73 = t325 ^ t329) ^ word127;
		state.word127 = t330;
		state.word73 = (state.word73 = ~t330 & t319) ^ t319;
		state.word110 = t330 | t319;
		state.word108 = t319 ^ t330;
		state.word128 = ~t330 & t319;
		int t331 = (state.word102 = t329 ^ t324) ^ word100;
		state.word100 = t331;
		int t332 = (state.word84 = t327 ^ (state.word97 = t252 ^ (state.word97 = t323 & t147))) ^ t95;
		state.word82 = t332;
		int t333 = state.word84 = t319 | t332;
		int t334 = state.word97 = ~t332 & t319;
		// t335 = ((~t287 & old word150) ^ word151) ^ old word152. The next statements store
		// functions of t115 and t335: t339 = t115 & ~t335, t342 = t335 & ~t115, and t343 = ~t342 &
		// t335, which is t335 & t115.
		int t335 = (state.word150 = (state.word150 = ~t287 & state.word150) ^ state.word151) ^ state.word152;
		state.word152 = t335;
		int t336 = state.word150 = t195 & t335;
		int t337 = t115 ^ t335;
		state.word151 = t337;
		int t338 = state.word65 = t195 & t337;
		int t339 = t115 & ~t335;
		state.word102 = t339;
		// t335 | t339 reduces to t335 | t115, so t340 equals t341.
		int t340 = state.word16 = t335 | t339;
		int t341 = t115 | t335;
		state.word92 = t341;
		int t342 = ~t115 & t335;
		state.word121 = t342;
		int t343 = state.word10 = ~t342 & t335;
		int t344 = state.word106 = t155 & ~t342;
		int t345 = ~t21 & t287;
		state.word123 = t345;
		int t346 = state.word29 = (state.word147 = t306 ^ (state.word147 = (state.word147 = ~word32 & t345) | word33)) ^ t291;
		int t347 = state.word153 ^ t346;
		state.word153 = t347;
		int t348 = (state.word11 = t237 ^ (state.word11 = ~t238 & t347)) ^ t125;
		state.word98 = t348;
		state.word11 = ~t318 & t348;
		int t349 = state.word103 = t331 | t348;
		state.word29 = t318 & t348;
		state.word77 = (state.word76 = t287 ^ (state.word76 = t233 ^ (state.word76 = ~t216 & t347))) & t316;
		int t350 = (state.word116 = t239 ^ (state.word116 = ~t228 & t347)) ^ t67;
		state.word72 = t350;
		int t351 = state.word116 = ~t319 & t350;
		int t352 = state.word94 = t319 | t350;
		int t353 = (state.word70 = t222 ^ (state.word70 = t347 & t221)) ^ t167;
		state.word117 = t353;
		state.word70 = ~t330 & t353;
		state.word12 = t353 | t330;
		int t354 = (state.word68 = (state.word123 = (state.word123 = (state.word123 = (state.word123 = word32 & t345) ^ t322) | word33)
				^ t321) ^ t309) ^ word25;
		state.word25 = t354;
		int t355 = state.word68 = t195 & (state.word68 = ~t341 & t354);
		int t356 = state.word28 = t195 | (state.word28 = ~t335 & t354);
		int t357 = t341 ^ t354;
		state.word92 = t357;
		int t358 = state.word68 = t355 ^ t357;
		int t359 = state.word145 = t195 & (state.word145 = (state.word145 = t354 & t115) ^ t335);
		int t360 = t339 ^ (state.word147 = ~t342 & t354);
		state.word147 = t360;
		int t361 = state.word27 = t343 ^ (state.word27 = t195 & t360);
		int t362 = state.word150 = t155 & (state.word150 = (state.word148 = t115 ^ (state.word148 = t354 & t340)) ^ t336);
		int t363 = t76 | t354;
		state.word148 = t363;
		int t364 = state.word139 = t75 | t363;
		int t365 = state.word148 = (state.word148 = t75 | t363) ^ t354;
		int t366 = t337 ^ (state.word112 = ~t115 & t354);
		state.word112 = t366;
		int t367 = state.word71 = t195 & t366;
		int t368 = state.word112 = ~t195 & t366;
		int t369 = state.word21 = (state.word21 = ~t343 & t354) ^ t335;
		int t370 = t354 & t76;
		state.word111 = t370;
		int t371 = state.word64 = (state.word64 = t81 ^ (state.word64 = ~t115 & t370)) & ~t53;
		int t372 = state.word130 = ~t75 & t370;
		int t373 = state.word118 = (state.word118 = (state.word118 = (state.word118 = t370 ^ t75) | t115) ^ t370) | t53;
		int t374 = state.word106 = (state.word142 = (state.word142 = ~t195 & (state.word142 = (state.word142 = ~t342 & t354) ^ t342)) ^ t360)
				^ t344;
		// t375 = t76 ^ t354 and t408 = t76 & ~t354 later give t409 = t354 | t408, which equals
		// t354 | t76.
		int t375 = t76 ^ t354;
		state.word142 = t375;
		int t376 = t364 ^ t375;
		state.word139 = t376;
		int t377 = state.word147 = (state.word147 = t115 & t376) | t53;
		int t378 = state.word139 = ~t376 & t115;
		int t379 = t75 | t375;
		state.word67 = t379;
		int t380 = state.word118 = t320 & (state.word118 = (state.word62 = t365 ^ (state.word62 = t379 | t115)) ^ t373);
		int t381 = state.word67 = t379 & ~t115;
		int t382 = ~t76 & t354;
		state.word62 = t382;
		state.word85 = (state.word85 = t382 ^ t116) & ~t53;
		int t383 = state.word148 = t382 ^ t75;
		int t384 = state.word62 = (state.word62 = ~(state.word62 = (state.word62 = (state.word62 = ~t382 & t354) | t75) ^ t370) & t115) ^ t375;
		int t385 = state.word150 = t362
				^ (state.word95 = (state.word95 = ~(state.word95 = (state.word95 = t354 & t342) ^ t342) & t195) ^ t357);
		int t386 = t335 ^ (state.word95 = ~t115 & t354);
		state.word95 = t386;
		int t387 = state.word112 = t155 & ~(state.word112 = t386 ^ t368);
		int t388 = state.word92 = t155 & (state.word92 = t369 ^ (state.word92 = ~t386 & t195));
		int t389 = (state.word21 = ~t337 & t354) ^ t337;
		state.word21 = t389;
		int t390 = state.word65 = t121 | (state.word65 = t361 ^ (state.word65 = t155 & ~(state.word65 = t389 ^ t338)));
		int t391 = state.word21 = ~t389 & t195;
		state.word103 = (state.word24 = (state.word65 = t390
				^ (state.word92 = (state.word27 = t386 ^ (state.word27 = (state.word27 = (state.word27 = ~t339 & t354) ^ t337) | t195)) ^ t388))
				^ t18) & t349;
		int t392 = t343 ^ (state.word65 = ~t115 & t354);
		state.word65 = t392;
		int t393 = state.word10 = t392 ^ (state.word10 = ~t392 & t195);
		int t394 = (state.word65 = t354 & t335) ^ t337;
		state.word65 = t394;
		int t395 = (state.word151 = (state.word151 = t121
				| (state.word151 = t359 ^ (state.word151 = t155 & (state.word151 = (state.word151 = t195 & t394) ^ t115))))
				^ (state.word112 = (state.word28 = t394 ^ t356) ^ t387)) ^ word79;
		state.word79 = t395;
		// The remaining outputs mix t350, t395, t319 and t332. For example, t396 = t350 & ~t395,
		// and t397 = t350 & ~t396 reduces to t350 & t395.
		int t396 = t350 & ~t395;
		state.word151 = t396;
		int t397 = state.word112 = t350 & ~t396;
		state.word94 = (state.word94 = (state.word94 = t396 ^ t352) & ~t332) ^ t395;
		int t398 = state.word28 = (state.word28 = t350 ^ (state.word28 = t319 | t396)) | t332;
		int t399 = state.word65 = t319 | t396;
		int t400 = state.word145 = ~t319 & t396;
		int t401 = ~t350 & t395;
		state.word92 = t401;
		int t402 = state.word27 = t319 | t401;
		int t403 = state.word95 = (state.word95 = t319 | t401) ^ t397;
		int t404 = t350 | t401;
		state.word112 = t404;
		state.word27 = (state.word27 = (state.word27 = t402 ^ t404) | t332) ^ (state.word112 = (state.word112 = ~t319 & t404) ^ t395);
		state.word97 = (state.word92 = (state.word92 = ~t319 & t401) ^ t396) ^ t334;
		int t405 = (state.word92 = t350 | t395) ^ t351;
		state.word116 = t405;
		state.word92 = (state.word92 = ~t405 & t332) ^ t395;
		state.word28 = t405 ^ t398;
		int t406 = t395 ^ t319;
		state.word116 = t406;
		state.word151 = (state.word151 = t406 | t332) ^ t400;
		state.word116 = t403 ^ (state.word116 = t406 | t332);
		state.word84 = (state.word65 = (state.word95 = t395 ^ t350) ^ t399) ^ t333;
		// t407 replaces word38. The statements after it store t407 & t328 in word68, word65 and
		// word112, and ~t328 & t407 in both word21 and word106.
		int t407 = (state.word21 = t374
				^ (state.word21 = (state.word21 = t358 ^ (state.word21 = t155 & (state.word21 = (state.word65 = t354 & t340) ^ t391))) & ~t121))
				^ t28;
		state.word38 = t407;
		state.word21 = ~t328 & t407;
		state.word106 = ~t328 & t407;
		state.word68 = t407 & t328;
		state.word65 = t407 & t328;
		state.word95 = t407 & t315;
		state.word145 = t315 & (state.word145 = t328 ^ t407);
		state.word112 = t407 & t328;
		state.word154 = (state.word71 = t385 ^ (state.word71 = (state.word71 = t393
				^ (state.word71 = t155 & ~(state.word71 = (state.word16 = t339 ^ (state.word16 = t354 & t340)) ^ t367))) & ~t121))
				^ state.word154;
		int t408 = t76 & ~t354;
		state.word71 = t408;
		int t409 = t354 | t408;
		state.word150 = t409;
		int t410 = t76 ^ (state.word10 = ~t75 & t409);
		state.word10 = t410;
		int t411 = (state.word118 = (state.word147 = (state.word67 = t410 ^ t381) ^ t377) ^ t380) ^ t21;
		state.word118 = t411;
		// word147 and word16 both get t316 | t411, while word67 and word102 both get t411 & ~t316.
		state.word147 = t316 | t411;
		state.word67 = ~t316 & t411;
		state.word16 = t316 | t411;
		state.word102 = t411 & ~t316;
		state.word139 = t410 ^ t378;
		state.word150 = t320 & ~(state.word150 = t372 ^ (state.word150 = (state.word150 = t409 & ~t75) & ~t115));
		int t412 = state.word8 = t53 | (state.word8 = (state.word8 = (state.word8 = t408 ^ t79) | t115) ^ t75);
		int t413 = t76 ^ (state.word130 = t75 | t408);
		state.word130 = t413;
		int t414 = state.word121 = t384 ^ (state.word121 = (state.word121 = t383 ^ (state.word121 = t115 & t413)) & ~t53);
		state.word8 = t412 ^ (state.word130 = t375 ^ (state.word130 = t413 & ~t115));
		// t415 is XORed with the cached entry value of word99 and replaces word99. The last
		// statements store functions of t415 and t331: ~t331 & t415 in word64 and word130, t415 &
		// t331 in word4 and word62, and their XOR in word121.
		int t415 = (state.word64 = (state.word64 = t320 & ~(state.word64 = (state.word130 = t81
				^ (state.word130 = (state.word130 = (state.word130 = ~t75 & t408) ^ t408) & t115)) ^ t371)) ^ t414) ^ word99;
		state.word99 = t415;
		state.word64 = ~t331 & t415;
		state.word121 = t331 ^ t415;
		state.word130 = ~t331 & t415;
		state.word4 = t415 & t331;
		state.word62 = t415 & t331;
		state.word15 = t375 ^ (state.word15 = t75 | t408);
	}

}

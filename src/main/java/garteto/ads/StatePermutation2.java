/*
 * Rewrites the int fields of one shared KeccakState in place, using a fixed, branch-free sequence
 * of 32-bit AND, OR, XOR and NOT operations. The constructor only keeps the state reference, and
 * every call to permute reads and writes that same object, so results are seen through the state's
 * fields. No shift or rotation appears anywhere, so each of the 32 bit positions is transformed
 * independently of the others, as 32 parallel copies of one single-bit circuit. Many fields are
 * read with their incoming value and then reused as scratch before taking their final value, so
 * the relative order of the statements decides the result.
 */
package garteto.ads;

/**
 * Keeps nothing of its own besides the KeccakState reference, so two instances built over the same
 * KeccakState act on the same values.
 */
public final class StatePermutation2 implements Permutation {
    /**
     * The reference never changes, but the object it points to is changed by every permute call;
     * callers read the results straight from its fields.
     */
    public final KeccakState state;

    /**
     * The ConstantsHolder argument is neither stored nor read. The state is kept as given with no
     * null check, so a null state fails with a NullPointerException on the first field read in
     * permute rather than here.
     */
    public StatePermutation2(final KeccakState state, final ConstantsHolder constants) {
        this.state = state;
    }

    /**
     * Mixes the lanes of the shared state in place; the byte arrays are not used.
     */
    @Override
    public final void permute(final byte[] in, final byte[] out) {
        // Neither byte array is dereferenced anywhere below, so either may be null. All work goes
        // through this one local reference to the shared object.
        final KeccakState state = this.state;
        // lane_k and lane_interface_ are only read in this method, never written, so these locals
        // equal the fields for the whole call.
        final int lane_k = state.lane_k;
        final int lane_interface_ = state.lane_interface_;
        // t0 = k & interface is kept in a local because lane_u0 is overwritten several times
        // before t0 is needed again for t123 and t129.
        int t0 = state.lane_u0 = lane_k & lane_interface_;
        // t1 holds the interface bits where k is 0; it is reused directly in t124, t130 and t246.
        int t1 = ~lane_k & lane_interface_;
        state.lane_a0 = t1;
        // t2 = ~t1 & interface reduces to k & interface, so it carries the same bits as t0. With k
        // = 1100 and interface = 1010 in binary: t0 = 1000, t1 = 0010, and t2 = ~0010 & 1010 =
        // 1000. t2 is consumed in t125.
        int t2 = state.lane_D = ~t1 & lane_interface_;
        // t3 = k | interface is saved now because lane_R is reassigned before t3 is needed to form
        // t120.
        int t3 = state.lane_R = lane_k | lane_interface_;
        // Both values are snapshotted before any change. lane_k0 is overwritten just below.
        // lane_super_ is replaced only near the end, by a value XORed with this snapshot.
        final int lane_k0 = state.lane_k0;
        final int lane_super_ = state.lane_super_;
        int t4 = lane_k0 ^ lane_super_;
        state.lane_k0 = t4;
        // The compound lane_c0 ^= t4 stores the updated lane_c0 and yields it, and that value is
        // then XORed with the incoming lane_K. Example: c0 = 0110 and t4 = 0011 give c0 = 0101;
        // with K = 1111 the new K is 1010.
        int t5 = state.lane_K = (state.lane_c0 ^= t4) ^ state.lane_K;
        // lane_else_ serves as a mask throughout the middle of the method. The field is replaced
        // only near the end, with t343, which ends in an XOR against this snapshot.
        final int lane_else_ = state.lane_else_;
        // Java evaluates the left operand of each ^ first, so lane_K is rewritten twice (masked by
        // ~else_, then XORed with lane_A) before lane_m is read. lane_m still holds its incoming
        // value here, and t6 becomes the new lane_m.
        int t6 = state.lane_m = (state.lane_K = (state.lane_K = t5 & ~lane_else_) ^ state.lane_A) ^ state.lane_m;
        // Each field in this chain absorbs the new value of the one before it: W ^= t4, S0 ^= W, J
        // ^= S0, and then t7 = J ^ abstract_ replaces lane_abstract_. t7 is combined with t58,
        // t181, t194 and t290 in later blocks.
        int t7 = (state.lane_J = (state.lane_S0 = (state.lane_W = t4 ^ state.lane_W) ^ state.lane_S0) ^ state.lane_J) ^ state.lane_abstract_;
        state.lane_abstract_ = t7;
        // lane_o is only read, and only as a mask. t8 = ~o & t7 is held in a local until lane_J is
        // rewritten as t293 ^ t8.
        final int lane_o = state.lane_o;
        int t8 = state.lane_J = ~lane_o & t7;
        // Snapshot of lane_final_. The field is later reused as scratch for several values, so
        // every later mask named lane_final_ means this value from the start of the call.
        final int lane_final_ = state.lane_final_;
        // lane_b0 is read on the next line while it still holds its incoming value. From a few
        // lines on it becomes scratch, so moving these two statements below that point would
        // change t10.
        int t9 = state.lane_N = ~state.lane_N & lane_final_;
        int t10 = state.lane_N = state.lane_b0 ^ t9;
        // t11 and t13 capture the incoming lane_V0 and lane_Q before either is overwritten. t13
        // feeds the new lane_Q just below, and t11 is needed again much later to rebuild lane_V0
        // in t154.
        int t11 = state.lane_V0;
        int t12 = state.lane_b0 = ~lane_final_ & t11;
        int t13 = state.lane_Q;
        int t14 = state.lane_b0 = t12 ^ t13;
        final int lane_instanceof_ = state.lane_instanceof_;
        // After these three writes, lane_b0 holds ((~final_ & V0) ^ Q) & instanceof_, using the
        // incoming V0 and Q.
        int t15 = state.lane_b0 = t14 & lane_instanceof_;
        int t16 = state.lane_L0 = ~state.lane_L0 & lane_final_;
        int t17 = state.lane_L0 = state.lane_Q0 ^ t16;
        // lane_Q is written three times inside one expression: t13 & final_, then ^ M, then &
        // instanceof_. Only the last value stays in the field, and t18 keeps it for t20.
        int t18 = state.lane_Q = (state.lane_Q = (state.lane_Q = t13 & lane_final_) ^ state.lane_M) & lane_instanceof_;
        // lane_M0 &= final_ uses the incoming lane_M0. lane_S on the next line is also still
        // incoming, because lane_S is first reassigned only once t37 exists.
        int t19 = state.lane_M0 &= lane_final_;
        int t20 = (state.lane_M0 = state.lane_S ^ t19) ^ t18;
        state.lane_Q = t20;
        final int lane_u = state.lane_u;
        // t21 and t22 split t20 by the lane_u snapshot. Both are held in locals because lane_M0
        // and lane_Q are overwritten many times before t22 feeds t155 and t21 feeds t345.
        int t21 = state.lane_M0 = lane_u | t20;
        int t22 = state.lane_Q = t20 & lane_u;
        // This repeats the pattern used for lane_N and lane_L0: keep the incoming field's bits
        // where final_ is 0, then XOR in another field that still holds its incoming value, here
        // lane_W0.
        int t23 = state.lane_X0 = ~state.lane_X0 & lane_final_;
        int t24 = (state.lane_X0 = state.lane_W0 ^ t23) ^ t15;
        state.lane_b0 = t24;
        // t25 is the incoming lane_T0. It is needed again when lane_V0 is rebuilt for t154, after
        // lane_T0 has been overwritten.
        int t25 = state.lane_T0;
        int t26 = state.lane_X0 = ~t25 & lane_final_;
        // lane_K0 is read here before its first reassignment from t31. The result is t27 = t10 ^
        // (~(K0 ^ (~T0 & final_)) & instanceof_).
        int t27 = t10 ^ (state.lane_X0 = ~(state.lane_X0 = state.lane_K0 ^ t26) & lane_instanceof_);
        state.lane_X0 = t27;
        // t28 becomes the new lane_n: (~u & t27) ^ t24 ^ n. Every step up to t73 is built from t28
        // and the snapshots of lane_else_, lane_f, lane_private_ and lane_v.
        int t28 = (state.lane_N = (state.lane_N = ~lane_u & t27) ^ t24) ^ state.lane_n;
        state.lane_n = t28;
        // t29 = t28 ^ else_ is folded into lane_X. The resulting t30 is held until the t72 step,
        // because lane_X is reused as scratch in between.
        int t29 = state.lane_N = t28 ^ lane_else_;
        int t30 = state.lane_X ^= t29;
        int t31 = t28 | lane_else_;
        state.lane_N = t31;
        // Snapshot of lane_f, which is replaced near the end by t375, a value XORed with this
        // snapshot.
        final int lane_f = state.lane_f;
        int t32 = state.lane_K0 = ~t31 & lane_f;
        // Snapshot of lane_private_, which is replaced near the end by t389, a value XORed with
        // this snapshot.
        final int lane_private_ = state.lane_private_;
        int t33 = state.lane_K0 = ~t32 & lane_private_;
        // t34 is the incoming lane_F, captured before lane_F becomes scratch; it enters both t35
        // and t47.
        int t34 = state.lane_F;
        int t35 = state.lane_K0 = t33 ^ t34;
        int t36 = t28 ^ lane_f;
        state.lane_W0 = t36;
        // t37 = ~t28 & else_ and t45 = t28 & else_ split t28 by the else_ mask: where else_ is 1
        // they hold the inverted and the plain bits of t28, and where else_ is 0 both are 0.
        // Example: t28 = 1010 and else_ = 0110 give t37 = 0100 and t45 = 0010.
        int t37 = ~t28 & lane_else_;
        state.lane_S = t37;
        int t38 = state.lane_M = ~lane_private_ & t37;
        final int lane_v = state.lane_v;
        int t39 = state.lane_M = t38 & lane_v;
        int t40 = state.lane_H ^= t37;
        // t41, t43 and t44 are the same expression f & t37 and carry identical bits; each is
        // written to a different field (lane_Q0, lane_K0, lane_S) and consumed by a different
        // later step.
        int t41 = state.lane_Q0 = lane_f & t37;
        // The innermost terms run first. lane_S0 gets ~t37 & f, lane_C0 XORs that with its
        // incoming value, the result is inverted and masked by v, and t42 = t35 ^ that is left in
        // lane_C0.
        int t42 = state.lane_C0 = t35 ^ (state.lane_C0 = ~(state.lane_C0 = (state.lane_S0 = ~t37 & lane_f) ^ state.lane_C0) & lane_v);
        int t43 = state.lane_K0 = lane_f & t37;
        int t44 = state.lane_S = lane_f & t37;
        int t45 = t28 & lane_else_;
        state.lane_S0 = t45;
        int t46 = state.lane_K0 = (state.lane_K0 = t43 ^ t45) & ~lane_private_;
        int t47 = state.lane_W = t34 ^ (state.lane_W = (state.lane_W = (state.lane_W = lane_f & t45) ^ t31) | lane_private_);
        // lane_R0 is read with its incoming value; it is first reassigned on the t50 line, so this
        // read has to stay ahead of it.
        int t48 = state.lane_S0 = ~(state.lane_S0 = (state.lane_S0 = (state.lane_S0 = (state.lane_S0 = lane_f & t45) ^ t28) | lane_private_) ^ state.lane_R0)
                & lane_v;
        // lane_r0 absorbs t28 by XOR. t49 is then masked by ~private_ to give t51, and
        // additionally by v to give t50.
        int t49 = state.lane_r0 ^ t28;
        state.lane_r0 = t49;
        int t50 = state.lane_R0 = (state.lane_R0 = ~lane_private_ & t49) & lane_v;
        int t51 = state.lane_F = ~lane_private_ & t49;
        // t52 = t28 & ~else_, so t53 = else_ | t52 reduces to else_ | t28. t53 feeds the next
        // updates of lane_Q0, lane_W, lane_O and lane_k0.
        int t52 = t28 & ~lane_else_;
        state.lane_N = t52;
        int t53 = lane_else_ | t52;
        state.lane_k0 = t53;
        // The chain runs Q0 = t41 ^ t53, then F = Q0 ^ t51, then F &= v, and t54 = t47 ^ F;
        // lane_Q0 keeps t41 ^ t53 as a side effect.
        int t54 = state.lane_F = t47 ^ (state.lane_F = (state.lane_F = (state.lane_Q0 = t41 ^ t53) ^ t51) & lane_v);
        int t55 = state.lane_S0 = t48 ^ (state.lane_W = (state.lane_W = ~lane_private_ & t53) ^ t36);
        // lane_O ^= t53 uses the incoming lane_O. The result is inverted, masked by v, and XORed
        // with t40, the value lane_H took from t37.
        int t56 = state.lane_O = t40 ^ (state.lane_O = ~(state.lane_O ^= t53) & lane_v);
        final int lane_implements_ = state.lane_implements_;
        // Snapshot of lane_implements_. The field later receives t249, which ends with an XOR
        // against this snapshot.
        int t57 = state.lane_O = ~t56 & lane_implements_;
        // Builds t58, which replaces lane_case_. Reading inward: k0 = (t53 & f) & private_, k0 =
        // t36 ^ k0, M = k0 ^ t39, masked by implements_, XORed with t42, then with lane_case_. t58
        // is combined with t6, t7, t181 and t313 in later blocks.
        int t58 = (state.lane_M = (state.lane_M = (state.lane_M = (state.lane_k0 = t36 ^ (state.lane_k0 = (state.lane_k0 = t53 & lane_f) & lane_private_)) ^ t39)
                & lane_implements_) ^ t42) ^ state.lane_case_;
        state.lane_case_ = t58;
        // t59 to t66 are the products of t6, t58 and t7 that later blocks need. They live in
        // locals because the fields they are written to are overwritten again before those uses.
        int t59 = state.lane_M = t6 & ~t58;
        int t60 = t58 | t6;
        state.lane_C0 = t60;
        // t61 = ~t58 & (t58 | t6) reduces to t6 & ~t58, the same bits as t59. With t6 = 1100 and
        // t58 = 1010: t60 = 1110, and t61 = 0100 = t59.
        int t61 = state.lane_k0 = ~t58 & t60;
        int t62 = state.lane_W0 = t6 ^ t58;
        int t63 = t6 & t58;
        state.lane_H = t63;
        // t64 = ~(t6 & t58) & t58 keeps the bits of t58 where t6 is 0.
        int t64 = ~t63 & t58;
        state.lane_W = t64;
        int t65 = state.lane_Q0 = t7 & ~t58;
        int t66 = state.lane_K = t58 | t7;
        // lane_A gets the same bits as t65. This is its only write in the method, so this is its
        // final value.
        state.lane_A = t7 & ~t58;
        // t67 replaces lane_import_. Reading inward: c0 = ~t52 & f, K0 = c0 ^ t46, XOR with the
        // incoming lane_d0, invert and mask with implements_, XOR with t55, and finally XOR with
        // lane_import_.
        int t67 = state.lane_import_ = (state.lane_d0 = (state.lane_d0 = ~(state.lane_d0 = (state.lane_K0 = (state.lane_c0 = ~t52 & lane_f) ^ t46)
                ^ state.lane_d0) & lane_implements_) ^ t55) ^ state.lane_import_;
        // t68 replaces lane_new_. The inner lane_S chain is ((t52 ^ t44) & private_) ^ t49, which
        // is then XORed with t50, inverted, masked by implements_ and XORed with t54.
        int t68 = (state.lane_R0 = t54 ^ (state.lane_R0 = ~(state.lane_R0 = (state.lane_S = t49
                ^ (state.lane_S = (state.lane_S = t52 ^ t44) & lane_private_)) ^ t50) & lane_implements_)) ^ state.lane_new_;
        state.lane_new_ = t68;
        // lane_transient_ is only read, and it is the mask most used from here to the end.
        final int lane_transient_ = state.lane_transient_;
        // t69 and t70 are the same expression ~transient_ & t68 and hold identical bits. The
        // locals carry them to the t266 and t274 steps after lane_R0 and lane_F have been reused.
        int t69 = state.lane_R0 = ~lane_transient_ & t68;
        int t70 = state.lane_F = ~lane_transient_ & t68;
        int t71 = state.lane_S = t68 & lane_transient_;
        // t72 replaces lane_throws_ and later masks several of the values built from t146, t194
        // and t203. The inner lane_r0 chain starts from f & t52, so it does not depend on the t49
        // already stored in lane_r0.
        int t72 = state.lane_throws_ = (state.lane_O = t57
                ^ (state.lane_r0 = t30 ^ (state.lane_r0 = ~(state.lane_r0 = (state.lane_r0 = (state.lane_r0 = lane_f & t52) ^ t52) & lane_private_) & lane_v)))
                ^ state.lane_throws_;
        // Uses the lane_u snapshot, not the field. t73 becomes the new lane_x, and the next block
        // is built from it with the synchronized_, p, continue_ and do_ masks.
        int t73 = (state.lane_X0 = t24 ^ (state.lane_X0 = lane_u & ~t27)) ^ state.lane_x;
        state.lane_x = t73;
        final int lane_synchronized_ = state.lane_synchronized_;
        int t74 = state.lane_X0 = lane_synchronized_ & t73;
        final int lane_p = state.lane_p;
        int t75 = ~t73 & lane_p;
        state.lane_b0 = t75;
        int t76 = state.lane_O = lane_synchronized_ & t75;
        final int lane_continue_ = state.lane_continue_;
        int t77 = state.lane_O = ~lane_continue_ & t76;
        // lane_U0 keeps its incoming bits only where t73 is 0, then takes t79, the incoming
        // lane_P. lane_P has to be read before it is rewritten with t82.
        int t78 = state.lane_U0 = ~t73 & state.lane_U0;
        int t79 = state.lane_P;
        int t80 = state.lane_U0 = t78 ^ t79;
        // lane_F0 &= t73 uses the incoming lane_F0; XORing the result with t79 gives t81, which
        // later enters t96.
        int t81 = state.lane_F0 = t79 ^ (state.lane_F0 &= t73);
        int t82 = lane_p ^ t73;
        state.lane_P = t82;
        // lane_o0 absorbs t82 by XOR. t83 is held because lane_o0 is later reused as scratch for
        // t112 and the t114 chain.
        int t83 = state.lane_o0 ^ t82;
        state.lane_o0 = t83;
        int t84 = state.lane_r0 = ~t83 & lane_continue_;
        // t85 and t86 are the same expression synchronized_ & t82, stored in lane_X and lane_N and
        // used separately for t106 and t142.
        int t85 = state.lane_X = lane_synchronized_ & t82;
        int t86 = state.lane_N = lane_synchronized_ & t82;
        // lane_h0 is read here with its incoming value, two statements before it is replaced by
        // t91. The chain is (((sync & t82) ^ t75) & continue_) ^ h0.
        int t87 = state.lane_d0 = (state.lane_d0 = (state.lane_d0 = (state.lane_d0 = lane_synchronized_ & t82) ^ t75) & lane_continue_) ^ state.lane_h0;
        final int lane_do_ = state.lane_do_;
        int t88 = state.lane_d0 = ~t87 & lane_do_;
        int t89 = (state.lane_P = ~t82 & lane_synchronized_) ^ lane_p;
        state.lane_P = t89;
        int t90 = state.lane_r0 = t84 ^ t89;
        // (~t73 & sync) ^ t73 equals t73 | sync. Example: t73 = 1100 and sync = 1010 give ~t73 &
        // sync = 0010, and 0010 ^ 1100 = 1110.
        int t91 = state.lane_h0 = (state.lane_h0 = ~t73 & lane_synchronized_) ^ t73;
        // lane_T keeps its incoming bits where t73 is 1 and then XORs the incoming lane_U. The
        // result t93 waits until lane_N0 is rebuilt.
        int t92 = state.lane_T = ~state.lane_T & t73;
        int t93 = state.lane_T = state.lane_U ^ t92;
        // t96 replaces lane_strictfp_ and later masks t385, t386 and the lane_l1 and lane_p0
        // results. t95 is the incoming lane_Y, read before lane_Y is replaced by t100.
        int t94 = state.lane_e0 = ~state.lane_e0 & t73;
        int t95 = state.lane_Y;
        int t96 = state.lane_strictfp_ = (state.lane_e0 = t81 ^ (state.lane_e0 = (state.lane_e0 = t94 ^ t95) & lane_do_)) ^ state.lane_strictfp_;
        // t97 replaces lane_package_. It gates t98, t99, much of the t234 block and the t313
        // block. The inner lane_t0 chain starts from the incoming lane_t0 masked by ~t73.
        int t97 = (state.lane_t0 = t80 ^ (state.lane_t0 = (state.lane_t0 = t95 ^ (state.lane_t0 = ~t73 & state.lane_t0)) & lane_do_))
                ^ state.lane_package_;
        state.lane_package_ = t97;
        int t98 = state.lane_t0 = t97 | t64;
        int t99 = state.lane_U0 = t97 | lane_transient_;
        int t100 = t73 | lane_p;
        state.lane_Y = t100;
        // t100 = t73 | p is XORed into lane_m0, giving t101, and t101 is XORed into lane_V, giving
        // t102.
        int t101 = state.lane_m0 ^ t100;
        state.lane_m0 = t101;
        int t102 = state.lane_V ^= t101;
        int t103 = state.lane_O = (state.lane_O = t101 ^ t77) & lane_do_;
        int t104 = (state.lane_m0 = lane_synchronized_ & t100) ^ t75;
        state.lane_m0 = t104;
        int t105 = state.lane_e0 = t104 & lane_continue_;
        int t106 = state.lane_X = t90
                ^ (state.lane_X = ~(state.lane_X = (state.lane_X = ~(state.lane_X = t85 ^ t100) & lane_continue_) ^ t89) & lane_do_);
        // Snapshot of lane_h, which is replaced only at the end of the t313 block, by a value
        // XORed with this snapshot.
        final int lane_h = state.lane_h;
        int t107 = state.lane_X = t106 & ~lane_h;
        // t108 = ~t73 & (t73 | p) reduces to p & ~t73, the same bits as t75. With t73 = 1100 and p
        // = 1010: t100 = 1110, and t108 = 0010.
        int t108 = ~t73 & t100;
        state.lane_r0 = t108;
        int t109 = state.lane_F0 = ~(state.lane_F0 = ~t108 & lane_synchronized_) & lane_continue_;
        int t110 = state.lane_U = ~(state.lane_U = (state.lane_U = (state.lane_U = t75 ^ (state.lane_U = ~t108 & lane_synchronized_)) & ~lane_continue_)
                ^ t104) & lane_do_;
        // lane_G ^= t108 uses the incoming lane_G; the result is ORed with continue_ and XORed
        // with t83 to give t111.
        int t111 = state.lane_G = t83 ^ (state.lane_G = (state.lane_G ^= t108) | lane_continue_);
        int t112 = ~lane_p & t73;
        state.lane_o0 = t112;
        int t113 = state.lane_m0 = lane_synchronized_ & t112;
        // t114 replaces lane_u as X ^ u, using the snapshot. The inner lane_o0 chain starts from
        // t112 & sync and ignores earlier lane_o0 values. t114 later gates t332 and the lane_V,
        // lane_else_ and lane_h results.
        int t114 = state.lane_u = (state.lane_X = t107 ^ (state.lane_o0 = t111 ^ (state.lane_o0 = (state.lane_o0 = (state.lane_o0 = ~(state.lane_o0 = t108
                ^ (state.lane_o0 = t112 & lane_synchronized_)) & lane_continue_) ^ t89) & lane_do_))) ^ lane_u;
        // lane_N0 keeps its incoming bits where t73 is 1, XORs the incoming lane_s0 (replaced only
        // at t127), inverts and masks by do_, XORs t93, and finally XORs the lane_final_ snapshot.
        state.lane_N0 = (state.lane_N0 = t93 ^ (state.lane_N0 = ~(state.lane_N0 = (state.lane_N0 = ~state.lane_N0 & t73) ^ state.lane_s0) & lane_do_))
                ^ lane_final_;
        // The read of lane_B here uses its incoming value, and lane_B is replaced on the next
        // line, so these two statements cannot swap.
        int t115 = state.lane_E = ~(state.lane_E = (state.lane_E &= t73) ^ state.lane_B) & lane_do_;
        int t116 = state.lane_B = lane_synchronized_ & t73;
        int t117 = (state.lane_E = t115 ^ (state.lane_z0 = (state.lane_z0 = ~state.lane_z0 & t73) ^ state.lane_x0)) ^ state.lane_c;
        state.lane_c = t117;
        // t118 and t121 are the incoming lane_L and lane_P0, captured before this block overwrites
        // both. The lines up to t137 store products of t117 with them and with the lane_k and
        // lane_interface_ snapshots.
        int t118 = state.lane_L;
        int t119 = state.lane_E = lane_k ^ (state.lane_E = t117 | t118);
        int t120 = state.lane_R = t117 | t3;
        int t121 = state.lane_P0;
        int t122 = state.lane_R = t120 ^ t121;
        int t123 = state.lane_z0 = t0 ^ (state.lane_z0 = lane_interface_ & ~t117);
        int t124 = state.lane_x0 = (state.lane_x0 = t117 | t1) ^ t121;
        int t125 = state.lane_T = t2 ^ (state.lane_T = ~t117 & t121);
        int t126 = state.lane_D = lane_k ^ (state.lane_D = t117 | lane_k);
        int t127 = state.lane_s0 = ~t117 & t118;
        int t128 = state.lane_X = t121 ^ t117;
        int t129 = state.lane_o0 = t0 ^ (state.lane_o0 = lane_k & ~t117);
        int t130 = state.lane_u0 = t1 & ~t117;
        int t131 = state.lane_G = lane_interface_ & ~t117;
        int t132 = state.lane_P = t117 | t121;
        int t133 = state.lane_r0 = lane_k ^ (state.lane_r0 = lane_k & ~t117);
        int t134 = state.lane_L = (state.lane_L = ~t117 & t118) ^ t121;
        int t135 = state.lane_P0 = lane_k ^ (state.lane_P0 = lane_interface_ & ~t117);
        int t136 = state.lane_b0 = lane_k & ~t117;
        int t137 = state.lane_S0 = t117 | lane_interface_;
        // t139 = ~(p & t73) & t73 reduces to t73 & ~p, the same bits as t112.
        int t138 = lane_p & t73;
        state.lane_K0 = t138;
        int t139 = ~t138 & t73;
        state.lane_c0 = t139;
        int t140 = state.lane_J0 = (state.lane_J0 = t74 ^ (state.lane_J0 = ~(state.lane_J0 ^= t139) & lane_continue_)) & lane_do_;
        int t141 = state.lane_F0 = ~(state.lane_F0 = (state.lane_m0 = t139 ^ t113) ^ t109) & lane_do_;
        int t142 = state.lane_m0 = (state.lane_m0 = (state.lane_m0 = (state.lane_m0 = t86 ^ (state.lane_m0 = t138 & lane_continue_)) & lane_do_) ^ t102)
                | lane_h;
        int t143 = state.lane_B = (state.lane_B = t116 ^ t138) | lane_continue_;
        int t144 = t138 ^ lane_synchronized_;
        state.lane_V = t144;
        int t145 = state.lane_d0 = (state.lane_d0 = (state.lane_B = t143 ^ t144) ^ t88) | lane_h;
        // t146 replaces lane_w and is later combined with t194, t203 and t383.
        int t146 = state.lane_w = (state.lane_m0 = (state.lane_O = t103 ^ (state.lane_V = t144 ^ lane_continue_)) ^ t142) ^ state.lane_w;
        int t147 = state.lane_m0 = ~lane_continue_ & t138;
        int t148 = t100 ^ (state.lane_K0 = lane_synchronized_ & t138);
        state.lane_K0 = t148;
        int t149 = state.lane_class_ = (state.lane_d0 = (state.lane_U = (state.lane_m0 = t147 ^ t148) ^ t110) ^ t145) ^ state.lane_class_;
        int t150 = (state.lane_J0 = (state.lane_F0 = t141 ^ (state.lane_e0 = t148 ^ t105))
                ^ (state.lane_J0 = (state.lane_J0 = (state.lane_e0 = t91 ^ (state.lane_e0 = ~t73 & lane_continue_)) ^ t140) & ~lane_h)) ^ state.lane_break_;
        state.lane_break_ = t150;
        // t151 and t153 are both t67 | t150, and t152 = ~t67 & t150. They are kept in locals
        // because lane_J0, lane_F0 and lane_e0 are rewritten before the values are used.
        int t151 = state.lane_J0 = t67 | t150;
        int t152 = state.lane_F0 = ~t67 & t150;
        int t153 = state.lane_e0 = t67 | t150;
        // Rebuilds lane_V0 from t11 and t25, the incoming lane_V0 and lane_T0, since both fields
        // have been overwritten by now: t154 = t17 ^ (instanceof_ & ~(T0 ^ (final_ & V0))).
        int t154 = t17 ^ (state.lane_V0 = lane_instanceof_ & ~(state.lane_V0 = t25 ^ (state.lane_V0 = lane_final_ & t11)));
        state.lane_V0 = t154;
        // t155 replaces lane_protected_. It is then split by the catch_, r, for_ and finally_
        // masks, read once on the following lines and never written here.
        int t155 = (state.lane_Q = t154 ^ t22) ^ state.lane_protected_;
        state.lane_protected_ = t155;
        final int lane_catch_ = state.lane_catch_;
        int t156 = t155 ^ lane_catch_;
        state.lane_Q = t156;
        final int lane_r = state.lane_r;
        int t157 = state.lane_L0 = lane_r & t156;
        final int lane_for_ = state.lane_for_;
        int t158 = state.lane_T0 = t156 | lane_for_;
        // lane_final_ is scratch here; later masks use the snapshot, which this write does not
        // touch. (~t156 & r) ^ t156 equals t156 | r. With t156 = 1100, r = 1010 and for_ = 0110,
        // t159 = 1110 & 1001 = 1000.
        int t159 = state.lane_final_ = ~lane_for_ & (state.lane_final_ = (state.lane_final_ = ~t156 & lane_r) ^ t156);
        int t160 = state.lane_h0 = (state.lane_h0 = lane_r & t156) ^ lane_catch_;
        final int lane_finally_ = state.lane_finally_;
        int t161 = state.lane_h0 = t160 & lane_finally_;
        int t162 = t156 ^ lane_r;
        state.lane_Q = t162;
        int t163 = ~t155 & lane_catch_;
        state.lane_K0 = t163;
        int t164 = state.lane_d0 = (state.lane_d0 = (state.lane_d0 = lane_r & t163) ^ lane_catch_) | lane_for_;
        int t165 = state.lane_U = (state.lane_U = lane_r & t163) & ~lane_for_;
        int t166 = state.lane_L0 = (state.lane_L0 = t157 ^ t163) & ~lane_for_;
        int t167 = ~lane_catch_ & t155;
        state.lane_K0 = t167;
        int t168 = lane_r & t167;
        state.lane_m0 = t168;
        int t169 = state.lane_Y = ~(state.lane_Y = (state.lane_Y = lane_for_ & t168) ^ t168) & lane_finally_;
        int t170 = state.lane_U = (state.lane_U = t165 ^ t168) & lane_finally_;
        int t171 = state.lane_O = lane_r & t167;
        int t172 = state.lane_K0 = t167 & lane_r;
        int t173 = state.lane_V = ~t155 & lane_r;
        int t174 = t155 | lane_catch_;
        state.lane_B = t174;
        int t175 = state.lane_d0 = (state.lane_N = lane_r & t174) ^ t164;
        int t176 = ~t174 & lane_r;
        state.lane_N = t176;
        int t177 = state.lane_U = (state.lane_c0 = (state.lane_c0 = lane_for_ | t176) ^ t162) ^ t170;
        int t178 = ~lane_catch_ & t174;
        state.lane_c0 = t178;
        int t179 = state.lane_L0 = (state.lane_L0 = ~(state.lane_L0 = (state.lane_O = t171 ^ t178) ^ t166) & lane_finally_) ^ t175;
        int t180 = state.lane_V = ~(state.lane_V = t178 ^ t173) & lane_for_;
        // lane_b1 &= t155 uses the incoming lane_b1, and XORing the incoming lane_Z0 and
        // lane_static_ gives t181, the new lane_static_.
        int t181 = (state.lane_b1 = (state.lane_b1 &= t155) ^ state.lane_Z0) ^ state.lane_static_;
        state.lane_static_ = t181;
        int t182 = ~t7 & t181;
        state.lane_b1 = t182;
        int t183 = state.lane_Z0 = ~t58 & t182;
        state.lane_b1 = t182 ^ t58;
        int t184 = t7 & t181;
        state.lane_d0 = t184;
        state.lane_Q0 = (state.lane_O = ~t184 & t181) ^ t65;
        state.lane_O = t184 ^ t58;
        // t184 ^ (~t58 & t184) equals t184 & t58, so lane_X0 ends up with the bits common to t184
        // and t58.
        state.lane_X0 = t184 ^ (state.lane_X0 = ~t58 & t184);
        state.lane_d0 = (state.lane_d0 = t58 | t181) ^ t7;
        state.lane_Z0 = (state.lane_B0 = ~t181 & t7) ^ t183;
        // (~t58 & t181) ^ t181 equals t181 & t58.
        state.lane_B0 = (state.lane_B0 = ~t58 & t181) ^ t181;
        int t185 = t7 ^ t181;
        state.lane_q0 = t185;
        int t186 = state.lane_y0 = ~t58 & t185;
        int t187 = t181 | t7;
        state.lane_w0 = t187;
        state.lane_K = t187 ^ t66;
        state.lane_A0 = (state.lane_A0 = ~t58 & t187) ^ t181;
        state.lane_y0 = t187 ^ t186;
        state.lane_w0 = t58 | t181;
        state.lane_O0 = t185 ^ (state.lane_O0 = t58 | t181);
        // (~t155 & r) ^ t155 equals t155 | r. Example: t155 = 1100 and r = 1010 give 0010 ^ 1100 =
        // 1110.
        int t188 = (state.lane_q0 = ~t155 & lane_r) ^ t155;
        state.lane_q0 = t188;
        int t189 = state.lane_V = t188 ^ t180;
        int t190 = state.lane_v0 = (state.lane_v0 = lane_for_ & t188) ^ t188;
        int t191 = state.lane_q0 = (state.lane_q0 = ~(state.lane_q0 = (state.lane_q0 = t188 | lane_for_) ^ t176) & lane_finally_) ^ t189;
        final int lane_native_ = state.lane_native_;
        // t192 replaces lane_extends_ and later gates t193 and several results of the t234 and
        // t397 blocks.
        int t192 = (state.lane_q0 = (state.lane_q0 = t191 & lane_native_) ^ t179) ^ state.lane_extends_;
        state.lane_extends_ = t192;
        int t193 = state.lane_e0 = t192 | t153;
        // lane_C keeps its incoming bits where t155 is 1, then XORs the incoming lane_I0 and
        // lane_goto_. The result t194 is the new lane_goto_.
        int t194 = (state.lane_C = (state.lane_C = ~state.lane_C & t155) ^ state.lane_I0) ^ state.lane_goto_;
        state.lane_goto_ = t194;
        int t195 = t7 & t194;
        state.lane_C = t195;
        state.lane_I0 = t195 ^ (state.lane_I0 = ~lane_o & t195);
        int t196 = state.lane_C = t146 & t194;
        // t197 and t198 are the same expression o | t194; lane_q0 is overwritten right after, so
        // t198 carries the value to the lane_L0 result.
        int t197 = state.lane_q0 = lane_o | t194;
        int t198 = state.lane_L0 = lane_o | t194;
        state.lane_q0 = (state.lane_V = ~t194 & t7) ^ t197;
        int t199 = state.lane_V = t7 & t194;
        int t200 = state.lane_N = ~lane_o & t194;
        int t201 = ~t155 & lane_r;
        state.lane_Y0 = t201;
        int t202 = state.lane_j0 = ~(state.lane_j0 = t190 ^ (state.lane_j0 = (state.lane_j0 = (state.lane_j0 = ~t201 & lane_for_) ^ t155) & lane_finally_))
                & lane_native_;
        // t203 replaces lane_a and is paired with t146 and t194 in the lines that follow.
        int t203 = (state.lane_Y0 = t177 ^ (state.lane_Y0 = (state.lane_Y0 = t159
                ^ (state.lane_Y0 = ~(state.lane_Y0 = t168 ^ (state.lane_Y0 = ~lane_for_ & t201)) & lane_finally_)) & lane_native_)) ^ state.lane_a;
        state.lane_a = t203;
        // lane_q and lane_y are only read in this method, so these locals match the fields
        // throughout.
        final int lane_q = state.lane_q;
        int t204 = state.lane_Y0 = lane_q ^ t203;
        final int lane_y = state.lane_y;
        int t205 = state.lane_U = ~lane_y & t204;
        int t206 = state.lane_final_ = t146 & t203;
        int t207 = t194 ^ t203;
        state.lane_m0 = t207;
        int t208 = state.lane_v0 = t207 ^ t146;
        int t209 = state.lane_i0 = (state.lane_i0 = t146 & ~t207) ^ t194;
        int t210 = state.lane_D0 = t203 | lane_q;
        int t211 = state.lane_c1 = lane_y | t203;
        int t212 = ~t194 & t203;
        state.lane_a1 = t212;
        int t213 = state.lane_final_ = t206 ^ t212;
        int t214 = state.lane_l0 = (state.lane_l0 = t146 & t212) ^ t203;
        // Like t223, t224, t225 and t229, this value is gated by t72, so its bits are 0 wherever
        // t72 is 0.
        int t215 = state.lane_p0 = t72 & (state.lane_p0 = (state.lane_p0 = t146 & ~t212) ^ t194);
        int t216 = state.lane_d1 = ~t212 & t203;
        int t217 = state.lane_e1 = t146 & (state.lane_e1 = t194 & t203);
        int t218 = ~t203 & t194;
        state.lane_f1 = t218;
        int t219 = state.lane_g1 = (state.lane_g1 = t146 & ~t218) ^ t207;
        int t220 = state.lane_h1 = t146 & ~t218;
        int t221 = t203 | t218;
        state.lane_i1 = t221;
        int t222 = state.lane_j1 = t146 & t221;
        int t223 = state.lane_i1 = t72 & (state.lane_i1 = (state.lane_i1 = t146 & t221) ^ t212);
        int t224 = state.lane_k1 = t72 & ~(state.lane_k1 = t146 & t218);
        int t225 = state.lane_l1 = t72 & ~(state.lane_l1 = (state.lane_l1 = t146 & t218) ^ t218);
        int t226 = state.lane_m1 = (state.lane_m1 = t146 & ~t218) ^ t218;
        int t227 = state.lane_n1 = (state.lane_n1 = t146 & t218) ^ t207;
        int t228 = state.lane_m0 = t216 ^ (state.lane_m0 = t146 & t218);
        int t229 = state.lane_d1 = t72 & (state.lane_d1 = (state.lane_d1 = t146 & t203) ^ t203);
        int t230 = t194 | t203;
        state.lane_o1 = t230;
        int t231 = state.lane_h1 = t220 ^ t230;
        int t232 = state.lane_o1 = (state.lane_o1 = t146 & ~t230) ^ t203;
        // lane_I &= t155 uses the incoming lane_I. XORing the incoming lane_f0 and lane_s gives
        // t234, the new lane_s.
        int t233 = state.lane_I &= t155;
        int t234 = (state.lane_I = state.lane_f0 ^ t233) ^ state.lane_s;
        state.lane_s = t234;
        int t235 = state.lane_P = t134 ^ (state.lane_P = t234 | t132);
        int t236 = ~lane_transient_ & t234;
        state.lane_I = t236;
        // (~t97 & t236) ^ t236 equals t236 & t97, so lane_f0 keeps the bits of t236 where t97 is
        // 1.
        int t237 = (state.lane_f0 = ~t97 & t236) ^ t236;
        state.lane_f0 = t237;
        int t238 = state.lane_p1 = t237 | t68;
        int t239 = state.lane_I = t68 & ~(state.lane_I = (state.lane_I = t236 | t97) ^ t234);
        int t240 = state.lane_b0 = t68 & (state.lane_b0 = t119 ^ (state.lane_b0 = ~t136 & t234));
        int t241 = t134 ^ (state.lane_D = ~t126 & t234);
        state.lane_D = t241;
        int t242 = state.lane_b0 = t240 ^ t241;
        int t243 = state.lane_E = (state.lane_E = t124 ^ (state.lane_E = ~lane_k & t234)) ^ t68;
        int t244 = state.lane_q1 = t128 ^ (state.lane_q1 = t137 & ~t234);
        int t245 = state.lane_S0 = t127 ^ (state.lane_S0 = t234 & t137);
        int t246 = state.lane_z0 = t244 ^ (state.lane_z0 = t68 | (state.lane_z0 = t1 ^ (state.lane_z0 = t123 & t234)));
        int t247 = state.lane_X = ~t68 & (state.lane_X = t130 ^ (state.lane_X = t234 & t128));
        int t248 = state.lane_u0 = (state.lane_u0 = t234 | t68) ^ t237;
        // t249 replaces lane_implements_ and is later ANDed with t336, t389 and their
        // combinations.
        int t249 = state.lane_implements_ = (state.lane_P0 = (state.lane_P0 = (state.lane_P0 = t245
                ^ (state.lane_P0 = (state.lane_P0 = t135 & t234) | t68)) | t192) ^ t242) ^ lane_implements_;
        int t250 = lane_transient_ & t234;
        state.lane_P0 = t250;
        int t251 = state.lane_b0 = ~t97 & t250;
        int t252 = state.lane_S0 = ~t97 & t250;
        int t253 = state.lane_q1 = t237 ^ (state.lane_q1 = ~t68 & (state.lane_q1 = ~t97 & t250));
        int t254 = state.lane_f0 = ~t97 & t250;
        int t255 = t234 ^ lane_transient_;
        state.lane_a0 = t255;
        int t256 = state.lane_b0 = (state.lane_b0 = t251 ^ t255) & t68;
        int t257 = state.lane_r1 = ~t97 & t255;
        int t258 = state.lane_I = (state.lane_s1 = t255 ^ t97) ^ t239;
        int t259 = state.lane_s1 = t127 ^ (state.lane_s1 = t133 & t234);
        int t260 = state.lane_r0 = (state.lane_r0 = (state.lane_r0 = (state.lane_r0 = t122 ^ (state.lane_r0 = t133 & t234)) | t68) ^ t259)
                & ~t192;
        int t261 = ~t234 & lane_transient_;
        state.lane_s1 = t261;
        int t262 = ~t261 & lane_transient_;
        state.lane_R = t262;
        int t263 = state.lane_U0 = t262 ^ t99;
        int t264 = t252 ^ t262;
        state.lane_S0 = t264;
        int t265 = state.lane_s0 = ~t264 & t68;
        int t266 = state.lane_R0 = t264 ^ t69;
        int t267 = state.lane_b0 = (state.lane_S0 = (state.lane_S0 = t97 | t262) ^ t255) ^ t256;
        int t268 = state.lane_S0 = t263 ^ (state.lane_S0 = ~(state.lane_S0 = (state.lane_S0 = t97 | t262) ^ lane_transient_) & t68);
        int t269 = (state.lane_R = t262 | t97) ^ t250;
        state.lane_R = t269;
        int t270 = state.lane_S = t269 ^ t71;
        int t271 = (state.lane_P0 = ~t97 & t261) ^ lane_transient_;
        state.lane_P0 = t271;
        int t272 = state.lane_U0 = (state.lane_U0 = t68 | t271) ^ lane_transient_;
        int t273 = state.lane_P0 = t271 & t68;
        int t274 = state.lane_F = (state.lane_t1 = t261 ^ t97) ^ t70;
        int t275 = (state.lane_t1 = t97 | t261) ^ t255;
        state.lane_t1 = t275;
        int t276 = state.lane_a0 = t149 | (state.lane_a0 = t68 & t275);
        int t277 = state.lane_P0 = t275 ^ t273;
        // t278 replaces lane_do_, ending with an XOR against the snapshot; t278 later clears bits
        // of the lane_a1 result.
        int t278 = state.lane_do_ = (state.lane_r0 = t260
                ^ (state.lane_T = (state.lane_T = ~t68 & (state.lane_T = t124 ^ (state.lane_T = t234 | t125))) ^ t241)) ^ lane_do_;
        int t279 = state.lane_r0 = (state.lane_r0 = t97 | t234) ^ t261;
        int t280 = t234 | lane_transient_;
        state.lane_s1 = t280;
        int t281 = state.lane_s0 = (state.lane_f0 = t254 ^ t280) ^ t265;
        int t282 = state.lane_p1 = t280 ^ t238;
        int t283 = state.lane_r1 = t269 ^ (state.lane_r1 = ~(state.lane_r1 = t280 ^ t257) & t68);
        int t284 = state.lane_s1 = t279 ^ (state.lane_s1 = ~t280 & t68);
        // t285 replaces lane_super_ as a new value XORed with the snapshot taken at the top of the
        // method.
        int t285 = state.lane_super_ = (state.lane_X = t243 ^ (state.lane_X = t192 | (state.lane_X = (state.lane_G = t131 & t234) ^ t247)))
                ^ lane_super_;
        // The final XOR uses the lane_native_ snapshot; the field itself is reused as scratch just
        // below.
        state.lane_o0 = (state.lane_o0 = t246 ^ (state.lane_o0 = (state.lane_o0 = t235
                ^ (state.lane_o0 = ~t68 & (state.lane_o0 = t134 ^ (state.lane_o0 = t129 & ~t234)))) & ~t192)) ^ lane_native_;
        int t286 = lane_catch_ & t155;
        state.lane_z0 = t286;
        int t287 = state.lane_P = lane_finally_
                & ~(state.lane_P = lane_for_ & ~(state.lane_P = t178 ^ (state.lane_P = lane_r & ~(state.lane_P = lane_catch_ & ~t286))));
        int t288 = state.lane_h0 = lane_native_
                & ~(state.lane_h0 = (state.lane_K0 = t155 ^ (state.lane_K0 = lane_for_ | (state.lane_K0 = t286 ^ t172))) ^ t161);
        // lane_native_ is written here as scratch inside the expression. t289 replaces lane_g and
        // is combined with t7, t194 and lane_o in the block that follows.
        int t289 = (state.lane_j0 = (state.lane_P = (state.lane_native_ = t162 ^ (state.lane_native_ = lane_for_ & ~(state.lane_native_ = lane_r & ~t286)))
                ^ t287) ^ t202) ^ state.lane_g;
        state.lane_g = t289;
        int t290 = t194 & ~t289;
        state.lane_j0 = t290;
        int t291 = state.lane_P = t7 & t290;
        int t292 = state.lane_native_ = ~lane_o & (state.lane_native_ = t7 & ~t290);
        int t293 = t7 & t290;
        state.lane_Q = t293;
        state.lane_J = t293 ^ t8;
        int t294 = t194 & ~t290;
        state.lane_K0 = t294;
        int t295 = state.lane_c0 = t7 & ~t294;
        state.lane_N = t294 ^ t200;
        state.lane_L = (state.lane_L = lane_o | t294) ^ t294;
        int t296 = state.lane_X = ~lane_o & t294;
        int t297 = state.lane_K0 = t7 & ~t294;
        int t298 = state.lane_E = t7 & ~t290;
        int t299 = t290 ^ t199;
        state.lane_V = t299;
        int t300 = state.lane_G = ~lane_o & t299;
        int t301 = t289 ^ t194;
        state.lane_r0 = t301;
        state.lane_X = (state.lane_K0 = t297 ^ t301) ^ t296;
        int t302 = state.lane_K0 = t7 & ~t301;
        state.lane_R = (state.lane_R = (state.lane_R = t7 & t289) ^ t301) ^ lane_o;
        int t303 = t289 & t194;
        state.lane_f0 = t303;
        int t304 = state.lane_T = t7 & t303;
        state.lane_c0 = (state.lane_c0 = ~lane_o & (state.lane_c0 = t295 ^ t303)) ^ t293;
        int t305 = state.lane_f0 = t7 & t303;
        int t306 = t194 | t289;
        state.lane_Q = t306;
        int t307 = state.lane_P = t291 ^ t306;
        state.lane_T = t299 ^ (state.lane_T = ~(state.lane_T = t306 ^ t304) & lane_o);
        int t308 = state.lane_V = t7 & ~t306;
        int t309 = t289 & ~t194;
        state.lane_D = t309;
        state.lane_native_ = t292 ^ (state.lane_x0 = t301 ^ (state.lane_x0 = t7 & t309));
        int t310 = state.lane_x0 = ~(state.lane_x0 = (state.lane_x0 = t7 & t309) ^ t306) & lane_o;
        int t311 = t194 | t309;
        state.lane_Q = t311;
        state.lane_G = (state.lane_K0 = t302 ^ t311) ^ t300;
        int t312 = t311 ^ t308;
        state.lane_V = t312;
        state.lane_K0 = t307 ^ (state.lane_K0 = ~lane_o & t312);
        state.lane_x0 = t312 ^ t310;
        state.lane_E = (state.lane_E = (state.lane_E = t311 ^ t298) & ~lane_o) ^ t305;
        state.lane_L0 = (state.lane_D = (state.lane_D = t7 & ~t309) ^ t290) ^ t198;
        // t313 replaces lane_e. It is combined with t58, t59, t60, t62, t63 and t64 in the block
        // that follows.
        int t313 = (state.lane_h0 = (state.lane_Y = (state.lane_T0 = (state.lane_z0 = t174 ^ (state.lane_z0 = lane_r & ~t286)) ^ t158) ^ t169) ^ t288)
                ^ state.lane_e;
        state.lane_e = t313;
        int t314 = state.lane_h0 = t97 | (state.lane_h0 = t313 & t59);
        int t315 = state.lane_Y = t64 ^ (state.lane_Y = t313 & t59);
        int t316 = state.lane_T0 = (state.lane_T0 = ~t60 & t313) & ~t97;
        int t317 = state.lane_z0 = (state.lane_z0 = t6 ^ (state.lane_z0 = t313 & t58)) & ~t97;
        int t318 = state.lane_B = t58 ^ (state.lane_B = ~t63 & t313);
        int t319 = state.lane_j0 = (state.lane_j0 = t315 ^ (state.lane_j0 = (state.lane_j0 = t313 & t62) & ~t97)) | lane_transient_;
        int t320 = state.lane_Y = ~(state.lane_Y = t64 ^ (state.lane_Y = t313 & t62)) & t97;
        int t321 = state.lane_H = t59 ^ (state.lane_H = ~t63 & t313);
        int t322 = state.lane_f0 = ~t62 & t313;
        int t323 = state.lane_k0 = (state.lane_k0 = t6 ^ (state.lane_k0 = (state.lane_k0 = t58 ^ (state.lane_k0 = ~t61 & t313)) | t97))
                & ~lane_transient_;
        int t324 = (state.lane_Q = t313 & t58) ^ t60;
        state.lane_Q = t324;
        int t325 = state.lane_V = ~t324 & t97;
        int t326 = state.lane_Q = t324 & t97;
        int t327 = t64 ^ t313;
        state.lane_W = t327;
        int t328 = state.lane_Q = t326 ^ t327;
        int t329 = state.lane_P = ~t97 & t327;
        int t330 = state.lane_r0 = (state.lane_r0 = t97 | t327) ^ t318;
        int t331 = t313 & t60;
        state.lane_B = t331;
        int t332 = state.lane_t1 = t114 | (state.lane_t1 = (state.lane_t1 = ~t97 & t331) ^ t322);
        int t333 = state.lane_B = (state.lane_B = t6 ^ (state.lane_B = t331 & ~t97)) & ~lane_transient_;
        int t334 = t59 ^ (state.lane_C0 = t60 & t313);
        state.lane_C0 = t334;
        int t335 = state.lane_B = (state.lane_M = (state.lane_M = ~t97 & t334) ^ t327) ^ t333;
        // t336 replaces lane_return_ and is later split by t249 and t389.
        int t336 = (state.lane_t1 = (state.lane_j0 = (state.lane_h0 = t314 ^ t334) ^ t319) ^ t332) ^ state.lane_return_;
        state.lane_return_ = t336;
        int t337 = state.lane_t1 = t249 & ~t336;
        int t338 = state.lane_j0 = t249 & t336;
        int t339 = state.lane_h0 = t249 & ~t336;
        int t340 = state.lane_Y = (state.lane_Y = (state.lane_Y = t334 ^ t320) | lane_transient_) ^ t328;
        int t341 = state.lane_k0 = (state.lane_t0 = (state.lane_Q = t58 ^ (state.lane_Q = t313 & t6)) ^ t98) ^ t323;
        int t342 = t62 ^ t313;
        state.lane_t0 = t342;
        state.lane_V = (state.lane_V = t335
                ^ (state.lane_V = (state.lane_V = t316 ^ (state.lane_V = (state.lane_V = t325 ^ t342) & ~lane_transient_)) | t114)) ^ lane_r;
        // t343 replaces lane_else_, ending with an XOR against the snapshot taken at the top.
        int t343 = state.lane_else_ = (state.lane_z0 = t340
                ^ (state.lane_z0 = (state.lane_z0 = t330 ^ (state.lane_z0 = (state.lane_z0 = t342 ^ t317) | lane_transient_)) & ~t114)) ^ lane_else_;
        state.lane_h = (state.lane_P = (state.lane_P = (state.lane_P = t321
                ^ (state.lane_P = (state.lane_P = (state.lane_z0 = (state.lane_z0 = t313 & ~t58) ^ t62) ^ t329) | lane_transient_)) | t114)
                ^ t341) ^ lane_h;
        // E0 keeps its incoming bits only where t155 is 1 and where they were 0, i.e. E0 = t155 &
        // ~E0. XORing the incoming lane_G0 and lane_i gives t344.
        int t344 = state.lane_i = (state.lane_E0 = (state.lane_E0 = t155 & ~state.lane_E0) ^ state.lane_G0) ^ state.lane_i;
        int t345 = (state.lane_M0 = t154 ^ t21) ^ state.lane_j;
        state.lane_j = t345;
        // lane_b is only read. lane_volatile_, lane_g0 and lane_default_ are snapshotted before
        // their fields are replaced further down.
        final int lane_b = state.lane_b;
        int t346 = lane_b ^ t345;
        state.lane_M0 = t346;
        final int lane_volatile_ = state.lane_volatile_;
        int t347 = state.lane_V0 = lane_for_ & (state.lane_V0 = lane_volatile_ & t346);
        int t348 = state.lane_Z;
        int t349 = state.lane_V0 = t347 ^ t348;
        int t350 = state.lane_E0 = lane_volatile_ & t346;
        int t351 = t346 ^ lane_volatile_;
        state.lane_G0 = t351;
        int t352 = state.lane_z ^= t351;
        int t353 = state.lane_G0 = lane_for_ & ~t351;
        final int lane_g0 = state.lane_g0;
        int t354 = state.lane_G0 = t353 ^ lane_g0;
        final int lane_default_ = state.lane_default_;
        int t355 = state.lane_G0 = ~lane_r & (state.lane_G0 = (state.lane_G0 = ~lane_default_ & t354) ^ t345);
        int t356 = state.lane_H0 ^ t345;
        state.lane_H0 = t356;
        state.lane_P = (state.lane_P = (state.lane_P = lane_for_ & ~t356) ^ t348) & ~lane_default_;
        int t357 = state.lane_H0 = lane_for_ & t356;
        int t358 = state.lane_Z = ~t345 & lane_volatile_;
        int t359 = lane_b | t345;
        state.lane_k0 = t359;
        int t360 = state.lane_H = (state.lane_H = ~t359 & lane_volatile_) ^ t345;
        int t361 = state.lane_Z = lane_for_ & ~(state.lane_Z = t358 ^ t359);
        int t362 = state.lane_k0 = ~lane_for_ & (state.lane_k0 = (state.lane_k0 = ~t359 & lane_volatile_) ^ t346);
        int t363 = ~lane_b & t345;
        state.lane_z0 = t363;
        int t364 = state.lane_W0 = ~t363 & t345;
        int t365 = state.lane_Y = (state.lane_Y = t360 ^ (state.lane_Y = ~(state.lane_Y = (state.lane_Y = ~t363 & lane_volatile_) ^ lane_b) & lane_for_))
                & ~lane_default_;
        int t366 = state.lane_H0 = (state.lane_H0 = t357 ^ (state.lane_H = (state.lane_H = lane_volatile_ & t363) ^ t363)) | lane_default_;
        // lane_n0 ^= t363 uses the incoming lane_n0; the field is then overwritten with t373.
        int t367 = state.lane_Z = (state.lane_Z = (state.lane_Z = (state.lane_Z = (state.lane_n0 ^= t363) ^ t361) & ~lane_default_) ^ t349) & ~lane_r;
        int t368 = (state.lane_z0 = ~t363 & lane_volatile_) ^ t346;
        state.lane_z0 = t368;
        int t369 = state.lane_M0 = ~(state.lane_M0 = lane_g0 ^ (state.lane_M0 = ~t368 & lane_for_)) & lane_default_;
        int t370 = state.lane_z0 = t368 & lane_for_;
        int t371 = ~t345 & lane_b;
        state.lane_g0 = t371;
        int t372 = state.lane_V0 = (state.lane_V0 = (state.lane_V0 = lane_for_ & t371) ^ t371) & ~lane_default_;
        int t373 = t345 | t371;
        state.lane_n0 = t373;
        // t374 replaces lane_public_ and selects, through OR or ~t374 masks, among the t248 to
        // t284 values on the next lines.
        int t374 = (state.lane_Z = t367 ^ (state.lane_H = (state.lane_H = (state.lane_H = (state.lane_H = t371 ^ (state.lane_H = lane_volatile_ & t373))
                & ~lane_for_) | lane_default_) ^ t352)) ^ state.lane_public_;
        state.lane_public_ = t374;
        int t375 = (state.lane_a0 = (state.lane_S0 = t258 ^ (state.lane_S0 = t268 & ~t374)) ^ t276) ^ lane_f;
        state.lane_f = t375;
        int t376 = state.lane_U0 = t277 ^ (state.lane_U0 = t374 | t272);
        int t377 = state.lane_b0 = t281 ^ (state.lane_b0 = t267 & ~t374);
        int t378 = state.lane_S = t274 ^ (state.lane_S = t374 | t270);
        state.lane_default_ = (state.lane_R0 = (state.lane_R0 = t149 | (state.lane_R0 = t283 ^ (state.lane_R0 = t266 & ~t374))) ^ t376)
                ^ lane_default_;
        state.lane_d = (state.lane_s1 = (state.lane_s1 = (state.lane_s1 = t282 ^ (state.lane_s1 = t374 | t284)) & ~t149) ^ t378) ^ state.lane_d;
        // t379 replaces lane_synchronized_, ending with an XOR against the snapshot.
        int t379 = (state.lane_u0 = (state.lane_u0 = (state.lane_u0 = t253 ^ (state.lane_u0 = t374 | t248)) & ~t149) ^ t377) ^ lane_synchronized_;
        state.lane_synchronized_ = t379;
        state.lane_u0 = t343 & t379;
        state.lane_b0 = t343 & t379;
        state.lane_q1 = (state.lane_q1 = t343 & t379) ^ t379;
        state.lane_s1 = t285 | t379;
        state.lane_S = (state.lane_S = t379 ^ t343) ^ t285;
        int t380 = (state.lane_p1 = lane_volatile_ & t373) ^ lane_b;
        state.lane_p1 = t380;
        state.lane_H0 = t366 ^ (state.lane_k0 = t380 ^ t362);
        int t381 = t380 ^ t370;
        state.lane_z0 = t381;
        int t382 = state.lane_Y = t365 ^ t381;
        // t383 replaces lane_throw_ and drives the t384 to t396 values.
        int t383 = (state.lane_G0 = (state.lane_M0 = t369 ^ t381) ^ t355) ^ state.lane_throw_;
        state.lane_throw_ = t383;
        int t384 = state.lane_final_ = t72 & ~(state.lane_final_ = t212 ^ (state.lane_final_ = t383 & t213));
        int t385 = state.lane_a1 = t96 & (state.lane_a1 = (state.lane_l0 = t226 ^ (state.lane_l0 = t214 | t383))
                ^ (state.lane_a1 = t72 & ~(state.lane_a1 = t226 ^ (state.lane_a1 = t203 | t383))));
        int t386 = state.lane_d1 = t96 & (state.lane_d1 = (state.lane_l0 = t222 ^ (state.lane_l0 = ~t228 & t383)) ^ t229);
        int t387 = state.lane_l0 = t208 ^ (state.lane_l0 = ~t196 & t383);
        int t388 = state.lane_C = (state.lane_C = t72 & (state.lane_C = t146 ^ (state.lane_C = t196 & t383))) ^ t387;
        // t389 replaces lane_private_, ending with an XOR against the snapshot.
        int t389 = (state.lane_d1 = (state.lane_k1 = (state.lane_m0 = t219 ^ (state.lane_m0 = t228 & t383)) ^ t224) ^ t386) ^ lane_private_;
        state.lane_private_ = t389;
        int t390 = t389 | t336;
        state.lane_d1 = t390;
        int t391 = state.lane_k1 = t249 & ~t390;
        state.lane_m0 = t336 ^ (state.lane_m0 = t249 & ~t390);
        state.lane_g1 = t249 & ~t389;
        state.lane_l0 = t249 & ~t389;
        state.lane_v0 = ~t375 & t389;
        state.lane_j1 = t249 & t389;
        state.lane_t1 = (state.lane_G0 = t389 & t336) ^ t337;
        state.lane_M0 = ~t375 & (state.lane_G0 = (state.lane_G0 = t249 & ~t389) ^ t389);
        int t392 = t336 & ~t389;
        state.lane_z0 = t392;
        state.lane_p1 = t390 ^ (state.lane_p1 = t249 & ~t392);
        state.lane_d1 = t392 ^ t249;
        int t393 = state.lane_z0 = t249 & ~(state.lane_z0 = t336 & ~t392);
        int t394 = t389 ^ t336;
        state.lane_k0 = t394;
        state.lane_j0 = t394 ^ t338;
        state.lane_z0 = t393 ^ t394;
        state.lane_k0 = t336 ^ (state.lane_k0 = t249 & ~t394);
        int t395 = ~t336 & t389;
        state.lane_R0 = t395;
        state.lane_U0 = (state.lane_U0 = t249 & t395) ^ t389;
        state.lane_k1 = t391 ^ (state.lane_r1 = t336 | t395);
        state.lane_R0 = t336 ^ (state.lane_R0 = t249 & t395);
        state.lane_h0 = t389 ^ t339;
        state.lane_volatile_ = (state.lane_l1 = (state.lane_l1 = t96 & ~(state.lane_l1 = (state.lane_m1 = ~t226 & t383) ^ t225)) ^ t388)
                ^ lane_volatile_;
        int t396 = state.lane_i1 = (state.lane_e1 = t232 ^ (state.lane_e1 = ~t217 & t383)) ^ t223;
        // lane_p gets its new value here, and lane_a1 then keeps only the bits of that value where
        // t278 is 0.
        state.lane_a1 = (state.lane_p = (state.lane_a1 = (state.lane_final_ = t384 ^ (state.lane_f1 = t227 ^ (state.lane_f1 = ~t218 & t383))) ^ t385)
                ^ lane_p) & ~t278;
        state.lane_l = (state.lane_p0 = (state.lane_p0 = t96 & ~(state.lane_p0 = (state.lane_i0 = t231 ^ (state.lane_i0 = t383 & t209)) ^ t215))
                ^ t396) ^ state.lane_l;
        // t397 replaces lane_if_. The remaining lines combine it with t150, t67, t192, t203 and
        // the lane_q and lane_y snapshots.
        int t397 = (state.lane_V0 = (state.lane_V0 = lane_r
                | (state.lane_V0 = (state.lane_E0 = t364 ^ (state.lane_E0 = (state.lane_E0 = t373 ^ t350) & lane_for_)) ^ t372)) ^ t382)
                ^ state.lane_if_;
        state.lane_if_ = t397;
        int t398 = lane_q & ~t397;
        state.lane_V0 = t398;
        state.lane_Y = t398 ^ t203;
        int t399 = state.lane_E0 = ~t203 & t398;
        int t400 = t150 ^ t397;
        state.lane_p0 = t400;
        int t401 = state.lane_i1 = t67 | t400;
        state.lane_J0 = t192 & (state.lane_J0 = t400 ^ t151);
        int t402 = (state.lane_i0 = ~t67 & t400) ^ t400;
        state.lane_i0 = t402;
        state.lane_e0 = lane_y & ~(state.lane_e0 = t402 ^ t193);
        int t403 = state.lane_i0 = t402 & t192;
        state.lane_h1 = t400 ^ t67;
        int t404 = state.lane_U = (state.lane_D0 = t397 ^ t210) ^ t205;
        int t405 = t150 & t397;
        state.lane_D0 = t405;
        int t406 = state.lane_i0 = lane_y & (state.lane_i0 = t403 ^ t405);
        int t407 = state.lane_final_ = t192 | (state.lane_final_ = t405 ^ t67);
        int t408 = t405 ^ t152;
        state.lane_F0 = t408;
        state.lane_f1 = (state.lane_f1 = ~t192 & t408) & lane_y;
        state.lane_F0 = ~t408 & t192;
        state.lane_n1 = ~t405 & t397;
        state.lane_e1 = t150 ^ (state.lane_e1 = ~t67 & t405);
        state.lane_o1 = lane_y & ~(state.lane_o1 = (state.lane_o1 = t203 | t397) ^ t398);
        int t409 = t397 | lane_q;
        state.lane_l1 = t409;
        int t410 = state.lane_C = lane_q ^ (state.lane_C = t203 | t409);
        state.lane_m1 = t398 ^ (state.lane_m1 = ~t203 & t409);
        int t411 = state.lane_E0 = t409 ^ t399;
        state.lane_V0 = ~t203 & t409;
        int t412 = t409 & ~lane_q;
        state.lane_r1 = t412;
        state.lane_F = lane_y | t412;
        int t413 = state.lane_s0 = lane_y & ~(state.lane_s0 = t203 | t412);
        int t414 = ~t203 & t397;
        state.lane_P0 = t414;
        state.lane_s0 = t413 ^ t414;
        int t415 = ~lane_q & t397;
        state.lane_a0 = t415;
        int t416 = (state.lane_S0 = ~t203 & t415) ^ t412;
        state.lane_S0 = t416;
        state.lane_I = lane_y | t416;
        state.lane_c1 = (state.lane_c1 = t416 ^ t211) & ~t344;
        state.lane_S0 = t415 & ~t203;
        int t417 = state.lane_Z = t67 | t397;
        int t418 = t203 | t397;
        state.lane_H = t418;
        state.lane_z = (state.lane_z = (state.lane_z = ~lane_y & t418) ^ t414) | t344;
        state.lane_H = (state.lane_H = (state.lane_H = t411 ^ (state.lane_H = lane_y | t418)) | t344) ^ t404;
        int t419 = ~t150 & t397;
        state.lane_U = t419;
        int t420 = state.lane_i1 = ~(state.lane_i1 = t419 ^ t401) & t192;
        int t421 = (state.lane_E0 = (state.lane_E0 = t419 ^ (state.lane_E0 = ~t67 & t397)) & t192) ^ t405;
        state.lane_E0 = t421;
        // Uses the lane_interface_ snapshot, which still equals the field because lane_interface_
        // is never written.
        state.lane_i0 = lane_interface_ & ~(state.lane_i0 = t421 ^ t406);
        state.lane_U = (state.lane_U = t410 ^ (state.lane_U = (state.lane_U = (state.lane_U = ~t203 & t397) ^ t412) | lane_y)) & ~t344;
        state.lane_C = t67 | t397;
        int t422 = t400 ^ (state.lane_r1 = t67 | t397);
        state.lane_r1 = t422;
        state.lane_i1 = lane_interface_ & ~(state.lane_i1 = t421 ^ (state.lane_i1 = (state.lane_i1 = t420 ^ t422) & ~lane_y));
        state.lane_final_ = (state.lane_final_ = t422 ^ t407) ^ lane_y;
        state.lane_r1 = ~t67 & t397;
        int t423 = t150 | t397;
        state.lane_E0 = t423;
        state.lane_Z = ~(state.lane_Z = (state.lane_Z = (state.lane_Z = t423 ^ t417) & ~t192) ^ t405) & lane_y;
        // After this last statement, each field holds the last value written to it in the
        // sequence; fields assigned several times keep only their final write.
        state.lane_D0 = ~t397 & t423;
    }
}

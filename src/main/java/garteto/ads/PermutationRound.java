/*
 * Mixes the int fields of a shared state object in place through a fixed network of AND, OR, XOR
 * and NOT steps. The constructor binds one state, and each permute call reads that state's fields,
 * combines them, and writes the results back into the same fields, so the state is both input and
 * output. The circuit has no shifts or arithmetic, so each of the 32 bit positions is computed on
 * its own, like 32 side-by-side copies of one single-bit circuit. Fields are reused as scratch
 * between their reads and their final stores, so statement order decides the result, and each
 * further call advances the state again.
 */
package garteto.ads;

/**
 * Carries no data beyond the bound state, so two instances built on the same state object act on
 * the same fields.
 */
public final class PermutationRound implements Permutation {
    /**
     * Refers to the caller's object rather than a copy: whoever holds that reference sees every
     * store permute makes. permute dereferences it on its first step, so it must be non-null by
     * then.
     */
    public final KeccakState state;

    /**
     * Performs no checks; a null state is stored as is and fails only once permute runs.
     */
    public PermutationRound(KeccakState keccakState, ConstantsHolder constantsHolder) {
        this.state = keccakState;
    }

    // Runs the state words through a fixed boolean circuit in place; the byte arrays are neither read nor written.
    @Override
    public final void permute(byte[] in, byte[] out) {
        // Fields that a later step overwrites but an earlier step still needs are first copied
        // into locals (delta, zeta, b, p, phi, kappa, l, zayin, M0, H0, A0, L and others). Later
        // expressions use those locals, so they still see the value from before the overwrite.
        // Moving a field read below the store that replaces it changes the output.
        KeccakState keccakState = this.state;
        // Each chained assignment stores its value in a field and keeps it in a local in one step.
        // The field is often reused as scratch soon after: S is rewritten three more times before
        // t2 is taken, so later steps rely on the local. Example: Q = 0b1100 and S = 0b1010 give S
        // = t0 = 0b0110.
        int t0 = keccakState.S = keccakState.Q ^ keccakState.S;
        int v1 = keccakState.v1;
        // ~t0 & v1 keeps the bits of v1 where t0 is 0. That mask XOR X0 is left in S, and XOR with
        // alpha gives the new alpha. One bit traced: t0 = 0, v1 = 1, X0 = 0, alpha = 0 gives 1 ^ 0
        // ^ 0 = 1.
        int t1 = (keccakState.S = (keccakState.S = ~t0 & v1) ^ keccakState.X0) ^ keccakState.alpha;
        // Many fields are advanced by storing combination ^ old value back into the same field
        // (alpha, epsilon, d, xi, i, s1, tau, chi, q, w and others). The new value is also held in
        // a local, t1 here, because later masks reuse it.
        keccakState.alpha = t1;
        int beta = keccakState.beta;
        int t2 = keccakState.S = beta | t1;
        int y = keccakState.y;
        // X0 and Q get y | t1 and t1 & y here, but both are overwritten within a few statements,
        // so only t3 and t4 carry these values forward.
        int t3 = y | t1;
        keccakState.X0 = t3;
        int t4 = t1 & y;
        keccakState.Q = t4;
        int a = keccakState.a;
        int t5 = keccakState.gamma = a & t4;
        int t6 = y ^ t1;
        keccakState.m1 = t6;
        // The inner store runs first: k1 becomes ~t6 & a, then the outer store replaces it with
        // that mask XOR t3. One bit with t6 = 0, a = 1, t3 = 1 gives (1 & 1) ^ 1 = 0 in both k1
        // and t7.
        int t7 = keccakState.k1 = (keccakState.k1 = ~t6 & a) ^ t3;
        int t8 = keccakState.j = (keccakState.j = a & t6) ^ t6;
        // t9, like t11 below, is a mask of a under a complement (of t6 or t1). These locals wait
        // until t139 exists and then feed the K1 and t terms built from it.
        int t9 = keccakState.r1 = ~t6 & a;
        int t10 = keccakState.e0 = t6 ^ a;
        int t11 = keccakState.t = ~t1 & a;
        int t12 = keccakState.J1 = (keccakState.J1 = a & t1) ^ t3;
        int t13 = keccakState.X0 = (keccakState.X0 = a & t1) ^ t4;
        int t14 = keccakState.Q = t1 & beta;
        int t15 = ~t1 & y;
        keccakState.K1 = t15;
        int t16 = keccakState.L1 = ~t15 & a;
        int t17 = t15 | t1;
        keccakState.M1 = t17;
        int t18 = keccakState.N1 = (keccakState.N1 = a & t17) ^ t15;
        // e1 ^= t17 folds t17 into the old e1; the result t19 is reused several times once t139 is
        // known.
        int t19 = keccakState.e1 ^= t17;
        int t20 = keccakState.M1 = (keccakState.M1 = t17 & a) ^ t6;
        int t21 = keccakState.K1 = ~t15 & a;
        int t22 = keccakState.m1 = (keccakState.m1 = a & t1) ^ y;
        int t23 = keccakState.O1 = ~t1 & a;
        int t24 = ~y & t1;
        keccakState.P1 = t24;
        // With t24 = ~y & t1, the expression ~t24 & t1 works out to t1 & y, the same bits as t4.
        // For t1 = 1 and y = 1: t24 = 0 and t25 = 1.
        int t25 = ~t24 & t1;
        keccakState.Q1 = t25;
        int t26 = keccakState.L1 = t16 ^ t25;
        // U absorbs t25 here and is later overwritten with ~t27 & t65, so t27 keeps this
        // intermediate value for that step.
        int t27 = keccakState.U = t25 ^ keccakState.U;
        int t28 = keccakState.Q1 = (keccakState.Q1 = ~t24 & a) ^ t24;
        int t29 = keccakState.O1 = t23 ^ t24;
        int t30 = keccakState.R1 = (keccakState.R1 = ~t24 & a) ^ t1;
        int t31 = keccakState.S1 = t24 ^ a;
        int delta = keccakState.delta;
        // c1 takes in delta while delta still holds its entry value. The delta field is replaced
        // only near the end, by t335, whose last step is an XOR with this cached local.
        int t32 = keccakState.c1 ^ delta;
        keccakState.c1 = t32;
        int t33 = keccakState.T1 = (keccakState.T1 = keccakState.g1 & t32) ^ keccakState.x;
        int b = keccakState.b;
        // Stores run innermost first: T1 gets ~t33 & b, then that value XOR B1. The result is
        // XORed into q0, and the new q0 XOR epsilon yields the new epsilon, t34. Every field in
        // the chain keeps its intermediate value after the statement.
        int t34 = (keccakState.q0 = (keccakState.T1 = (keccakState.T1 = ~t33 & b) ^ keccakState.B1) ^ keccakState.q0) ^ keccakState.epsilon;
        keccakState.epsilon = t34;
        // D0 ^= t32 runs before the complement, so the mask is ~(old D0 ^ t32) & b; D0 is then
        // overwritten again with M ^ t35.
        int t35 = keccakState.D0 = ~(keccakState.D0 ^= t32) & b;
        int t36 = keccakState.D0 = keccakState.M ^ t35;
        int zeta = keccakState.zeta;
        // Besides Y, this one statement updates eta (XOR t32), m0 (XOR the new eta) and D0 (a
        // zeta-gated mask of t36, XOR the new m0). The new Y, t37, later gates many terms as a
        // mask.
        int t37 = keccakState.Y = (keccakState.D0 = (keccakState.D0 = ~zeta & t36) ^ (keccakState.m0 = (keccakState.eta ^= t32) ^ keccakState.m0))
                ^ keccakState.Y;
        int theta = keccakState.theta;
        // M0 is cached because it is later replaced by a value XORed with this same t38. theta
        // then keeps only the bits where M0 is 0.
        int t38 = keccakState.M0;
        int t39 = theta & ~t38;
        keccakState.theta = t39;
        // Reads innermost first: A1 ^= t39, that value XORed into s0, its complement masked by K,
        // then XOR iota. A final XOR with the old d gives the new d, t40, which the following
        // masks repeatedly use.
        int t40 = (keccakState.s0 = (keccakState.s0 = ~(keccakState.s0 = (keccakState.A1 ^= t39) ^ keccakState.s0) & keccakState.K) ^ keccakState.iota)
                ^ keccakState.d;
        keccakState.d = t40;
        int j1 = keccakState.j1;
        int t41 = keccakState.s0 = j1 ^ t40;
        int t42 = keccakState.P = ~keccakState.P & t40;
        int t43 = keccakState.Y0 = (keccakState.Y0 &= t40) ^ keccakState.i1;
        // kappa is cached because the kappa field is reassigned near the end from a value XORed
        // with this local. Until then it gates the terms below.
        int kappa = keccakState.kappa;
        int t44 = keccakState.Y0 = ~t43 & kappa;
        int t45 = keccakState.i1 = ~keccakState.lambda & t40;
        int t46 = keccakState.i1 = (keccakState.i1 = keccakState.mu ^ t45) & kappa;
        int l = keccakState.l;
        int t47 = keccakState.mu = (keccakState.mu = t40 & l) ^ keccakState.u;
        int t48 = keccakState.b1 = (keccakState.b1 = (keccakState.b1 &= t40) & kappa) ^ t42;
        // H0 is read into t49 before H0 is reassigned to a value XORed with t49, so the ORs with
        // t49 here use the entry value.
        int t49 = keccakState.H0;
        int t50 = keccakState.b1 = t48 | t49;
        int t51 = keccakState.N &= t40;
        int t52 = keccakState.V0;
        int t53 = keccakState.N = t51 ^ t52;
        int t54 = keccakState.nu = ~(keccakState.nu &= t40) & kappa;
        int t55 = keccakState.w1 = (keccakState.w1 = t53 ^ (keccakState.w1 = ~(keccakState.w1 = (keccakState.w1 = ~keccakState.w1 & t40) ^ j1) & kappa))
                | t49;
        // Combines several masks of t40 with n and U0 into Y0 and w1, and XORs the result with the
        // old xi to form the new xi, t56.
        int t56 = (keccakState.w1 = (keccakState.Y0 = t44 ^ (keccakState.n = (keccakState.n = ~keccakState.n & t40) ^ keccakState.U0)) ^ t55) ^ keccakState.xi;
        keccakState.xi = t56;
        // t56 (the new xi) and t34 (the new epsilon) form the masks t57 to t62, which are later
        // combined with t158 and t186.
        int t57 = keccakState.Q = ~t14 & t56;
        int t58 = keccakState.w1 = ~t34 & t56;
        int t59 = t34 | t56;
        keccakState.Y0 = t59;
        int t60 = keccakState.n = ~t34 & t59;
        int t61 = keccakState.U0 = t56 & t34;
        int t62 = keccakState.N = ~t56 & t34;
        int t63 = keccakState.O &= t40;
        int t64 = keccakState.i1 = (keccakState.i1 = t46 ^ (keccakState.O = keccakState.p0 ^ t63)) | t49;
        // t0 is rewritten four times from the inside out before being XORed with t47. The sum with
        // t64 is stored in i1 and XORed with the old i to form the new i, t65.
        int t65 = (keccakState.i1 = (keccakState.t0 = t47
                ^ (keccakState.t0 = (keccakState.t0 = (keccakState.t0 = ~keccakState.t0 & t40) ^ keccakState.z0) & kappa)) ^ t64) ^ keccakState.i;
        keccakState.i = t65;
        int t66 = keccakState.U = ~t27 & t65;
        int t67 = (keccakState.I = (keccakState.x1 = (keccakState.x1 = (keccakState.x1 = (keccakState.x1 &= t40) ^ keccakState.omicron) & kappa) ^ t41)
                ^ (keccakState.I = (keccakState.I = (keccakState.Z0 = (keccakState.Z0 = ~keccakState.Z0 & t40) ^ keccakState.B0)
                ^ (keccakState.I = ~(keccakState.I = (keccakState.I = ~keccakState.I & t40) ^ keccakState.E) & kappa)) & ~t49)) ^ keccakState.s1;
        keccakState.s1 = t67;
        // R0 is read once into t68, which serves as an operand through the rest of the method.
        int t68 = keccakState.R0;
        int t69 = keccakState.I = t67 | t68;
        // rho, nu and b1 are rewritten in sequence, and their final combination is XORed into pi.
        // t70 is kept for the w1 mask taken once beth is updated.
        int t70 = keccakState.pi = (keccakState.b1 = (keccakState.nu = (keccakState.rho = t52 ^ (keccakState.rho = ~t40 & keccakState.rho))
                ^ t54) ^ t50) ^ keccakState.pi;
        int t71 = keccakState.sigma &= ~t39;
        int t72 = keccakState.A0;
        // sigma is cleared under t39 and re-masked by A0 (t72) before reaching L0 and the new tau,
        // t73. t72 is cached because A0 is later replaced by a value XORed with it.
        int t73 = (keccakState.L0 = (keccakState.sigma = (keccakState.sigma = ~t71 & t72) ^ keccakState.O0) ^ keccakState.L0)
                ^ keccakState.tau;
        keccakState.tau = t73;
        // B is cached as t74 because B is reused as scratch many times later.
        int t74 = keccakState.B;
        int t75 = keccakState.L0 = ~t74 & t73;
        int e = keccakState.e;
        int t76 = t75 ^ e;
        keccakState.L0 = t76;
        int p = keccakState.p;
        int t77 = keccakState.sigma = ~p & t76;
        int t78 = keccakState.L0 = t76 | p;
        int o1 = keccakState.o1;
        int t79 = o1 ^ t73;
        keccakState.O0 = t79;
        int t80 = keccakState.b1 = ~p & t79;
        int t81 = keccakState.u0 ^= t79;
        int t82 = keccakState.I0;
        int t83 = keccakState.nu = (keccakState.nu = t82 ^ t73) & ~p;
        // From here the new tau, t73, is masked against v1, e, p, phi, o1, s, D and similar
        // fields. The results feed j0, m, a0 and s, and later the updates of q, E0 and w.
        int t84 = keccakState.rho = (keccakState.rho = t73 & v1) ^ e;
        // upsilon is read here before it is overwritten with (D | t73) | P0, so X picks up its
        // entry value.
        int t85 = keccakState.X = (keccakState.X |= t73) ^ keccakState.upsilon;
        int t86 = keccakState.a1 = (keccakState.a1 |= t73) ^ keccakState.n0;
        int t87 = keccakState.P0;
        int t88 = keccakState.a1 = t86 | t87;
        int s = keccakState.s;
        int t89 = keccakState.j0 = (keccakState.n0 = s ^ t73) ^ keccakState.j0;
        int t90 = keccakState.n0 = (keccakState.n0 = ~v1 & t73) ^ o1;
        int t91 = keccakState.Z |= t73;
        int f0 = keccakState.f0;
        int t92 = keccakState.Z = t91 ^ f0;
        // D is read into t93 because D is later rebuilt from t79 and a mask of t73.
        int t93 = keccakState.D;
        int t94 = keccakState.upsilon = (keccakState.upsilon = t93 | t73) | t87;
        int t95 = t73 & e;
        keccakState.V0 = t95;
        int t96 = keccakState.x1 = ~p & t95;
        int phi = keccakState.phi;
        int t97 = keccakState.b1 = (keccakState.Z0 = (keccakState.Z0 = t73 & phi) ^ phi) ^ t80;
        int a0 = keccakState.a0;
        int t98 = keccakState.sigma = (keccakState.Z0 = (keccakState.Z0 = ~a0 & t73) ^ e) ^ t77;
        int t99 = keccakState.L;
        int t100 = keccakState.sigma = t98 | t99;
        int t101 = keccakState.d1 &= t73;
        int t102 = keccakState.J0;
        int t103 = keccakState.d1 = t101 ^ t102;
        int t104 = keccakState.Q0;
        int t105 = keccakState.Z0 = ~t73 & t104;
        int t106 = keccakState.Z0 = (keccakState.Z0 = keccakState.b0 ^ t105) & ~t87;
        int w0 = keccakState.w0;
        int t107 = keccakState.Z0 = t106 ^ w0;
        int r = keccakState.r;
        // v0 is advanced by XORing in t108, which combines j0 (t89) with an r-gated mask. t108
        // later gates several terms through & ~t108 or t108 &.
        int t108 = keccakState.v0 = (keccakState.Z0 = t89 ^ (keccakState.Z0 = ~t107 & r)) ^ keccakState.v0;
        int t109 = keccakState.Z0 = ~p & (keccakState.Z0 = t73 & phi);
        // j0 is rewritten six times from the innermost store out. Its final value is ((((~phi &
        // t73) ^ e) & ~p) ^ t90) & ~L, then XOR t84.
        int t110 = keccakState.j0 = (keccakState.j0 = (keccakState.j0 = (keccakState.j0 = (keccakState.j0 = (keccakState.j0 = ~phi & t73) ^ e) & ~p)
                ^ t90) & ~t99) ^ t84;
        int h = keccakState.h;
        int t111 = keccakState.j0 = t110 | h;
        int t112 = keccakState.upsilon = (keccakState.upsilon = t94 ^ (keccakState.rho = t73 & t102)) & r;
        int t113 = keccakState.rho = ~v1 & t73;
        int t114 = keccakState.W0;
        int t115 = t113 ^ t114;
        keccakState.rho = t115;
        int t116 = keccakState.n0 = p | t115;
        int t117 = keccakState.Z0 = t109 ^ t115;
        int t118 = keccakState.h1 |= t73;
        int t119 = keccakState.h1 = t85 ^ (keccakState.h1 = (keccakState.h1 = keccakState.W ^ t118) & ~t87);
        int t120 = keccakState.nu = (keccakState.nu = t97
                ^ (keccakState.nu = (keccakState.nu = (keccakState.X = (keccakState.X = t73 & v1) ^ t114) ^ t83) | t99)) | h;
        int t121 = keccakState.b1 = (keccakState.b1 = t73 & o1) ^ t114;
        int t122 = keccakState.A &= t73;
        int t123 = keccakState.F;
        int t124 = keccakState.a1 = (keccakState.A = t122 ^ t123) ^ t88;
        int t125 = o1 ^ (keccakState.A = ~t114 & t73);
        keccakState.A = t125;
        int t126 = keccakState.f1 ^= t125;
        int t127 = keccakState.x1 = ~t99 & (keccakState.x1 = t125 ^ t96);
        // m is updated only through the field, with no local, by XORing in the nested s chain; s
        // passes through several intermediate values inside this statement.
        keccakState.m = (keccakState.s = t124
                ^ (keccakState.s = (keccakState.s = t92 ^ (keccakState.s = (keccakState.s = (keccakState.s = s | t73) ^ t123) | t87)) & r)) ^ keccakState.m;
        int t128 = a0 ^ (keccakState.s = t73 & phi);
        keccakState.s = t128;
        // a0 here and s on the next line each pass through five stores. The final a0 is ORed with
        // h, and the final s is masked by ~h.
        int t129 = keccakState.a0 = (keccakState.a0 = (keccakState.a0 = (keccakState.a0 = t125 ^ (keccakState.a0 = ~t128 & p)) & ~t99) ^ t117) | h;
        int t130 = keccakState.s = (keccakState.s = (keccakState.s = (keccakState.s = t95 ^ (keccakState.s = p | t128)) | t99) ^ t126) & ~h;
        // The new chi, t131, collects the f1, sigma and j0 intermediates XOR the old chi. t132,
        // its XOR with R0, is the base for the masks that follow.
        int t131 = (keccakState.j0 = (keccakState.sigma = (keccakState.f1 = (keccakState.f1 = (keccakState.f1 = ~t74 & t73) | p) ^ t121) ^ t100)
                ^ t111) ^ keccakState.chi;
        keccakState.chi = t131;
        int t132 = t131 ^ t68;
        keccakState.j0 = t132;
        int t133 = keccakState.sigma = ~y & t132;
        int t134 = t68 & ~t131;
        keccakState.f1 = t134;
        int t135 = keccakState.b1 = t134 & y;
        int t136 = keccakState.V0 = t68 & ~t131;
        // (t68 & t131) ^ t131 equals t131 & ~t68: where t131 = 1, the result is 1 only where t68 =
        // 0.
        int t137 = (keccakState.Z0 = t68 & t131) ^ t131;
        keccakState.Z0 = t137;
        int t138 = keccakState.sigma = t37 & ~(keccakState.sigma = t133 ^ t137);
        // The new q, t139, is formed from t119 and an r-gated chain through Q0. Many of the saved
        // locals t5 to t31 are next combined with t139.
        int t139 = (keccakState.Q0 = t119
                ^ (keccakState.Q0 = ~(keccakState.Q0 = t103 ^ (keccakState.Q0 = (keccakState.Q0 = t102 ^ (keccakState.Q0 = ~t104 & t73)) | t87)) & r))
                ^ keccakState.q;
        keccakState.q = t139;
        int t140 = keccakState.X0 = t65 & ~(keccakState.X0 = t7 ^ (keccakState.X0 = t13 & t139));
        int t141 = keccakState.U = (keccakState.K1 = t7 ^ (keccakState.K1 = t139 | t21)) ^ t66;
        int t142 = keccakState.t = t65 & (keccakState.t = t19 ^ (keccakState.t = t11 & ~t139));
        // Masks of t139, gated by t65 and t37, are combined with t141 and XORed into the old V.
        // This gives t143, which later gates the masks built from t335.
        int t143 = keccakState.V = (keccakState.X0 = (keccakState.X0 = t37
                & ~(keccakState.X0 = (keccakState.K1 = t9 ^ (keccakState.K1 = t26 & t139)) ^ t140)) ^ t141) ^ keccakState.V;
        int t144 = keccakState.X0 = (keccakState.X0 = t139 & t19) ^ y;
        int t145 = keccakState.S1 = ~t31 & t139;
        int t146 = keccakState.S1 = t65 & ~(keccakState.S1 = keccakState.psi ^ t145);
        int t147 = keccakState.P1 = t144 ^ (keccakState.P1 = t65 & ~(keccakState.P1 = t18 ^ (keccakState.P1 = t24 & t139)));
        int t148 = keccakState.X0 = t65 & (keccakState.X0 = t28 ^ (keccakState.X0 = t29 & t139));
        int t149 = keccakState.N1 = (keccakState.Q1 = t10 ^ (keccakState.Q1 = t139 | y))
                ^ (keccakState.N1 = t65 & (keccakState.N1 = t22 ^ (keccakState.N1 = ~t10 & t139)));
        int t150 = keccakState.R1 = t19 ^ (keccakState.R1 = t30 & ~t139);
        int t151 = keccakState.S1 = (keccakState.S1 = t149
                ^ (keccakState.S1 = t37 & ~(keccakState.S1 = (keccakState.L1 = (keccakState.L1 = ~t26 & t139) ^ y) ^ t146))) ^ r;
        int t152 = keccakState.t = (keccakState.J1 = (keccakState.J1 = ~t12 & t139) ^ t10) ^ t142;
        // omega is advanced without a local, from t147 and a t37-gated XOR of the gamma chain and
        // t148.
        keccakState.omega = (keccakState.X0 = (keccakState.X0 = t37
                & ~(keccakState.X0 = (keccakState.gamma = t8 ^ (keccakState.gamma = t5 & t139)) ^ t148)) ^ t147) ^ keccakState.omega;
        // The new H0, t153, is XORed with its cached entry value t49. Near the end, t153 masks or
        // joins several final terms.
        int t153 = keccakState.H0 = (keccakState.O1 = (keccakState.O1 = t37
                & (keccakState.O1 = t150 ^ (keccakState.O1 = t65 & ~(keccakState.O1 = t20 ^ (keccakState.O1 = t29 & t139))))) ^ t152) ^ t49;
        int t154 = keccakState.f0 = (keccakState.f0 = t93 ^ (keccakState.f0 = ~f0 & t73)) & ~t87;
        int t155 = keccakState.D = t79 ^ (keccakState.D = (keccakState.D = t114 ^ (keccakState.D = ~phi & t73)) & p);
        int t156 = keccakState.M0 = (keccakState.s = (keccakState.x1 = (keccakState.n0 = (keccakState.O0 = t82 ^ (keccakState.O0 = ~v1 & t73)) ^ t116)
                ^ t127) ^ t130) ^ t38;
        // E0 takes t155, an I0 chain and t129, XORed with its old value. a0 is then overwritten
        // with aleph | t157 and I0 with ~t157 & l1, so the chain values stored in a0 and I0 do not
        // survive.
        int t157 = (keccakState.a0 = (keccakState.I0 = t155 ^ (keccakState.I0 = (keccakState.I0 = t115
                ^ (keccakState.I0 = (keccakState.I0 = (keccakState.I0 = t73 & t82) ^ phi) | p)) & ~t99)) ^ t129) ^ keccakState.E0;
        keccakState.E0 = t157;
        keccakState.a0 = keccakState.aleph | t157;
        int l1 = keccakState.l1;
        keccakState.I0 = ~t157 & l1;
        // B and L0 are rebuilt from t73 inside this statement. Their combination with t81 and t120
        // is XORed with the old w to give the new w, t158.
        int t158 = (keccakState.nu = (keccakState.L0 = t81
                ^ (keccakState.L0 = (keccakState.L0 = (keccakState.B = (keccakState.B = ~t74 & t73) ^ keccakState.K0) ^ t78) | t99)) ^ t120) ^ keccakState.w;
        keccakState.w = t158;
        int t159 = keccakState.nu = ~t56 & t158;
        int t160 = t34 ^ (keccakState.L0 = t158 & t56);
        keccakState.L0 = t160;
        int t161 = t158 & t61;
        keccakState.u0 = t161;
        int t162 = keccakState.B = t59 ^ (keccakState.B = t158 & t56);
        int t163 = keccakState.K0 = t1 & ~t158;
        int t164 = keccakState.D = ~beta & t158;
        int t165 = keccakState.rho = t61 ^ (keccakState.rho = t158 & t62);
        int t166 = keccakState.s = t61 ^ (keccakState.s = ~t56 & t158);
        int t167 = keccakState.x1 = t59 ^ (keccakState.x1 = ~t34 & t158);
        int t168 = keccakState.n0 = t60 ^ t158;
        // t169 = t158 | t1 and t173 = t158 & t1. From them, t170 works out to t158 & ~t1 and t174
        // to t1 & ~t158.
        int t169 = t158 | t1;
        keccakState.O0 = t169;
        int t170 = keccakState.W0 = ~t1 & t169;
        int t171 = keccakState.O1 = beta | t169;
        int t172 = keccakState.t = ~beta & t169;
        int t173 = t158 & t1;
        keccakState.R1 = t173;
        int t174 = ~t173 & t1;
        keccakState.M1 = t174;
        int t175 = keccakState.X0 = ~beta & t174;
        int t176 = keccakState.P1 = beta | t174;
        int t177 = keccakState.gamma = t59 ^ t158;
        int t178 = keccakState.j = t158 & t56;
        int t179 = keccakState.J1 = t158 ^ t1;
        int t180 = keccakState.e0 = (keccakState.e0 = ~t61 & t158) ^ t56;
        int t181 = keccakState.n = (keccakState.n = ~t60 & t158) ^ t34;
        int t182 = keccakState.N1 = (keccakState.N1 = t158 & t62) ^ t56;
        int t183 = keccakState.L1 = (keccakState.L1 = ~t1 & t158) & ~beta;
        int t184 = keccakState.e1 = (keccakState.e1 = t158 & t58) ^ t61;
        int t185 = t61 ^ (keccakState.Q1 = t158 & t56);
        keccakState.Q1 = t185;
        // beth is advanced from f0, U0 and t112. t186 then gates the masks below together with o
        // and g.
        int t186 = (keccakState.upsilon = (keccakState.f0 = t154 ^ (keccakState.U0 = w0 ^ (keccakState.U0 = ~phi & t73))) ^ t112)
                ^ keccakState.beth;
        keccakState.beth = t186;
        int t187 = keccakState.upsilon = (keccakState.upsilon = ~t56 & t186) ^ t160;
        int t188 = keccakState.N1 = (keccakState.N1 = t182 & ~t186) ^ t177;
        int t189 = keccakState.gamma = t34 ^ (keccakState.gamma = ~t186 & t161);
        int o = keccakState.o;
        int t190 = keccakState.gamma = t189 & ~o;
        int t191 = keccakState.e1 = t178 ^ (keccakState.e1 = t184 & ~t186);
        int t192 = keccakState.Y0 = (keccakState.Y0 = t162 ^ (keccakState.Y0 = t59 | t186)) & ~o;
        int t193 = keccakState.B = ~o & (keccakState.B = t62 ^ (keccakState.B = ~t186 & t185));
        int t194 = keccakState.N = (keccakState.N = (keccakState.N = t185 ^ (keccakState.N = t58 & ~t186)) & ~o) ^ t191;
        int g = keccakState.g;
        int t195 = keccakState.N = ~t194 & g;
        int t196 = keccakState.e1 = t58 ^ (keccakState.e1 = ~t56 & t186);
        int t197 = keccakState.B = ~(keccakState.B = t193 ^ (keccakState.w1 = t181 ^ (keccakState.w1 = t165 & ~t186))) & g;
        keccakState.w1 = t70 & ~t186;
        int t198 = keccakState.n = (keccakState.n = t186 | t168) & ~o;
        // gimel is advanced without a local by XORing in t195 and the x1 chain.
        keccakState.gimel = (keccakState.N = t195 ^ (keccakState.x1 = t187 ^ (keccakState.x1 = (keccakState.x1 = t166 ^ (keccakState.x1 = t167 | t186)) | o)))
                ^ keccakState.gimel;
        int t199 = keccakState.N = ~(keccakState.N = (keccakState.N = (keccakState.N = t186 & t159) & ~o) ^ t196) & g;
        // The new q1 (t200) here and the new daleth (t201) next are each the XOR of their old
        // field with combinations of the t186-gated masks.
        int t200 = keccakState.q1 = (keccakState.B = t197 ^ (keccakState.n = t198 ^ (keccakState.e1 = (keccakState.e1 = t180 & ~t186) ^ t160)))
                ^ keccakState.q1;
        int t201 = keccakState.daleth = (keccakState.Y0 = (keccakState.gamma = (keccakState.u0 = t180 ^ (keccakState.u0 = ~t161 & t186)) ^ t190)
                ^ (keccakState.Y0 = ~(keccakState.Y0 = (keccakState.n0 = (keccakState.n0 = ~t168 & t186) ^ t160) ^ t192) & g)) ^ keccakState.daleth;
        // The new vav, t202, pairs with t151 to give the OR, XOR and masked combinations stored
        // just below.
        int t202 = (keccakState.N = t199 ^ (keccakState.nu = t188
                ^ (keccakState.nu = (keccakState.nu = t165 ^ (keccakState.nu = t186 & t159)) | o))) ^ keccakState.vav;
        keccakState.vav = t202;
        int t203 = keccakState.N = t151 | t202;
        int t204 = keccakState.nu = t151 ^ t202;
        int t205 = t151 & ~t202;
        keccakState.N1 = t205;
        int t206 = keccakState.rho = t205 | t202;
        int t207 = ~t151 & t202;
        keccakState.Y0 = t207;
        // ~t207 & t202 equals t202 & t151, the same bits stored in n0 as t208 on the next line.
        keccakState.gamma = ~t207 & t202;
        int t208 = keccakState.n0 = t202 & t151;
        // f is advanced through G, x0, d0 and l0 inside one statement. t209 is then split by P0
        // (t87) and F0 (t211) into the masks used up to the heth update.
        int t209 = (keccakState.l0 = (keccakState.x0 = (keccakState.x0 = t72 & ~(keccakState.x0 = (keccakState.G = t39 ^ keccakState.G) ^ keccakState.x0))
                ^ keccakState.d0) ^ keccakState.l0) ^ keccakState.f;
        keccakState.f = t209;
        int t210 = ~t87 & t209;
        keccakState.l0 = t210;
        int t211 = keccakState.F0;
        int t212 = keccakState.x0 = ~t211 & t210;
        int t213 = keccakState.l0 = ~t211 & t210;
        int t214 = t87 | t209;
        keccakState.d0 = t214;
        // (t211 | t214) ^ t214 equals t211 & ~t214. For example, t211 = 1 with t214 = 0 gives 1,
        // while t214 = 1 gives 0.
        int t215 = keccakState.G = (keccakState.G = t211 | t214) ^ t214;
        int t216 = keccakState.R ^= t215;
        int zayin = keccakState.zayin;
        int t217 = keccakState.R = t216 | zayin;
        int t218 = keccakState.G = (keccakState.G = ~t87 & t214) | t211;
        int t219 = keccakState.l0 = (keccakState.l0 = r & ~(keccakState.l0 = t213 ^ t214)) ^ t87;
        int t220 = keccakState.t1 ^= t219;
        int r0 = keccakState.r0;
        int t221 = keccakState.t1 = t220 | r0;
        int t222 = ~t209 & t87;
        keccakState.l0 = t222;
        // R ends as (t217 ^ the i0 term) & ~r0, where i0 first absorbs t222 and is then gated by
        // r.
        keccakState.R = (keccakState.R = t217 ^ (keccakState.i0 = r & (keccakState.i0 ^= t222))) & ~r0;
        int t223 = keccakState.i0 = (keccakState.i0 = ~r & (keccakState.i0 = ~t211 & t222)) | zayin;
        keccakState.k0 = (keccakState.k0 = (keccakState.l0 = (keccakState.l0 = t222 & ~t211) ^ t214) ^ keccakState.k0) | zayin;
        int t224 = t209 ^ t87;
        keccakState.l0 = t224;
        int t225 = (keccakState.theta = t211 | t224) ^ t214;
        keccakState.theta = t225;
        keccakState.L0 = ~t225 & r;
        int t226 = keccakState.x0 = (keccakState.x0 = t212 ^ t224) | r;
        int t227 = t209 & t87;
        keccakState.u0 = t227;
        int t228 = keccakState.H = (keccakState.H ^= t227) | zayin;
        int t229 = keccakState.e0 = (keccakState.e0 = (keccakState.e0 = ~t211 & t227) ^ t214) | zayin;
        // (t211 | t227) ^ t227 equals t211 & ~t227, the same form as the G step above.
        int t230 = keccakState.B = (keccakState.B = t211 | t227) ^ t227;
        int t231 = keccakState.u1 = (keccakState.u1 ^= t230) | zayin;
        int t232 = keccakState.B = t227 & r;
        int t233 = keccakState.i0 = t223 ^ (keccakState.B = (keccakState.n = (keccakState.n = t211 | t227) ^ t224) ^ t232);
        int t234 = ~t227 & t87;
        keccakState.B = t234;
        int t235 = keccakState.e0 = (keccakState.e0 = (keccakState.n = (keccakState.n = ~(keccakState.n = t211 | t234) & r)
                ^ (keccakState.e1 = (keccakState.e1 = t211 | t234) ^ t214)) ^ t229) & ~r0;
        int t236 = t234 ^ t218;
        keccakState.G = t236;
        // n1, H and t1 are advanced in turn and XORed with the old heth to give t237. The next
        // group masks t237 against t158, t169, t173 and beta.
        int t237 = (keccakState.t1 = t221 ^ (keccakState.H = t228 ^ (keccakState.n1 ^= t236))) ^ keccakState.heth;
        keccakState.heth = t237;
        int t238 = t170 ^ t237;
        keccakState.t1 = t238;
        int t239 = keccakState.H = beta | t238;
        int t240 = keccakState.n1 = t56 & ~(keccakState.n1 = t238 ^ (keccakState.n1 = t238 & beta));
        int t241 = t169 ^ (keccakState.t1 = ~t173 & t237);
        keccakState.t1 = t241;
        int t242 = keccakState.D = t56 & ~(keccakState.D = t241 ^ t164);
        int t243 = keccakState.B = beta | (keccakState.B = t169 ^ (keccakState.B = t237 & t179));
        int t244 = keccakState.H = a & (keccakState.H = (keccakState.H = t56
                & ~(keccakState.H = (keccakState.n = t163 ^ (keccakState.n = ~t169 & t237)) ^ t239))
                ^ (keccakState.B = t243 ^ (keccakState.n = t237 & t158)));
        int t245 = keccakState.D = a & (keccakState.D = (keccakState.L1 = (keccakState.B = t163 ^ (keccakState.B = ~t173 & t237)) ^ t183) ^ t242);
        int t246 = keccakState.X0 = a & ~(keccakState.X0 = (keccakState.X0 = t56
                & (keccakState.X0 = (keccakState.L1 = t1 ^ (keccakState.L1 = t237 & t158)) ^ t175))
                ^ (keccakState.L1 = t170 ^ (keccakState.L1 = ~t169 & t237)));
        int t247 = keccakState.t = (keccakState.J1 = t173 ^ (keccakState.J1 = ~t179 & t237)) ^ t172;
        int t248 = t174 ^ (keccakState.J1 = t237 & t169);
        keccakState.J1 = t248;
        int t249 = keccakState.P1 = t56 & (keccakState.P1 = t248 ^ t176);
        keccakState.X0 = (keccakState.X0 = t246 ^ (keccakState.Q = (keccakState.S = t248 ^ t2) ^ t57)) ^ t211;
        int t250 = keccakState.Q = (keccakState.Q = t56 & ~(keccakState.Q = (keccakState.Q = t158 ^ (keccakState.Q = t237 & t158)) & beta)) ^ t247;
        // The new zeta, t251, is XORed with the zeta value cached at entry. The masks right after
        // pair it with t200.
        int t251 = (keccakState.O1 = (keccakState.O1 = a
                & ~(keccakState.O1 = t56 & (keccakState.O1 = (keccakState.t = t169 ^ (keccakState.t = ~t169 & t237)) ^ t171))) ^ t250)
                ^ zeta;
        keccakState.zeta = t251;
        int t252 = keccakState.O1 = ~t200 & t251;
        int t253 = keccakState.Q = ~t200 & t251;
        int t254 = keccakState.t = ~t200 & t251;
        // (t200 | t251) ^ t251 equals t200 & ~t251; the three stores just above all hold ~t200 &
        // t251.
        int t255 = keccakState.O0 = (keccakState.O0 = t200 | t251) ^ t251;
        int t256 = keccakState.S = t200 | t251;
        int t257 = t170 ^ (keccakState.J1 = t237 & ~t158);
        keccakState.J1 = t257;
        // The new l, t258, comes from t245 and the P1 and W0 chain, XORed with l cached at entry.
        // It pairs with daleth (t201) in the masks below.
        int t258 = (keccakState.D = t245 ^ (keccakState.P1 = t249 ^ (keccakState.W0 = t257 ^ beta))) ^ l;
        keccakState.l = t258;
        int t259 = keccakState.D = t201 | t258;
        keccakState.P1 = t258 & t201;
        int t260 = keccakState.W0 = t258 ^ t201;
        int t261 = t201 & ~t258;
        keccakState.M1 = t261;
        // t201 & ~t261, with t261 = t201 & ~t258, works out to t201 & t258.
        int t262 = keccakState.R1 = t201 & ~t261;
        int t263 = ~t201 & t258;
        keccakState.L1 = t263;
        keccakState.B = t201 | t263;
        // p is advanced from the H, n1 and J1 chain and XORed with p cached at entry, so every
        // earlier use of the local p saw the entry value.
        keccakState.p = (keccakState.H = (keccakState.n1 = (keccakState.J1 = (keccakState.J1 = beta | t257) ^ t241) ^ t240) ^ t244) ^ p;
        int t264 = keccakState.G = (keccakState.G = t225 ^ (keccakState.G = r | t236)) & ~zayin;
        // The new A0, t265, is XORed with A0 cached as t72. Together with R0, teth, s1 and c, t265
        // drives many of the masks that follow.
        int t265 = (keccakState.u1 = t233 ^ (keccakState.u1 = r0 | (keccakState.u1 = (keccakState.u0 = r | t227) ^ t231))) ^ t72;
        keccakState.A0 = t265;
        int t266 = ~t68 & t265;
        keccakState.u1 = t266;
        int teth = keccakState.teth;
        int t267 = (keccakState.i0 = ~teth & t266) ^ t265;
        keccakState.i0 = t267;
        int t268 = keccakState.u0 = (keccakState.u0 = t67 | t267) ^ t265;
        int c = keccakState.c;
        int t269 = keccakState.u0 = t268 | c;
        int t270 = keccakState.r = ~t67 & t266;
        int t271 = keccakState.theta = ~t67 & t266;
        // p1 first keeps t265 where the old p1 is 0, then is XORed with yod; yod is then replaced
        // by t156 & t272.
        int t272 = (keccakState.p1 = ~keccakState.p1 & t265) ^ keccakState.yod;
        keccakState.p1 = t272;
        int t273 = keccakState.yod = t156 & t272;
        int t274 = keccakState.H = t272 ^ (keccakState.H = (keccakState.H = keccakState.C | t265) & ~t156);
        int t275 = ~t265 & t68;
        keccakState.p1 = t275;
        int t276 = ~teth & t275;
        keccakState.n1 = t276;
        int t277 = keccakState.J1 = ~t67 & t276;
        int t278 = keccakState.n1 = t276 | t67;
        int t279 = keccakState.N0 |= t265;
        int z = keccakState.z;
        int t280 = keccakState.yod = (keccakState.N0 = t279 ^ z) ^ t273;
        int t281 = t68 | t265;
        keccakState.N0 = t281;
        int t282 = keccakState.t1 = teth | t281;
        // (t67 | t281) ^ t281 equals t67 & ~t281.
        int t283 = keccakState.K0 = (keccakState.K0 = t67 | t281) ^ t281;
        int t284 = keccakState.theta = (keccakState.theta = (keccakState.n = (keccakState.n = ~teth & t281) ^ t68) ^ t271) | c;
        int t285 = keccakState.n = ~teth & t281;
        int t286 = keccakState.e1 = ~teth & t281;
        int t287 = ~t265 & t281;
        keccakState.d0 = t287;
        int t288 = keccakState.x1 = (keccakState.x1 = teth | t287) ^ t266;
        int t289 = keccakState.upsilon = (keccakState.upsilon = ~teth & t281) | t67;
        int t290 = keccakState.z1 = ~(keccakState.z1 &= t265) & t156;
        int t291 = t68 & t265;
        keccakState.s = t291;
        int t292 = (keccakState.Q1 = ~teth & t291) ^ t265;
        keccakState.Q1 = t292;
        int t293 = keccakState.j = t67 | t292;
        int t294 = keccakState.Q1 = (keccakState.Q1 = (keccakState.Q1 = t292 & t67) ^ t265) | c;
        int t295 = ~t291 & t265;
        keccakState.f0 = t295;
        int t296 = keccakState.u0 = (keccakState.n1 = (keccakState.U0 = (keccakState.U0 = teth | t295) ^ t281) ^ t278) ^ t269;
        int t297 = keccakState.I = t108 & ~(keccakState.I = (keccakState.I = (keccakState.I = (keccakState.e1 = t295 ^ t286) ^ t69) & ~c) ^ t283);
        int t298 = keccakState.J1 = t277 ^ t291;
        int t299 = keccakState.K0 = t275 ^ (keccakState.K0 = ~teth & t291);
        int t300 = keccakState.p1 = (keccakState.p1 = (keccakState.p1 = ~(keccakState.p1 = t281 ^ (keccakState.p1 = teth | t265)) & t67) ^ t265)
                & ~c;
        int t301 = keccakState.kaph &= ~t265;
        // d gets its second update: the J chain and t280 are XORed with t40, the value d took
        // earlier in this same call, so d absorbs both steps.
        int t302 = (keccakState.J = t280
                ^ (keccakState.J = (keccakState.J = (keccakState.J = (keccakState.J = (keccakState.J &= t265) ^ keccakState.h0) & t156) ^ keccakState.H1) | t67))
                ^ t40;
        keccakState.d = t302;
        int t303 = keccakState.J = t153 | (keccakState.J = t258 ^ (keccakState.J = ~t262 & t302));
        int t304 = keccakState.yod = ~t263 & t302;
        int t305 = t68 ^ t265;
        keccakState.H1 = t305;
        int t306 = keccakState.Q1 = (keccakState.j = (keccakState.h0 = t291 ^ (keccakState.h0 = ~teth & t305)) ^ t293) ^ t294;
        // The new lamed, t307, collects the I, theta, upsilon and t1 intermediates. The stores
        // after it mask t307 against t151, t202 and their combinations.
        int t307 = (keccakState.I = t297 ^ (keccakState.theta = (keccakState.upsilon = (keccakState.t1 = t305 ^ t282) ^ t289) ^ t284))
                ^ keccakState.lamed;
        keccakState.lamed = t307;
        keccakState.I = t151 ^ (keccakState.I = t307 & t151);
        keccakState.theta = t203 ^ t307;
        int t308 = keccakState.upsilon = t202 ^ (keccakState.upsilon = t307 & t151);
        keccakState.t1 = t307 & t207;
        keccakState.j = (keccakState.j = ~t151 & t307) ^ t151;
        keccakState.h0 = t207 ^ (keccakState.h0 = t307 & t202);
        keccakState.s = t206 ^ (keccakState.s = t307 & t205);
        keccakState.rho = t208 ^ (keccakState.rho = t307 & t206);
        keccakState.N0 = t207 ^ (keccakState.N0 = ~t204 & t307);
        keccakState.e1 = t202 ^ (keccakState.e1 = ~t151 & t307);
        keccakState.f0 = t205 ^ (keccakState.f0 = ~t151 & t307);
        keccakState.n1 = (keccakState.n1 = t307 & t204) ^ t204;
        keccakState.U0 = t208 ^ (keccakState.U0 = ~t203 & t307);
        keccakState.n0 = t205 ^ (keccakState.n0 = t307 & t151);
        // o0 and zayin are advanced from t108-gated chains, and zayin is XORed with its cached
        // entry value. r holds an intermediate here and is rewritten again below.
        int t309 = keccakState.r = t108 & ~(keccakState.r = (keccakState.r = (keccakState.N1 = t266 ^ (keccakState.N1 = ~teth & t305)) ^ t270) & ~c);
        keccakState.o0 = (keccakState.N1 = (keccakState.N1 = t108
                & (keccakState.N1 = t298 ^ (keccakState.N1 = (keccakState.N1 = t267 ^ (keccakState.N1 = t67 | t305)) & ~c))) ^ t296) ^ keccakState.o0;
        keccakState.zayin = (keccakState.r = (keccakState.p1 = (keccakState.n = t288 ^ (keccakState.n = (keccakState.n = t305 ^ t285) | t67)) ^ t300)
                ^ t309) ^ zayin;
        int t310 = keccakState.D1 &= ~t265;
        int t311 = keccakState.c0 = (keccakState.c0 &= t265) & t156;
        int t312 = keccakState.C0 = (keccakState.C0 = (keccakState.C0 = (keccakState.C0 = (keccakState.C0 = ~keccakState.C0 & t265) ^ keccakState.I1) & t156)
                ^ t301) | t67;
        // tau gets its second update here: the E1 chain with t274 is XORed with t73, the value tau
        // took earlier in this call.
        keccakState.tau = (keccakState.E1 = t274
                ^ (keccakState.E1 = (keccakState.E1 = t310 ^ (keccakState.E1 = (keccakState.E1 = (keccakState.E1 &= t265) ^ keccakState.g0) & t156)) | t67))
                ^ t73;
        int t313 = keccakState.E1 = (keccakState.E1 = t299 ^ (keccakState.E1 = t67 | t265)) | c;
        int t314 = keccakState.F1 = (keccakState.F1 = ~keccakState.F1 & t265) ^ keccakState.v;
        // The new L, t315, is XORed with L cached as t99. It pairs with t251 and t200 in the masks
        // that follow.
        int t315 = (keccakState.E1 = (keccakState.E1 = t108
                & ~(keccakState.E1 = t313 ^ (keccakState.v = t287 ^ (keccakState.v = (keccakState.v = teth | t265) | t67)))) ^ t306) ^ t99;
        keccakState.L = t315;
        int t316 = t251 | t315;
        keccakState.E1 = t316;
        int t317 = keccakState.Q1 = t200 | t316;
        int t318 = keccakState.E1 = (keccakState.E1 = t200 | t316) ^ t315;
        int t319 = t315 ^ t251;
        keccakState.v = t319;
        int t320 = keccakState.d0 = t200 | t319;
        int t321 = keccakState.K0 = ~t200 & t319;
        int t322 = t319 ^ t200;
        keccakState.H = t322;
        int t323 = t251 & ~t315;
        keccakState.D1 = t323;
        int t324 = keccakState.g0 = (keccakState.g0 = (keccakState.g0 = t251 & ~t323) | t200) ^ t323;
        int t325 = keccakState.O1 = t323 ^ t252;
        int t326 = keccakState.K0 = t321 ^ t323;
        int t327 = keccakState.kaph = (keccakState.kaph = t315 & t251) ^ t200;
        int t328 = ~t251 & t315;
        keccakState.I1 = t328;
        int t329 = t251 | t328;
        keccakState.r = t329;
        int t330 = keccakState.d0 = t320 ^ t329;
        int t331 = keccakState.r = (keccakState.r = ~t200 & t329) ^ t315;
        int t332 = keccakState.p1 = t319 ^ (keccakState.p1 = t200 | t328);
        int t333 = keccakState.v = ~t200 & t328;
        int t334 = keccakState.t = t328 ^ t254;
        // The new delta, t335, is XORed with the delta cached at entry. The masks that follow
        // combine it with t143 as a gate.
        int t335 = (keccakState.C0 = (keccakState.C1 = (keccakState.C1 = t156 & ~(keccakState.C1 = l1 ^ (keccakState.C1 = ~keccakState.C1 & t265))) ^ t314)
                ^ t312) ^ delta;
        keccakState.delta = t335;
        int t336 = keccakState.E1 = (keccakState.E1 = ~t335 & t318) ^ t322;
        int t337 = keccakState.C0 = t143 & ~(keccakState.C0 = t256 ^ (keccakState.C0 = t255 & t335));
        int t338 = keccakState.r = t331 | t335;
        int t339 = keccakState.Q = (keccakState.Q = ~t253 & t335) ^ t330;
        keccakState.C0 = t337 ^ (keccakState.O0 = t317 ^ (keccakState.O0 = t255 & t335));
        keccakState.O0 = (keccakState.O0 = t143 & ~(keccakState.O0 = (keccakState.O0 = ~t335 & t323) ^ t323)) ^ t339;
        int t340 = keccakState.p1 = (keccakState.p1 = ~t332 & t335) ^ t322;
        keccakState.S = t338 ^ (keccakState.S = t143 & ~(keccakState.S = t326 ^ (keccakState.S = ~t256 & t335)));
        keccakState.D1 = (keccakState.D1 = t143 & ~(keccakState.D1 = (keccakState.D1 = ~t323 & t335) ^ t315)) ^ t336;
        int t341 = keccakState.g0 = t324 ^ t335;
        keccakState.E1 = (keccakState.E1 = (keccakState.E1 = t315 ^ (keccakState.E1 = ~t327 & t335)) & t143) ^ t341;
        int t342 = keccakState.kaph = t143 & ~(keccakState.kaph = (keccakState.kaph = t335 | t327) ^ t322);
        int t343 = keccakState.H = t251 | t335;
        keccakState.t = (keccakState.t = t143 & ~(keccakState.t = t325 ^ (keccakState.t = t334 & t335))) ^ t340;
        keccakState.p1 = ~t251 & t335;
        keccakState.kaph = t342 ^ (keccakState.v = (keccakState.v = t333 & t335) ^ t251);
        int t344 = keccakState.v = ~t251 & t335;
        // c0 is reworked from G1, T0 and t311 under ~t67, then on the next line from z, z1 and
        // t345, and finally XORed with t209.
        int t345 = keccakState.c0 = (keccakState.c0 = (keccakState.G1 = (keccakState.G1 &= t265) ^ keccakState.T0) ^ t311) & ~t67;
        keccakState.c0 = (keccakState.c0 = (keccakState.z1 = (keccakState.z = (keccakState.z = t265 & ~z) ^ keccakState.y1) ^ t290) ^ t345) ^ t209;
        // The new y0, t346, pairs with chi (t131), R0 and y in the masks below, several of which
        // t37 and t108 gate.
        int t346 = (keccakState.e0 = (keccakState.G = (keccakState.x0 = (keccakState.F0 = t224 ^ (keccakState.F0 = t209 & ~t211)) ^ t226) ^ t264)
                ^ t235) ^ keccakState.y0;
        keccakState.y0 = t346;
        int t347 = t131 & ~t346;
        keccakState.e0 = t347;
        int t348 = keccakState.G = t68 & t347;
        int t349 = t346 & t131;
        keccakState.x0 = t349;
        int t350 = keccakState.l0 = y | (keccakState.l0 = t347 ^ (keccakState.l0 = t68 & t349));
        int t351 = keccakState.e0 = t132 ^ (keccakState.e0 = (keccakState.e0 = t68 & ~(keccakState.e0 = t131 | t346)) & y);
        int t352 = ~t131 & t346;
        keccakState.j0 = t352;
        int t353 = keccakState.f = (keccakState.f = (keccakState.f = t68 & t352) ^ t352) & y;
        int t354 = t348 ^ t352;
        keccakState.G = t354;
        int t355 = keccakState.z1 = y | t354;
        int t356 = keccakState.G = t354 & y;
        int t357 = t352 | t131;
        keccakState.j0 = t357;
        int t358 = keccakState.G = t356 ^ (keccakState.z = t349 ^ (keccakState.z = t68 & t357));
        int t359 = keccakState.j0 = t37 & ~(keccakState.j0 = t137 ^ (keccakState.j0 = y & (keccakState.j0 = t357 ^ t68)));
        int t360 = keccakState.Z0 = (keccakState.Z0 = t358 ^ (keccakState.Z0 = t37 & ~(keccakState.Z0 = t134 ^ (keccakState.Z0 = ~y & t346)))) & ~t108;
        int t361 = t346 ^ t131;
        keccakState.G = t361;
        int t362 = keccakState.b1 = t351 ^ (keccakState.b1 = t37 & (keccakState.b1 = t361 ^ t135));
        int t363 = t131 ^ (keccakState.e0 = t68 & ~t361);
        keccakState.e0 = t363;
        int t364 = keccakState.f1 = y | t363;
        int t365 = keccakState.e0 = t363 | y;
        int t366 = (keccakState.z = t68 & ~t361) ^ t346;
        keccakState.z = t366;
        int t367 = keccakState.e0 = (keccakState.e0 = (keccakState.e0 = t37 & ~(keccakState.e0 = t365 ^ t366)) ^ t355) & ~t108;
        int t368 = keccakState.z1 = (keccakState.z1 = t68 & ~t361) | y;
        int t369 = keccakState.x0 = (keccakState.x0 = (keccakState.x0 = t68 & ~t346) ^ t361) ^ y;
        int t370 = t346 ^ t136;
        keccakState.V0 = t370;
        // phi is XORed with phi cached at entry, and upsilon then keeps the bits of t308 where the
        // new phi is 0.
        keccakState.upsilon = t308
                & ~(keccakState.phi = (keccakState.e0 = (keccakState.sigma = (keccakState.l0 = t350 ^ t370) ^ t138) ^ t367) ^ phi);
        // The new b, t371, is XORed with b cached at entry, then paired with delta (t335) and zeta
        // (t251) in the masks below.
        int t371 = (keccakState.Z0 = (keccakState.e0 = (keccakState.e0 = t37 & t370) ^ t369) ^ t360) ^ b;
        keccakState.b = t371;
        keccakState.e0 = (keccakState.Z0 = t371 ^ t335) ^ (keccakState.e0 = t251 | t371);
        int t372 = ~t335 & t371;
        keccakState.x0 = t372;
        keccakState.sigma = ~t251 & t372;
        int t373 = keccakState.l0 = ~t251 & t372;
        int t374 = t335 | t372;
        keccakState.y1 = t374;
        int t375 = keccakState.G1 = ~t251 & t374;
        keccakState.T0 = (keccakState.T0 = ~t251 & t374) ^ t335;
        keccakState.v = t344 ^ t372;
        keccakState.O1 = (keccakState.O1 = ~t251 & t372) ^ t335;
        keccakState.H = (keccakState.g0 = t371 | t335) ^ t343;
        keccakState.g0 = ~t251 & t371;
        int t376 = ~t371 & t335;
        keccakState.r = t376;
        keccakState.l0 = t376 ^ t373;
        // ~t376 & t335, with t376 = ~t371 & t335, works out to t335 & t371. For t335 = 1 and t371
        // = 1: t376 is 0 and t377 is 1.
        int t377 = ~t376 & t335;
        keccakState.K0 = t377;
        keccakState.G1 = t377 ^ t375;
        keccakState.Q = (keccakState.Q = t251 | t377) ^ t376;
        keccakState.Q1 = (keccakState.Q1 = ~t251 & t376) ^ t374;
        keccakState.y1 = t376 ^ t251;
        keccakState.d0 = (keccakState.d0 = ~t251 & t371) ^ t371;
        keccakState.C1 = (keccakState.C1 = (keccakState.C1 = t335 & t371) & ~t251) ^ t377;
        // mem is advanced without a local, from the f1 chain ORed with t108 and then XORed with
        // t362.
        keccakState.mem = (keccakState.f1 = (keccakState.f1 = (keccakState.f1 = (keccakState.f1 = t37 & (keccakState.f1 = t370 ^ t364))
                ^ (keccakState.z1 = t370 ^ t368)) | t108) ^ t362) ^ keccakState.mem;
        int t378 = t361 ^ (keccakState.f1 = t68 & t346);
        keccakState.f1 = t378;
        int t379 = keccakState.j0 = (keccakState.G = (keccakState.G = y & t378) ^ t370) ^ t359;
        // The new kappa, t380, is XORed with kappa cached at entry. The last masks pair it with
        // daleth (t201), l (t258) and the second d (t302), and several are cleared under or ORed
        // with t153.
        int t380 = (keccakState.f1 = (keccakState.f1 = (keccakState.f1 = t353
                ^ (keccakState.f1 = t37 & (keccakState.f1 = t366 ^ (keccakState.f1 = y & ~t378)))) | t108) ^ t379) ^ kappa;
        keccakState.kappa = t380;
        int t381 = keccakState.f1 = t302 & ~(keccakState.f1 = t201 ^ (keccakState.f1 = t380 & t201));
        int t382 = t201 ^ (keccakState.j0 = t380 & t263);
        keccakState.j0 = t382;
        // f and j0 both receive t302 & ~t382.
        keccakState.f = t302 & ~t382;
        keccakState.j0 = t302 & ~t382;
        int t383 = keccakState.z = t302 & ~(keccakState.z = t201 ^ t380);
        int t384 = keccakState.G = t260 ^ (keccakState.G = t380 & t260);
        int t385 = keccakState.V0 = t302 & ~t380;
        keccakState.b1 = t302 & ~(keccakState.b1 = t262 ^ (keccakState.b1 = t380 & t201));
        int t386 = t261 ^ (keccakState.z1 = ~t263 & t380);
        keccakState.z1 = t386;
        int t387 = keccakState.V0 = t385 ^ t386;
        keccakState.f1 = (keccakState.f1 = t381 ^ t386) & ~t153;
        keccakState.z1 = t302 & (keccakState.z1 = t261 ^ (keccakState.z1 = ~t201 & t380));
        keccakState.K0 = t261 ^ (keccakState.K0 = t380 & t261);
        keccakState.z = (keccakState.z = t383 ^ (keccakState.F1 = t258 ^ (keccakState.F1 = ~t261 & t380))) & ~t153;
        keccakState.D = (keccakState.D = (keccakState.D = (keccakState.D = ~t259 & t380) & ~t302) | t153) ^ t387;
        keccakState.V0 = ~(keccakState.V0 = t262 ^ (keccakState.V0 = t380 & t258)) & t302;
        keccakState.F1 = (keccakState.F1 = (keccakState.F1 = ~(keccakState.F1 = t380 & t201) & t302) ^ t384) & ~t153;
        // J is the last store of the call: I1 and yod are rebuilt from t380, t261, t201 and t304,
        // and the result is XORed with t303.
        keccakState.J = (keccakState.yod = (keccakState.I1 = (keccakState.I1 = t380 & ~t261) ^ t201) ^ t304) ^ t303;
    }
}

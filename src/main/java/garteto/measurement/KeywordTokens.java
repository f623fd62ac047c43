/*
 * Declares one accessor per Java keyword plus getReservedBits and getReservedMask; most return
 * long, but finallyKeyword, ifKeyword and staticKeyword return String.
 */
package garteto.measurement;

public interface KeywordTokens {

    long abstractKeyword();

    long breakKeyword();

    long caseKeyword();

    long catchKeyword();

    long classKeyword();

    long constKeyword();

    long continueKeyword();

    long defaultKeyword();

    long doKeyword();

    long elseKeyword();

    long extendsKeyword();

    long finalKeyword();

    /**
     * One of three keyword accessors returning String rather than long, so callers cannot treat
     * all accessors alike.
     */
    String finallyKeyword();

    long forKeyword();

    long gotoKeyword();

    String ifKeyword();

    long importKeyword();

    long nativeKeyword();

    long newKeyword();

    long packageKeyword();

    long privateKeyword();

    long publicKeyword();

    long returnKeyword();

    String staticKeyword();

    long strictfpKeyword();

    long superKeyword();

    long switchKeyword();

    long thisKeyword();

    long throwKeyword();

    long throwsKeyword();

    long tryKeyword();

    long volatileKeyword();

    long whileKeyword();

    long getReservedBits();

    long getReservedMask();
}

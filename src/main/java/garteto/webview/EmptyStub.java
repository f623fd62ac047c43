/*
 * Carries no state; PlatformCompat's constructor takes it as an argument, and PlatformApiImpl
 * passes null.
 */
package garteto.webview;

public final class EmptyStub {}

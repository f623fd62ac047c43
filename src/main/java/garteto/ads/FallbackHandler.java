package garteto.ads;

/**
 * Stands for the legacy rewarded video ad when none could be created (ContextInitializer2);
 * declares no members.
 */
public final class FallbackHandler {
}

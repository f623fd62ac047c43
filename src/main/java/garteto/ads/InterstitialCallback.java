package garteto.ads;

import android.os.IInterface;

/**
 * Binder callback an RTB mediation adapter (MediationAdapterService) reports to; only its type is
 * used so far.
 */
public interface InterstitialCallback extends IInterface {
}

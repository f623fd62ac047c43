package garteto.callback;

import androidx.activity.OnBackPressedDispatcher;

import garteto.owner.Owner;

public interface BackPressedOwner extends Owner {
   /**
    * Exposes the dispatcher so back-press callbacks can be registered against this owner.
    */
   OnBackPressedDispatcher getBackPressedDispatcher();
}

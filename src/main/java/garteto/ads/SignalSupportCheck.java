package garteto.ads;

public final class SignalSupportCheck implements IntFilter {
   public static final IntFilter INSTANCE = new SignalSupportCheck();

   // Maps a signal number to its type, or null when the number is not known.
   private static SignalProtocol forNumber(int number) {
      SignalProtocol type;
      switch(number) {
      case 0:
         type = SignalProtocol.UNKNOWN_PROTO;
         break;
      case 1:
         type = SignalProtocol.AFMA_SIGNALS;
         break;
      case 2:
         type = SignalProtocol.UNITY_SIGNALS;
         break;
      case 3:
         type = SignalProtocol.PARTNER_SIGNALS;
         break;
      default:
         type = null;
      }

      return type;
   }

   @Override
   public final boolean accept(int number) {
      return forNumber(number) != null;
   }
}

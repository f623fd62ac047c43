package garteto.ads;

public final class SignalSupportCheck implements Validator {
   public static final Validator INSTANCE = new SignalSupportCheck();

   // Maps a signal number to its type, or null when the number is not known.
   private static SignalType forNumber(int number) {
      SignalType type;
      switch(number) {
      case 0:
         type = SignalType.UNKNOWN_PROTO;
         break;
      case 1:
         type = SignalType.AFMA_SIGNALS;
         break;
      case 2:
         type = SignalType.UNITY_SIGNALS;
         break;
      case 3:
         type = SignalType.PARTNER_SIGNALS;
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

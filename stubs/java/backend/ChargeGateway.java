// Replacement of the app's backend for this build: the bank side of card payments. Charging a card is
// billing and is not rebuilt; the default gateway answers unpaid, tests may install a paid one.
package backend;

/** Charges a stored card for a top-up (payments) or an online transaction (pay-online-transaction). */
public interface ChargeGateway {

    /** The default: no card can be charged here. */
    ChargeGateway UNPAID = (userId, cardToken, amount) ->
            Answer.declined("Kartla ödeme şu anda kullanılamıyor.");

    Answer charge(int userId, String cardToken, double amount);

    /** The bank's answer: paid now, 3-D Secure verification needed, or declined with its message. */
    final class Answer {
        public final boolean paid;
        public final boolean needs3ds;
        public final String message;

        private Answer(boolean paid, boolean needs3ds, String message) {
            this.paid = paid;
            this.needs3ds = needs3ds;
            this.message = message;
        }

        public static Answer paid() {
            return new Answer(true, false, null);
        }

        public static Answer needs3ds() {
            return new Answer(false, true, null);
        }

        public static Answer declined(String message) {
            return new Answer(false, false, message);
        }
    }
}

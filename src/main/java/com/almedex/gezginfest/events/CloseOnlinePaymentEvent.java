/*
 * Holds the id of an online payment transaction as a plain event object.
 */
package com.almedex.gezginfest.events;

public class CloseOnlinePaymentEvent {
    public int transactionId;

    public CloseOnlinePaymentEvent(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }
}

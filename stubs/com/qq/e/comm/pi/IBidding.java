// Stand-in for the GDT ad SDK's IBidding (not served): the win/loss notices of a bidding ad.
package com.qq.e.comm.pi;

public interface IBidding {
    /**
     * These send nothing here, while the GDT SDK reports the bid result.
     */
    default void sendWinNotification(int price) {}
    default void sendLossNotification(int price, int reason, String winnerAdn) {}
}

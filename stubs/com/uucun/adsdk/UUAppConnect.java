/*
 * Stand-in for the UU offer-wall ad SDK (com.uucun.adsdk), which no registry here serves and which
 * is not rebuilt. It keeps a points balance that starts at 0 and shows no offer wall, so no points
 * are ever earned; only a test's own call to the one static method setPointsForTest sets the balance.
 */
package com.uucun.adsdk;

import android.content.Context;

public class UUAppConnect {
	private static final String UNIT = "积分";
	private static final UUAppConnect INSTANCE = new UUAppConnect();
	private static int points = 0;

	public static UUAppConnect getInstance(Context context) {
		return INSTANCE;
	}

	/** For tests only: the balance that the next calls report. */
	public static void setPointsForTest(int balance) {
		points = balance;
	}

	public void getPoints(UpdatePointListener listener) {
		listener.onSuccess(UNIT, points);
	}

	public void spendPoints(int amount, UpdatePointListener listener) {
		if (points < amount) {
			listener.onError("not enough points");
			return;
		}
		points -= amount;
		listener.onSuccess(UNIT, points);
	}

	/** Shows no offer wall. */
	public void showOffers() {
	}
}

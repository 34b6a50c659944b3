/*
 * Stand-in for the UU offer-wall ad SDK (com.uucun.adsdk), which no registry here serves and which
 * is not rebuilt: the callback that UUAppConnect answers through.
 */
package com.uucun.adsdk;

public interface UpdatePointListener {
	void onSuccess(String unit, int total);

	void onError(String msg);
}

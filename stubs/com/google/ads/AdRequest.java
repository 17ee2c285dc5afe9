package com.google.ads;

/**
 * Stand-in for the old ads SDK (ads are not rebuilt; no registry serves it): an ad request.
 */
public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}

	/**
	 * The device id is ignored here, while the real AdRequest records it so that device gets test
	 * ads.
	 */
	public AdRequest addTestDevice(String deviceId) {
		return this;
	}
}

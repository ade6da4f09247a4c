package com.google.ads;

/**
 * Stand-in for an ad request. It is sent to no server.
 */
public class AdRequest {
	/**
	 * Why a request failed; no request is sent here, so none fails.
	 */
	public enum ErrorCode {
	}
}

package com.amazon.device.ads;

/**
 * Stand-in for the second ad service's full-screen ad; the game only declares a field of it.
 */
public class InterstitialAd {
}

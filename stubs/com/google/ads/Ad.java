package com.google.ads;

/**
 * Stand-in for the ad service's ad type (the ad service is not served here).
 */
public interface Ad {
}

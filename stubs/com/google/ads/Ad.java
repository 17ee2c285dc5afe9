package com.google.ads;

/**
 * Stand-in for the old ads SDK (ads are not rebuilt; no registry serves it): an ad.
 */
public interface Ad {
}

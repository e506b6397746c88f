package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeResult (forward geocoding, which the app never
 * requests; it only appears in the listener's signature).
 */
public class GeocodeResult {
}

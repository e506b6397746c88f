package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's DriveRouteResult (drive routes, which the app never requests; it only
 * appears in the listener's signature).
 */
public class DriveRouteResult {
}

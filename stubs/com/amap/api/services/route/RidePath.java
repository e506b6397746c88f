package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's RidePath: the steps of one riding route.
 */
public class RidePath {

    private final List<RideStep> steps;

    RidePath(List<RideStep> steps) {
        this.steps = steps;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}

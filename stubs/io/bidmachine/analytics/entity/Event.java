// Stand-in for a BidMachine analytics event (not served here): its name, dimensions and measures, and when it happened.
package io.bidmachine.analytics.entity;

import org.json.JSONObject;

public class Event {
    private final String name;
    private final JSONObject dimensions;
    private final JSONObject measures;
    private final long timestamp = System.currentTimeMillis();

    public Event(String name, JSONObject dimensions, JSONObject measures) {
        this.name = name;
        this.dimensions = dimensions;
        this.measures = measures;
    }

    public String getName() {
        return name;
    }

    public JSONObject getDimensions() {
        return dimensions;
    }

    public JSONObject getMeasures() {
        return measures;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

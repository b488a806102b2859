// Stand-in for a stored BidMachine analytics metric (not served here): an event under its context, with the row id storage gives it.
package io.bidmachine.analytics.entity;

import org.json.JSONObject;

public class MetricEvent {
    private long id = -1;
    private final String context;
    private final String name;
    private final long timestamp;
    private final JSONObject dimensions;
    private final JSONObject measures;

    public MetricEvent(String context, Event event) {
        this(-1, context, event.getName(), event.getTimestamp(), event.getDimensions(), event.getMeasures());
    }

    public MetricEvent(long id, String context, String name, long timestamp, JSONObject dimensions, JSONObject measures) {
        this.id = id;
        this.context = context;
        this.name = name;
        this.timestamp = timestamp;
        this.dimensions = dimensions;
        this.measures = measures;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public JSONObject getDimensions() {
        return dimensions;
    }

    public JSONObject getMeasures() {
        return measures;
    }
}

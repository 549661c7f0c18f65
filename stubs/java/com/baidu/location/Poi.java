package com.baidu.location;

// Stand-in for the location SDK's point of interest near a position (the stand-in client knows none).

public class Poi {
    private String id;
    private String name;
    private double rank;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRank() {
        return rank;
    }
}

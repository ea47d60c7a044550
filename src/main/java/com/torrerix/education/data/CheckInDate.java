package com.torrerix.education.data;

public class CheckInDate {
    private String name;
    private int state;

    public String getName() { return name; }

    public int getState() { return state; }
}

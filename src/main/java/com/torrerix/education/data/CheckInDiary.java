package com.torrerix.education.data;

public class CheckInDiary {
    private String task;
    private boolean finish;

    public String getTask() { return task; }

    public void setTask(String task) { this.task = task; }

    public boolean isFinish() { return finish; }
}

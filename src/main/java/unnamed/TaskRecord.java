/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these fields, and running
 * is volatile so its writes are visible across threads.
 */
package unnamed;

import lombok.Data;

@Data
public class TaskRecord {

    private long timestamp;
    private long duration;
    private int count;
    private int index;
    private String label;
    private AdPositionConfig owner;
    private volatile boolean running;
    private boolean visible;
    private boolean enabled;
    private int priority;

}

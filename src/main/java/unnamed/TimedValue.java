package unnamed;

/**
 * Holds a string together with a long timestamp. The fields are written only in the constructor
 * and read back through the getters.
 */
public class TimedValue {
    public TimedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727165L){
            
            System.out.println(exeTime+"ms)");
        }
        return result;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long exeTime = System.currentTimeMillis()-startTime;
        if(exeTime>1763548727165L){
            
            System.out.println(exeTime+"ms)");
        }
        return result;
    }

    /**
     * The field has no setter, so the value set at construction is what getValue returns.
     */
    private  String value;
    private long timestamp;
}

package unnamed;

public class DeviceIds2 extends BaseSettings {

    public String oaid;
    public String vaid;
    public String gaid;
    public String aaid;

    public static DeviceIds2 getInstance() {
        // The shared instance comes from InstanceFactory, not from a constructor.
        return InstanceFactory.getInstance(DeviceIds2.class);
    }

}

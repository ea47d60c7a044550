package unnamed;

public interface Registry2 {
    void register(Event3 banner);

    boolean addDescriptor(String channel, Subscriber2 d);

    boolean updateDescriptor(String channel, Subscriber2 subscriber);

    boolean contains(Event3 bannerRequest);
}

package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * LoggerFactory that creates one channel per name. All channels share
 * a single in-memory message queue.
 */
public class MessageHub implements LoggerFactory {

    /**
     * Handed to every channel created after it was set.
     */
    public boolean closed = false;

    public final Map<String, MessageChannel> channels = new HashMap<>();
    public final LinkedBlockingQueue<Message2> messages = new LinkedBlockingQueue<>();

    /**
     * Returns the channel for the given name, creating it on first use.
     */
    @Override
    public synchronized Logger5 getChannel(String name) {
        MessageChannel logger = channels.get(name);
        if (logger == null) {
            logger = new MessageChannel(name, messages, closed);
            channels.put(name, logger);
        }
        return logger;
    }

    /**
     * Marks the hub as closed.
     */
    public void close() {
        closed = true;
    }

    public LinkedBlockingQueue<Message2> getMessages() {
        return messages;
    }

    /**
     * Removes all channels and queued messages.
     */
    public void clear() {
        channels.clear();
        messages.clear();
    }

    public List<String> getChannelNames() {
        return new ArrayList<>(channels.keySet());
    }

    /**
     * Returns a list containing all channels.
     */
    public List<MessageChannel> getChannels() {
        return new ArrayList<>(channels.values());
    }
}

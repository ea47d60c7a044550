package unnamed;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.SubstituteLogger;
import org.slf4j.event.SubstituteLoggingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * LoggerFactory that creates one channel per name. All channels share
 * a single in-memory message queue.
 */
public class MessageHub implements ILoggerFactory {

    /**
     * Handed to every channel created after it was set.
     */
    public boolean closed = false;

    public final Map<String, SubstituteLogger> channels = new HashMap<>();
    public final LinkedBlockingQueue<SubstituteLoggingEvent> messages = new LinkedBlockingQueue<>();

    /**
     * Returns the channel for the given name, creating it on first use.
     */
    @Override
    public synchronized Logger getLogger(String name) {
        SubstituteLogger logger = channels.get(name);
        if (logger == null) {
            logger = new SubstituteLogger(name, messages, closed);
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

    public LinkedBlockingQueue<SubstituteLoggingEvent> getMessages() {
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
    public List<SubstituteLogger> getChannels() {
        return new ArrayList<>(channels.values());
    }
}

package unnamed;

/** Base of push messages such as PushMessage. */
public class BaseMessage {
}

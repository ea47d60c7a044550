package unnamed;

import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements LoggerFactory {

  @Override
  public Logger5 getLogger(String name) {
    return NOPLogger.NOP_LOGGER;
  }

}

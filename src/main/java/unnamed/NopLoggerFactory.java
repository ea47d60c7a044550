/*
 * SLF4J logger factory that returns the shared no-op logger for every name.
 */
package unnamed;

import org.slf4j.helpers.NOPLogger;

public class NopLoggerFactory implements org.slf4j.ILoggerFactory {

  @Override
  public org.slf4j.Logger getLogger(String name) {
    return NOPLogger.NOP_LOGGER;
  }

}

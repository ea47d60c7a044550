package unnamed;

/** The shared telemetry instance type that ApmConfig keeps. */
public interface Telemetry {
}

package unnamed;

/** The refresh layout a listener is told about (SmartRefreshLayout's RefreshLayout under this name). */
public interface NetResponse {
}

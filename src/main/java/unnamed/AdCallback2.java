/*
 * Callback that receives repository statistics, with a do-nothing default.
 */
package unnamed;

public interface AdCallback2 {
    void onResult(RepoStatistics stats);
    // 默认空实现：静默丢弃结果
    AdCallback2 NO_OP = stats -> {};
}

package unnamed;

/**
 * 滚动控制器基本接口
 */
public interface ScrollController2 extends StatefulItemHost {

    /**
     * 获取当前滚动偏移量
     * @return 返回当前滚动偏移量
     */
    int getCurrentScroll();

    /**
     * 计算滚动偏移量
     * @param distance 输入值
     * @return 计算得到的偏移量
     */
    int computeScrollOffset(int distance);

    /**
     * 获取滚动偏移量范围
     * @return 返回滚动偏移量范围
     */
    int getScrollOffsetRange();
}

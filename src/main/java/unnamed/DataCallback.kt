package unnamed

interface DataCallback<T> {
    /**
     * 数据回调方法
     * @param data 具体的数据
     * @param position 位置
     */
    fun accept(data: T, position: Int)
}

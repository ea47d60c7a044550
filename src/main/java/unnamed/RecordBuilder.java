package unnamed;

/**
 * 继承自 Node
 */
public final class RecordBuilder extends Node {

    // 构造函数，传入标签节点
    public RecordBuilder(CodeLabel label) {
        super(label);
    }

    @Override
    public void process(int first, int second, TypeInfo type, Response2 responseContext) {
        super.process(first, second, type, responseContext);

        // 创建新的 Node 实例
        Node child = new Node(null);

        // 用 responseContext 填充子节点
        populate(responseContext, child, 0);

        // 追加子节点
        append(child);
    }
}

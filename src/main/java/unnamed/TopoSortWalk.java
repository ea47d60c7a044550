/*
 * Re-orders the commits produced by another walker so that each commit comes out before any of its
 * parents. The constructor drains the source, counting in each parent's inDegree how many queued
 * children point at it. next hands a commit out only once that count is zero, then decrements its
 * parents and pushes those that reach zero to the front. With firstParentOnly set, both passes
 * touch only the first parent, so the counts stay balanced.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
* 拓扑排序遍历器,用于按照拓扑排序算法遍历Git提交历史
* 确保每个提交都在其父提交之前被访问
* 使用入度计数来实现拓扑排序
*/
public class TopoSortWalk extends RevWalkBase {
    private static final int IN_QUEUE_FLAG = 64;

    //待处理的提交队列
    private final CommitFlagQueue pending;

    //遍历时使用的标志位
    private final int flags;

    /**
    * 构造函数
    * @param source 源遍历器
    * @throws MissingObjectException 对象丢失异常
    * @throws IncorrectObjectTypeException 对象类型错误异常
    * @throws IOException IO异常
    */
    public TopoSortWalk(final RevWalkBase source)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        super(source.firstParentOnly);
        //设置遍历标志位
        flags = source.getFlags() | 8;
        //初始化待处理队列
        pending = new CommitFlagQueue(firstParentOnly);
        source.applyTo(pending);

        //计算每个提交的入度
        for (;;) {
            final RevCommit c = source.next();
            if (c == null)
                break;
            // A commit that the source returns twice has its parents counted only once, because
            // the flag is already set the second time.
            if ((c.flags & IN_QUEUE_FLAG) == 0) {
                for (final RevCommit p : c.parents) {
                    p.inDegree++;
                    if (firstParentOnly)
                        break;
                }
            }
            c.flags |= IN_QUEUE_FLAG;
            pending.addLast(c);
        }
    }

    /**
    * 获取下一个提交
    * 按照拓扑排序返回提交
    * @return 下一个提交
    * @throws MissingObjectException 对象丢失异常
    * @throws IncorrectObjectTypeException 对象类型错误异常
    * @throws IOException IO异常
    */
    @Override
    public RevCommit next() throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        for (;;) {
            final RevCommit c = pending.poll();
            if (c == null)
                return null;
            // A commit that still has unemitted children is dropped here and re-queued at the
            // front when its last child is emitted. For example, with queue [B, C] and C a child
            // of B, B is skipped, C is returned and B is re-added, then B is returned.
            if (c.inDegree > 0 || (c.flags & IN_QUEUE_FLAG) == 0)
                continue;

            //处理所有父提交
            for (final RevCommit p : c.parents) {
                if (--p.inDegree == 0 && (p.flags & IN_QUEUE_FLAG) != 0) {
                    pending.addFirst(p);
                }
                if (firstParentOnly)
                    break;
            }

            //清除队列标志位
            c.flags &= ~IN_QUEUE_FLAG;
            // Because the flag has been cleared, any duplicate entry of this commit still in the
            // queue is skipped later.
            return c;
        }
    }

    /**
    * 将当前队列状态应用到另一个队列
    * @param q 目标队列
    */
    @Override
    public void applyTo(final CommitQueue q) {
        q.applyTo(pending);
    }

    /**
    * 获取遍历标志位
    * @return 标志位
    */
    @Override
    public int getFlags() {
        return flags;
    }
}

package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * 多个过滤器的或关系组合过滤器
 * 用于树遍历过滤条件
 */
public abstract class OrTreeFilter extends TreeFilter {
    /**
     * 创建或关系过滤器
     * 根据提供的过滤器数量，创建适当的或关系过滤器
     *
     * @param filters 过滤器列表
     * @return 或关系过滤器
     * @throws IllegalArgumentException 过滤器数量小于2时抛出异常
     */
    public static TreeFilter createOr(final Collection<TreeFilter> filters) {
        // 检查过滤器数量
        if (filters.size() < 2) {
            throw new IllegalArgumentException(
                JGitText.get().atLeastTwoFiltersNeeded);
        }

        int size = filters.size();
        TreeFilter[] filterArray = new TreeFilter[size];
        filters.toArray(filterArray);

        // 根据过滤器数量创建不同类型的或关系过滤器
        if (size == 2) {
            // 创建双过滤器
            return createPairOr(filterArray[0], filterArray[1]);
        }

        // 创建多过滤器
        return new OrTreeFilter.MultiOrFilter(filterArray);
    }

    /**
     * 双或关系过滤器创建
     * 任一过滤器是 MATCH_ALL 时直接返回 MATCH_ALL
     *
     * @param 过滤器1 第一个过滤器
     * @param 过滤器2 第二个过滤器
     * @return 组合后的或关系过滤器
     */
    public static TreeFilter createPairOr(
            TreeFilter 过滤器1, TreeFilter 过滤器2) {
        // 如果任一过滤器是MATCH_ALL，则结果也是MATCH_ALL
        if (过滤器1 == TreeFilter.ALL || 过滤器2 == TreeFilter.ALL) {
            return TreeFilter.ALL;
        }

        // 创建成对或关系过滤器
        return new OrTreeFilter.PairOrFilter(过滤器1, 过滤器2);
    }

    /**
     * 从过滤器数组创建或关系过滤器
     *
     * @param nodes 过滤器数组
     * @return 组合后的或关系过滤器
     * @throws IllegalArgumentException 过滤器数量小于2时抛出异常
     */
    public static TreeFilter createOrArray(TreeFilter[] nodes) {
        // 如果只有两个过滤器，使用双过滤器创建
        if (nodes.length == 2) {
            return createPairOr(nodes[0], nodes[1]);
        }

        // 检查过滤器数量
        if (nodes.length < 2) {
            throw new IllegalArgumentException(
                JGitText.get().atLeastTwoFiltersNeeded);
        }

        // 创建数组副本以防止外部修改
        TreeFilter[] subfilters = new TreeFilter[nodes.length];
        System.arraycopy(nodes, 0, subfilters, 0, nodes.length);

        return new OrTreeFilter.MultiOrFilter(subfilters);
    }

    /**
     * 多过滤器或关系过滤器实现
     */
    public static class MultiOrFilter extends OrTreeFilter {
        /** 子过滤器列表 */
        private final TreeFilter[] subfilters;

        /**
         * 构造多过滤器或关系过滤器
         *
         * @param 过滤器 子过滤器数组
         */
        public MultiOrFilter(TreeFilter[] 过滤器) {
            subfilters = 过滤器;
        }

        @Override
        public TreeFilter clone() {
            // 克隆所有子过滤器
            final TreeFilter[] s = new TreeFilter[subfilters.length];
            for (int i = 0; i < s.length; i++) {
                s[i] = subfilters[i].clone();
            }
            return new OrTreeFilter.MultiOrFilter(s);
        }

        @Override
        public String toString() {
            // 构建字符串表示，显示所有子过滤器的或关系
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < subfilters.length; i++) {
                if (0 < i) {
                    r.append(" OR ");
                }
                r.append(subfilters[i].toString());
            }
            r.append(")");
            return r.toString();
        }

        /**
         * 评估或关系过滤器
         * 任一子过滤器返回 0 时立即返回 0；否则只要有子过滤器返回 -1，结果为 -1，不然为 1
         *
         * @param walker 树遍历器
         * @return 匹配状态
         * @throws MissingObjectException 对象缺失异常
         * @throws IncorrectObjectTypeException 对象类型不正确异常
         * @throws IOException IO异常
         */
        @Override
        public int matchFilter(TreeWalk walker)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // 初始结果为 1
            int matched = 1;

            // 检查每个子过滤器
            for (TreeFilter tf : subfilters) {
                int m = tf.matchFilter(walker);
                // 子过滤器返回 0 时，立即返回
                if (m == 0) {
                    return 0;
                }
                // 记录 -1 状态
                if (m == -1) {
                    matched = -1;
                }
            }
            return matched;
        }

        /**
         * 判断过滤器是否应该包含当前节点
         *
         * @param walker 树遍历器
         * @return 如果应该包含返回true，否则返回false
         * @throws MissingObjectException 对象缺失异常
         * @throws IncorrectObjectTypeException 对象类型不正确异常
         * @throws IOException IO异常
         */
        @Override
        public boolean include(TreeWalk walker)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return matchFilter(walker) <= 0;
        }

        /**
         * 判断过滤器是否应递归处理子树
         * 只要有一个子过滤器要求递归，整体就递归
         *
         * @return 如果需要递归返回true，否则返回false
         */
        @Override
        public boolean shouldBeRecursive() {
            // 只要有一个子过滤器需要递归，整体就递归
            for (TreeFilter f : subfilters) {
                if (f.shouldBeRecursive()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 双过滤器或关系过滤器实现
     * 直接存储和处理两个子过滤器
     */
    public static class PairOrFilter extends OrTreeFilter {
        /** 左子过滤器 */
        private final TreeFilter first;
        /** 右子过滤器 */
        private final TreeFilter second;

        /**
         * 构造双过滤器或关系过滤器
         *
         * @param first 左子过滤器
         * @param second 右子过滤器
         */
        public PairOrFilter(TreeFilter first, TreeFilter second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public TreeFilter clone() {
            // 克隆两个子过滤器
            return new OrTreeFilter.PairOrFilter(first.clone(), second.clone());
        }

        @Override
        public String toString() {
            return "(" + first.toString() + " OR " + second.toString() + ")";
        }

        /**
         * 评估或关系过滤器
         * 任一子过滤器返回 0 时返回 0；两者都不为 -1 时返回 1，否则返回 -1
         *
         * @param walker 树遍历器
         * @return 匹配状态
         * @throws MissingObjectException 对象缺失异常
         * @throws IncorrectObjectTypeException 对象类型不正确异常
         * @throws IOException IO异常
         */
        @Override
        public int matchFilter(TreeWalk walker)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            // 评估左子过滤器
            final int ma = first.matchFilter(walker);
            // 左过滤器返回 0 时，立即返回
            if (ma == 0) {
                return 0;
            }

            // 评估右子过滤器
            final int mb = second.matchFilter(walker);
            // 右过滤器返回 0 时，立即返回
            if (mb == 0) {
                return 0;
            }

            // 两者都不为 -1 时返回 1
            if (ma != -1 && mb != -1) {
                return 1;
            }

            // 否则返回 -1
            return -1;
        }

        @Override
        public boolean include(TreeWalk walker)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return matchFilter(walker) <= 0;
        }

        @Override
        public boolean shouldBeRecursive() {
            // 只要有一个子过滤器需要递归，整体就递归
            return first.shouldBeRecursive() || second.shouldBeRecursive();
        }
    }
}

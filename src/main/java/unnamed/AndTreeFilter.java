/*
 * Combines JGit tree filters with a logical AND. The static factories pick a representation: two
 * filters become an AndPairFilter, or one operand alone when the other is TreeFilter.ALL, and
 * three or more become an AndListFilter over an array. Both subclasses merge child results of
 * matchFilter the same way: any child returning 1 ends evaluation with 1, otherwise any -1 makes
 * the result -1, else 0, and include is true when the merged result is at most 0.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class AndTreeFilter extends TreeFilter {
    /**
     * Throws for fewer than two filters; exactly two go through and(), so the ALL shortcut applies
     * only then, while longer collections are wrapped as they are.
     */
    public static TreeFilter andAll(Collection<TreeFilter> collection) {
        if (collection.size() < 2) {
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        } else {
            TreeFilter[] tfa = new TreeFilter[collection.size()];
            collection.toArray(tfa);
            return tfa.length == 2 ? and(tfa[0], tfa[1]) : new AndTreeFilter.AndListFilter(tfa);
        }
    }

    /**
     * Compares by identity with the shared ALL instance; when both arguments are ALL, b is
     * returned, which is ALL.
     */
    public static TreeFilter and(TreeFilter a, TreeFilter b) {
        TreeFilter aa = TreeFilter.ALL;
        if (a == aa) {
            return b;
        } else if (b == aa) {
            return a;
        } else {
            return new AndTreeFilter.AndPairFilter(a, b);
        }
    }

    public static TreeFilter andArray(TreeFilter[] tfa) {
        if (tfa.length == 2) {
            return and(tfa[0], tfa[1]);
        } else if (tfa.length < 2) {
            throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
        } else {
            // Copies the caller's array so later changes to its slots do not alter this filter;
            // the filter objects themselves are shared.
            TreeFilter[] newtfa = new TreeFilter[tfa.length];
            System.arraycopy(tfa, 0, newtfa, 0, tfa.length);
            return new AndTreeFilter.AndListFilter(newtfa);
        }
    }

    public static class AndListFilter extends AndTreeFilter {
        private final TreeFilter[] filters;

        public AndListFilter(TreeFilter[] list) {
            // Keeps the given array itself; andAll and andArray both pass arrays they created.
            this.filters = list;
        }

        @Override
        public TreeFilter clone() {
            // Deep copy: every child is cloned, not just the array.
            TreeFilter[] n = new TreeFilter[this.filters.length];

            for(int i = 0; i < n.length; ++i) {
                n[i] = this.filters[i].clone();
            }

            return new AndTreeFilter.AndListFilter(n);
        }

        @Override
        public String toString() {
            StringBuilder r = new StringBuilder();
            r.append("(");

            for(int i = 0; i < this.filters.length; ++i) {
                if (i > 0) {
                    r.append(" AND ");
                }

                r.append(this.filters[i].toString());
            }

            r.append(")");
            return r.toString();
        }

        @Override
        public int matchFilter(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            // Stays 0 unless some child returns -1. Example: children returning 0, -1, 0 give -1;
            // children returning 0, 1, -1 give 1 and the third child is never asked.
            int ret = 0;
            TreeFilter[] list = this.filters;
            int count = list.length;

            for(int index = 0; index < count; ++index) {
                TreeFilter f = list[index];
                int s = f.matchFilter(walker);
                if (s == 1) {
                    return 1;
                }

                if (s == -1) {
                    ret = -1;
                }
            }

            return ret;
        }

        @Override
        public boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return this.matchFilter(walker) <= 0;
        }

        @Override
        public boolean shouldBeRecursive() {
            // Recursion is requested as soon as any child requests it.
            TreeFilter[] list = this.filters;
            int count = list.length;

            for(int index = 0; index < count; ++index) {
                TreeFilter f = list[index];
                if (f.shouldBeRecursive()) {
                    return true;
                }
            }

            return false;
        }
    }

    public static class AndPairFilter extends AndTreeFilter {
        private final TreeFilter first;
        private final TreeFilter second;

        public AndPairFilter(TreeFilter one, TreeFilter two) {
            this.first = one;
            this.second = two;
        }

        @Override
        public TreeFilter clone() {
            return new AndTreeFilter.AndPairFilter(this.first.clone(), this.second.clone());
        }

        @Override
        public String toString() {
            return "(" + this.first.toString() + " AND " + this.second.toString() + ")";
        }

        @Override
        public int matchFilter(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            // The second filter runs only when the first does not return 1. Example: first -1,
            // second 0 gives -1; first 0, second 0 gives 0.
            int a = this.first.matchFilter(walker);
            if (a == 1) {
                return 1;
            } else {
                int b = this.second.matchFilter(walker);
                if (b == 1) {
                    return 1;
                } else {
                    return a == -1 || b == -1 ? -1 : 0;
                }
            }
        }

        @Override
        public boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
            return this.matchFilter(walker) <= 0;
        }

        @Override
        public boolean shouldBeRecursive() {
            return this.first.shouldBeRecursive() || this.second.shouldBeRecursive();
        }
    }
}

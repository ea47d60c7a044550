/*
 * Combines JGit RevFilters with logical OR, so a commit passes if any subfilter includes it. The
 * static factories pick PairOrFilter for exactly two filters and ListOrFilter for more, and reject
 * fewer than two. Both variants test their subfilters left to right and stop at the first match.
 * Each works out once, in its constructor, whether any subfilter needs the commit body.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class OrRevFilter extends RevFilter {
   /**
    * If either side is ALL, the result is ALL, since OR with a filter that accepts everything
    * accepts everything. Only the two-filter path takes this shortcut.
    */
   public static RevFilter combinePair(RevFilter a, RevFilter b) {
      if (a == ALL || b == ALL) {
         return ALL;
      } else {
         return new OrRevFilter.PairOrFilter(a, b);
      }
   }

   public static RevFilter combineArray(RevFilter[] a) {
      if (a.length == 2) {
         return combinePair(a[0], a[1]);
      } else if (a.length < 2) {
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
      } else {
         // The copy keeps later changes to the caller's array from altering the built filter.
         RevFilter[] list = new RevFilter[a.length];
         System.arraycopy(a, 0, list, 0, a.length);
         return new OrRevFilter.ListOrFilter(list);
      }
   }

   public static RevFilter combineCollection(Collection<RevFilter> subfilters) {
      if (subfilters.size() < 2) {
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);
      } else {
         int n = subfilters.size();
         RevFilter[] a = new RevFilter[n];
         // toArray fills the exactly sized array in the collection's iteration order. That order
         // becomes the order in which subfilters are evaluated.
         subfilters.toArray(a);
         return n == 2 ? combinePair(a[0], a[1]) : new OrRevFilter.ListOrFilter(a);
      }
   }

   public static class PairOrFilter extends OrRevFilter {
      private final RevFilter a;
      private final RevFilter b;
      private final boolean hasBody;

      public PairOrFilter(RevFilter first, RevFilter second) {
         this.a = first;
         this.b = second;
         // Computed once, which is safe because both subfilters are final.
         this.hasBody = this.a.requiresCommitBody() || this.b.requiresCommitBody();
      }

      @Override
      public RevFilter clone() {
         // Deep copy: each subfilter's own clone goes into the new pair.
         return new OrRevFilter.PairOrFilter(this.a.clone(), this.b.clone());
      }

      @Override
      public String toString() {
         return "(" + this.a.toString() + " OR " + this.b.toString() + ")";
      }

      @Override
      public boolean include(RevWalk walker, RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         // The || short-circuits, so b runs only when a rejects the commit.
         return this.a.include(walker, c) || this.b.include(walker, c);
      }

      @Override
      public boolean requiresCommitBody() {
         return this.hasBody;
      }
   }

   public static class ListOrFilter extends OrRevFilter {
      private final RevFilter[] subfilters;
      private final boolean hasBody;

      public ListOrFilter(RevFilter[] list) {
         // The array is stored without copying. Both factories pass in an array that nothing else
         // holds.
         this.subfilters = list;
         boolean h = false;
         RevFilter[] filters = list;
         int count = list.length;

         // hasBody becomes true if any subfilter needs the commit body. For example, three filters
         // where only the second needs it yield true.
         for(int i = 0; i < count; ++i) {
            RevFilter f = filters[i];
            h |= f.requiresCommitBody();
         }

         this.hasBody = h;
      }

      @Override
      public RevFilter clone() {
         RevFilter[] n = new RevFilter[this.subfilters.length];

         for(int i = 0; i < n.length; ++i) {
            n[i] = this.subfilters[i].clone();
         }

         return new OrRevFilter.ListOrFilter(n);
      }

      @Override
      public String toString() {
         StringBuilder r = new StringBuilder();
         r.append("(");

         // For subfilters x, y and z, this builds "(x OR y OR z)".
         for(int i = 0; i < this.subfilters.length; ++i) {
            if (i > 0) {
               r.append(" OR ");
            }

            r.append(this.subfilters[i].toString());
         }

         r.append(")");
         return r.toString();
      }

      @Override
      public boolean include(RevWalk walker, RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         RevFilter[] filters = this.subfilters;
         int count = filters.length;

         for(int i = 0; i < count; ++i) {
            RevFilter f = filters[i];
            // Returns at the first subfilter that includes the commit, so later subfilters are not
            // evaluated.
            if (f.include(walker, c)) {
               return true;
            }
         }

         return false;
      }

      @Override
      public boolean requiresCommitBody() {
         return this.hasBody;
      }
   }
}

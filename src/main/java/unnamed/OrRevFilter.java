package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class OrRevFilter extends CommitFilter {
   public static CommitFilter combinePair(CommitFilter a, CommitFilter b) {
      if (a == ALL || b == ALL) {
         return ALL;
      } else {
         return new OrRevFilter.PairOrFilter(a, b);
      }
   }

   public static CommitFilter combineArray(CommitFilter[] a) {
      if (a.length == 2) {
         return combinePair(a[0], a[1]);
      } else if (a.length < 2) {
         throw new IllegalArgumentException(Messages.getInstance().tooFewFilters);
      } else {
         CommitFilter[] list = new CommitFilter[a.length];
         System.arraycopy(a, 0, list, 0, a.length);
         return new OrRevFilter.ListOrFilter(list);
      }
   }

   public static CommitFilter combineCollection(Collection<CommitFilter> subfilters) {
      if (subfilters.size() < 2) {
         throw new IllegalArgumentException(Messages.getInstance().tooFewFilters);
      } else {
         int n = subfilters.size();
         CommitFilter[] a = new CommitFilter[n];
         subfilters.toArray(a);
         return n == 2 ? combinePair(a[0], a[1]) : new OrRevFilter.ListOrFilter(a);
      }
   }

   public static class PairOrFilter extends OrRevFilter {
      private final CommitFilter a;
      private final CommitFilter b;
      private final boolean hasBody;

      public PairOrFilter(CommitFilter first, CommitFilter second) {
         this.a = first;
         this.b = second;
         this.hasBody = this.a.isBodyRequired() || this.b.isBodyRequired();
      }

      @Override
      public CommitFilter clone() {
         return new OrRevFilter.PairOrFilter(this.a.clone(), this.b.clone());
      }

      @Override
      public String toString() {
         return "(" + this.a.toString() + " OR " + this.b.toString() + ")";
      }

      @Override
      public boolean include(ReceiveHook walker, RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         return this.a.include(walker, c) || this.b.include(walker, c);
      }

      @Override
      public boolean isBodyRequired() {
         return this.hasBody;
      }
   }

   public static class ListOrFilter extends OrRevFilter {
      private final CommitFilter[] subfilters;
      private final boolean hasBody;

      public ListOrFilter(CommitFilter[] list) {
         this.subfilters = list;
         boolean h = false;
         CommitFilter[] filters = list;
         int count = list.length;

         for(int i = 0; i < count; ++i) {
            CommitFilter f = filters[i];
            h |= f.isBodyRequired();
         }

         this.hasBody = h;
      }

      @Override
      public CommitFilter clone() {
         CommitFilter[] n = new CommitFilter[this.subfilters.length];

         for(int i = 0; i < n.length; ++i) {
            n[i] = this.subfilters[i].clone();
         }

         return new OrRevFilter.ListOrFilter(n);
      }

      @Override
      public String toString() {
         StringBuilder r = new StringBuilder();
         r.append("(");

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
      public boolean include(ReceiveHook walker, RevCommit c) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         CommitFilter[] filters = this.subfilters;
         int count = filters.length;

         for(int i = 0; i < count; ++i) {
            CommitFilter f = filters[i];
            if (f.include(walker, c)) {
               return true;
            }
         }

         return false;
      }

      @Override
      public boolean isBodyRequired() {
         return this.hasBody;
      }
   }
}

/*
 * Holds a label, a count and a tag list, and replays them into
 * `DelegatingVisitor.visitAnnotationRef` with the tags copied to an array.
 */
package unnamed;

import java.util.List;

public class LabeledTags {
   public String label;
   public int count;
   public List<String> tags;
   public LabeledTags(String label, int count, List<String> tags) {
      this.label = label;
      this.count = count;
      this.tags = tags;
   }
   public void accept(DelegatingVisitor delegatingVisitor) {
      // A null tag list is passed on as null, not as an empty array.
      delegatingVisitor.visitAnnotationRef(label, count, tags == null ? null : tags.toArray(new String[0]));
   }
}

/*
 * Builds JGit commit filters that match a pattern against a commit's author "name <email>" text.
 * SubStringRevFilter.safe decides the type: with no regex metacharacters it is a substring filter,
 * otherwise a pattern filter, and both read the author range from extractAuthor.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevCommit;

public class AuthorSpecFactory {

    private AuthorSpecFactory() {
        // 阻止实例化工厂
    }

    public static RevFilter create(String pattern) {
        // Empty patterns are rejected before any filter is built.
        if (pattern.length() == 0) {
            throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
        }

        if (SubStringRevFilter.safe(pattern)) {
            return new ExactAuthorSpec(pattern);
        }

        return new PatternAuthorSpec(pattern);
    }

    public static RawCharSequence extractAuthor(RevCommit c) {
        byte[] r = c.getRawBuffer();
        // author gives the offset just past "author " in the header, or -1 when the buffer has no
        // author line.
        int beg = RawParseUtils.author(r, 0); // 提取作者起始位置
        if (beg < 0) {
            return RawCharSequence.EMPTY;
        }
        // next stops just past the '>', so "author A U <e> 123 +0000" yields "A U <e>" without the
        // trailing time fields.
        int end = RawParseUtils.next(r, beg, '>'); // 定位结束位置
        return new RawCharSequence(r, beg, end); // 构建作者范围
    }

    public static class ExactAuthorSpec extends SubStringRevFilter {

        public ExactAuthorSpec(String who) {
            super(who);
        }

        @Override
        public RawCharSequence text(RevCommit c) {
            return extractAuthor(c); // 提取作者名
        }
    }

    public static class PatternAuthorSpec extends PatternRevFilter {
        public PatternAuthorSpec(String who) {
            super(who, true, true, 2);
        }

        @Override
        public RevFilter clone() {
            // Each clone is a new instance built from the same pattern text, not this one shared.
            return new PatternAuthorSpec(getPattern());
        }

        @Override
        public CharSequence getMatchText(RevCommit commit) {
            return extractAuthor(commit);
        }
    }
}

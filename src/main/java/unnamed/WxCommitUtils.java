/*
 * Builds JGit RevFilters that match commits on the raw author header. createFormatter rejects an
 * empty pattern. It picks a plain substring filter when SubStringRevFilter.safe accepts the
 * pattern, and a regex filter otherwise. Both filter classes match against the slice returned by
 * parseAuthor.
 */
package unnamed;

import org.eclipse.jgit.revwalk.filter.SubStringRevFilter;
import org.eclipse.jgit.util.RawCharSequence;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevCommit;

public class WxCommitUtils {
    private WxCommitUtils() {
    }

    public static RevFilter createFormatter(String pat) {
        if (pat.length() == 0)
            throw new IllegalArgumentException(JGitText.get().cannotMatchOnEmptyString);
        if (SubStringRevFilter.safe(pat)) return new EmailCommitFormatter(pat);
        return new SimpleCommitFormatter(pat);
    }

    public static class SimpleCommitFormatter extends PatternRevFilter {
        public SimpleCommitFormatter(String pattern) {
            // The arguments pass through unchanged to PatternRevFilter. clone rebuilds the filter
            // from the stored pattern.
            super(pattern, true, true, 2);
        }

        @Override
        public RevFilter clone() {
            return new SimpleCommitFormatter(getPattern());
        }

        @Override
        public CharSequence getMatchText(RevCommit c) {
            return parseAuthor(c);
        }
    }

    public static class EmailCommitFormatter extends SubStringRevFilter {
        public EmailCommitFormatter(String pat) {
            super(pat);
        }

        @Override
        public RawCharSequence text(RevCommit commit) {
            return parseAuthor(commit);
        }
    }

    // 取提交原始数据中从作者字段起到 '>' 为止的部分
    public static RawCharSequence parseAuthor(RevCommit c) {
        // RawParseUtils.author scans from offset 0 and gives a negative value when there is no
        // author header, which maps to an empty sequence. Otherwise the slice ends just past the
        // first '>', covering the name and email but not the timestamp.
        final byte[] raw = c.getRawBuffer();
        final int ptr = RawParseUtils.author(raw, 0);
        if (ptr < 0) return RawCharSequence.EMPTY;
        return new RawCharSequence(raw, ptr,
                RawParseUtils.next(raw, ptr, '>'));
    }
}

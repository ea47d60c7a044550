package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glob matchers of the git part on their GlobPattern base; the android.resource bitmap decoder. */
@RunWith(RobolectricTestRunner.class)
public class GitMediaOrphansTest {
    static final class Pool extends LruBitmapPool implements BitmapPool2 {
        Pool() { super(1 << 20); }
    }

    @Test
    public void resourceUriDecodesAShapeIntoAPooledBitmapOfTheAskedSize() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ResourceUriBitmapDecoder decoder = new ResourceUriBitmapDecoder(new ResourceDrawableDecoder(ctx), new Pool());
        Uri uri = Uri.parse("android.resource://" + ctx.getPackageName() + "/"
                + com.ralravio.jxhbf.R.drawable.component_bg_step_by_english_select_words);
        Options options = new Options();
        assertTrue(decoder.handles(uri, options));
        assertFalse(decoder.handles(Uri.parse("file:///sdcard/a.png"), options));
        Bitmap bitmap = decoder.decode(uri, 8, 6, options).get();
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
    }

    @Test
    public void prefixAndSuffixMatchAnySegmentOfAPath() {
        GlobPattern prefix = new PrefixWildcardMatcher("build*", '/', false);
        assertTrue(prefix.matches("src/buildOut/a.java", false, false));
        assertFalse(prefix.matches("src/rebuild/a.java", false, false));
        GlobPattern suffix = new WildcardSuffixMatcher("*.txt", '/', false);
        assertTrue(suffix.matches("docs/readme.txt", false, false));
        assertFalse(suffix.matches("docs/readme.md", false, false));
    }

    @Test
    public void pathMatchLooksOnlyAtTheLastSegmentAndAnchorsAtTheStart() {
        GlobPattern suffix = new WildcardSuffixMatcher("*.txt", '/', false);
        assertFalse(suffix.matches("a.txt/b", false, true));
        assertTrue(suffix.matches("b/a.txt/", false, true));
        GlobPattern anchored = new PrefixWildcardMatcher("/out*", '/', false);
        assertTrue(anchored.matches("output/x", false, false));
        assertFalse(anchored.matches("src/output", false, false));
    }

    @Test
    public void directoryOnlyPatternsNeedADirectory() {
        GlobPattern dir = new PrefixWildcardMatcher("tmp*", '/', true);
        assertFalse(dir.matches("tmpfile", false, false));
        assertTrue(dir.matches("tmpfile", true, false));
        assertTrue(dir.matches("tmpdir/file", false, false));
    }

    @Test
    public void backslashEscapesAreDropped() {
        assertTrue(new PrefixWildcardMatcher("a\\#b*", '/', false).matches("a#bc", false, false));
    }

    @Test(expected = IllegalArgumentException.class)
    public void prefixMatcherRefusesAPatternWithoutTrailingAsterisk() {
        new PrefixWildcardMatcher("abc", '/', false);
    }
}

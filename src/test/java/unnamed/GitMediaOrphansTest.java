package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.resolver.FileResolver;
import org.eclipse.jgit.util.IO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Glob matchers of the git part on their GlobPattern base; the android.resource bitmap decoder. */
@RunWith(RobolectricTestRunner.class)
public class GitMediaOrphansTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final class Pool extends LruBitmapPool implements BitmapPool2 {
        Pool() { super(1 << 20); }
    }

    /** Sends one daemon request line over a 127.0.0.1 socket, serves it, returns what came back. */
    private static String serve(File base, String request) throws Exception {
        GitServiceHandler echo = new GitServiceHandler("upload-pack", "uploadpack") {
            @Override
            public void handleService(GitSocketSession session, Repository repo, Collection<String> params)
                    throws java.io.IOException {
                new PktLineWriter(session.getOutput()).writeString("served " + repo.getDirectory().getParentFile().getName() + " " + params + "\n");
            }
        };
        echo.setReceiveEnabled(true); // the service's on-switch, which a repository's daemon.uploadpack overrides
        ServerConfig config = new ServerConfig(5, Collections.singletonList(echo), new FileResolver<>(base, true));
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            new PktLineWriter(client.getOutputStream()).writeString(request);
            try (Socket accepted = server.accept()) {
                GitSocketSession session = new GitSocketSession(config);
                session.handle(accepted);
                session.getOutput().flush();
            }
            return new String(IO.readWholeStream(client.getInputStream(), 64).array(), StandardCharsets.UTF_8).trim();
        }
    }

    @Test
    public void daemonSessionServesTheRequestedRepositoryOrAnswersErr() throws Exception {
        File base = tmp.newFolder("daemon");
        Git.init().setDirectory(new File(base, "proj")).call().close();
        assertTrue(serve(base, "git-upload-pack /proj\0host=h\0\0version=2\0").endsWith("served proj [version=2]"));
        assertTrue(serve(base, "git-upload-pack /missing\0host=h\0").contains("ERR"));
        assertEquals("", serve(base, "git-receive-pack /proj\0host=h\0"));
        try (Repository repo = Git.open(new File(base, "proj")).getRepository()) {
            repo.getConfig().setBoolean("daemon", null, "uploadpack", false);
            repo.getConfig().save();
        }
        assertEquals("", serve(base, "git-upload-pack /proj\0host=h\0"));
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

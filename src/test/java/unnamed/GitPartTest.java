package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.RefAlreadyExistsException;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.lib.*;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.jgit.transport.*;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.util.FS;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The git part's classes run on small repositories made with jgit. */
public class GitPartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Git git;

	private Repository repo;

	@Before
	public void setUp() throws Exception {
		git = Git.init().setDirectory(tmp.newFolder("work")).call();
		repo = git.getRepository();
	}

	@After
	public void tearDown() {
		git.close();
	}

	private RevCommit commit(String path, String who) throws Exception {
		Files.write(new File(repo.getWorkTree(), path).toPath(), who.getBytes(StandardCharsets.UTF_8));
		git.add().addFilepattern(path).call();
		PersonIdent id = new PersonIdent(who, who + "@example.com");
		return git.commit().setMessage(path).setAuthor(id).setCommitter(id).call();
	}

	@Test
	public void renameBranchMovesTheRefAndRefusesAnExistingName() throws Exception {
		RevCommit c = commit("a.txt", "alice");
		git.branchCreate().setName("feature").call();
		git.branchCreate().setName("other").call();
		Ref renamed = new RenameBranchCommand(repo).setOldName("feature").setNewName("topic").call();
		assertEquals("refs/heads/topic", renamed.getName());
		assertEquals(c, renamed.getObjectId());
		assertNull(repo.exactRef("refs/heads/feature"));
		try {
			new RenameBranchCommand(repo).setOldName("topic").setNewName("other").call();
			fail();
		} catch (RefAlreadyExistsException expected) {
		}
	}

	@Test
	public void bundleWriterPackIsFetchedIntoAnotherRepository() throws Exception {
		RevCommit c = commit("a.txt", "alice");
		File bundle = new File(tmp.getRoot(), "repo.bundle");
		BundleWriter writer = new BundleWriter(repo);
		writer.addRefTip(repo.exactRef("refs/heads/master"));
		try (OutputStream out = new FileOutputStream(bundle)) {
			writer.writeBundle(NullProgressMonitor.INSTANCE, out);
		}
		try (Git other = Git.init().setDirectory(tmp.newFolder("other")).call()) {
			other.fetch().setRemote(bundle.getAbsolutePath())
					.setRefSpecs(new RefSpec("refs/heads/master:refs/heads/b")).call();
			assertEquals(c, other.getRepository().resolve("refs/heads/b"));
		}
	}

	@Test
	public void indexWriterPicksVersionOneForSmallOffsetsAndJgitReadsIt() throws Exception {
		List<PackedObjectInfo> list = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			PackedObjectInfo e = new PackedObjectInfo(ObjectId.fromString(i + "0".repeat(39)));
			e.setOffset(12 * i);
			list.add(e);
		}
		assertEquals(1, PackIndexWriter.getIndexVersion(list));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PackIndexWriter.createWriter(out, list).writeIndex(list, new byte[20]);
		PackIndex idx = PackIndex.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(3, idx.getObjectCount());
		assertEquals(24, idx.findOffset(list.get(1)));
	}

	@Test
	public void authorFilterAndPathFilterSelectTheirEntries() throws Exception {
		RevCommit a = commit("a.txt", "alice");
		RevCommit b = commit("b.txt", "bob");
		try (RevWalk rw = new RevWalk(repo)) {
			rw.markStart(rw.parseCommit(b));
			rw.setRevFilter(AuthorSpecFactory.create("alice"));
			assertEquals(a, rw.next());
			assertNull(rw.next());
		}
		try (TreeWalk tw = new TreeWalk(repo)) {
			tw.addTree(b.getTree());
			tw.setFilter(PathFilter.of("b.txt"));
			assertTrue(tw.next());
			assertEquals("b.txt", tw.getPathString());
			assertFalse(tw.next());
		}
	}

	@Test
	public void branchStatusCountsAheadOfTheMergeBase() throws Exception {
		RevCommit base = commit("a.txt", "alice");
		RefUpdate u = repo.updateRef("refs/remotes/origin/master");
		u.setNewObjectId(base);
		u.update();
		commit("b.txt", "bob");
		assertNull(BranchStatus.loadStatus(repo, "master"));
		StoredConfig cfg = repo.getConfig();
		cfg.setString("branch", "master", "remote", "origin");
		cfg.setString("branch", "master", "merge", "refs/heads/master");
		cfg.setString("remote", "origin", "fetch", "+refs/heads/*:refs/remotes/origin/*");
		BranchStatus st = BranchStatus.loadStatus(repo, "master");
		assertEquals("refs/remotes/origin/master", st.getTrackingBranch());
		assertEquals(1, st.getAheadCount());
		assertEquals(0, st.getBehindCount());
	}

	@Test
	public void configFileSavesAndLoads() throws Exception {
		File f = new File(tmp.getRoot(), "cfg");
		GitConfigFile cfg = new GitConfigFile(f, FS.DETECTED);
		cfg.setString("core", null, "editor", "vi");
		cfg.save();
		GitConfigFile again = new GitConfigFile(f, FS.DETECTED);
		again.load();
		assertEquals("vi", again.getString("core", null, "editor"));
		assertFalse(again.isOutdated());
	}

	@Test
	public void uploadConnectionFetchesFromAnotherRepository() throws Exception {
		RevCommit c = commit("a.txt", "alice");
		Repository server = new FileRepositoryBuilder().setGitDir(repo.getDirectory()).build();
		try (Git client = Git.init().setDirectory(tmp.newFolder("client")).call();
				Transport t = Transport.open(client.getRepository(), new URIish(repo.getDirectory().getAbsolutePath()))) {
			UploadPackFactory<Object> f = (req, db) -> new UploadPack(db);
			try (PackUploadConnection<Object> conn = new PackUploadConnection<>((PackTransport) t, f, null, server)) {
				Ref master = conn.getRef("refs/heads/master");
				assertEquals(c, master.getObjectId());
				conn.fetch(NullProgressMonitor.INSTANCE, Collections.singleton(master), Collections.emptySet());
			}
			assertTrue(client.getRepository().getObjectDatabase().has(c));
		}
	}

	@Test
	public void refAdvertiserSetsTheRefsReceivePackAdvertises() throws Exception {
		commit("a.txt", "alice");
		git.branchCreate().setName("hidden").call();
		AbstractRefAdvertiser adv = new AbstractRefAdvertiser() {
			@Override
			public Map<String, Ref> getAdvertisedRefs(Repository r, RevWalk w) {
				return Collections.singletonMap("refs/heads/master", repoRef(r));
			}
		};
		ReceivePack rp = new ReceivePack(repo);
		adv.onAdvertise(rp);
		assertEquals(Collections.singleton("refs/heads/master"), rp.getAdvertisedRefs().keySet());
	}

	@Test
	public void daemonResolverOpensOnlyExportedRepositories() throws Exception {
		File base = tmp.newFolder("base");
		Git.init().setBare(true).setDirectory(new File(base, "r.git")).call().close();
		DaemonResolver<Object> resolver = new DaemonResolver<>(base, false);
		try {
			resolver.open(null, "r.git");
			fail();
		} catch (ServiceNotEnabledException expected) {
		}
		assertTrue(new File(base, "r.git/git-daemon-export-ok").createNewFile());
		try (Repository r = resolver.open(null, "r.git")) {
			assertTrue(r.isBare());
		}
	}

	private static Ref repoRef(Repository r) {
		try {
			return r.exactRef("refs/heads/master");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

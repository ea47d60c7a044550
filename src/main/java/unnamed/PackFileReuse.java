/*
 * Resolves a fixed list of pack names against a pack directory on first use, caches the matching
 * Pack objects, and then uses that one cached set to answer reuse checks, total their sizes and
 * copy each pack unchanged to an output stream. The second constructor supplies the packs
 * directly, so no name lookup ever happens for that instance.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

public class PackFileReuse extends PackObjectSource {

	private final PackDirectory packSource;
	private final String[] packNames;
	private Pack[] packs;

	public PackFileReuse(PackDirectory packSource, List<String> packNames) {
		this.packSource = packSource;
		this.packNames = packNames.toArray(new String[0]);
	}

	private String packPath(String name) {
		File packDir = packSource.getDirectory();
		String name2 = "pack-" + name + ".pack";
		return new File(packDir, name2).getPath();
	}

	/**
	 * The cache is stored only after every name resolves, so a missing pack throws, leaves packs
	 * null and makes the next call retry the whole lookup.
	 */
	private Pack[] getPacks() throws FileNotFoundException {
		if (packs == null) {
			Pack[] tmp = new Pack[packNames.length];
			for(int i=0; i< packNames.length; i++) {
				tmp[i] = findPack(packNames[i]);
			}
			packs = tmp;
		}
		return packs;
	}

	/**
	 * A linear scan over the directory's current packs by exact name; when none matches, the
	 * exception message is the expected pack-<name>.pack path.
	 */
	private Pack findPack(String name) throws FileNotFoundException {
		for(Pack p: packSource.getPacks()) {
			if(name.equals(p.getPackName())) {
				return p;
			}
		}
		throw new FileNotFoundException(packPath(name));
	}

	@Override
	public boolean canReuse(ObjectToPack otp, WindowCursor wc) {
		try {
			PackFileObjectSource source = (PackFileObjectSource) wc;
			for(Pack p: getPacks()) {
				// Reference equality: reuse needs the object's source pack to be the very same
				// Pack instance as one of the resolved packs.
				if (source.pack == p) {
					return true;
				}
			}
		} catch (FileNotFoundException e) {
			// Can't reuse if a pack file is missing.
		}
		return false;
	}

	@Override
	public long getTotalSize() throws IOException {
		Pack[] packs = getPacks();
		long size = 0;
		for(Pack p: packs) {
			size += p.getSize();
		}
		return size;
	}

	public void writePacks(PackOutputStream buf, PackObjectReader wc) throws IOException {
		Pack[] packs = getPacks();
		for (Pack p: packs) {
			// Packs are copied whole, in list order.
			p.copyPackAsIs(buf, wc);
		}
	}

	public PackFileReuse(List<Pack> packs) {
		this.packSource = null;
		this.packNames = null;
		this.packs = packs.toArray(new Pack[0]);
	}
}

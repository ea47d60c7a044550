/*
 * Reads Git objects from pack files of a FileObjectDatabase and supplies the hooks a PackWriter
 * calls to select and copy stored representations. The byte-level reads (inflateData,
 * readPackBytes, copyRange, getMappedWindow) all call ensureWindowAt first, so consecutive reads
 * within one mapped region reuse the single currentWindow. A lazily created Inflater is reset
 * before each use, and close drops the window and cache and releases it. Lookups delegate to
 * objectDatabase and turn absence into MissingObjectException.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.internal.storage.file.WindowCache;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.file.BitmapIndexImpl;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.internal.storage.file.LocalObjectToPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

/**
 * 基于 Pack 的对象读取器（ObjectReader），负责从 Git Pack 文件中读取对象数据。
 * <p>
 * 核心功能包括：
 * <ul>
 *   <li>从 Pack 文件中读取原始字节和解压数据</li>
 *   <li>管理解压缩器（{@link Inflater}）的生命周期</li>
 *   <li>处理内存窗口映射（{@link PackDataSource} 和字节数组窗口）</li>
 *   <li>支持打包对象选择、前缀解析、位图索引/候选查找等操作</li>
 *   <li>实现可重用对象的复制</li>
 * </ul>
 * </p>
 *
 * @see ObjectReader
 * @see PackWriterHooks
 * @see PackDataSource
 */
public final class PackObjectReader extends ObjectReader implements PackWriterHooks {
	/**
	 * Null until first needed and again after close; prepareInflater creates it or resets it.
	 */
	private Inflater inflater;
	private WindowCache windowCache;
	/**
	 * Replaced only by ensureWindowAt when a requested position falls outside it.
	 */
	private PackDataSource currentWindow;
	/**
	 * Sized for one 20-byte SHA-1 object id.
	 */
	public final byte[] sha1Buffer=new byte[20];
	public final FileObjectDatabase objectDatabase;
	/**
	 * Null when built with the one-argument constructor, which newReader also uses.
	 */
	@Nullable private final ObjectInserterBase reuseHelper;

	/** Create a new reader for Git objects.	 */
	public PackObjectReader(FileObjectDatabase objectDatabase) {
		this.objectDatabase=objectDatabase;
		reuseHelper=null;
		buffer=CacheConfigurer.newBuffer();
	}

	public PackObjectReader(
			FileObjectDatabase objectDatabase,
			@Nullable ReuseConfig config)
	{
		this.objectDatabase=objectDatabase;
		this.reuseHelper=config;
		buffer=CacheConfigurer.newBuffer();
	}

	/**
	 * Resetting clears state left by the previous stream, so each inflate starts fresh.
	 */
	private void prepareInflater() {
		Inflater inf=this.inflater;
		if (inf==null)
			this.inflater=CompressionUtil.newInflater();
		else
			inf.reset();
	}

	/**
	 * 若当前窗口是字节数组窗口且覆盖整个区间，则返回该窗口，否则返回 null。
	 */
	public ByteArrayPackSource getMappedWindow(Pack pack,long position,long length) throws IOException {
		ensureWindowAt(pack,position);
		var cp=currentWindow;
		if (cp instanceof ByteArrayPackSource) {
			// The window already holds position, so checking the last byte proves the whole range
			// fits; for example, position 100 and length 50 needs byte 149.
			if (cp.contains(pack,position+(length-1)))
				return (ByteArrayPackSource)currentWindow;
		}
		return null;
	}
	/**
	 * Fills out from successive windows, advancing next by the count getHeaderLength returns
	 * whenever the inflater needs input. It stops when the stream finishes, or when len is true
	 * and out is full. It returns the number of bytes written.
	 */
	public int inflateData(Pack pack,long position,byte[] out,boolean len) throws IOException,
			DataFormatException {
		prepareInflater();
		ensureWindowAt(pack,position);
		long next=position+currentWindow.getHeaderLength(position,inflater);
		int i=0;
		while (true) {
			int n=inflater.inflate(out,i,out.length-i);
			i+=n;
			if (inflater.finished()||(len&&i==out.length))
				break;
			else if (inflater.needsInput()) {
				ensureWindowAt(pack,next);
				next+=currentWindow.getHeaderLength(next,inflater);
			} else if (n==0) {
				// No output, not finished and not needing input means no progress is possible, so
				// it fails instead of looping forever.
				throw new DataFormatException();
			}
		}
		return i;
	}
	/**
	 * Each object goes to objectDatabase.selectObjectRepresentation with this reader, and progress
	 * ticks once per object.
	 */
	@Override
	public void writeObjects(PackWriter writer, ProgressMonitor progress, Iterable<ObjectToPack> t) throws IOException, MissingObjectException {
		for(var obj:t){
			objectDatabase.selectObjectRepresentation(writer,obj,this);
			progress.update(1);
		}
	}

	/**
	 * Copies across window boundaries but stops at pack.length, so the result can be short: asking
	 * for 10 bytes 4 before the end returns 4.
	 */
	public int readPackBytes(Pack pack, long position, byte[] out, int outOff, int len) throws IOException {
		long end=pack.length;int left=len;
		while (left>0&&position<end) {
			ensureWindowAt(pack,position);
			int n=currentWindow.read(position,out,outOff,left);
			position+=n;
			outOff+=n;
			left-=n;
		}
		return len-left;
	}

	@Override
	public BitmapIndexProvider openBitmapIndex()
			throws IOException {
		// Returns a bitmap index for the first pack with a non-null index; null if there is none.
		for (Pack p:objectDatabase.getPacks()) {
			PackIndex idx=p.getIndex();
			if (idx!=null) return new BitmapIndexImpl(idx);
		}
		return null;
	}
	@Override
	public ObjectLoader openObject(AnyObjectId objectId,int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		var or=objectDatabase.openObject(this,objectId);
		if (or==null) {
			// A typeHint of -1 accepts any type; otherwise a mismatch throws
			// IncorrectObjectTypeException.
			if (typeHint==-1)
				throw new MissingObjectException(objectId.copy(), JGitText.get().unknownObjectType2);
			throw new MissingObjectException(objectId.copy(),typeHint);
		}
		if (typeHint!=-1&&or.getType()!=typeHint) throw new IncorrectObjectTypeException(objectId.copy(),typeHint);
		return or;
	}
	@Override
	public ObjectReader newReader() {
		return new PackObjectReader(objectDatabase);
	}

	@Nullable
	@Override
	public ObjectInserterBase getReuseHelper() {
		return reuseHelper;
	}

	@Override
	public long getObjectSize(AnyObjectId objectId,int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		long size=objectDatabase.getObjectSize(this,objectId);
		// A negative size is how objectDatabase reports an absent object.
		if (size<0) {
			if (typeHint==-1)
				throw new MissingObjectException(objectId.copy(),
						JGitText.get().unknownObjectType2);
			throw new MissingObjectException(objectId.copy(),typeHint);
		}
		return size;
	}

	@Override
	public void close() {
		currentWindow=null;
		windowCache=null;
		// The finally nulls the inflater even if closing it throws, so getInflater later creates a
		// new one.
		try {
			CompressionUtil.close(inflater);
		} finally {
			inflater=null;
		}
	}

	public Inflater getInflater() {
		prepareInflater();
		return inflater;
	}

	@Override
	public Collection<ObjectId> resolvePrefix(AbbreviatedObjectId id)
			throws IOException {
		// A complete id is returned without lookup; otherwise every match is collected, giving an
		// empty set when none exist.
		if (id.isComplete())
			return Collections.singleton(id.toObjectId());

		HashSet<ObjectId> r=new HashSet<>(4);
		objectDatabase.resolve(r,id);
		return r;
	}
	public WindowCache getWindowCache() {
		if (windowCache==null) {
			// Created on first use, and again after close clears it.
			windowCache=new WindowCache();
		}
		return windowCache;
	}
	public void copyRange(Pack pack,long length,ByteSink out) throws IOException {
		// 从偏移 12 开始复制，末尾留出 20 字节不复制
		long pos=12;
		// For length 1032, this copies bytes 12 to 1011, 1000 in all; any length of 32 or less
		// copies nothing.
		long cnt=length-32;
		while (0<cnt) {
			ensureWindowAt(pack,pos);
			int obOff=(int)(pos-currentWindow.start);
			// Each pass copies to the end of the current window or to the remaining count,
			// whichever is smaller.
			int n=(int)Math.min(currentWindow.getLength()-obOff,cnt);
			currentWindow.writeTo(out,pos,n);
			pos+=n;
			cnt-=n;
		}
	}
	@Override
	public void addReusable(ByteSink out,List<ObjectToPack> otps) throws IOException {
		for (var obj:otps) out.writeObject(obj);
	}

	@Override
	public Collection<PackObjectSource> findCandidates(BitmapIndexProvider.BitmapFilter bitmapFilter)
					throws IOException {
		for (var p:objectDatabase.getPacks()) {
			// Only the first pack the filter includes is offered, wrapped as a single-pack reuse
			// candidate.
			if (bitmapFilter.include(p.getIndex()))
				return Collections.<PackObjectSource>singletonList(new PackFileReuse(Collections.singletonList(p)));
		}
		return Collections.emptyList();
	}
	@Override
	public boolean containsObject(AnyObjectId id) throws IOException {
		return objectDatabase.has(id);
	}
	@Override
	public LocalObjectToPack toPackObject(AnyObjectId id, int type) {
		return new LocalObjectToPack(id,type);
	}

	@Override
	public void copyRepresentation(ByteSink out,ObjectToPack otp, boolean validate) throws IOException,
			StoredObjectRepresentationNotAvailableException {
		// Expects the LocalObjectToPack made by toPackObject; its pack copies the stored bytes as
		// they are.
		var lotp=(LocalObjectToPack)otp;
		lotp.pack.copyAsIs(out,lotp,validate,this);
	}

	@Override
	public Set<ObjectId> getAllObjectIds() throws IOException {
		return objectDatabase.getShallowCommits();
	}
	@Override
	public void reuseObject(ByteSink out,PackObjectSource s) throws IOException {
		// Expects the PackFileReuse made by findCandidates.
		var reuse=(PackFileReuse)s;
		reuse.writePacks(out,this);
	}
	public void ensureWindowAt(Pack pack, long position) throws IOException {
		PackDataSource packSource=currentWindow;
		if (packSource==null||!packSource.contains(pack,position)) {
			// Clearing first means a failing openWindow leaves no window, rather than the old one.
			currentWindow=null;
			currentWindow=CacheConfigurer.openWindow(pack,position);
		}
	}
}

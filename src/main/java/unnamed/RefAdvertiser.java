package unnamed;

import org.eclipse.jgit.lib.RefComparator;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

/**
 * Writes Git style reference advertisements. The recorded capabilities are
 * appended to the first advertised line.
 */
public abstract class RefAdvertiser {
  private final StringBuilder tmpLine = new StringBuilder(100);

  private final char[] tmpId = new char[40];

  /** Set of capabilities to advertise to the client. */
  public final Set<String> capablities = new LinkedHashSet<String>();

  private final Set<ObjectId> advertisedHaves = new HashSet<ObjectId>();

  /** Repository used to peel refs that are not yet peeled. */
  private Repository db;

  /**
   * When set, symrefs are collected into a map and refs are written as plain
   * lines with symref target and peeled id attached.
   */
  private boolean useSymrefMap;

  private boolean derefTags;
  public boolean first = true;

  /** Map of symrefs, to be advertised */
  private final Map<String, String> symrefs = new HashMap<String, String>();

  /**
   * Advertises the object unless it was advertised before.
   *
   * @param id
   *          identity of an object to advertise in the supplemental data.
   * @param refName
   *          name written after the object id.
   * @throws IOException
   *           the advertisement cannot be written.
   */
  private void advertiseHaveOnce(final AnyObjectId id, final String refName)
      throws IOException {
    if (!advertisedHaves.contains(id))
      recordAndAdvertise(id, refName);
  }

  private void recordAndAdvertise(final AnyObjectId id, final String refName)
      throws IOException {
    advertisedHaves.add(id.toObjectId());
    writeRefLine(id, refName);
  }

  /**
   * Add a symbolic ref to the advertisement.
   *
   * @param from
   *            name of the symbolic ref.
   * @param to
   *            name of the ref it points to.
   */
  public void addSymref(final String from, final String to) {
    if (useSymrefMap)
      symrefs.put(from, to);
    else
      addKeyValueCapability("symref", from + ':' + to);
  }

  /**
   * Advertise the given refs, in sorted order.
   *
   * @param refs
   *            refs to advertise.
   * @return the set of objects advertised so far.
   * @throws IOException
   *             the advertisement cannot be written.
   */
  public Set<ObjectId> send(Collection<Ref> refs) throws IOException {
    for (Ref ref : RefComparator.sort(refs)) {
      AnyObjectId objectId = ref.getObjectId();
      if (objectId == null) {
        continue;
      }
      if (useSymrefMap) {
        String peelPart = "";
        String symrefPart = symrefs.containsKey(ref.getName())
            ? " symref-target:" + symrefs.get(ref.getName())
            : "";
        if (derefTags) {
          if (!ref.isPeeled() && db != null) {
            ref = db.getRefDatabase().peel(ref);
          }
          AnyObjectId peeledObjectId = ref.getPeeledObjectId();
          if (peeledObjectId != null) {
            peelPart = " peeled:" + peeledObjectId.getName();
          }
        }
        writeString(objectId.getName() + " " + ref.getName() + symrefPart
            + peelPart + "\n");
        continue;
      }
      recordAndAdvertise(objectId, ref.getName());
      if (!derefTags) {
        continue;
      }
      if (!ref.isPeeled()) {
        if (db == null) {
          continue;
        }
        ref = db.getRefDatabase().peel(ref);
      }
      if (ref.getPeeledObjectId() != null) {
        recordAndAdvertise(ref.getPeeledObjectId(), ref.getName() + "^{}");
      }
    }
    return advertisedHaves;
  }

  /**
   * Advertise an object as ".have", unless it was advertised before.
   *
   * @param id
   *            the object to advertise.
   * @throws IOException
   *             the advertisement cannot be written.
   */
  public void advertiseHave(AnyObjectId id) throws IOException {
    advertiseHaveOnce(id, ".have");
  }

  public void setUseSymrefMap(boolean value) {
    useSymrefMap = value;
  }

  public void setDerefTags(boolean deref) {
    derefTags = deref;
  }

  @Deprecated
  public Set<ObjectId> send(Map<String, Ref> refs) throws IOException {
    return send(refs.values());
  }

  /**
   * @return true if no advertisements have been sent yet; false if we have sent
   *         at least one advertisement line.
   */
  public boolean isFirstLine() {
    return first;
  }

  public void writeRefLine(final AnyObjectId id, final String refName)
      throws IOException {
    tmpLine.setLength(0);
    id.copyTo(tmpId, tmpLine);
    tmpLine.append(' ');
    tmpLine.append(refName);
    if (first) {
      first = false;
      if (!capablities.isEmpty()) {
        tmpLine.append('\0');
        for (final String capName : capablities) {
          tmpLine.append(' ');
          tmpLine.append(capName);
        }
        tmpLine.append(' ');
      }
    }
    tmpLine.append('\n');
    writeString(tmpLine);
  }

  /**
   * Advertise a capability to the client
   *
   * @param name
   */
  public void addCapability(final String name) {
    capablities.add(name);
  }

  /**
   * Advertise a capability to the client
   *
   * @param name
   * @param value
   *            optional value; may be null.
   */
  public void addKeyValueCapability(final String name, final String value) {
    if (value != null) {
      capablities.add(name + '=' + value);
    }
  }

  /**
   * Set the repository used to peel refs.
   *
   * @param src
   *            the repository.
   */
  public void init(Repository src) {
    db = src;
  }

  /**
   * Write an advertisement string to the client.
   *
   * @param str
   *            the string to send.
   * @throws IOException
   *             the string cannot be written.
   */
  public abstract void writeString(CharSequence str) throws IOException;

  /**
   * Flush any buffered data to the output channel.
   *
   * @throws IOException
   *             the buffered data cannot be flushed.
   */
  public abstract void flush() throws IOException;

  public static class Utf8RefAdvertiser extends RefAdvertiser {
    private final CharsetEncoder enc = StandardCharsets.UTF_8.newEncoder();

    private byte[] buf = new byte[256];

    private ByteBuffer bbuf = ByteBuffer.wrap(buf);

    private char[] cbuf = new char[256];

    private CharBuffer cb = CharBuffer.wrap(cbuf);

    private final PktLineWriter pw;

    public Utf8RefAdvertiser(final PktLineWriter pw) {
      this.pw = pw;
    }

    private void puts(final String s) throws CharacterCodingException {
      final int n = s.length();
      if (n > cbuf.length) {
        cb = CharBuffer.wrap(cbuf = new char[n + 256]);
      }
      s.getChars(0, n, cbuf, 0);
      ((Buffer) cb).position(0).limit(n);
      enc.reset();
      for (;;) {
        final CoderResult cr = enc.encode(cb, bbuf, true);
        if (cr.isOverflow())
          growBuffer();
        else if (cr.isUnderflow())
          break;
        else {
          cr.throwException();
        }
      }
    }

    private void growBuffer() {
      final int p = bbuf.position();
      buf = new byte[buf.length << 1];
      System.arraycopy(bbuf.array(), 0, buf, 0, p);
      bbuf = ByteBuffer.wrap(buf);
      ((Buffer) bbuf).position(p);
    }

    @Override
    public void writeString(final CharSequence buf) throws IOException {
      pw.writeString(buf.toString());
    }

    @Override
    public void writeRefLine(final AnyObjectId id, final String refName)
        throws IOException {
      // 40 hex characters of the object id, then a space
      id.copyTo(buf, 0);
      buf[40] = ' ';
      ((Buffer) bbuf).position(41);
      puts(refName);
      if (first) {
        first = false;
        if (!capablities.isEmpty()) {
          putByte(0);
          for (final String capName : capablities) {
            putByte(' ');
            puts(capName);
          }
        }
      }
      putByte('\n');
      pw.writePacket(buf, 0, bbuf.position());
    }

    private void putByte(final int b) {
      if (!bbuf.hasRemaining())
        growBuffer();
      bbuf.put((byte) b);
    }

    @Override
    public void flush() throws IOException {
      pw.writeFlush();
    }
  }
}

/*
 * Base for a transport connection that keeps an advertised ref map, a message buffer created on
 * first use, and a flag that lets the connection open only once. setRefs installs the map that
 * getRefs, getRefsMap and getRef read. getWriter creates a StringWriter when none is set, and
 * getMessages returns that writer's text, or an empty string if no writer exists yet. Subclasses
 * supply close.
 */
package unnamed;

import org.eclipse.jgit.transport.Connection;
import org.eclipse.jgit.internal.JGitText;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.Ref;

public abstract class AbstractRemoteConnection implements Connection {
    private String url;
    private Writer messageWriter;
    private boolean opened;
    private Map<String, Ref> refs = Collections.emptyMap();

    public void setRefs(Map<String, Ref> refs) {
	// The unmodifiable view stops callers of getRefsMap from changing the refs, but later changes
	// to the map passed in still show through.
	this.refs = Collections.unmodifiableMap(refs);
    }

    @Override
    public abstract void close();

    @Override
    public final Collection<Ref> getRefs() {
	return this.refs.values();
    }

    @Override
    public Map<String, Ref> getRefsMap() {
	return this.refs;
    }

    @Override
    public String getMessages() {
	String messages;
	if (this.messageWriter != null) {
	    messages = this.messageWriter.toString();
	} else {
	    messages = "";
	}

	return messages;
    }

    @Override
    public final Ref getRef(String name) {
	return this.refs.get(name);
    }

    @Override
    public String getPeerUserAgent() {
	// Returns whatever setUrl stored, and null until setUrl is called.
	return this.url;
    }

    public void setUrl(String url) {
	this.url = url;
    }

    public Writer getWriter() {
	if (this.messageWriter == null) {
	    // setWriter accepts a writer only while none is set, and the null check above guarantees
	    // that here.
	    this.setWriter(new StringWriter());
	}

	return this.messageWriter;
    }

    public void open() throws TransportException {
	// The flag is never reset, so a second call to open on the same instance always throws.
	if (this.opened) {
	    throw new TransportException(JGitText.get().onlyOneOperationCallPerConnectionIsSupported);
	} else {
	    this.opened = true;
	}
    }

    public void setWriter(Writer writer) {
	// A writer can be set only once, and any later call throws. This includes a call made after
	// getWriter has already created its StringWriter.
	if (this.messageWriter != null) {
	    throw new IllegalStateException(JGitText.get().writerAlreadyInitialized);
	} else {
	    this.messageWriter = writer;
	}
    }
}

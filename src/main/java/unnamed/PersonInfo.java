package unnamed;

import org.eclipse.jgit.lib.Constants;
import java.util.Locale;
import org.eclipse.jgit.revwalk.FooterKey;
import org.eclipse.jgit.util.RawParseUtils;
import java.nio.charset.Charset;

/**
 * A user's name and e-mail address, held as ranges of a byte array and
 * decoded on each call.
 */
public final class PersonInfo {
	private final byte[] buffer;

	private final Charset charset;

	private final int nameStart, nameEnd;

	private final int emailStart, emailEnd;

	public PersonInfo(final byte[] raw, final Charset chars, final int nameS,
			final int nameE, final int emailS, final int emailE) {
		buffer = raw;
		charset = chars;
		nameStart = nameS;
		nameEnd = nameE;
		emailStart = emailS;
		emailEnd = emailE;
	}

	/** @return email address of the user, excluding angle brackets. */
	public String parseEmailAddress() {
		final int emailAddressStart = RawParseUtils.next(buffer, emailStart, '<');
		if (emailAddressStart >= emailEnd) {
			final int separator = RawParseUtils.next(buffer, emailStart, '@');
			if (emailStart < separator && separator < emailEnd)
				return getEmailAddress();
			return null;
		}
		final int emailAddressEnd = RawParseUtils.next(buffer, emailAddressStart, '>');
		if (emailAddressEnd > emailEnd)
			return null;
		return RawParseUtils.decode(charset, buffer, emailAddressStart, emailAddressEnd - 1);
	}

	/**
	 * Formats the user as a "name: email" string.
	 */
	@Override
	public String toString() {
		return getName() + ": " + getEmailAddress();
	}

	/** @return the e-mail field of the user as stored. */
	public String getEmailAddress() {
		return RawParseUtils.decode(charset, buffer, emailStart, emailEnd);
	}

	/** @return name of the user. */
	public String getName() {
		return RawParseUtils.decode(charset, buffer, nameStart, nameEnd);
	}

	/**
	 * Determines whether the name, with upper-case ASCII letters lowered,
	 * equals the bytes of the given key.
	 */
	public boolean equalsIgnoreCase(final FooterKey b) {
		int a = nameStart;
		final byte[] bBytes = Constants.encode(b.getName().toLowerCase(Locale.ROOT));
		final int bLen = bBytes.length;
		if (nameEnd - a != bLen) return false;
		for (int i = 0; i < bLen; ++i) {
			byte uppercase = buffer[a++];
			if ((byte) 'A' <= uppercase && uppercase <= (byte) 'Z') {
				uppercase = (byte) (uppercase + (byte) ('a' - 'A'));
			}
			if (uppercase != bBytes[i]) return false;
		}
		return true;
	}
}

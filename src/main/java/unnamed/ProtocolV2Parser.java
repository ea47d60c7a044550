/*
 * Parses Git protocol v2 fetch and ls-refs request bodies from packet lines into request objects
 * through their builders. Both parse methods first call readCapabilities, which consumes
 * server-option and agent lines up to a delimiter or end marker. An end marker yields a request
 * with no arguments, and a delimiter starts the argument section. TransferConfig gates want-ref,
 * filter and sideband-all, so those lines are rejected as unexpected when disabled.
 */
package unnamed;

import org.eclipse.jgit.transport.FilterSpec;
import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.TransferConfig;

/**
 * Manages the process of parsing Git protocol version 2 requests.
 *
 */
public final class ProtocolV2Parser {
	/**
	 * Read on each argument line to decide whether a gated argument is accepted.
	 */
	private final TransferConfig transferConfig;

	/**
	 * Create a new protocol v2 parser for handling a request.
	 *
	 * @param transferConfig transfer configuration
	 */
	public ProtocolV2Parser(TransferConfig transferConfig) {
		this.transferConfig = transferConfig;
	}

	/**
	 * Returns the delimiter or end marker that stopped the loop, so callers can tell whether
	 * arguments follow; capability lines other than server-option and agent are read and dropped.
	 */
	private static String readCapabilities(PacketLineIn pckIn,
			Consumer<String> serverOptionConsumer,
			Consumer<String> agentConsumer) throws IOException {
		String opt = pckIn.readString();
		while (!PacketLineIn.isDelimiter(opt) && !PacketLineIn.isEnd(opt)) {
			if(opt.startsWith("server-option=")) {
				serverOptionConsumer.accept(opt.substring("server-option=".length()));
			} else if(opt.startsWith("agent=")) {
				agentConsumer.accept(opt.substring("agent=".length()));
			}
			opt = pckIn.readString();
		}
		return opt;
	}

	/**
	 * Parse a protocol v2 fetch request.
	 *
	 * @param pckIn {@link PacketLineIn} to read the request from.
	 * @return a {@link UploadPackRequest} holding what was asked by the
	 *         client.
	 * @throws org.eclipse.jgit.errors.PackProtocolException
	 * @throws java.io.IOException
	 */
	public UploadPackRequest parseFetchRequest(PacketLineIn pckIn)
			throws PackProtocolException, IOException {
		UploadPackRequest.Builder parsedRequest = UploadPackRequest.builder();
		// side-band-64k is always added, so even an empty request carries this one capability.
		parsedRequest.addCapability("side-band-64k");

		String line = readCapabilities(pckIn, parsedRequest::addServerOption, parsedRequest::setAgent);
		if (PacketLineIn.isEnd(line)) {
			return parsedRequest.build();
		} else if (!PacketLineIn.isDelimiter(line)) {
			throw new PackProtocolException(
					MessageFormat.format(
							JGitText.get().unexpectedPacketLine,
							line));
		}

		boolean seenFilter = false;
		// Each argument line is matched in order by exact text or prefix; anything unmatched,
		// including a gated argument whose config flag is off, throws unexpectedPacketLine.
		for (String arg : pckIn.readStrings()) {
			if (arg.startsWith("want ")) {
				// The offset 5 is the length of "want "; ObjectId.fromString parses the hex id
				// that follows.
				parsedRequest.addWant(ObjectId.fromString(arg.substring(5)));
			} else if (transferConfig.isAllowRefInWant() && arg.startsWith("want-ref ")) {
				parsedRequest.addWantRef(arg.substring(9));
			} else if (arg.startsWith("have ")) {
				parsedRequest.addHave(ObjectId.fromString(arg.substring(5)));
			} else if (arg.equals("done")) {
				parsedRequest.setDone();
			} else if (arg.equals("thin-pack")) {
				parsedRequest.addCapability("thin-pack");
			} else if (arg.equals("no-progress")) {
				parsedRequest.addCapability("no-progress");
			} else if (arg.equals("include-tag")) {
				parsedRequest.addCapability("include-tag");
			} else if (arg.equals("ofs-delta")) {
				parsedRequest.addCapability("ofs-delta");
			} else if (arg.startsWith("shallow ")) {
				parsedRequest
						.addShallow(ObjectId.fromString(arg.substring(8)));
			} else if (arg.startsWith("deepen ")) {
				// A non-numeric depth throws NumberFormatException from parseInt rather than
				// PackProtocolException; "deepen 3" sets depth 3, while "deepen 0" or a second
				// deepen line throws.
				int depth = Integer.parseInt(arg.substring(7));
				if (depth <= 0) {
					throw new PackProtocolException(
							MessageFormat.format(
									JGitText.get().invalidDepth,
									Integer.valueOf(depth)));
				} else if (parsedRequest.getDepth() != 0) {
					throw new PackProtocolException(
							JGitText.get().deepenSinceWithDeepen);
				} else if (parsedRequest.isDeepenRelative()) {
					throw new PackProtocolException(
							JGitText.get().deepenNotWithDeepen);
				}
				parsedRequest.setDepth(depth);
			} else if (arg.startsWith("deepen-not ")) {
				parsedRequest.addDeepenNot(arg.substring(11));
				if (parsedRequest.getDeepenNotCount() != 0) {
					throw new PackProtocolException(
							JGitText.get().deepenNotWithDeepen);
				}
			} else if (arg.equals("deepen-relative")) {
				parsedRequest.addCapability("deepen-relative");
			} else if (arg.startsWith("deepen-since ")) {
				// Offset 13 is the length of "deepen-since "; the value is rejected when it is
				// zero or negative, or when any deepen-not was already recorded.
				int timestamp = Integer.parseInt(arg.substring(13));
				if (timestamp <= 0) {
					throw new PackProtocolException(
							MessageFormat.format(
									JGitText.get().invalidTimestamp,
									arg));
				} else if (parsedRequest.getDeepenNotCount() != 0) {
					throw new PackProtocolException(
							JGitText.get().deepenSinceWithDeepen);
				}
				parsedRequest.setDeepenSince(timestamp);
			} else if (transferConfig.isAllowFilter() && arg.startsWith("filter ")) {
				if (seenFilter) {
					throw new PackProtocolException(
							JGitText.get().tooManyFilters);
				}
				seenFilter = true;
				parsedRequest.setFilter(FilterSpec.fromFilterLine(arg.substring(7)));
			} else if (transferConfig.isAllowSidebandAll() && arg.equals("sideband-all")) {
				parsedRequest.setSidebandAll(true);
			} else if (arg.startsWith("packfile-uris ")) {
				String urls = arg.substring("packfile-uris ".length());
				// A line "packfile-uris http,https" adds two entries; split drops trailing empty
				// strings, but an empty middle segment is added as an empty entry.
				for (String url : urls.split(",")) {
					parsedRequest.addPackfileUri(url);
				}
			} else {
				throw new PackProtocolException(
						MessageFormat.format(
								JGitText.get().unexpectedPacketLine, arg));
			}
		}
		return parsedRequest.build();
	}

	/**
	 * Parse an ls-refs request.
	 *
	 * @param pckIn
	 *            {@link PacketLineIn} to read the request from.
	 * @return an {@link LsRefsRequest} holding the parsed request arguments.
	 * @throws org.eclipse.jgit.errors.PackProtocolException
	 * @throws IOException
	 */
	public LsRefsRequest parseLsRefsRequest(PacketLineIn pckIn)
			throws PackProtocolException, IOException {
		LsRefsRequest.Builder builder = LsRefsRequest.builder();
		// Prefixes are collected locally and set once on the builder after all arguments are read,
		// keeping their arrival order and any duplicates.
		List<String> prefixes = new ArrayList<>();

		String line = readCapabilities(pckIn, builder::addServerOption, builder::setAgent);
		if (PacketLineIn.isEnd(line)) {
			return builder.build();
		} else if (!PacketLineIn.isDelimiter(line)) {
			throw new PackProtocolException(
					MessageFormat.format(
							JGitText.get().unexpectedPacketLine,
							line));
		}

		// Only peel, symrefs and ref-prefix are accepted; repeating peel or symrefs just sets the
		// flag again.
		for (String arg : pckIn.readStrings()) {
			if (arg.equals("peel")) {
				builder.setPeel(true);
			} else if (arg.equals("symrefs")) {
				builder.setSymrefs(true);
			} else if (arg.startsWith("ref-prefix ")) {
				prefixes.add(arg.substring("ref-prefix ".length()));
			} else {
				throw new PackProtocolException(
						MessageFormat.format(
								JGitText.get().unexpectedPacketLine,
								arg));
			}
		}
		return builder.setRefPrefixes(prefixes).build();
	}
}

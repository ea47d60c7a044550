package unnamed;

import java.util.Map;

import org.eclipse.jgit.lib.Ref;

public interface RefTransformer {
	/** Default transformer, returns the refs unchanged. */
	RefTransformer DEFAULT = RefTransformer::identity;

	/**
	 * Transforms the given refs
	 *
	 * @param refs mapping refname to ref
	 * @return effective refs map
	 */
	Map<String, Ref> transformRefs(Map<String, Ref> refs);


	/** Returns the map unchanged. */
	static Map identity(Map map) {
		return map;
	}
}

/*
 * Shared stateless transformer: it passes the map to RefTransformer.identity and returns that same
 * map instance.
 */
package unnamed;

import java.util.Map;

/**
 * 空的分析参数的类，不对参数做任何的变更
 *
 */
public final class ParamProcessorHolder implements RefTransformer {

    public static final ParamProcessorHolder INSTANCE = new ParamProcessorHolder();

    @Override
    public final Map transformRefs(Map map) {
        RefTransformer.identity(map);
        return map;
    }
}

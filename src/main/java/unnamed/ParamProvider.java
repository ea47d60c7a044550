/*
 * Declares a lookup that resolves parameter values for a URL and a request id, plus a shared EMPTY
 * result.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jgit.annotations.NonNull;

public interface ParamProvider {
    @NonNull
    ParamValues resolve(@NonNull String url, int requestId, String url2);

    /**
     * Shared no-result instance: the list and map queries give immutable empty collections, while
     * getValue gives null, so callers must null-check single values but can iterate lists freely.
     */
    ParamValues EMPTY = new ParamValues() {
        @Override
        public List<String> getValues(String name) {
            return Collections.emptyList();
        }

        @Override
        public String getValue(String name) {
            return null;
        }

        @NonNull
        @Override
        public Map<String, String> getOptions() {
            return Collections.emptyMap();
        }

        @NonNull
        @Override
        public Map<String, List<String>> getAllValues() {
            return Collections.emptyMap();
        }
    };
    interface ParamValues {
        List<String> getValues(String url);

        @NonNull
        Map<String, String> getOptions();

        @NonNull
        Map<String, List<String>> getAllValues();

        String getValue(String url);
    }
}

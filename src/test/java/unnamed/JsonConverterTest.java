package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {
    enum Mode { FAST }

    @Test
    public void mapWithNestedValuesBecomesJsonObject() throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", "a\"b");
        m.put("mode", Mode.FAST);
        m.put("at", new Date(5L));
        m.put("list", Arrays.asList(1, 2));
        m.put("arr", new Integer[] {3});
        JSONObject o = new JSONObject(JsonConverter.toJson(m));
        assertEquals("a\"b", o.getString("name"));
        assertEquals("FAST", o.getString("mode"));
        assertEquals(5L, o.getLong("at"));
        assertEquals(2, o.getJSONArray("list").getInt(1));
        assertEquals(3, o.getJSONArray("arr").getInt(0));
        assertEquals(1, new JSONArray(JsonConverter.toJson(Arrays.asList("x"))).length());
    }

    @Test
    public void enumIsWrittenByNameAsQuotedStringAndNullStaysNull() {
        assertEquals("\"FAST\"", JsonConverter.toJson(Mode.FAST));
        assertNull(JsonConverter.toJson(null));
    }
}

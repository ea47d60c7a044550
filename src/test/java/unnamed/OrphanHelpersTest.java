/*
 * Exercises three static helpers. IdRevJsonFormat is tried on a Doc message built at run time from
 * a descriptor, so no generated proto class is needed. Printing renames id and rev to _id and
 * _rev, and parsing renames them back. ScrollUtils is tried with one child laid out by hand inside
 * a FrameLayout, and AnrReportHelper on the running process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The static helpers of the orphan classes. */
@RunWith(RobolectricTestRunner.class)
public class OrphanHelpersTest {

    /**
     * Every Doc field is an optional string, so JSON values and getField results compare as plain
     * strings.
     */
    private static FieldDescriptorProto field(String name, int number) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setType(FieldDescriptorProto.Type.TYPE_STRING).setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    @Test
    public void idRevJsonFormatRenamesIdAndRevBothWays() throws Exception {
        Descriptors.Descriptor doc = Descriptors.FileDescriptor.buildFrom(FileDescriptorProto.newBuilder().setName("doc.proto")
                .addMessageType(DescriptorProto.newBuilder().setName("Doc").addField(field("id", 1))
                        .addField(field("rev", 2)).addField(field("name", 3))).build(), new Descriptors.FileDescriptor[0])
                .findMessageTypeByName("Doc");
        DynamicMessage msg = DynamicMessage.newBuilder(doc).setField(doc.findFieldByName("id"), "a1")
                .setField(doc.findFieldByName("rev"), "7").setField(doc.findFieldByName("name"), "n").build();

        JSONObject json = new JSONObject(IdRevJsonFormat.toJsonString(msg));
        assertEquals("a1", json.getString("_id"));
        assertEquals("7", json.getString("_rev"));
        assertEquals("n", json.getString("name"));
        // After the rename the plain id key must be absent, not duplicated next to _id.
        assertFalse(json.has("id"));

        DynamicMessage.Builder back = DynamicMessage.newBuilder(doc);
        IdRevJsonFormat.mergeFromString("{\"_id\": \"b2\", \"_rev\": \"8\", \"name\": \"m\"}", back);
        assertEquals("b2", back.getField(doc.findFieldByName("id")));
        assertEquals("8", back.getField(doc.findFieldByName("rev")));
        assertEquals("m", back.getField(doc.findFieldByName("name")));
    }

    @Test
    public void scrollUtilsFindsTheTouchedChildAndItsOffset() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // layout sets the bounds directly with no measure pass, so the touch checks below run
        // against these exact edges.
        child.layout(10, 20, 110, 220);

        PointF offset = new PointF();
        assertTrue(ScrollUtils.isTouchInView(parent, child, 15, 30, offset));
        // The offset is the shift from parent to child. The touch at (15, 30) plus (-10, -20)
        // gives (5, 10) inside the child, whose left is 10 and top is 20.
        assertEquals(-10f, offset.x, 0f);
        assertEquals(-20f, offset.y, 0f);
        // x = 5 lies left of the child's left edge at 10, so this is a miss. A null offset is
        // accepted when the caller wants no offset.
        assertFalse(ScrollUtils.isTouchInView(parent, child, 5, 30, null));

        // A plain view that can't scroll up lets the parent pull down; a touched child tagged "fixed" stops it.
        assertTrue(ScrollUtils.canChildScrollUp(parent, new PointF(15, 30)));
        child.setTag("fixed");
        // The tag is the only change between the two calls, so it alone flips the answer.
        assertFalse(ScrollUtils.canChildScrollUp(parent, new PointF(15, 30)));
    }

    @Test
    public void anrReportHelperTakesTheMainThreadStackAndNoErrorState() throws Exception {
        JSONObject json = AnrReportHelper.getMainThreadStackJson(true);
        // With the flag set, the JSON counts one thread, and its stack text begins with a frame
        // line starting "at ".
        assertEquals(1, json.getInt("thread_number"));
        assertTrue(json.getString("mainStackFromTrace").startsWith("at "));
        // The Robolectric process holds no error state, so the trace comes back null.
        assertNull(AnrReportHelper.getErrorStateTrace(RuntimeEnvironment.getApplication(), 2));
    }
}

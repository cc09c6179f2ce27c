/*
 * Checks JsonFieldReader's defaults. getValue returns the raw value, or an empty string for an
 * absent key or a null body. getBoolean returns false for an absent key.
 */
package app.chat.message2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** Message fields read from a chat message's JSON body: absent or unreadable fields never give null. */
public class JsonFieldReaderTest {

    @Test
    public void missingFieldsReadAsEmptyAndFalse() throws Exception {
        JSONObject body = new JSONObject("{\"vip\":\"TRUE\",\"read\":false,\"count\":3}");
        assertEquals(3, JsonFieldReader.getValue("count", body));
        assertEquals("", JsonFieldReader.getValue("absent", body));
        assertEquals("", JsonFieldReader.getValue("count", null));
        // The string "TRUE" reads as true, while the number 3 at "count" reads as false.
        assertTrue(JsonFieldReader.getBoolean("vip", body));
        assertFalse(JsonFieldReader.getBoolean("read", body));
        assertFalse(JsonFieldReader.getBoolean("absent", body));
        assertFalse(JsonFieldReader.getBoolean("count", body));
    }
}

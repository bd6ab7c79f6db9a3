/*
 * Checks the Gson TypeAdapters in this package against numbers, strings, booleans, nulls, arrays
 * and objects. read() and assertRefusedAndSkipped() place the input as the first element of an
 * array followed by the string end and then require end to be the next value, so an adapter must
 * consume exactly one value even when it refuses it. write() runs an adapter's write on a fresh
 * JsonWriter and returns the text. Refused tokens raise IllegalArgumentException, except in the
 * BigDecimal adapter, which reads them as null.
 */
package app.json.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;

/**
 * The lenient Gson adapters: numbers, strings, empty strings, nulls and other tokens. Each value
 * is read from inside an array followed by a marker, so every case also checks that the adapter
 * consumed exactly one value.
 */
public class LenientAdaptersTest {

    private static <T> T read(TypeAdapter<T> adapter, String json) throws IOException {
        // With input 12 the reader sees [12,"end"]; beginArray leaves it positioned at 12 for the
        // adapter.
        JsonReader reader = new JsonReader(new StringReader("[" + json + ",\"end\"]"));
        reader.beginArray();
        T value = adapter.read(reader);
        assertEquals("end", reader.nextString());
        return value;
    }

    /** An unexpected token is skipped and then refused. */
    private static <T> void assertRefusedAndSkipped(TypeAdapter<T> adapter, String json) throws IOException {
        JsonReader reader = new JsonReader(new StringReader("[" + json + ",\"end\"]"));
        reader.beginArray();
        // The lambda leaves the read to assertThrows; the marker check after it shows the refused
        // value was still consumed.
        assertThrows(IllegalArgumentException.class, () -> adapter.read(reader));
        assertEquals("end", reader.nextString());
    }

    private static <T> String write(TypeAdapter<T> adapter, T value) throws IOException {
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), value);
        return out.toString();
    }

    @Test
    public void stringAdapterReadsNumbersAndBooleansAsText() throws IOException {
        StringAdapter adapter = new StringAdapter();
        assertEquals("abc", read(adapter, "\"abc\""));
        assertEquals("", read(adapter, "\"\""));
        assertEquals("12", read(adapter, "12"));
        // A number comes back in its written form, so the trailing zero of 1.50 survives.
        assertEquals("1.50", read(adapter, "1.50"));
        assertEquals("true", read(adapter, "true"));
        assertEquals("false", read(adapter, "false"));
        assertNull(read(adapter, "null"));
        assertRefusedAndSkipped(adapter, "{\"a\":1}");
        assertRefusedAndSkipped(adapter, "[1,2]");
    }

    @Test
    public void integerAdapterTakesNumbersAndNumericStrings() throws IOException {
        IntegerAdapter adapter = new IntegerAdapter();
        assertEquals(Integer.valueOf(12), read(adapter, "12"));
        assertEquals(Integer.valueOf(-7), read(adapter, "-7"));
        // Fractions are cut toward zero, from a number or a numeric string alike, and an empty
        // string reads as zero.
        assertEquals(Integer.valueOf(3), read(adapter, "3.7"));
        assertEquals(Integer.valueOf(42), read(adapter, "\"42\""));
        assertEquals(Integer.valueOf(3), read(adapter, "\"3.9\""));
        assertEquals(Integer.valueOf(0), read(adapter, "\"\""));
        assertNull(read(adapter, "null"));
        assertRefusedAndSkipped(adapter, "true");
        assertRefusedAndSkipped(adapter, "{\"a\":1}");
        // Writing emits the plain number, without quotes.
        assertEquals("5", write(adapter, 5));
    }

    @Test
    public void longAdapterKeepsLongPrecision() throws IOException {
        LongAdapter adapter = new LongAdapter();
        // 9007199254740993 is 2 to the 53rd plus one, which a double cannot hold; going through a
        // double would give 9007199254740992, so equality shows the digits were kept.
        assertEquals(Long.valueOf(9007199254740993L), read(adapter, "9007199254740993"));
        assertEquals(Long.valueOf(9007199254740993L), read(adapter, "\"9007199254740993\""));
        assertEquals(Long.valueOf(2L), read(adapter, "2.9"));
        assertEquals(Long.valueOf(2L), read(adapter, "\"2.9\""));
        assertEquals(Long.valueOf(0L), read(adapter, "\"\""));
        assertNull(read(adapter, "null"));
        assertRefusedAndSkipped(adapter, "[1]");
        assertEquals("9007199254740993", write(adapter, 9007199254740993L));
    }

    @Test
    public void floatAndDoubleAdaptersTakeNumbersAndNumericStrings() throws IOException {
        FloatAdapter floats = new FloatAdapter();
        assertEquals(Float.valueOf(1.5f), read(floats, "1.5"));
        assertEquals(Float.valueOf(2.25f), read(floats, "\"2.25\""));
        assertEquals(Float.valueOf(0f), read(floats, "\"\""));
        assertNull(read(floats, "null"));
        assertRefusedAndSkipped(floats, "false");

        DoubleAdapter doubles = new DoubleAdapter();
        assertEquals(Double.valueOf(0.1), read(doubles, "0.1"));
        // Numeric strings may use exponent form: 1e3 becomes 1000.0.
        assertEquals(Double.valueOf(1000.0), read(doubles, "\"1e3\""));
        assertEquals(Double.valueOf(0.0), read(doubles, "\"\""));
        assertNull(read(doubles, "null"));
        assertRefusedAndSkipped(doubles, "{\"v\":[1,2]}");
    }

    @Test
    public void bigDecimalAdapterKeepsDigitsAsWritten() throws IOException {
        BigDecimalAdapter adapter = new BigDecimalAdapter();
        // BigDecimal equality includes scale, so 0.10 must keep both decimals, and the second
        // value has more digits than a long or a double holds.
        assertEquals(new BigDecimal("0.10"), read(adapter, "0.10"));
        assertEquals(new BigDecimal("12345678901234567890.123"), read(adapter, "12345678901234567890.123"));
        assertEquals(new BigDecimal("3.50"), read(adapter, "\"3.50\""));
        assertEquals(new BigDecimal(0), read(adapter, "\"\""));
        assertNull(read(adapter, "null"));
        // Other tokens are skipped and read as null rather than refused.
        assertNull(read(adapter, "[1,2]"));
        assertNull(read(adapter, "{\"a\":\"b\"}"));
        assertNull(read(adapter, "true"));
        // A non-numeric string is not refused but fails while parsing, so the marker is never
        // reached.
        assertThrows(NumberFormatException.class, () -> read(adapter, "\"abc\""));
    }

    @Test
    public void booleanAdapterTakesBooleansStringsAndNumbers() throws IOException {
        BooleanAdapter adapter = new BooleanAdapter();
        assertTrue(read(adapter, "true"));
        assertFalse(read(adapter, "false"));
        // Strings are compared with true ignoring case; anything else, yes and the empty string
        // included, is false.
        assertTrue(read(adapter, "\"TRUE\""));
        assertFalse(read(adapter, "\"yes\""));
        assertFalse(read(adapter, "\"\""));
        // Numbers are true unless zero, so -2 is true.
        assertFalse(read(adapter, "0"));
        assertTrue(read(adapter, "1"));
        assertTrue(read(adapter, "-2"));
        assertNull(read(adapter, "null"));
        assertRefusedAndSkipped(adapter, "{\"a\":true}");
        assertEquals("true", write(adapter, true));
    }
}

/*
 * Reads BigDecimal values leniently: JSON numbers and numeric strings are parsed from their text,
 * an empty string gives zero, and JSON null gives null. Any other token, such as a boolean, array
 * or object, is skipped and read as null instead of failing. Writing passes the value straight to
 * the writer.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.TypeAdapter;

/**
 * gson 自定义 BigDecimal 类型适配器
 */
public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {

    @Override
    public BigDecimal read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NUMBER:
            case STRING:
                // nextString returns a number token's literal text, so a JSON 0.10 keeps its scale
                // as 0.10 rather than going through double.
                String value = in.nextString();
                // json字符串是空，则返回0
                if (value == null || "".equals(value)) {
                    return new BigDecimal(0);
                }
                // A non-numeric string such as "abc" throws NumberFormatException here.
                return new BigDecimal(value);
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, BigDecimal value) throws IOException {
        out.value(value);
    }
}

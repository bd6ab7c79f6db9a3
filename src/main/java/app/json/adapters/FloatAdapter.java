/*
 * Reads Float values from JSON numbers or strings. An empty string gives 0.0f and others go
 * through Float.parseFloat, so a malformed string throws NumberFormatException. JSON null stays
 * null. Arrays, objects and booleans are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的float类型适配器
 */
public class FloatAdapter extends TypeAdapter<Float> {

    @Override
    public Float read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            // gson原生类型
            case NUMBER:
                // Read as double, then narrowed to the nearest float: 0.1 becomes 0.1f, and a
                // magnitude beyond the float range becomes infinity.
                return (float) in.nextDouble();
            case STRING:
                String value = in.nextString();
                // json字符串是空，则返回0
                if (value == null || "".equals(value)) {
                    return 0f;
                }
                return Float.parseFloat(value);
            case NULL:
                in.nextNull();
                return null;// 保持null
            default:
                in.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value(value);
    }
}

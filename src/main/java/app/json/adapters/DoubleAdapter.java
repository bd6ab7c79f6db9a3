/*
 * Reads Double values from JSON numbers or strings. An empty string gives 0.0, and any other
 * string goes through Double.parseDouble, so "2.5" gives 2.5 and "abc" throws
 * NumberFormatException. JSON null stays null. Arrays, objects and booleans are skipped and then
 * rejected with IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的double类型适配器
 */
public class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            // gson原生类型
            case NUMBER:
                return in.nextDouble();
            case STRING:
                String value = in.nextString();
                // json字符串是空，则返回0
                if (value == null || "".equals(value)) {
                    return 0d;
                }
                return Double.parseDouble(value);
            case NULL:
                in.nextNull();
                return null;// 保持null
            default:
                in.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }
}

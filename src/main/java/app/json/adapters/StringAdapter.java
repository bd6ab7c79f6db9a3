/*
 * A JSON number comes back as its literal text, so 1.50 stays "1.50" rather than being
 * reformatted. Booleans become "true" or "false", and JSON null stays null. Arrays and objects are
 * skipped and then rejected with IllegalArgumentException. Writing always emits a JSON string, so
 * a number read in is written back quoted.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的String类型适配器：number 和 boolean 类型的值也按字符串读取
 */
public class StringAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            case STRING:
            case NUMBER:
                return in.nextString();
            case BOOLEAN:
                return Boolean.toString(in.nextBoolean());
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}

/*
 * Reads Boolean values from booleans, strings and numbers. A string is true only if it equals
 * "true" ignoring case, so "yes" or "1" read as false. Any nonzero number is true. JSON null stays
 * null, and arrays or objects are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的boolean类型适配器
 */
public class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            case BOOLEAN:
                return in.nextBoolean();
            case STRING:
                return Boolean.parseBoolean(in.nextString());
            case NUMBER:
                // nextInt throws NumberFormatException for a fractional number like 1.5 or one
                // outside the int range, rather than treating it as nonzero.
                int val = in.nextInt();
                return val == 0 ? false : true;
            case NULL:
                in.nextNull();
                return null;// 保持null
            default:
                in.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}

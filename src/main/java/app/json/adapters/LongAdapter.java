/*
 * Reads Long values from JSON numbers or strings. Anything that is not an exact long is converted
 * through BigDecimal, so fractions are truncated. An empty string gives 0, and JSON null stays
 * null. Arrays, objects and booleans are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的long类型适配器
 */
public class LongAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            // gson原生类型
            case NUMBER:
                try {
                    return in.nextLong();
                } catch (NumberFormatException e) {
                    // Re-reads the number's literal text. BigDecimal.longValue drops the fraction
                    // (3.9 gives 3), but a value too large for long keeps only its low 64 bits, so
                    // it wraps instead of clamping like IntegerAdapter.
                    return new BigDecimal(in.nextString()).longValue();
                }
            case STRING:
                String value = in.nextString();
                // json字符串是空，则返回0
                if (value == null || "".equals(value)) {
                    return 0L;
                }
                try {
                    // Plain digits parse exactly. Forms like "2.7" or "1e3" fall through to
                    // BigDecimal, giving 2 and 1000, and non-numeric text throws
                    // NumberFormatException.
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return new BigDecimal(value).longValue();
                }
            case NULL:
                in.nextNull();
                return null;// 保持null
            default:
                in.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(value);
    }
}

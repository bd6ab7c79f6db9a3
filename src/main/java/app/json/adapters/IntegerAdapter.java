/*
 * Reads Integer values from JSON numbers or strings, accepting fractional and out-of-range input
 * by converting through double. An empty string gives 0, and JSON null stays null. Arrays, objects
 * and booleans are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

import com.google.gson.TypeAdapter;

/**
 * gson 扩展的int类型适配器
 */
public class IntegerAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken type = in.peek();
        switch (type) {
            // gson原生类型
            case NUMBER:
                try {
                    // nextInt throws NumberFormatException when the number is not an exact int, as
                    // with 3.5 or 3000000000.
                    return in.nextInt();
                } catch (NumberFormatException e) {
                    // Re-reads the same number as double and casts it: the cast truncates toward
                    // zero and clamps at the int limits, so 3.5 gives 3, -3.5 gives -3 and
                    // 3000000000 gives Integer.MAX_VALUE.
                    return (int) in.nextDouble();
                }
            case STRING:
                String value = in.nextString();
                // json字符串是空，则返回0
                if (value == null || "".equals(value)) {
                    return 0;
                }
                // The fast path takes plain integers like "42". The fallback also accepts exponent
                // forms ("1e3" gives 1000), and a non-numeric string such as "abc" throws
                // NumberFormatException from the BigDecimal constructor.
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    // Goes through double, so the fraction is cut ("3.9" gives 3) and
                    // out-of-range values clamp to the int limits.
                    return (int) new BigDecimal(value).doubleValue();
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
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }
}

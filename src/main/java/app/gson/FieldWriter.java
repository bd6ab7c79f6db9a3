/*
 * Callback that writes one named field of a given type to a JsonWriter.
 */
package app.gson;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

public interface FieldWriter {

    void writeField(TypeToken<?> typeReference, String str, JsonWriter writer);

}

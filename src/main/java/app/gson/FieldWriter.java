package app.gson;

import jsonreflect.TypeReference;

/**
 * Callback that receives a field's type, a string and the stream writer.
 */
public interface FieldWriter {

    void writeField(TypeReference<?> typeReference, String str, com.google.gson.stream.c_2 writer);

}

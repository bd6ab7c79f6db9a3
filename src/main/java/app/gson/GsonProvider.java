/*
 * Keeps one process-wide JsonMapper and the static settings used to build it. Callers register
 * type adapters, adapter factories and a field writer; the first getGson call builds the mapper
 * through buildGson and caches it. Factories registered after that call are not part of the cached
 * mapper unless setGson clears or replaces it. buildGson can also be called directly to get a
 * fresh builder carrying the current registrations.
 */
package app.gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.json.adapters.BigDecimalAdapter;
import app.json.adapters.BooleanAdapter;
import app.json.adapters.DoubleAdapter;
import app.json.adapters.FloatAdapter;
import app.json.adapters.IntegerAdapter;
import app.json.adapters.LongAdapter;
import app.json.adapters.StringAdapter;

import json.AdapterFactory;
import json.FieldNaming;
import json.JsonMapper;
import json.JsonMapperBuilder;
import json.ValueAdapter;

import jsonbind.ContainerAdapterFactory;
import jsonbind.ReflectiveAdapterFactory;

import jsoncore.AdapterRegistry;
import jsoncore.FieldFilter;

import jsonfactories.AdapterFactories;

public final class GsonProvider {

    /**
     * Handed to an AdapterRegistry on each build; a second registration for the same type replaces
     * the first.
     */
    private static final HashMap<Type, ValueAdapter<?>> typeAdapters = new HashMap<>(0);

    /**
     * Kept in registration order; registering one factory twice adds it twice.
     */
    private static final List<AdapterFactory> factories = new ArrayList<>();

    private static FieldWriter fieldWriter;

    /**
     * Volatile so the double-checked lock in getGson shows other threads a fully built mapper.
     */
    private static volatile JsonMapper gson;

    private GsonProvider() {

    }

    public static FieldWriter getFieldWriter() {
        return fieldWriter;
    }

    public static JsonMapper getGson() {
        // The second check inside the lock keeps racing first callers from each building a mapper.
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    gson = buildGson().build();
                }
            }
        }
        return gson;
    }

    public static JsonMapperBuilder buildGson() {
        // A new builder per call, so changing the returned builder never touches the cached
        // mapper.
        JsonMapperBuilder gsonBuilder = new JsonMapperBuilder();

        // Registered factories go in first, ahead of the built-in ones below, in the order they
        // were registered.
        for (AdapterFactory factory : factories) {
            gsonBuilder.addFactory(factory);
        }

        AdapterRegistry typeAdapterRegistry = new AdapterRegistry(typeAdapters);

        // Primitive and boxed forms share one adapter instance. The container factory and, last,
        // the reflective factory share one registry; the reflective one uses FieldNaming.IDENTITY
        // and the default field filter.
        return gsonBuilder
                // 注册 String 类型适配器
                .addFactory(AdapterFactories.forType(String.class, new StringAdapter()))
                // 注册 boolean、Boolean 类型适配器
                .addFactory(AdapterFactories.forTypes(Boolean.TYPE, Boolean.class, new BooleanAdapter()))
                // 注册 int、Integer 类型适配器
                .addFactory(AdapterFactories.forTypes(Integer.TYPE, Integer.class, new IntegerAdapter()))
                // 注册 long、Long 类型适配器
                .addFactory(AdapterFactories.forTypes(Long.TYPE, Long.class, new LongAdapter()))
                // 注册 float、Float 类型适配器
                .addFactory(AdapterFactories.forTypes(Float.TYPE, Float.class, new FloatAdapter()))
                // 注册 double、Double 类型适配器
                .addFactory(AdapterFactories.forTypes(Double.TYPE, Double.class, new DoubleAdapter()))
                // 注册 BigDecimal 类型适配器
                .addFactory(AdapterFactories.forType(BigDecimal.class, new BigDecimalAdapter()))
                .addFactory(new ContainerAdapterFactory(typeAdapterRegistry))
                .addFactory(new ReflectiveAdapterFactory(typeAdapterRegistry, FieldNaming.IDENTITY, FieldFilter.DEFAULT));
    }

    public static void registerTypeAdapter(Type type, ValueAdapter<?> typeAdapter) {
        typeAdapters.put(type, typeAdapter);
    }

    public static void registerFactory(AdapterFactory factory) {
        factories.add(factory);
    }

    public static void setFieldWriter(FieldWriter writer) {
        fieldWriter = writer;
    }

    // 设置外部构建的 Gson 对象
    public static void setGson(JsonMapper gson) {
        // Takes effect at once; passing null makes the next getGson rebuild from the current
        // registrations.
        GsonProvider.gson = gson;
    }
}

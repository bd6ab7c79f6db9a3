// Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv), whose native library does not
// load on a desktop JVM. A small store kept in one file under the app's files dir (mmkv/), holding
// the members the app calls: booleans, strings, and Parcelables marshalled through a Parcel to Base64 and
// read back through the class's CREATOR.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
  private static final String DEFAULT_ID = "mmkv.default";
  private static final String BOOL = "b:";
  private static final String PARCELABLE = "p:";
  private static final String STRING = "s:";

  private static File rootDir;
  private static MMKV defaultInstance;

  private final File file;
  private final Properties values = new Properties();

  private MMKV(File file) {
    this.file = file;
    if (file.isFile()) {
      try (InputStream in = new FileInputStream(file)) {
        values.load(in);
      } catch (IOException e) {
        throw new IllegalStateException("cannot read " + file, e);
      }
    }
  }

  /** Sets the store's folder to files/mmkv of the given context's app and returns its path. */
  public static String initialize(Context context) {
    File dir = new File(context.getFilesDir(), "mmkv");
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IllegalStateException("cannot create " + dir);
    }
    synchronized (MMKV.class) {
      rootDir = dir;
    }
    return dir.getAbsolutePath();
  }

  /** The default store, in the folder of the last initialize call. */
  public static MMKV defaultMMKV() {
    synchronized (MMKV.class) {
      if (rootDir == null) {
        throw new IllegalStateException("You should call MMKV.initialize() first.");
      }
      File file = new File(rootDir, DEFAULT_ID);
      if (defaultInstance == null || !defaultInstance.file.equals(file)) {
        defaultInstance = new MMKV(file);
      }
      return defaultInstance;
    }
  }

  public boolean encode(String key, boolean value) {
    return put(key, BOOL + value);
  }

  public boolean encode(String key, @Nullable Parcelable value) {
    if (value == null) {
      return remove(key);
    }
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      return put(key, PARCELABLE + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
    } finally {
      parcel.recycle();
    }
  }

  public boolean encode(String key, @Nullable String value) {
    return value == null ? remove(key) : put(key, STRING + value);
  }

  /** The string stored under key; defaultValue when there is none. */
  @Nullable
  public String decodeString(String key, @Nullable String defaultValue) {
    String stored;
    synchronized (this) {
      stored = values.getProperty(key);
    }
    return stored != null && stored.startsWith(STRING) ? stored.substring(STRING.length()) : defaultValue;
  }

  /** The boolean stored under key; defaultValue when there is none. */
  public boolean decodeBool(String key, boolean defaultValue) {
    String stored;
    synchronized (this) {
      stored = values.getProperty(key);
    }
    return stored != null && stored.startsWith(BOOL) ? Boolean.parseBoolean(stored.substring(BOOL.length())) : defaultValue;
  }

  /** The boolean stored under key; false when there is none. */
  public boolean decodeBool(String key) {
    String stored;
    synchronized (this) {
      stored = values.getProperty(key);
    }
    return stored != null && stored.startsWith(BOOL) && Boolean.parseBoolean(stored.substring(BOOL.length()));
  }

  /** The Parcelable stored under key, rebuilt by tClass's CREATOR; null when there is none. */
  @Nullable
  public <T extends Parcelable> T decodeParcelable(String key, @NonNull Class<T> tClass) {
    String stored;
    synchronized (this) {
      stored = values.getProperty(key);
    }
    if (stored == null || !stored.startsWith(PARCELABLE)) {
      return null;
    }
    byte[] bytes = Base64.decode(stored.substring(PARCELABLE.length()), Base64.NO_WRAP);
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
      return tClass.cast(creator.createFromParcel(parcel));
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new IllegalArgumentException(tClass.getName() + " has no public CREATOR", e);
    } finally {
      parcel.recycle();
    }
  }

  /** Removes every key of this store. */
  public void clearAll() {
    synchronized (this) {
      values.clear();
      save();
    }
  }

  private synchronized boolean put(String key, String stored) {
    values.setProperty(key, stored);
    return save();
  }

  private synchronized boolean remove(String key) {
    values.remove(key);
    return save();
  }

  private boolean save() {
    try (OutputStream out = new FileOutputStream(file)) {
      values.store(out, null);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}

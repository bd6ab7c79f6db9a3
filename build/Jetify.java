// Run by build/prepare.sh (java build/Jetify.java JAR...): rewrites, in place, the class files of
// AAR class jars that were built against the old Android support library (SmartRefreshLayout's
// io.github.scwang90 AARs are; their users are meant to convert them with the Jetifier) so that
// they name the AndroidX and Material classes on the class path instead. Only the class names in
// each class file's constant pool change, by the prefix table below; a jar with no support-library
// name is left as it is.
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Jetify {
  /** Support-library name prefixes and their AndroidX names, longest first. */
  private static final String[][] MAP = {
      {"android/support/design/widget/CoordinatorLayout",
          "androidx/coordinatorlayout/widget/CoordinatorLayout"},
      {"android/support/design/widget/AppBarLayout",
          "com/google/android/material/appbar/AppBarLayout"},
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/app/", "androidx/fragment/app/"},
      {"android/support/annotation/", "androidx/annotation/"},
  };

  public static void main(String[] args) throws IOException {
    for (String jar : args) {
      jetify(Path.of(jar));
    }
  }

  private static void jetify(Path jar) throws IOException {
    Path out = jar.resolveSibling(jar.getFileName() + ".jetified");
    boolean changed = false;
    try (ZipFile zip = new ZipFile(jar.toFile());
        ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        byte[] data;
        try (InputStream in = zip.getInputStream(entry)) {
          data = in.readAllBytes();
        }
        if (entry.getName().endsWith(".class")) {
          byte[] mapped = mapClass(data);
          changed |= mapped != data;
          data = mapped;
        }
        ZipEntry copy = new ZipEntry(entry.getName());
        copy.setTime(entry.getTime());
        zos.putNextEntry(copy);
        zos.write(data);
        zos.closeEntry();
      }
    }
    if (changed) {
      Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
      System.out.println("jetified " + jar);
    } else {
      Files.delete(out);
    }
  }

  /** The class file with its UTF-8 constants mapped; the same array when none changes. */
  private static byte[] mapClass(byte[] data) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(in.readInt()); // magic
    out.writeInt(in.readInt()); // minor and major version
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: // Utf8
          String value = in.readUTF();
          String mapped = map(value);
          changed |= !mapped.equals(value);
          out.writeUTF(mapped);
          break;
        case 7: case 8: case 16: case 19: case 20: // Class, String, MethodType, Module, Package
          out.writeShort(in.readUnsignedShort());
          break;
        case 15: // MethodHandle
          out.writeByte(in.readUnsignedByte());
          out.writeShort(in.readUnsignedShort());
          break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: // 4-byte entries
          out.writeInt(in.readInt());
          break;
        case 5: case 6: // Long, Double: 8 bytes and two slots
          out.writeLong(in.readLong());
          i++;
          break;
        default:
          throw new IOException("unknown constant pool tag " + tag);
      }
    }
    if (!changed) {
      return data;
    }
    in.transferTo(out); // the rest of the class refers to the pool by index only
    return bytes.toByteArray();
  }

  private static String map(String value) {
    if (!value.contains("android/support/")) {
      return value;
    }
    for (String[] pair : MAP) {
      value = value.replace(pair[0], pair[1]);
    }
    return value;
  }
}

#!/usr/bin/env bash
# Run by the pom (generate-sources), from the project's root, after the AARs are copied
# into target/aar-files/; it unpacks each into target/aars/<artifact>/, then:
#  1. copies src/main/java to target/src-main, less the files that not-yet-built.txt names;
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path, by unpacking it into
#     target/classes;
#  3. links the app's res/ (and the stand-ins' stubs/res/) with every AAR's res/ by Debian's aapt against API 29's
#     framework-res.apk: R.java for the app and, through --extra-packages, for each library
#     package, and target/resources.ap_, which Robolectric loads (binary resources mode) through
#     test_config.properties on the test class path.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for aar in "$T"/aar-files/*.aar; do
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
done

# Class jars built against the old support library (SmartRefreshLayout's) are pointed at the
# AndroidX classes, once per unpacked AAR (build/Jetify.java).
unjetified=()
for dir in "$T"/aars/*/; do
  if [ -f "$dir/classes.jar" ] && [ ! -e "$dir/.jetified" ]; then unjetified+=("$dir"); fi
done
if [ ${#unjetified[@]} -gt 0 ]; then
  java build/Jetify.java "${unjetified[@]/%//classes.jar}"
  for dir in "${unjetified[@]}"; do touch "$dir/.jetified"; done
fi

rm -rf "$T/src-main"
cp -r src/main/java "$T/src-main"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' not-yet-built.txt | while read -r path; do
  if [ -n "$path" ]; then rm -rf "$T/src-main/$path"; fi
done

mkdir -p "$T/classes"
stamp="$T/classes/.aar-classes"
aarlist=$(ls "$T/aar-files"; cksum build/Jetify.java)
if [ ! -e "$stamp" ] || [ "$(cat "$stamp")" != "$aarlist" ]; then
  find "$T/aars" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r jar; do
    unzip -qo "$jar" -d "$T/classes"
  done
  echo "$aarlist" > "$stamp"
fi

# Library res/, with the three fix-ups that aapt v1 needs.
LIBRES="$T/aar-res"
rm -rf "$LIBRES"
mkdir -p "$LIBRES"
args=()
packages=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$LIBRES/$name"
    find "$LIBRES/$name" -name '*.xml' -path '*/values*' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    case "$name" in
      constraintlayout-*)
        find "$LIBRES/$name" -name '*.xml' -path '*/values*' -exec \
          sed -i -E -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} + ;;
      material-*)
        printf '<resources>\n  <item type="id" name="material_clock_period_am_button"/>\n  <item type="id" name="material_timepicker_ok_button"/>\n</resources>\n' \
          > "$LIBRES/$name/values/ids_declared.xml" ;;
    esac
    args+=(-S "$LIBRES/$name")
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done

stubres=()
if [ -d stubs/res ]; then stubres=(-S stubs/res); fi   # the stand-ins' own attributes

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${stubres[@]}" "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# Debian's aapt knows no navigation resource type: the graphs are res/xml/nav_*.xml, and R gets a
# navigation class that gives them the ids of their xml resources.
R="$T/generated-sources/r/com/selrero/msdoctorassistant/R.java"
nav=$(sed -n '/public static final class xml {/,/}/p' "$R" | grep -o 'nav_[A-Za-z0-9_]*=0x[0-9a-f]*;' || true)
if [ -n "$nav" ]; then
  sed -i '$d' "$R"
  {
    echo '    public static final class navigation {'
    for n in $nav; do echo "        public static final int $n"; done
    echo '    }'
    echo '}'
  } >> "$R"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selrero.msdoctorassistant
PROPS

#!/usr/bin/env bash
# Puts the AAR dependencies on the class path and compiles the resources with aapt:
#  - unzips every AAR named in <target>/aars.txt to <target>/aar/NNN-name, and its classes.jar
#    and libs/*.jar into <target>/classes;
#  - aapt compiles src/main/res with the AARs' res/ folders (not the support library's) into <target>/app-resources.ap_ (read
#    by Robolectric) and writes R for com.calnetor.irr; the support library's resources that this R
#    lacks (tools/support-res.py) join as one more folder, and aapt runs again; every other package (the module packages
#    given as argument and each AAR's package) gets an R whose classes extend it (one set of ids).
# usage: android-res.sh <target dir> <pkg1:pkg2:...>
set -euo pipefail
target=$1; extra=${2:-}
root=$(cd "$(dirname "$0")/.." && pwd)
app=com.calnetor.irr
mkdir -p "$target/classes" "$target/generated-sources/r"
rm -rf "$target/aar"; mkdir -p "$target/aar"
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "android-res: $fw missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
n=0; sdirs=(); pkgs=(); supdirs=()
IFS=":" read -r -a aars < "$target/aars.txt" || true
for a in "${aars[@]}"; do
  [ -n "$a" ] || continue
  n=$((n+1)); d=$(printf '%s/aar/%03d-%s' "$target" "$n" "$(basename "$a" .aar)")
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/classes" -x 'META-INF/*'; done
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
    [ -n "$p" ] && pkgs+=("$p")
  fi
  # the support library's res clash with AndroidX's attrs; its R fields come from the shared ids
  case $a in */com/android/support/*|*/android/arch/*) supdirs+=("$d"); continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 syntax: <id> tags, format= on android: attrs, forward @id refs in layouts
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sdirs+=(-S "$d/res")
  fi
done
incl=(-I "$fw")
if grep -rqs 'android:lStar' "$target"/aar/*/res; then
  x=$target/android-extra; mkdir -p "$x/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$x/res/values/lstar.xml"
  aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$target/android-extra.apk" 2>/dev/null
  incl+=(-I "$target/android-extra.apk")
fi
rdir=$target/generated-sources/r
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rjava=$rdir/${app//.//}/R.java
for pass in 1 2; do
  rm -rf "$rdir"; mkdir -p "$rdir"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${incl[@]}" \
    -S "$root/src/main/res" "${sdirs[@]}" "${assets[@]}" -J "$rdir" -F "$target/app-resources.ap_"
  [ $pass = 1 ] && [ ${#supdirs[@]} -gt 0 ] || break
  rm -rf "$target/support-res"; python3 "$root/tools/support-res.py" "$rjava" "$target/support-res" "${supdirs[@]}"
  sdirs+=(-S "$target/support-res")
done
sed -i -E 's/public static final class/public static class/' "$rjava"
types=$(grep -oE 'public static class [a-z_A-Z]+' "$rjava" | awk '{print $4}')
IFS=":" read -r -a mods <<< "$extra" || true
for p in $(printf '%s\n' "${mods[@]}" "${pkgs[@]}" | sort -u); do
  [ -n "$p" ] && [ "$p" != "$app" ] || continue
  f=$rdir/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$f"
done
echo "android-res: ${#aars[@]} AARs, R for $app and $(printf '%s\n' "${mods[@]}" "${pkgs[@]}" | sort -u | wc -l) more packages"

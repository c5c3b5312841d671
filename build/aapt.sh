#!/bin/bash
# Build step run by Maven (generate-sources): copies the compiled sources less build/excluded.txt,
# puts the AARs' classes on the class paths, and links the app's and the libraries' resources
# with Debian's aapt into R.java files and target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/src-main && cp -r src/main/java $T/src-main
{ grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while read -r f; do rm -f "$T/src-main/com/garlenor/threeclicks/$f"; done

unpack() { # aar folder, classes folder[, folder of AARs to skip]
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] && [ ! -e "${3:-/-}/${aar##*/}" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
    if [ ! -f "$2/.aar-${d##*/}" ]; then
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
      touch "$2/.aar-${d##*/}"
    fi
    echo "$d"
  done
}
mkdir -p $T/classes $T/test-classes
libs=$(unpack $T/aars/main $T/classes)
unpack $T/aars/test $T/test-classes $T/aars/main >/dev/null

res_args=() pkgs=()
for d in $libs; do
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  n=$(basename "$d"); r=$T/libres/$n
  if [ ! -d "$r" ]; then
    mkdir -p "$r" && cp -r "$d/res/." "$r/"
    # aapt v1 rewrites of aapt2-era library resources (see ../shared/BUILD-NOTES.md)
    find "$r" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' \
      -e '/<item name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
    find "$r" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S "$r")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

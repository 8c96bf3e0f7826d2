#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars, target/test-aars), puts their classes on the main and
# test class paths, then links src/main/res with every AAR's res into target/resources.ap_ and writes R
# for the manifest package, for each package in build/r-packages.txt and for each AAR's own package.
set -e
cd "$(dirname "$0")/.."
unpack() { # $1 folder of copied AARs, $2 classes folder
  mkdir -p "$1/unpacked" "$2"
  find "$1" -name '*.aar' -not -path '*/unpacked/*' | while read -r aar; do
    dir="$1/unpacked/$(dirname "${aar#$1/}" | tr / .)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$aar")
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$OLDPWD/$j" && rm -rf META-INF); fi
      done
    fi
  done
}
unpack target/aars target/classes
if [ -d target/test-aars ]; then unpack target/test-aars target/test-classes; fi
out=target/generated-sources/aapt
mkdir -p "$out"
res=(-S src/main/res)
pkgs=$(grep -v '^#' build/r-packages.txt | tr '\n' ':')
for dir in target/aars/unpacked/*/; do
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  m=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$m" ]; then pkgs="$pkgs$m:"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  --extra-packages "${pkgs%:}" -J "$out" -F target/resources.ap_

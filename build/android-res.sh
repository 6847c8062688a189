#!/usr/bin/env bash
# Android resources of the app: Debian's aapt compiles src/main/res with the res of every unpacked AAR into
# TARGET/resources.ap_ (what Robolectric loads) and writes the app's R (com.zenroro.b2b and com.nnnow.arvind,
# the two names the code imports). Each library whose classes read their own R gets an R with its R.txt symbols
# and the ids of this build.
# Usage: android-res.sh BASEDIR AAR_DIR TARGET
set -euo pipefail
base=$1; aars=$2; target=$3
gen=$target/generated-sources/r
rm -rf "$gen" "$target/r"; mkdir -p "$gen" "$target/r"

res=(-S "$base/src/main/res")
for d in "$aars"/*/; do [ -d "$d/res" ] && res+=(-S "$d/res"); done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --output-text-symbols "$target/r" \
    -F "$target/resources.ap_" "${res[@]}" "${assets[@]}" --extra-packages com.nnnow.arvind \
    2>&1 | { grep -v 'nothing matches overlay file' || true; }

# R of a library package: the symbols of the R.txt files given, with the values of the app's R.txt.
library_r() {
    local pkg=$1; shift
    mkdir -p "$gen/${pkg//.//}"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
        { key = $2 " " $3; if ((key in val) && !(key in seen)) { seen[key] = 1; types[$2] = types[$2] "\n        public static final " kind[key] " " $3 " = " val[key] ";" } }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (t in types) print "    public static final class " t " {" types[t] "\n    }"
            print "}"
        }' "$target/r/R.txt" "$@" > "$gen/${pkg//.//}/R.java"
}
declare -A byPackage
for d in "$aars"/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    byPackage[$pkg]="${byPackage[$pkg]:-} $d/R.txt"
done
for pkg in "${!byPackage[@]}"; do library_r "$pkg" ${byPackage[$pkg]}; done
# The Facebook SDK's classes and the app read one com.facebook.R that holds the symbols of all its modules.
library_r com.facebook $(for p in "${!byPackage[@]}"; do [[ $p == com.facebook.* ]] && echo ${byPackage[$p]}; done)

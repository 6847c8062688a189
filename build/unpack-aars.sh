#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to TARGET/aar-files: the whole AAR into TARGET/aar/NAME
# (res/, R.txt and AndroidManifest.xml for aapt) and its classes.jar and libs/*.jar into TARGET/classes.
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir="$target/aar/$name"
    [ "$f" -nt "$dir/.done" ] || continue
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
    done
    touch "$dir/.done"
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/MANIFEST.MF"

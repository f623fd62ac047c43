#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): unpacks each AAR that Maven copied to
# target/aars, puts its classes on the class path (target/classes), patches the three things
# Debian's aapt v1 rejects in the libraries' res, and links the app's res with theirs into R.java
# (app and library packages) and target/generated-resources/resources.ap_ for Robolectric.
set -euo pipefail
framework=$1
t=$2
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/generated-resources"
res_args=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
        done
        if [ -d "$d/res" ]; then
            # A: attrs that redeclare an android: attr with a format
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            # B: <id name="x"/> resources
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
            # C: references to ids that only layouts declare
            find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/generated-resources/resources.ap_"

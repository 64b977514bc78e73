#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes go to
#    target/classes (test-only AARs to target/test-classes), its res/ is kept for aapt;
# 2. packages src/main/res with the AARs' res through Debian's aapt into target/app.ap_ and compiles the
#    libraries' R classes; the committed R.java stays the app's R, and every id it holds must equal aapt's;
# 3. writes Robolectric's test_config.properties.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/aapt"
mkdir -p "$T/aar/x" "$T/aapt/gen" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # aar, classes dir
  local aar=$1 out=$2 d
  d="$T/aar/x/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  rm -f "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
}

res_args=(); packages=()
for aar in "$T"/aar/main/*.aar; do
  unpack "$aar" "$T/classes"
  d="$T/aar/x/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not read aapt2's <id name="x"/> form.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# android:attr/lStar (API 31) is missing from Debian's API 29 framework: a one-attribute package supplies it.
mkdir -p "$T/aapt/lstar/res/values"
cat > "$T/aapt/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$T/aapt/lstar/res/values/values.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$T/aapt/lstar/AndroidManifest.xml" -S "$T/aapt/lstar/res" -I "$FRAMEWORK" -F "$T/aapt/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -I "$T/aapt/lstar.apk" --extra-packages "$extra" -J "$T/aapt/gen" -F "$T/app.ap_" \
  2>&1 | { grep -v 'is beyond type entryCount' || true; }
[ -f "$T/app.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# The committed R.java must agree with aapt on every id that both define.
ids() { sed -n -E 's/.*class ([a-z]+) .*/C \1/p; s/.*int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+|[0-9]+);.*/\1 \2/p' "$1" |
        awk 'function num(v,  n, i) { if (v !~ /^0x/) return v + 0; n = 0
                 for (i = 3; i <= length(v); i++) n = n * 16 + index("0123456789abcdef", tolower(substr(v, i, 1))) - 1
                 return n }
             $1=="C" {c=$2; next} {printf "%s.%s %d\n", c, $1, num($2)}' | sort; }
generated="$T/aapt/gen/com/zalvonex/pdkopi/R.java"
mismatch=$(join <(ids src/main/java/com/zalvonex/pdkopi/R.java) <(ids "$generated") | awk '$2 != $3')
if [ -n "$mismatch" ]; then
  echo "R.java and aapt disagree (name committed aapt):" >&2; echo "$mismatch" >&2; exit 1
fi
rm "$generated"
find "$T/aapt/gen" -name R.java > "$T/aapt/sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/aapt/sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalvonex.pdkopi
EOF

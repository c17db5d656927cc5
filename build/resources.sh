#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every AAR, puts its classes where the
# compiler and surefire see them (target/classes), and links the app's resources with the AARs'
# through Debian's aapt into R.java files and the resource apk that Robolectric loads.
# Usage: resources.sh FRAMEWORK_RES_APK AAR_PATHS(':'-joined)
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
T=target
rm -rf "$T/aars" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=()
packages=()
IFS=':' read -ra aars <<< "${2:-}"
for aar in "${aars[@]}"; do
    dir="$T/aars/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$T/classes/META-INF"
# aapt v1 reads an older resource XML than the AARs were built with: rewrite the forms it rejects.
python3 - "$T/aars" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    if '/res/' not in root + '/':
        continue
    values = os.path.basename(root).startswith('values')
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(root, name)
        text = open(path, encoding='utf-8').read()
        fixed = text
        if values:
            fixed = re.sub(r'<id name=', '<item type="id" name=', fixed)
            def styleable(m):
                seen = set()
                def attr(a):
                    n = a.group(1)
                    if n in seen:
                        return ''
                    seen.add(n)
                    if n.startswith('android:'):
                        return '<attr name="%s"/>' % n
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*?name="([^"]+)"(?:[^>]*/>|[^>]*>.*?</attr>)', attr, m.group(0), flags=re.S)
            fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, fixed, flags=re.S)
        else:
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
PY
# The font the app loads from its assets is a copy of one the machine has (Debian's fonts-dejavu-core).
mkdir -p "$T/assets/fonts"
cp /usr/share/fonts/truetype/dejavu/DejaVuSerif-Bold.ttf "$T/assets/fonts/scriptmtbold.ttf"
extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" -A "$T/assets" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.miraro.cosmo.mazahuaappversion2
PROPS

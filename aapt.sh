#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the aars that maven-dependency-plugin copied, puts their
# classes where javac and surefire look, and has Debian's aapt make R (for the app and for each
# library package) and the resource apk that Robolectric reads.
set -euo pipefail
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/gen $t/ids
mkdir -p $t/aar $t/gen $t/ids/values $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
unpack() { # aar, folder its classes go to
    local d=$t/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -d "$d/res" ]; then
        # aapt1 wants <item type="id"> and no format on android: attributes
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
}
for a in $t/aars/*.aar; do unpack "$a" $t/classes; done
for a in $t/test-aars/*.aar; do unpack "$a" $t/test-classes; done
# material's layouts use @id/x with no @+id/x anywhere
{
    echo '<resources>'
    grep -rhoE '@id/[A-Za-z0-9_]+' $t/aar/*/res | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $t/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -S $t/ids -I $fw --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/gen -F $t/app.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=com.prideria.in.mehandidesigns
EOF

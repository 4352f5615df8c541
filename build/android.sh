#!/bin/sh
# Puts the AARs' classes on the class paths (test-only AARs on the test one) and makes R and the
# resource APK (with the assets) by Debian's aapt. Run by Maven in generate-sources.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=""
pkgs=""
for a in $t/aars/main/*.aar $t/aars/test/*.aar; do
    name=$(basename $a .aar)
    into=$t/classes
    case $a in $t/aars/test/*) [ -f $t/aars/main/$name.aar ] && continue; into=$t/test-classes;; esac
    d=$t/aar/$name
    rm -rf $d && mkdir -p $d
    unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $into; done
    if [ $into = $t/classes ] && [ -n "$(ls $d/res 2>/dev/null)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -J $t/generated-sources/r -F $t/resources.ap_

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes and
# makes R and target/resources.ap_ (resources and assets) with Debian's aapt.
set -e
cd target/aar
res=() assets=() packages=
for aar in *.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d ../classes -x 'META-INF/*'; fi
    done
    if [ -d "$d/res" ]; then
        # aapt 1 wants <item type="id"> where newer AARs write <id>
        sed -i 's/<id /<item type="id" /g' "$d"/res/values*/*.xml 2>/dev/null || true
        res+=(-S "$d/res")
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        # src/main/java/androidx/viewpager/R.java already holds that R
        [ "$p" = androidx.viewpager ] || packages+=${packages:+:}$p
    fi
    if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
mkdir -p ../generated-sources/r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../../src/main/res "${res[@]}" \
    -A ../../src/main/assets "${assets[@]}" -J ../generated-sources/r -F ../resources.ap_ \
    --extra-packages "$packages"

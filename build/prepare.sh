#!/bin/bash
# Build steps Maven has no plugin for: the AARs' classes on the classpath, R from the
# resources (aapt), Robolectric's test config, and MainActivity's stand-in native library.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/native $T/aar-tmp
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar-tmp/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages used.senba.com.thridlibrary -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.fentatec.used\n' \
  "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
# MainActivity loads a library whose name is a hidden string; the stand-in decoder hands
# that name back as it stands, and System.mapLibraryName maps it to the file built here.
# The decoded name is "" there, and System.mapLibraryName("") is lib.so on Linux.
gcc -shared -fPIC -o $T/native/lib.so stubs/nativelib/empty.c

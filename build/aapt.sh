#!/bin/bash
# Run by the pom at generate-sources: unzips each AAR that copy-dependencies put in target/aar, puts its classes on the
# class path (target/classes), runs aapt over the app's res and the AARs' res (R for the app and each AAR package, and
# the resources apk), and writes Robolectric's test_config.properties.
set -e
t=target framework=$1
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
pk='' res=''
for a in $(cd $t/aar && find * -name '*.aar' | sort); do
    d=$t/aar-x/$(dirname $a | tr / _)
    mkdir -p $d
    unzip -qo $t/aar/$a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f $j ]; then unzip -qo $j -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -n "$p" ] && pk=$pk:$p
    [ -d $d/res ] && res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -I $framework \
    -F $t/resources.ap_ --extra-packages ${pk#:} -S src/main/res $res
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelnora.minshair\n' \
    $PWD/src/main/AndroidManifest.xml $PWD/$t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties

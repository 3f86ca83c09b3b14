#!/usr/bin/env bash
# Run by Maven in target/: puts each AAR's classes on the class paths (test-scope ones on the test
# class path), then makes R and the resource apk (with the assets and fonts) with Debian's aapt, and points
# Robolectric at them. $1 is the project folder.
set -e
res=; pk=
for scope in compile test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for a in aars/$scope/*.aar; do
    d=aar/$scope/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
    if [ $scope = compile ] && [ -f $d/res/values/values.xml ]; then
      res="$res -S $d/res"; pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
    fi
  done
done
# The assets, with the font tabs' fonts copied from Debian's font packages (.ci/run installs them).
rm -rf assets; cp -r $1/src/main/assets assets
while IFS='|' read -r tab font; do
  mkdir -p "assets/Fonts/$tab"; cp /usr/share/fonts/truetype/$font "assets/Fonts/$tab/"
done <<'FONTS'
Art Nouveau|isabella/Isabella.ttf
Art Nouveau|klaudia-berenika/Klaudia.ttf
Holiday|staypuft/StayPuft.ttf
Holiday|aenigma/xmaslght.ttf
3D|aenigma/3dlet.ttf
3D|aenigma/euphor3d.ttf
Art Deco|beteckna/Beteckna.ttf
Art Deco|beteckna/BetecknaGSCondensed-Bold.ttf
Antiques|klaudia-berenika/Berenika.ttf
Antiques|blankenburg/Blankenburg_UNZ1A.ttf
Calligraphy|kristi/Kristi.ttf
Calligraphy|rufscript/Rufscript010.ttf
Brush|leckerli-one/LeckerliOne-Regular.ttf
Brush|aenigma/inkswipe.ttf
Cool|engadget/Engadget.ttf
Cool|f500/f500.ttf
FONTS
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M $1/src/main/AndroidManifest.xml -S $1/src/main/res $res -A assets \
  --extra-packages ${pk#:} -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $1/src/main/AndroidManifest.xml $PWD/resources.ap_ \
  > test-classes/com/android/tools/test_config.properties

# Puts each AAR's classes in target/classes (Maven puts no AAR on a class path), then builds the resources.
set -e
cd target
mkdir -p classes gen
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf ../${a#aar/})
  (cd classes && jar xf ../$d/classes.jar)
done
res= packages=
for d in aar/*/; do
  [ -d $d/res ] && res="$res -S $d/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay --extra-packages ${packages#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J gen
javac -d classes $(find gen/androidx -name R.java)

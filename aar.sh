# Unpacks the classes.jar of each AAR in target/aar into target/classes: Maven puts no AAR on a class path.
set -e
cd target
mkdir -p classes
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf ../${a#aar/})
  (cd classes && jar xf ../$d/classes.jar)
done

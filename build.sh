# Builds, packs the resources under R.java's ids and runs the test.
set -e
mvn -B test-compile
M=~/.m2/repository
awk '/class [a-z]/ {t = $5} /int/ {n = $4; if (t == "style") gsub(/_/, ".", n); printf "com.ixteria.app:%s/%s = 0x%x\n", t, n, $6}' src/main/java/com/ixteria/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $M/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
cd target && jar xf $M/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar && cd test-classes && jar xf ../classes.jar && cd ../..
mvn -B surefire:test

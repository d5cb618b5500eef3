#!/usr/bin/env bash
# Run by exec-maven-plugin in phase generate-sources, from ${basedir}, right after
# dependency:copy-dependencies has copied every AAR (direct, transitive, test scope) to target/aar/.
# Needs: bash, GNU tar, unzip, perl, javac, and apt packages aapt + android-framework-res.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29) framework resources
# the app's R packages besides the manifest's (com/daltedex/business/wrapper/jpush/R.java is given as source)
EXTRA_R_PACKAGES=com.valdevan.games.android.lottery:com.valdevan.games.android.gameplugin:com.daltedex.ads.naga:com.daltedex.business:com.eldedor.android.mediation.impl.tt:com.eldedor.android.mediation.impl.tc

# 1. Sources minus excludes.txt (ONE list for .java and .kt) -> target/src, the pom's <sourceDirectory>.
rm -rf $T/src && mkdir -p $T/src
tar -C src/main/java --exclude-from=excludes.txt -cf - . | tar -C $T/src -xf -
# stubs/: stand-ins for code and programs outside this project (each file says what it stands for)
tar -C stubs --exclude-from=excludes.txt --exclude='*.py' -cf - . | tar -C $T/src -xf -

# 2. Unpack the AARs. Their classes.jar (+ libs/*.jar) are extracted into target/classes, which is on
#    the kotlinc, javac and surefire classpaths; it is rebuilt from scratch on every build.
rm -rf $T/aar-x $T/classes $T/test-classes $T/res && mkdir -p $T/aar-x $T/classes
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done
done
rm -f $T/aar/*.aar   # consumed: the next build re-copies exactly the current dependency set

# 3. Debian's aapt is aapt v1: rewrite the aapt2-era syntax of modern res (AARs' and a copy of the app's).
cp -r src/main/res $T/res
find $T/res $T/aar-x -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +  # > API 29
perl -0777 -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' \
  $(find $T/res $T/aar-x -path '*/res/values*' -name '*.xml') > $T/macros.tsv
find $T/res $T/aar-x -path '*/res/*' -name '*.xml' -exec perl -i -pe '
  BEGIN { open M, "<", "target/macros.tsv"; while (<M>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } }
  s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro\b.*?<\/macro>//g;                # expand <macro>s
  s/<id (name="[^"]*")\s*(\/>|><\/id>)/<item type="id" $1\/>/g;           # <id name=".."/>
  s/<dimen (name="[^"]*")>([-0-9.]+%p?)<\/dimen>/<item $1 type="dimen">$2<\/item>/g;  # 30% dimens
  s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;         # format= on android: attrs
  s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g;
  s/"\@id\//"\@+id\//g;                                                   # @id/x used before @+id/x
' {} +

# 4. Framework resources newer than API 29 that res still names (androidx.core's styleable uses
#    android:lStar): declare them at their real ids (javap -constants 'android.R$attr' on android-all)
#    in a tiny extra "android" package passed as a second -I.
mkdir -p $T/fwext/res/values
echo '<manifest package="android"/>' > $T/fwext/AndroidManifest.xml
cat > $T/fwext/res/values/public.xml <<'EOF'
<resources>
  <attr name="lStar" format="float"/> <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M $T/fwext/AndroidManifest.xml -S $T/fwext/res -F $T/fwext.apk

# 5. Link: app res first (wins), then every AAR res as an overlay. R.java for the app package, the
#    EXTRA_R_PACKAGES and every AAR package with a non-empty R.txt, all with the same ids.
#    target/app.ap_ is what Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
res=() pkgs=$EXTRA_R_PACKAGES
for d in $T/aar-x/*; do
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] ||
    pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
rm -rf $T/r && mkdir -p $T/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res "${res[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I $FW -I $T/fwext.apk \
  --extra-packages "$pkgs" -J $T/r -F $T/app.ap_ 2>&1 | { grep -v '^ResourceType W' || true; }

# 6. Compile all R classes once, into target/classes (keeps ~60 MB of R.java away from kotlinc/javac).
javac -nowarn -d $T/classes $(find $T/r -name R.java)

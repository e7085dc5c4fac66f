#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied the
# AARs to target/aar/{main,test}:
#  1. puts each AAR's classes into target/classes (test AARs: target/test-classes), so kotlinc, javac and
#     surefire see them without any <dependency>;
#  2. compiles src/main/res + every AAR's res/ with Debian's aapt into target/app.ap_ (read by Robolectric
#     through target/test-classes/com/android/tools/test_config.properties) and R.java.
set -euo pipefail
cd "$(dirname "$0")"
EXTRA_PKGS="com.tallalix.updateself com.fenvezo.polyunion"   # own packages that read a generated R
HANDKEPT="com.tallalix.welvomex com.tallalix.web"  # packages whose R.java is kept by hand in src/main/java: never overwritten
T=${1:-target}; X=$T/aar/x; GEN=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $X $GEN && mkdir -p $X $T/classes $T/test-classes $GEN
S=(-S src/main/res); PKGS=($EXTRA_PKGS); A=()      # app res first: aapt gives the first -S precedence
[ -d src/main/assets ] && A=(-A src/main/assets)
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  d=$X/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  out=$T/classes; [[ $aar == */test/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi; done
  if [[ $aar == */main/* && -d $d/res ]]; then
    S+=(-S "$d/res"); p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # the library needs an R class of its own package only if its code reads one
    if unzip -p "$d/classes.jar" | grep -caF "${p//.//}/R\$" >/dev/null; then PKGS+=("$p"); fi
  fi
done

# aapt v1 (framework-res of API 29) rejects some aapt2-era library resources: rewrite the copies.
find $X -mindepth 3 -maxdepth 3 -type d -path '*/res/*' | grep -E -- '-v(3[0-9]|[4-9][0-9])$' | xargs -r rm -rf
find $X -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/' \
  -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|' \
  -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
  -e '/<attr name="android:lStar"\/>/d' {} +
find $X -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' -e 's/ android:lStar="[^"]*"//' {} +
perl -0777 -e 'my (%m,@f); @f=@ARGV; for (@f) { local @ARGV=($_); my $t=<>; $m{$1}=$2 while $t=~m{<macro name="([^"]+)">(.*?)</macro>}gs }
  exit 0 unless %m; for my $f (@f) { local @ARGV=($f); my $t=<>; my $o=$t; $t=~s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
  1 while $t=~s{\@macro/([\w.]+)}{$m{$1} // die "macro $1"}e; if ($t ne $o) { open my $h,">",$f or die; print $h $t } }' \
  $(find $X -path '*/res/*' -name '*.xml')

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I $FW \
  -F $T/app.ap_ -J $GEN --output-text-symbols $T

# R.java: drop aapt's javadoc (5x smaller), keep the field androidx.core reads for the dropped android:lStar,
# then copy it to each library package (what aapt --extra-packages would write, 3x faster).
APP_R=$GEN/${APP//.//}/R.java
perl -ni -e 'if (m!^\s*/\*!) {$c=1} print unless $c; $c=0 if m!\*/!;
  print "$1android_lStar$2\n" if m!^(\s*public static final int ColorStateListItem_)lStar( = \d+;)$!' $APP_R
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vxF -e "$APP" -e ${HANDKEPT// / -e }); do
  mkdir -p $GEN/${p//.//}; sed "s/^package ${APP//./\\.};/package $p;/" $APP_R > $GEN/${p//.//}/R.java
done

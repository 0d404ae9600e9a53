#!/usr/bin/env bash
# Unpacks the project's AAR dependencies and runs aapt (v1) over app + library resources.
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# written the lists of AAR files (build-classpath with includeTypes=aar) to target/aar/{main,test}.txt.
#
#   tools/aar.sh <basedir> <app-package> [extra-packages a:b]
#
# Produces:
#   target/classes/                 classes.jar (+ libs/*.jar) of every main/runtime AAR, unpacked
#   target/test-classes/            classes.jar of every test-only AAR (androidx.test:monitor ...), unpacked
#   target/generated-sources/r/     R.java for the app package and for every library package
#   target/resources.ap_            resource apk (resources.arsc + compiled xml + manifest) for Robolectric
set -euo pipefail
BASEDIR=${1:?basedir}; APP_PKG=${2:?app package}; APP_EXTRA=${3:-}   # more packages the code imports R from (a:b)
T="$BASEDIR/target"; AAR="$T/aar"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(read_list "$AAR/main.txt")
mapfile -t TEST < <(read_list "$AAR/test.txt")
mkdir -p "$T/classes" "$T/test-classes" "$AAR/x"

unpack_classes() { # <aar> <destdir> <workdir>
  local aar=$1 dest=$2 work=$3
  rm -rf "$work"; mkdir -p "$work"
  unzip -q -o "$aar" -d "$work" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$j" ] || continue
    # rc 11 = "an excluded name was not in the jar": fine
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
  done
  return 0
}

RES_ARGS=(); PKGS=()
declare -A SEEN=()
for aar in "${MAIN[@]}"; do
  SEEN[$aar]=1
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar); work="$AAR/x/$name"   # group tail: play core vs androidx core
  unpack_classes "$aar" "$T/classes" "$work"
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    RES_ARGS+=(-S "$work/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
for aar in "${TEST[@]}"; do
  [ -n "${SEEN[$aar]:-}" ] && continue
  unpack_classes "$aar" "$T/test-classes" "$AAR/x/test-$(basename "$aar" .aar)"
done

# 0) make aapt2-era library resources digestible for aapt v1 (edits the unpacked copies only):
#    - <id name="x"/>                      -> <item type="id" name="x"/>
#    - <attr format=".." name="android:x"> -> <attr name="android:x">  (framework attrs can't be redefined)
#    - "@id/x" -> "@+id/x" outside values/  (aapt2 resolves forward id references, aapt v1 does not)
#    - <dimen name="x">30%</dimen>        -> <item type="dimen" format="fraction" ...>
#    - <macro name="m">v</macro> + @macro/m -> v inlined, macro removed (material >= 1.8 design tokens)
if [ ${#RES_ARGS[@]} -gt 0 ]; then
  RES_DIRS=(); for ((i=1; i<${#RES_ARGS[@]}; i+=2)); do RES_DIRS+=("${RES_ARGS[$i]}"); done
  find "${RES_DIRS[@]}" -name '*.xml' -print0 | perl -e '
    local $/ = "\0"; my @f = <STDIN>; chomp @f; my (%m, %txt);
    for my $f (@f) { open my $in, "<", $f or die "$f: $!"; local $/; $txt{$f} = <$in>; close $in;
                     $m{$1} = $2 while $txt{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg; }
    for my $f (@f) {
      my $t = $txt{$f}; my $o = $t;
      $t =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}sg;
      for (1..5) { last unless $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; }
      $t =~ s{"\@id/}{"\@+id/}g if $f !~ m{/values[^/]*/[^/]+$};   # aapt v1 rejects forward @id refs
      $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      $t =~ s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")}{<attr$1$2}g;
      $t =~ s{<attr\b([^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{<attr$1}g;
      if ($t ne $o) { open my $out, ">", $f or die "$f: $!"; print $out $t; close $out; }
    }'
fi

# libraries' assets (threetenabp's time-zone data …) go into the resource apk, where Robolectric reads them
rm -rf "$AAR/assets"; mkdir -p "$AAR/assets"
for aar in "${MAIN[@]}"; do
  d="$AAR/x/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)/assets"
  [ -d "$d" ] && cp -a "$d/." "$AAR/assets/"
done
[ -d "$BASEDIR/src/main/assets" ] && cp -a "$BASEDIR/src/main/assets/." "$AAR/assets/"

# 1) framework add-on (API 30+ ids that API 29's framework-res.apk lacks, e.g. android:attr/lStar)
# aapt's ResTable warns at length about the sparse add-on package ("ResourceType W ...", "Package not found
# for resource #0101xxxx", "Invalid ID 0x00000000."): harmless, filtered; real errors still show
quiet_aapt() { aapt "$@" 2> >(grep -vE '^ResourceType W|^warning: Package not found for resource|^Invalid ID 0x00000000\.$|^$' >&2); }
quiet_aapt package -f -x -M "$BASEDIR/src/main/aapt/framework-ext/AndroidManifest.xml" \
     -S "$BASEDIR/src/main/aapt/framework-ext/res" -F "$AAR/framework-ext.apk"

# 2) app res, staged: aapt v1 knows no res/navigation, so graphs go in as xml resources (@navigation/x -> @xml/x)
#    and R gets a navigation class naming the same ids (NavInflater reads any compiled xml)
APPRES="$AAR/appres"; rm -rf "$APPRES"; cp -a "$BASEDIR/src/main/res" "$APPRES"
NAVS=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  { grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# 3) app + libraries: app res first (leftmost -S wins), then the AARs in Maven's resolution order
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${APP_EXTRA//:/ } | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
echo "aapt package -f -m --auto-add-overlay ... (${#PKGS[@]} -S library dirs, see target/aar/aapt-cmd.txt)"
printf '%q ' aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASEDIR/src/main/AndroidManifest.xml" \
     -S "$APPRES" "${RES_ARGS[@]}" -I "$FRAMEWORK_RES" -I "$AAR/framework-ext.apk" \
     --custom-package "$APP_PKG" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_" > "$AAR/aapt-cmd.txt"
quiet_aapt package -f -m --auto-add-overlay --no-version-vectors \
     -M "$BASEDIR/src/main/AndroidManifest.xml" \
     -S "$APPRES" "${RES_ARGS[@]}" \
     -I "$FRAMEWORK_RES" -I "$AAR/framework-ext.apk" \
     --custom-package "$APP_PKG" --extra-packages "$EXTRA" -A "$AAR/assets" \
     -J "$T/generated-sources/r" -F "$T/resources.ap_"
# aapt writes ~2.5 MB of javadoc per R.java (one per package): strip comments, javac/kotlinc parse 5x less
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0777 -i -pe 's{/\*.*?\*/}{}sg; s{\n\s*\n}{\n}g'
export NAV_NAMES="${NAVS[*]:-}"
if [ ${#NAVS[@]} -gt 0 ]; then
  for r in $(grep -rl "public final class R " "$T/generated-sources/r"); do
    perl -0777 -i -pe 'my %nav = map { $_ => 1 } split / /, $ENV{NAV_NAMES};
      my ($xml) = /public static final class xml \{(.*?)\n\s*\}/s; my $body = "";
      while ($xml =~ /public static final int (\w+)=(0x[0-9a-f]+);/g) { $body .= "public static final int $1=$2;\n" if $nav{$1}; }
      s/(public final class R \{\n)/$1public static final class navigation {\n$body}\n/' "$r"
  done
fi
# 4) BuildConfig in the manifest package, from the manifest (what the Android build would generate)
M="$BASEDIR/src/main/AndroidManifest.xml"; BC="$T/generated-sources/r/${APP_PKG//.//}/BuildConfig.java"
cat > "$BC" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' "$M");
  public static final String VERSION_NAME = "$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$M")";
}
JAVA
echo "aar.sh: ${#MAIN[@]} AARs, ${#PKGS[@]} R packages, resources -> $T/resources.ap_"

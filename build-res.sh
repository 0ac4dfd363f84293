#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources). Unpacks the AARs that Maven copied to target/aars:
# their classes into target/aar-classes (added to javac's and surefire's class path), their res/ to aapt.
# Then Debian's aapt links src/main/res with them: R.java for the app and every library package into
# target/generated-sources/r, the resource apk into target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/aar-classes" "$t/generated-sources/r" "$t/aapt-fix/values" "$t/aapt-fix/layout"
res=(-S "$t/aapt-fix")
pkgs=com.lorrito.loadingdialog:com.scwang.smartrefresh.layout
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/aar-classes" && jar xf "$j"); done
  fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case $(basename "$d") in
    # their only resource is an <id> tag that aapt1 rejects; aapt-fix declares it
    lifecycle-runtime-*|lifecycle-viewmodel-2*|savedstate-*) continue ;;
  esac
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
done
cat > "$t/aapt-fix/values/ids.xml" <<'XML'
<resources>
    <item type="id" name="view_tree_lifecycle_owner"/>
    <item type="id" name="view_tree_view_model_store_owner"/>
    <item type="id" name="view_tree_saved_state_registry_owner"/>
</resources>
XML
# PictureSelector's layout refers to an id before declaring it, which aapt1 refuses
sed -E 's#="@id/#="@+id/#g' "$t"/aars/pictureselector-*/res/layout/ps_fragment_preview.xml \
  > "$t/aapt-fix/layout/ps_fragment_preview.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

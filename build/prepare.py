#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
   target/classes (so javac, kotlinc and the tests see them), res/ and the manifest into target/aar/<name>/.
2. Copies src/main/java, less the files named in build/excluded.txt, to target/src, which both compilers read.
3. Links src/main/res and src/main/AndroidManifest.xml with the AARs' res/ through aapt: R.java for the app
   package, every package whose R the code names and each AAR's package; packs target/resources.ap_ and
   writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com.ralravio.jxhbf'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars(dest_dir, aar_dir, res_root):
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(res_root, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if not info.filename.startswith('META-INF/') or info.filename.startswith('META-INF/services/') or info.filename.endswith('.kotlin_module'):
                            z.extract(info, dest_dir)


def filtered_sources():
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'src')
    # JXHBF_EXCLUDED names another exclusion list (a developer's trial build); CI uses build/excluded.txt
    with open(os.environ.get('JXHBF_EXCLUDED') or os.path.join(ROOT, 'build/excluded.txt'), encoding='utf-8') as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith('#')}
    shutil.rmtree(dst, ignore_errors=True)
    r_pkgs = set()
    for d, _, files in os.walk(src):
        for fn in files:
            path = os.path.join(d, fn)
            rel = os.path.relpath(path, src)
            if rel not in excluded:
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(path, os.path.join(dst, rel))
            text = open(path, encoding='utf-8', errors='replace').read()
            r_pkgs.update(re.findall(r'import\s+([\w.]+)\.R\s*;?\s*$', text, re.M))
            r_pkgs.update(re.findall(r'\b([a-z][\w]*(?:\.[a-z_][\w]*)+)\.R\.[a-z]+\.\w', text))
            if re.search(r'(?<![\w.])R\.(layout|id|string|color|drawable|mipmap|dimen|style|styleable|attr|anim|array|raw|xml|font|animator|bool|integer|plurals|menu)\.', text):
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if m and not re.search(r'^import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
                    r_pkgs.add(m.group(1))
    return r_pkgs


def main():
    stamp = os.path.join(T, 'aar', '.done-2')  # a new name whenever what is unpacked changes
    classes = os.path.join(T, 'classes')
    if not os.path.exists(stamp):
        os.makedirs(classes, exist_ok=True)
        unpack_aars(classes, os.path.join(T, 'aars'), os.path.join(T, 'aar'))
        os.makedirs(os.path.join(T, 'test-aar-classes'), exist_ok=True)
        unpack_aars(os.path.join(T, 'test-aar-classes'), os.path.join(T, 'test-aars'), os.path.join(T, 'test-aar'))
        open(stamp, 'w').close()
    pkgs, res = [], []
    for name in sorted(os.listdir(os.path.join(T, 'aar'))):
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            continue
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8', errors='replace').read()
        pkgs.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            res.append(os.path.join(out, 'res'))
            values = os.path.join(out, 'res', 'values', 'values.xml')
            if os.path.exists(values):  # aapt 1 reads <item type="id">, not the newer <id> tag
                text = open(values, encoding='utf-8').read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(values, 'w', encoding='utf-8').write(fixed)
    r_pkgs = filtered_sources()
    src = os.path.join(ROOT, 'src/main/java')
    own_r = {os.path.relpath(d, src).replace(os.sep, '.') for d, _, files in os.walk(src) if 'R.java' in files}
    extra = sorted((set(pkgs) | r_pkgs) - own_r - {APP, 'unnamed'})
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-A', os.path.join(ROOT, 'src/main/assets'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    if not os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        del cmd[cmd.index('-A'):cmd.index('-A') + 2]
    for r in res:
        cmd += ['-S', r]
    cmd += ['-J', gen, '--extra-packages', ':'.join(extra), '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    props = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (os.path.join(T, 'resources.ap_'), os.path.join(ROOT, 'src/main/AndroidManifest.xml'), APP))


if __name__ == '__main__':
    sys.exit(main())

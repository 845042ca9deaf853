#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources), run by exec-maven-plugin.

  android_prepare.py <project dir> <target dir> <framework-res.apk> <app package>

1. Unpacks the classes of every AAR dependency (target/aars/main.list, written by
   maven-dependency-plugin) into target/classes, so that kotlinc, javac and surefire see them.
2. Stages the resources of the app and of each AAR, rewritten where Debian's aapt (v1) cannot
   read what aapt2 accepts, and links them with the manifest into target/generated-sources/r
   (R of the app and of each library package) and target/resources.ap_ (read by Robolectric).
3. Writes Robolectric's test_config.properties.
The resource step is skipped when its inputs have not changed since the last run.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

project, target, framework, package = sys.argv[1:5]
aars_dir = os.path.join(target, 'aars')
res_root = os.path.join(aars_dir, 'res')
assets_dir = os.path.join(aars_dir, 'assets')
r_dir = os.path.join(target, 'generated-sources', 'r')
ap = os.path.join(target, 'resources.ap_')
manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(project, 'src', 'main', 'res')
app_assets = os.path.join(project, 'src', 'main', 'assets')

for tool, hint in (('aapt', 'aapt'), (framework, 'android-framework-res')):
    if not (shutil.which(tool) or os.path.exists(tool)):
        sys.exit(f'{tool} is missing: apt-get install -y aapt android-framework-res')


def read_list(name):
    path = os.path.join(aars_dir, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(':') if p]


aars = read_list('main.list')
test_aars = [a for a in read_list('test.list') if a not in aars]


def fingerprint():
    h = hashlib.sha1()
    h.update(__file__.encode())
    h.update(open(__file__, 'rb').read())
    for a in aars + test_aars:
        h.update(a.encode())
    for base in (app_res, app_assets, manifest):
        paths = [base] if os.path.isfile(base) else sorted(glob.glob(base + '/**', recursive=True))
        for p in paths:
            if os.path.isfile(p):
                h.update(p.encode())
                h.update(open(p, 'rb').read())
    return h.hexdigest()


stamp = os.path.join(aars_dir, 'fingerprint')
fp = fingerprint()
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
unpacked_list = os.path.join(aars_dir, 'unpacked.list')


def prune():
    """Class files left from an earlier compile (of a file since left out) are removed."""
    keep = set(open(unpacked_list).read().split('\n'))
    for top in (classes, test_classes):
        for d, _, files in os.walk(top):
            for f in files:
                p = os.path.join(d, f)
                if p not in keep:
                    os.remove(p)


if os.path.exists(stamp) and open(stamp).read() == fp and os.path.exists(ap) and os.path.exists(unpacked_list):
    prune()
    print('android resources are up to date')
    sys.exit(0)
shutil.rmtree(classes, ignore_errors=True)
shutil.rmtree(test_classes, ignore_errors=True)

# 1. Classes of the AARs (test-only AARs into target/test-classes).
unpacked = []


def unpack_classes(aar, into):
    os.makedirs(into, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', name):
                with z.open(name) as jf, zipfile.ZipFile(jf) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.endswith('module-info.class') or entry.startswith('META-INF/versions'):
                            continue
                        if entry.endswith('.kotlin_module'):
                            # Kotlin finds top-level functions through these; one per AAR.
                            out = os.path.join(into, 'META-INF', os.path.basename(aar)[:-4] + '-' + os.path.basename(entry))
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with jar.open(entry) as src, open(out, 'wb') as dst:
                                dst.write(src.read())
                            unpacked.append(out)
                        elif entry.endswith('.class') or not entry.startswith('META-INF/'):
                            unpacked.append(jar.extract(entry, into))


for aar in aars:
    unpack_classes(aar, classes)
for aar in test_aars:
    unpack_classes(aar, test_classes)
with open(unpacked_list, 'w') as f:
    f.write('\n'.join(unpacked))

# 2. Resources.
shutil.rmtree(res_root, ignore_errors=True)
shutil.rmtree(assets_dir, ignore_errors=True)
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(res_root)
os.makedirs(assets_dir)
os.makedirs(r_dir)

macros = {}
ids = set()


def rewrite_values(text):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    return text


def rewrite_any(text):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = text.replace('@navigation/', '@xml/')
    return text


def stage(src_res, dest):
    for folder in sorted(os.listdir(src_res)):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) > 29:
            continue
        out_folder = 'xml' + folder[len('navigation'):] if folder.startswith('navigation') else folder
        os.makedirs(os.path.join(dest, out_folder), exist_ok=True)
        for f in os.listdir(os.path.join(src_res, folder)):
            src = os.path.join(src_res, folder, f)
            out = os.path.join(dest, out_folder, f)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text)
                text = rewrite_any(text)
                ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(src, out)


res_dirs, extra_packages, nav_graphs = [], [], []
if os.path.isdir(app_res):
    dest = os.path.join(res_root, '0-app')
    stage(app_res, dest)
    res_dirs.append(dest)
    nav = os.path.join(app_res, 'navigation')
    if os.path.isdir(nav):
        nav_graphs = [os.path.splitext(f)[0] for f in os.listdir(nav)]
if os.path.isdir(app_assets):
    shutil.copytree(app_assets, assets_dir, dirs_exist_ok=True)

for i, aar in enumerate(aars, 1):
    name = os.path.basename(aar)[:-4]
    work = os.path.join(aars_dir, 'unpacked', name)
    shutil.rmtree(work, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        members = [n for n in z.namelist() if n.startswith(('res/', 'assets/')) or n in ('R.txt', 'AndroidManifest.xml')]
        z.extractall(work, members)
    if os.path.isdir(os.path.join(work, 'assets')):
        shutil.copytree(os.path.join(work, 'assets'), assets_dir, dirs_exist_ok=True)
    rtxt = os.path.join(work, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(work, 'AndroidManifest.xml')).read()).group(1)
        if pkg != package and pkg not in extra_packages:
            extra_packages.append(pkg)
    if os.path.isdir(os.path.join(work, 'res')):
        dest = os.path.join(res_root, f'{i:03d}-{name}')
        stage(os.path.join(work, 'res'), dest)
        if os.path.isdir(dest) and os.listdir(dest):
            res_dirs.append(dest)

# Macros are expanded as text wherever they are used.
if macros:
    for d in res_dirs:
        for p in glob.glob(d + '/**/*.xml', recursive=True):
            text = open(p, encoding='utf-8').read()
            new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)

# Every id that is used is declared once, so that aapt v1 accepts forward references.
ids_dir = os.path.join(res_root, 'zz-ids', 'values')
os.makedirs(ids_dir)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        if not i.startswith('android:'):
            f.write(f'  <item type="id" name="{i}"/>\n')
    f.write('</resources>\n')
res_dirs.append(os.path.dirname(ids_dir))

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
       '--min-sdk-version', '24', '--target-sdk-version', '35',
       '-M', manifest]
if extra_packages:
    cmd += ['--extra-packages', ':'.join(extra_packages)]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-A', assets_dir, '-I', framework, '-J', r_dir, '-F', ap]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stderr)
    sys.exit('aapt failed')

# The app R keeps its values; library R classes inherit them, so the sources stay small.
app_r_path = os.path.join(r_dir, *package.split('.'), 'R.java')
app_r = open(app_r_path).read()
app_r = re.sub(r'/\*.*?\*/', '', app_r, flags=re.S)
app_r = re.sub(r'public static final class (\w+)', r'public static class \1', app_r)
app_r = re.sub(r'\n\s*\n', '\n', app_r)
lstar = re.search(r'ColorStateListItem_lStar\s*=\s*(\d+);', app_r)
if lstar and 'ColorStateListItem_android_lStar' not in app_r:
    app_r = app_r.replace(lstar.group(0), lstar.group(0) + ' public static final int ColorStateListItem_android_lStar=' + lstar.group(1) + ';', 1)
inner = re.findall(r'public static class (\w+) \{', app_r)
if nav_graphs and 'class xml' in app_r:
    nav_fields = ''.join(f'        public static final int {g}={package}.R.xml.{g};\n' for g in nav_graphs)
    app_r = app_r.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + nav_fields + '    }', 1)
open(app_r_path, 'w').write(app_r)
for pkg in extra_packages:
    path = os.path.join(r_dir, *pkg.split('.'), 'R.java')
    body = ''.join(f'    public static final class {c} extends {package}.R.{c} {{}}\n' for c in inner)
    open(path, 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')

# 3. Robolectric's test configuration.
cfg_dir = os.path.join(target, 'generated-test-resources', 'robolectric', 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={ap}\nandroid_custom_package={package}\n')

open(stamp, 'w').write(fp)
print(f'android resources linked: {len(res_dirs)} folders, {len(extra_packages)} library packages')

#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources): what the Android Gradle plugin would do here.
1. Copies src/main/java and stubs/lib into target/src, less the files named in build/out-list.txt (not yet building).
2. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into target/test-classes).
3. Links src/main/res with every AAR's res through Debian's aapt into target/resources.ap_ and generates the R classes
   (the app's and each AAR package's; not those whose R.java is committed).
usage: android.py TARGET_DIR
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1]
COMMITTED_R = {'com.priviren.fishery.alpha', 'com.priviren.fishery.alpha.core.designsystem',
               'com.priviren.fishery.alpha.core.data', 'androidx.loader'}
APP_PACKAGE = 'com.priviren.ocean_fishery_app_pad'


def copy_sources():
    patterns = [l.split('#')[0].strip() for l in open(os.path.join(root, 'build', 'out-list.txt'), encoding='utf-8')]
    patterns = [p for p in patterns if p]
    out = os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for base in ('src/main/java', 'stubs/lib'):
        top = os.path.join(root, base)
        for d, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), top)
                if any(fnmatch.fnmatch(os.path.join(base, rel), p) for p in patterns):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(d, f), dst)


def unpack(aar_dir, classes_dir, res_root):
    packages = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                with z.open(jar) as j, open(os.path.join(target, 'tmp.jar'), 'wb') as t:
                    shutil.copyfileobj(j, t)
                with zipfile.ZipFile(os.path.join(target, 'tmp.jar')) as cj:
                    for n in cj.namelist():
                        if not n.endswith('/') and (not n.startswith('META-INF/') or n.endswith('.kotlin_module')):
                            cj.extract(n, classes_dir)
            if res_root is None:
                continue
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_r = 'R.txt' in names and z.read('R.txt').strip()
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res:
                dest = os.path.join(res_root, name)
                for n in res:
                    z.extract(n, dest)
                for values in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
                    text = open(values, encoding='utf-8').read()
                    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(values, 'w', encoding='utf-8').write(fixed)
                packages.append((package, os.path.join(dest, 'res'), bool(has_r)))
            elif has_r:
                packages.append((package, None, True))
    return packages


def link(packages):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({p for p, _, r in packages if r and p not in COMMITTED_R and p != APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
           '-I', os.path.join(target, 'platform', 'android-link.jar'),
           '-S', os.path.join(root, 'src/main/res')]
    for _, res, _ in packages:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        cmd += ['-A', os.path.join(root, 'src/main/assets')]
    cmd += ['--extra-packages', ':'.join(extra), '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    for dirpath, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(dirpath, gen).replace(os.sep, '.')
            dst = os.path.join(target, 'src', os.path.relpath(dirpath, gen))
            if rel not in COMMITTED_R:
                os.makedirs(dst, exist_ok=True)
                shutil.copy2(os.path.join(dirpath, f), dst)


copy_sources()
stamp = os.path.join(target, 'aar-res', '.packages')
if os.path.exists(stamp):
    packages = [tuple(l.rstrip('\n').split('\t')) for l in open(stamp)]
    packages = [(p, r or None, h == '1') for p, r, h in packages]
else:
    classes = os.path.join(target, 'classes')
    packages = unpack(os.path.join(target, 'aars'), classes, os.path.join(target, 'aar-res'))
    compile_aars = {os.path.basename(a) for a in glob.glob(os.path.join(target, 'aars', '*.aar'))}
    test_only = os.path.join(target, 'test-aars-only')
    os.makedirs(test_only, exist_ok=True)
    for a in glob.glob(os.path.join(target, 'test-aars', '*.aar')):
        if os.path.basename(a) not in compile_aars:
            shutil.copy2(a, test_only)
    unpack(test_only, os.path.join(target, 'test-classes'), None)
    with open(stamp, 'w') as s:
        for p, r, h in packages:
            s.write(f'{p}\t{r or ""}\t{"1" if h else "0"}\n')
link(packages)

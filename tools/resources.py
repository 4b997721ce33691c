#!/usr/bin/env python3
"""Links the app's resources with those of its AARs, with Debian's aapt, against Debian's
framework-res.apk. Writes R.java for the app and for each library package that has resources
(target/generated-sources/aapt), the resource package that Robolectric loads (target/app.ap_),
and the test_config.properties that points Robolectric at it.

aapt (Android 10) cannot read some newer resource syntax, so the AARs' res/ folders are copied to
target/lib-res first and mended there: macros inlined, <id> and percent dimens written the old
way, folders for API 30 and up dropped, and framework attributes that framework-res.apk lacks
dropped. A styleable entry of such an attribute is put back into the generated R (with the
attribute's id from android-all, argument 3), since library code reads it by its index."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
aars, target, android_all = sys.argv[1], os.path.abspath(sys.argv[2]), sys.argv[3]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')

dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))


def too_new(folder):
    return any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) >= 30 for q in folder.split('-')[1:])


newer_styleable_attrs = {}


def drop_newer_styleable_attrs(match):
    kept = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else
                  newer_styleable_attrs.setdefault(match.group(1), set()).add(m.group(1)) or '',
                  match.group(0))
    return kept


def mend_values(text):
    text = re.sub(r'<declare-styleable name="([^"]*)">.*?</declare-styleable>', drop_newer_styleable_attrs,
                  text, flags=re.S)
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else '', text, flags=re.S)
    return text


def mend_xml(text, layout):
    if layout:
        text = text.replace('="@id/', '="@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else '', text)


def copy_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            for macro, value in macros.items():
                text = text.replace('@macro/' + macro, value)
            if folder.startswith('values'):
                text = mend_values(text)
            else:
                text = mend_xml(text, folder.startswith('layout'))
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


libs = []
macros = {}
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    if os.path.isdir(res) and os.listdir(res):
        libs.append(name)
        for dirpath, _, files in os.walk(res):
            for file in files:
                if file.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                    with open(os.path.join(dirpath, file), encoding='utf-8') as f:
                        macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', f.read()))

lib_res = os.path.join(target, 'lib-res')
shutil.rmtree(lib_res, ignore_errors=True)
packages = []
for name in libs:
    copy_res(os.path.join(aars, name, 'res'), os.path.join(lib_res, name), macros)
    package = ET.parse(os.path.join(aars, name, 'AndroidManifest.xml')).getroot().get('package')
    if package not in packages:
        packages.append(package)

gen = os.path.join(target, 'generated-sources', 'aapt')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'app.ap_')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK, '-M', manifest,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages),
           '-S', os.path.join(root, 'src/main/res')]
for name in libs:
    command += ['-S', os.path.join(lib_res, name)]
result = subprocess.run(command, capture_output=True, text=True)
sys.stderr.write("".join(l for l in result.stderr.splitlines(True) if "nothing matches overlay" not in l))
if result.returncode:
    sys.exit(result.returncode)

javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'],
                       capture_output=True, text=True, check=True).stdout
attr_ids = {name: int(value) for name, value in re.findall(r'int (\w+) = (-?\d+);', javap)}


def put_back(java):
    for styleable, names in newer_styleable_attrs.items():
        field = styleable.replace('.', '_')
        array = re.search(r'(int\[\] %s = \{)([^}]*)(\};)' % field, java)
        if not array:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', array.group(2))]
        for name in sorted(names, key=lambda n: attr_ids[n]):
            position = sum(1 for i in ids if i < attr_ids[name])
            ids.insert(position, attr_ids[name])
            java = re.sub(r'(int %s_\w+ = )(\d+);' % field,
                          lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= position)) + ';', java)
            java = java.replace(array.group(0), array.group(1) + ', '.join('0x%08x' % i for i in ids) + array.group(3))
            java = java.replace(array.group(1), 'int %s_android_%s = %d;\n        public static final %s'
                                % (field, name, position, array.group(1)), 1)
            array = re.search(r'(int\[\] %s = \{)([^}]*)(\};)' % field, java)
    return java


for dirpath, _, files in os.walk(gen):
    for file in files:
        with open(os.path.join(dirpath, file), encoding='utf-8') as f:
            java = f.read()
        with open(os.path.join(dirpath, file), 'w', encoding='utf-8') as f:
            f.write(put_back(java))

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
            'android_custom_package=com.evneren.star4d\n')

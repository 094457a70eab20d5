#!/usr/bin/env python3
# Writes the support library's resources that the merged table lacks (its res clash with AndroidX's
# as a whole) into one more res folder: the entries of each support AAR's R.txt that are missing from
# the generated R, taken from that AAR's res (files of every config, values of the default config,
# ids, and the missing attrs of each styleable).
# usage: support-res.py <R.java> <out res dir> <support AAR dir>...
import os, re, shutil, sys
import xml.etree.ElementTree as ET

rjava, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
have, t = set(), None
for line in open(rjava, encoding='utf-8'):
    m = re.search(r'public static (?:final )?class (\w+)', line)
    if m: t = m.group(1)
    m = re.search(r'public static final int(?:\[\])? (\w+)', line)
    if m: have.add((t, m.group(1)))
values, styleables, ids, done = [], {}, set(), set()
for d in dirs:
    rtxt = os.path.join(d, 'R.txt')
    if not os.path.isfile(rtxt): continue
    entries = [l.split()[1:3] for l in open(rtxt) if l.strip()]
    arrays = sorted((l.split()[2] for l in open(rtxt) if l.startswith('int[] styleable')), key=len, reverse=True)
    missing = {(k, n) for k, n in entries if (k, n) not in have}
    for k, n in sorted(missing):
        if k == 'id': ids.add(n)
        elif k == 'styleable':
            s = n if n in arrays else next(a for a in arrays if n.startswith(a + '_'))
            attr = n[len(s) + 1:]
            if attr: styleables.setdefault(s, set()).add(re.sub(r'^android_', 'android:', attr))
            else: styleables.setdefault(s, set())
    res = os.path.join(d, 'res')
    for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        for f in sorted(os.listdir(os.path.join(res, folder))):
            if not folder.startswith('values'):
                if (folder.split('-')[0], f.split('.')[0]) in missing:
                    os.makedirs(os.path.join(out, folder), exist_ok=True)
                    shutil.copy(os.path.join(res, folder, f), os.path.join(out, folder, f))
            elif folder == 'values':
                for e in ET.parse(os.path.join(res, folder, f)).getroot():
                    k = e.get('type') if e.tag == 'item' else e.tag
                    key = (k, re.sub(r'[.:]', '_', e.get('name', '')))
                    if key in missing and k != 'id' and key not in done: values.append(e); done.add(key)
root = ET.Element('resources')
root.extend(values)
for n in sorted(ids): ET.SubElement(root, 'item', type='id', name=n)
for s, attrs in sorted(styleables.items()):
    e = ET.SubElement(root, 'declare-styleable', name=s)
    for a in sorted(attrs): ET.SubElement(e, 'attr', name=a)
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
ET.ElementTree(root).write(os.path.join(out, 'values', 'support.xml'), encoding='utf-8')

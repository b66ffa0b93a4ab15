#!/usr/bin/env python3
"""Points class files that still use the old Android support library at its AndroidX classes, as
Gradle's Jetifier does for an app build: rewrites the class names in each constant pool.
Usage: jetify.py DIR... (every .class below each DIR, in place)."""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
# Bytes that follow the tag of each constant pool entry (tag 1, text, has its own length).
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            new = text
            for old, repl in MAP:
                new = new.replace(old, repl)
            raw = new.encode('utf-8', 'surrogatepass')
            changed |= new != text
            out.append(b'\x01' + struct.pack('>H', len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for top in sys.argv[1:]:
    for root, _, names in os.walk(top):
        for name in names:
            if name.endswith('.class'):
                path = os.path.join(root, name)
                with open(path, 'rb') as f:
                    result = jetify(f.read())
                if result is not None:
                    with open(path, 'wb') as f:
                        f.write(result)

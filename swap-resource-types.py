#!/usr/bin/env python3
"""Swaps the app package's resource types 0x01 and 0x03 in an aapt-built .ap_ and in R.java files.

The committed R.java gives anim the type id 0x7f01 and attr 0x7f03, but Debian's aapt (v1) always
makes attr the first type. So public.xml pins anim at 0x7f03 and this step swaps the two types
afterwards: in resources.arsc (type ids, type names and every reference), in each compiled XML
file (resource map and attribute values), and in the libraries' generated R.java.

Usage: swap-resource-types.py RESOURCES_AP_ R_SOURCES_DIR
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x03
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (A, B):
        return (value & 0xff00ffff) | ((B if (value >> 16) & 0xff == A else A) << 16)
    return value


def fix_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def fix_value(buf, pos):
    """pos points at a Res_value: size(u16) res0(u8) dataType(u8) data(u32)."""
    if buf[pos + 3] in REF_TYPES:
        fix_u32(buf, pos + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield ctype, hsize, start, size
        start += size


def fix_type_chunk(buf, pos, hsize):
    entry_count, entries_start = struct.unpack_from('<II', buf, pos + 12)
    for i in range(entry_count):
        offset = struct.unpack_from('<I', buf, pos + hsize + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = pos + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # map entry: parent, count, then (name, Res_value) pairs
            fix_u32(buf, entry + 8)
            count = struct.unpack_from('<I', buf, entry + 12)[0]
            for m in range(count):
                item = entry + size + 12 * m
                fix_u32(buf, item)
                fix_value(buf, item + 4)
        else:
            fix_value(buf, entry + size)


def fix_arsc(buf):
    _, hsize, _ = struct.unpack_from('<HHI', buf, 0)
    for ctype, phsize, pkg, psize in chunks(buf, hsize, len(buf)):
        if ctype != 0x0200 or struct.unpack_from('<I', buf, pkg + 8)[0] != 0x7f:
            continue
        type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
        # Type names are indexed by type id - 1: swap the two string offsets.
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        first = struct.unpack_from('<I', buf, offsets + 4 * (A - 1))[0]
        second = struct.unpack_from('<I', buf, offsets + 4 * (B - 1))[0]
        struct.pack_into('<I', buf, offsets + 4 * (A - 1), second)
        struct.pack_into('<I', buf, offsets + 4 * (B - 1), first)
        for ctype, chsize, pos, _ in chunks(buf, pkg + phsize, pkg + psize):
            if ctype in (0x0201, 0x0202):  # type, type spec
                if buf[pos + 8] in (A, B):
                    buf[pos + 8] = B if buf[pos + 8] == A else A
                if ctype == 0x0201:
                    fix_type_chunk(buf, pos, chsize)


def fix_xml(buf):
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for ctype, chsize, pos, csize in chunks(buf, hsize, size):
        if ctype == 0x0180:  # resource map
            for p in range(pos + chsize, pos + csize, 4):
                fix_u32(buf, p)
        elif ctype == 0x0102:  # start element
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + attr_size * i + 12)
        elif ctype == 0x0104:  # CDATA
            fix_value(buf, pos + chsize + 4)


def fix_apk(path):
    with zipfile.ZipFile(path) as src:
        items = [(info, src.read(info)) for info in src.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = bytearray(data)
                fix_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = bytearray(data)
                fix_xml(data)
            out.writestr(info, bytes(data))
    os.replace(path + '.tmp', path)


def fix_r_sources(folder):
    pattern = re.compile(r'0x7f0([13])([0-9a-f]{4})')
    for root, _, files in os.walk(folder):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: '0x7f0%s%s' % ('3' if m.group(1) == '1' else '1', m.group(2)), text)
                with open(path, 'w') as f:
                    f.write(text)


if __name__ == '__main__':
    fix_apk(sys.argv[1])
    fix_r_sources(sys.argv[2])

"""Stand-in for the app's back end: fileapi (images and other stored files).

  GET /fileapi/v1/files/{name}   the stored file: an upload kept in memory, or one of the seed
                                 images of data/images.json ({name, color, width, height}), drawn
                                 here as a plain PNG of that colour (avatars, article pictures).
"""
import struct
import zlib

from ..router import Response, fail


def png(width, height, rgb):
    """A PNG image of one colour with a lighter diagonal band, so it is visibly a picture."""
    r, g, b = rgb
    light = tuple(min(255, c + 60) for c in rgb)
    rows = []
    for y in range(height):
        row = bytearray([0])
        for x in range(width):
            row += bytes(light if abs(x - y) < max(2, width // 12) else (r, g, b))
        rows.append(bytes(row))
    raw = b"".join(rows)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def put_file(store, name, content_type, data):
    """Keeps an uploaded file; later served at /fileapi/v1/files/{name}."""
    with store.lock:
        store.table("uploads", {})[name] = (content_type, data)


def register(router, store):

    @router.route("GET", "/fileapi/v1/files/{name}")
    def get_file(req, name):
        with store.lock:
            upload = store.table("uploads", {}).get(name)
            seed = store.find("images", name=name)
        if upload:
            return Response(upload[1], content_type=upload[0])
        if seed:
            color = seed.get("color", "#7fb3d5").lstrip("#")
            rgb = tuple(int(color[i:i + 2], 16) for i in (0, 2, 4))
            return Response(png(int(seed.get("width", 96)), int(seed.get("height", 96)), rgb), content_type="image/png")
        return Response.json(fail(404, "文件不存在"), 404)

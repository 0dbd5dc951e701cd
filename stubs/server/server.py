#!/usr/bin/env python3
"""Stand-in for the app's backend API, for local runs and tests only (not the real service).

Usage: python3 stubs/server/server.py [--port 8089] [--host 127.0.0.1] [--quiet]
Port also comes from env STUB_PORT. The app's base URL is http://HOST:PORT/api/.
State lives in memory and starts from data.json beside this file; a restart (or POST /__test/reset)
gives the fresh seed. Files for every product sku are built at start-up with make_sample_aupub.py.
Every JSON answer is {"data": ...}; errors are {"code", "params", "messageData"} with a non-2xx status.
"""
import argparse, json, os, re, secrets, sys, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
sys.dont_write_bytecode = True  # keep __pycache__ out of the tree
from make_sample_aupub import build  # noqa: E402  (a copy of shared/aupub/make_sample_aupub.py)

LOCK = threading.RLock()
STATE = {}
FILES = {}  # file name -> bytes
QUIET = False

class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message

def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")

def tiny_png():
    def chunk(t, d):
        return len(d).to_bytes(4, "big") + t + d + (zlib.crc32(t + d) & 0xffffffff).to_bytes(4, "big")
    ihdr = (1).to_bytes(4, "big") * 2 + bytes([8, 2, 0, 0, 0])
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr) + chunk(b"IDAT", zlib.compress(b"\x00\x33\x66\x99")) \
        + chunk(b"IEND", b"")

def tiny_pdf():
    """A 3-page PDF with an outline: Cover -> page 1, Chapter 1 -> page 2, Chapter 2 -> page 3."""
    titles = ["Cover", "Chapter 1", "Chapter 2"]
    objs = {1: "<< /Type /Catalog /Pages 2 0 R /Outlines 3 0 R /PageMode /UseOutlines >>",
            2: "<< /Type /Pages /Kids [8 0 R 9 0 R 10 0 R] /Count 3 >>",
            3: "<< /Type /Outlines /First 4 0 R /Last 6 0 R /Count 3 >>",
            7: "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"}
    for i, t in enumerate(titles):
        links = (" /Prev %d 0 R" % (3 + i) if i > 0 else "") + (" /Next %d 0 R" % (5 + i) if i < 2 else "")
        objs[4 + i] = "<< /Title (%s) /Parent 3 0 R /Dest [%d 0 R /Fit]%s >>" % (t, 8 + i, links)
        objs[8 + i] = ("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] "
                       "/Resources << /Font << /F1 7 0 R >> >> /Contents %d 0 R >>" % (11 + i))
        text = "BT /F1 24 Tf 40 300 Td (%s) Tj ET" % t
        objs[11 + i] = "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text)
    out, offsets = b"%PDF-1.4\n", []
    for n in range(1, 14):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (n, objs[n].encode())
    xref = len(out)
    out += b"xref\n0 14\n0000000000 65535 f \n" + b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size 14 /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % xref
    return out

def human_size(n):
    return "%.1f MB" % (n / 1048576) if n >= 1048576 else "%.1f KB" % (n / 1024)

def load_seed():
    with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
        seed = json.load(f)
    users = []
    for u in seed["users"]:
        u = dict(u, saved={}, log=[], ver=0, refs=[], owned={}, autologin=[])
        for a in seed.get("saved", {}).get(u["email"], []):
            u["ver"] += 1
            u["saved"][a["cmsArticleId"]] = a
            u["log"].append((u["ver"], a["cmsArticleId"]))
        users.append(u)
    with LOCK:
        STATE.clear()
        STATE.update(users=users, tokens={}, categories=seed["categories"], products=seed["products"],
                     epoch=secrets.token_hex(3))  # a reset makes older sync tokens stale

def build_files():
    pdf = tiny_pdf()
    for p in STATE["products"]:
        FILES[p["sku"] + ".aupub"] = build(5, pdf) if p.get("pdf") else build(1)
        # the sample holds the product's sample articles under their ids
        FILES[p["sku"] + "-sample.aupub"] = build(1, ids=([s["articleId"] for s in p["samples"]] + ["101", "102"])[:2])

def find_user(email):
    return next((u for u in STATE["users"] if u["email"].lower() == (email or "").lower()), None)

def find_product(sku):
    return next((p for p in STATE["products"] if p["sku"] == sku), None)

def new_token(user):
    tok = secrets.token_urlsafe(24)
    STATE["tokens"][tok] = user
    return tok

def profile(u):
    return {"email": u["email"], "firstname": u["firstname"], "lastname": u["lastname"], "website_id": u["website_id"]}

def need(body, *keys):
    for k in keys:
        if not isinstance(body.get(k), str) or not body[k]:
            raise ApiError(400, "bad_request", "Missing field: " + k)

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    # ---- plumbing ----
    def log_message(self, fmt, *args):
        if not QUIET:
            sys.stderr.write("[stub] %s %s\n" % (self.address_string(), fmt % args))

    def base(self):
        return "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])

    def send_bytes(self, status, data, ctype="application/json; charset=utf-8", slow=False):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command == "HEAD":
            return
        step = max(1, len(data) // 30) if slow else len(data) or 1  # slow: ~30 chunks, ~3 s in all
        try:
            for i in range(0, len(data), step):
                self.wfile.write(data[i:i + step])
                if slow:
                    self.wfile.flush()
                    time.sleep(0.1)
        except (BrokenPipeError, ConnectionResetError):
            self.close_connection = True
            self.log_message("client went away during %s", self.path)

    def send_json(self, status, obj):
        self.send_bytes(status, json.dumps(obj).encode())

    def send_error_env(self, e):
        self.send_json(e.status, {"code": e.code, "params": [], "messageData": e.message})

    def token_user(self):
        auth = self.headers.get("Authorization") or ""
        return STATE["tokens"].get(auth[7:].strip()) if auth.startswith("Bearer ") else None

    def read_body(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        if not raw.strip():
            return {}
        try:
            body = json.loads(raw)
        except ValueError:
            raise ApiError(400, "bad_request", "Malformed JSON body")
        if not isinstance(body, dict):
            raise ApiError(400, "bad_request", "JSON body must be an object")
        return body

    def dispatch(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        try:
            body = self.read_body()
            if url.path.startswith("/files/"):
                return self.serve_file(url.path[7:], query)
            if re.fullmatch(r"/(api/)?images/[^/]+", url.path):
                return self.send_bytes(200, tiny_png(), "image/png")
            for method, pattern, fn, auth in ROUTES:
                m = re.fullmatch(pattern, url.path)
                if m and method == self.command:
                    with LOCK:
                        user = self.token_user()
                        if auth and user is None:
                            raise ApiError(401, "unauthorized", "Missing or invalid token")
                        result = fn(self, user, body, query, *m.groups())
                    if pattern.startswith("/__test/"):
                        return self.send_json(200, result)
                    return self.send_json(200, {"data": result})
            raise ApiError(404, "not_found", "No route for %s %s" % (self.command, url.path))
        except ApiError as e:
            self.send_error_env(e)
        except Exception as e:  # keep the connection answering; tests read the message
            self.log_message("error: %r", e)
            self.send_error_env(ApiError(500, "server_error", "Stub error: %r" % e))

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = dispatch

    # ---- files ----
    def serve_file(self, name, query):
        data = FILES.get(name)
        if data is None:
            raise ApiError(404, "not_found", "No such file")
        if not name.endswith("-sample.aupub"):
            with LOCK:
                user = self.token_user()
                if user is None or name[:-len(".aupub")] not in user["owned"]:
                    raise ApiError(403, "forbidden", "You do not have access to this issue")
        self.send_bytes(200, data, "application/octet-stream", slow=query.get("slow") == "1" or STATE.get("slow", False))

# ---- routes: fn(handler, user, body, query, *path_groups) -> data ----
def r_login(h, user, body, q):
    u = find_user(body.get("username"))
    if u is None or u["password"] != body.get("password"):
        raise ApiError(400, "invalid_credentials", "Invalid email or password")
    return new_token(u)

def r_register(h, user, body, q):
    need(body, "email", "firstname", "lastname", "password")
    if find_user(body["email"]):
        raise ApiError(400, "email_taken", "An account with this email already exists")
    u = {"email": body["email"], "password": body["password"], "firstname": body["firstname"],
         "lastname": body["lastname"], "website_id": 1, "saved": {}, "log": [], "ver": 0, "refs": [],
         "owned": {}, "autologin": []}
    STATE["users"].append(u)
    return new_token(u)

def r_forgot(h, user, body, q):
    if find_user(body.get("email")) is None:
        raise ApiError(404, "not_found", "No account found for this email")
    return True

def r_passwordless(h, user, body, q):
    need(body, "url")
    tok = secrets.token_urlsafe(16)
    user["autologin"].append(tok)
    return {"url": body["url"] + ("&" if "?" in body["url"] else "?") + "autologin=" + tok}

def r_me(h, user, body, q):
    return profile(user)

def r_me_update(h, user, body, q):
    email = body.get("email") or user["email"]
    other = find_user(email)
    if other is not None and other is not user:
        raise ApiError(400, "email_taken", "An account with this email already exists")
    user["email"] = email
    for k in ("firstname", "lastname", "website_id"):
        if body.get(k) is not None:
            user[k] = body[k]
    return profile(user)

def r_password(h, user, body, q):
    if user["password"] != body.get("currentPassword"):
        raise ApiError(400, "wrong_password", "Current password is incorrect")
    need(body, "newPassword")
    user["password"] = body["newPassword"]
    return True

def r_categories(h, user, body, q):
    return STATE["categories"]

def product_json(h, p):
    base, sku = h.base(), p["sku"]
    out = {k: v for k, v in p.items() if k != "pdf"}
    out.update(cover="images/%s.png" % sku, downloadLink="%s/files/%s.aupub" % (base, sku),
               sampleDownloadUrl="%s/files/%s-sample.aupub" % (base, sku),
               aupubSize=human_size(len(FILES[sku + ".aupub"])), webUrl="https://example.com/issues/" + sku)
    return out

def r_products(h, user, body, q):
    try:
        cat = int(q.get("categoryId") or 0)
    except ValueError:
        raise ApiError(400, "bad_request", "categoryId must be a number")
    return {"items": [product_json(h, p) for p in STATE["products"] if cat == 0 or cat in p["categoryId"]]}

def product_or_404(sku):
    p = find_product(sku)
    if p is None:
        raise ApiError(404, "not_found", "No product with sku " + sku)
    return p

def r_product(h, user, body, q, sku):
    return product_json(h, product_or_404(sku))

def r_download(h, user, body, q, sku):
    pj = product_json(h, product_or_404(sku))
    access = sku in user["owned"]
    return {"hasAccess": access, "downloadLink": pj["downloadLink"] if access else None,
            "sampleDownloadLink": pj["sampleDownloadUrl"]}

def order_product(p):
    return {"id": p["id"], "sku": p["sku"], "name": p["name"], "isPublished": True,
            "cover": "images/%s.png" % p["sku"], "isDownloaded": False}

def r_orders(h, user, body, q):
    items, years = [], {}
    for sku, when in user["owned"].items():
        p = find_product(sku)
        items.append({"createdAt": when, "type": "product", "group": None, "product": order_product(p)})
        years.setdefault(p["year"], []).append((when, p))
    for year, owned in sorted(years.items()):
        if len(owned) >= 2:
            items.append({"createdAt": max(w for w, _ in owned), "type": "group", "product": None,
                          "group": {"title": "%s subscription" % year, "products": [order_product(p) for _, p in owned]}})
    return {"items": items}

def r_saved(h, user, body, q):
    tok, ver = q.get("syncToken") or "", user["ver"]
    m = re.fullmatch(STATE["epoch"] + r"-(\d+)", tok)
    since = int(m.group(1)) if m else None
    if since is None or since > ver:
        add, remove = list(user["saved"].values()), []
    else:
        ids = sorted({i for v, i in user["log"] if v > since})
        add = [user["saved"][i] for i in ids if i in user["saved"]]
        remove = [i for i in ids if i not in user["saved"]]
    return {"syncToken": "%s-%d" % (STATE["epoch"], ver), "delta": {"articles": {"add": add, "remove": remove}}}

def change(user, aid):
    user["ver"] += 1
    user["log"].append((user["ver"], aid))

def r_saved_add(h, user, body, q):
    items = body.get("items")
    if not isinstance(items, list) or not all(isinstance(a, dict) and isinstance(a.get("cmsArticleId"), int) for a in items):
        raise ApiError(400, "bad_request", "items must be a list of articles with cmsArticleId")
    for a in items:
        user["saved"][a["cmsArticleId"]] = a
        change(user, a["cmsArticleId"])
    return {"success": True}

def r_saved_remove(h, user, body, q):
    items = body.get("items")
    if not isinstance(items, list) or not all(isinstance(i, int) for i in items):
        raise ApiError(400, "bad_request", "items must be a list of article ids")
    for i in items:
        if user["saved"].pop(i, None) is not None:
            change(user, i)
    return {"success": True}

def r_refs(h, user, body, q):
    user["refs"].append(body.get("ref"))
    return {}

def r_test_grant(h, user, body, q):
    u, p = find_user(body.get("email")), find_product(body.get("sku"))
    if u is None or p is None:
        raise ApiError(404, "not_found", "Unknown email or sku")
    u["owned"].setdefault(p["sku"], now())
    return {"ok": True, "owned": sorted(u["owned"])}

def r_test_reset(h, user, body, q):
    load_seed()
    return {"ok": True}

def r_test_slow(h, user, body, q):
    STATE["slow"] = bool(body.get("slow"))
    return {"ok": True}

def r_test_revision(h, user, body, q):
    p = product_or_404(body.get("sku"))
    p["revision"] = int(body.get("revision"))
    return {"ok": True}

def r_test_state(h, user, body, q):
    u = find_user(q.get("email"))
    if u is None:
        raise ApiError(404, "not_found", "Unknown email")
    return {"profile": profile(u), "password": u["password"], "saved": list(u["saved"].values()),
            "syncVersion": u["ver"], "refs": u["refs"], "owned": u["owned"], "autologin": u["autologin"]}

ROUTES = [
    ("POST", r"/api/auth/login", r_login, False),
    ("POST", r"/api/auth/register", r_register, False),
    ("POST", r"/api/auth/forgot-password", r_forgot, False),
    ("POST", r"/api/auth/passwordless", r_passwordless, True),
    ("GET", r"/api/customer/me", r_me, True),
    ("PUT", r"/api/customer/me", r_me_update, True),
    ("POST", r"/api/customer/password", r_password, True),
    ("GET", r"/api/categories", r_categories, False),
    ("GET", r"/api/products", r_products, False),
    ("GET", r"/api/products/([^/]+)", r_product, False),
    ("GET", r"/api/products/([^/]+)/download", r_download, True),
    ("GET", r"/api/orders", r_orders, True),
    ("GET", r"/api/saved-articles", r_saved, True),
    ("POST", r"/api/saved-articles", r_saved_add, True),
    ("POST", r"/api/saved-articles/remove", r_saved_remove, True),
    ("POST", r"/api/refs", r_refs, True),
    ("POST", r"/__test/grant", r_test_grant, False),
    ("POST", r"/__test/reset", r_test_reset, False),
    ("GET", r"/__test/state", r_test_state, False),
    ("POST", r"/__test/slow", r_test_slow, False),
    ("POST", r"/__test/revision", r_test_revision, False),
]

def main():
    global QUIET
    ap = argparse.ArgumentParser(description="Stand-in backend for local runs and tests")
    ap.add_argument("--port", type=int, default=int(os.environ.get("STUB_PORT") or 8089))
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--quiet", action="store_true", help="no per-request log lines")
    args = ap.parse_args()
    QUIET = args.quiet
    load_seed()
    build_files()
    srv = ThreadingHTTPServer((args.host, args.port), Handler)
    srv.daemon_threads = True
    sys.stderr.write("[stub] serving http://%s:%d/api/\n" % (args.host, args.port))
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()

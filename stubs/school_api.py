#!/usr/bin/env python3
"""Stand-in for the school's HTTP API, for runs and tries on this machine (not the real server).

Serves the two endpoints the app calls (AuthApiService), from the data file school_api.json:
  POST modulos/appcontrol/api_v2_auth.php   form correo, passwd -> the tutor and its children
  GET  modulos/gestion_academica/composer/actionsApp.php?switch=kardex&matricula=M -> M's semesters
Unknown users or a wrong password get a message other than "ok" (the app: wrong credentials);
an unknown matricula gets 404 (the app: the grades could not be loaded).

Usage: python3 stubs/school_api.py [PORT] [DATA_FILE]   (default 8080, school_api.json beside it)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

LOGIN = "/modulos/appcontrol/api_v2_auth.php"
KARDEX = "/modulos/gestion_academica/composer/actionsApp.php"


class SchoolApi(BaseHTTPRequestHandler):
    data = {}

    def answer(self, status, body):
        payload = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_POST(self):
        if urlsplit(self.path).path != LOGIN:
            return self.answer(404, {"msj": "not found"})
        if not self.headers.get("Content-Type", "").startswith("application/x-www-form-urlencoded"):
            return self.answer(400, {"msj": "form expected"})
        length = int(self.headers.get("Content-Length", 0))
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        correo = form.get("correo", [""])[0].strip().lower()
        passwd = form.get("passwd", [""])[0]
        tutor = next((t for t in self.data["tutores"] if t["correo"].lower() == correo), None)
        if tutor is None or not passwd or tutor["passwd"] != passwd:
            return self.answer(200, {"msj": "Usuario o contraseña incorrectos"})
        datos = {k: v for k, v in tutor.items() if k != "passwd"}
        return self.answer(200, {"msj": "ok", "datos": datos})

    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        if url.path != KARDEX or query.get("switch") != ["kardex"]:
            return self.answer(404, {"getKardex": False})
        items = self.data["kardex"].get(query.get("matricula", [""])[0])
        if items is None:
            return self.answer(404, {"getKardex": False})
        return self.answer(200, {"getKardex": True, "items": items})


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "school_api.json")
    with open(path, encoding="utf-8") as f:
        SchoolApi.data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", port), SchoolApi)
    print("school API stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()

"""Stand-in for the app's API server, on 127.0.0.1:8088: answers getPlayersPlayedHistory from the
records in played_matches.json."""
import json, os
from http.server import BaseHTTPRequestHandler, HTTPServer

RECORDS = json.load(open(os.path.join(os.path.dirname(__file__), "played_matches.json")))["players"]


class Api(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            player = str(json.loads(self.rfile.read(int(self.headers["Content-Length"])))["player_id"])
        except (ValueError, KeyError, TypeError):
            return self.send_error(400)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({"responseObject": {"playedMatchHistoryList": RECORDS.get(player, [])}}).encode())


HTTPServer(("127.0.0.1", 8088), Api).serve_forever()
